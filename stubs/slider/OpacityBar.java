/* Stand-in for the colour-picker library's alpha slider (the library is not on Maven Central). */
package slider;

import android.content.Context;
import android.graphics.Color;

/** Alpha from clear to opaque. */
public class OpacityBar extends ColorBar {
  public OpacityBar(Context context) {
    super(context);
  }

  @Override
  protected float valueOf(int color) {
    return Color.alpha(color) / 255f;
  }

  @Override
  protected int startColor(int color) {
    return color & 0x00FFFFFF;
  }

  @Override
  protected int endColor(int color) {
    return color | 0xFF000000;
  }

  @Override
  protected void onValueChanged(float value) {
    if (colorPicker != null) colorPicker.setAlphaValue(value);
  }
}
