/*
 * Builds a vertical column of five SliderRows at full width and wrap-content height.
 * setTextForView then shows as many leading rows as the chosen shape has labels and hides the
 * rest. The getters hand out the rows in the same order as the labels, so the first getter's row
 * always carries the first label.
 */
package ui.edge;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.tools.edge.lighting.ledlight.R;

/** The shape panel: five slider rows, of which each shape code uses and labels its own. */
public class InfoTextView extends LinearLayout {
  private final SliderRow view1, view2, view3, view4, view5;

  public InfoTextView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    view1 = new SliderRow(context);
    view2 = new SliderRow(context);
    view3 = new SliderRow(context);
    view4 = new SliderRow(context);
    view5 = new SliderRow(context);
    for (SliderRow row : new SliderRow[] {view1, view2, view3, view4, view5}) addView(row, -1, -2);
  }

  /** 1: the drop's width; 3: the hole's X, Y and size; 4: the notch's five measures. */
  public void setTextForView(int code) {
    int[] labels;
    if (code == 1) {
      labels = new int[] {R.string.width};
    } else if (code == 3) {
      labels = new int[] {R.string.position_x, R.string.position_y, R.string.size};
    } else if (code == 4) {
      labels = new int[] {R.string.top_width, R.string.height, R.string.bottom_width, R.string.top_radius, R.string.bottom_radius};
    } else {
      labels = new int[0];
    }
    SliderRow[] rows = {view1, view2, view3, view4, view5};
    for (int i = 0; i < rows.length; i++) {
      // GONE rather than INVISIBLE, so hidden rows take no space. For code 3, rows 1 to 3 show and
      // rows 4 and 5 go; any other code, such as 2, hides all five.
      rows[i].setVisibility(i < labels.length ? View.VISIBLE : View.GONE);
      if (i < labels.length) rows[i].name.setText(labels[i]);
    }
  }

  public SliderRow getView1() {
    return view1;
  }

  public SliderRow getView2() {
    return view2;
  }

  public SliderRow getView3() {
    return view3;
  }

  public SliderRow getView4() {
    return view4;
  }

  public SliderRow getView5() {
    return view5;
  }
}
