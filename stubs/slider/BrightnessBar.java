/* Stand-in for the colour-picker library's lightness slider (the library is not on Maven Central). */
package slider;

import android.content.Context;
import android.graphics.Color;

/** Lightness from black to the full colour. */
public class BrightnessBar extends ColorBar {
  public BrightnessBar(Context context) {
    super(context);
  }

  @Override
  protected float valueOf(int color) {
    float[] hsv = new float[3];
    Color.colorToHSV(color, hsv);
    return hsv[2];
  }

  @Override
  protected int startColor(int color) {
    return Color.BLACK;
  }

  @Override
  protected int endColor(int color) {
    float[] hsv = new float[3];
    Color.colorToHSV(color, hsv);
    hsv[2] = 1f;
    return Color.HSVToColor(hsv);
  }

  @Override
  protected void onValueChanged(float value) {
    if (colorPicker != null) colorPicker.setLightness(value);
  }
}
