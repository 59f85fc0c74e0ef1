/*
 * Lays the label and a HorizontalSeekbar side by side, both vertically centred. They have zero
 * base widths and weights 3 and 7, so the label gets 30% and the bar 70% of the row's width.
 */
package ui.edge;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tools.edge.lighting.ledlight.R;

/** One labelled slider: the name on the left, the seek bar filling the rest. */
public class SliderRow extends LinearLayout {
  public final TextView name;
  private final HorizontalSeekbar horizontalSeekbar;

  public SliderRow(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    name = new TextView(context);
    name.setTextColor(ContextCompat.getColor(context, R.color.color_747474));
    horizontalSeekbar = new HorizontalSeekbar(context);
    // A zero width lets the weights alone share out the row.
    addView(name, new LayoutParams(0, -2, 3f));
    addView(horizontalSeekbar, new LayoutParams(0, -2, 7f));
  }

  public HorizontalSeekbar getHorizontalSeekbar() {
    return horizontalSeekbar;
  }
}
