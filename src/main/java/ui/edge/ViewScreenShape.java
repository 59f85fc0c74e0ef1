/*
 * Stacks an ImageView sized to its picture above a centred name. setChecked keeps the checked
 * flag, the view's selected state, the background and the text colour in step. The constructor
 * calls it with false, so a new tile starts with the unchecked look.
 */
package ui.edge;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A shape tile: its picture above its name; a checked tile is tinted. */
public class ViewScreenShape extends LinearLayout {
  public final ImageView img;
  public final TextView textView;
  private boolean checked;

  public ViewScreenShape(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
    img = new ImageView(context);
    // Keeps the picture's aspect ratio when it fills the width.
    img.setAdjustViewBounds(true);
    textView = new TextView(context);
    textView.setGravity(Gravity.CENTER);
    addView(img, new LayoutParams(-1, -2));
    addView(textView, new LayoutParams(-1, -2));
    setChecked(false);
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    setSelected(checked);
    setBackgroundColor(checked ? 0xFFD6E0FF : Color.TRANSPARENT);
    textView.setTextColor(checked ? 0xFF3D5AFE : Color.DKGRAY);
  }

  public boolean isChecked() {
    return checked;
  }
}
