/* Stand-in for the colour-picker library's slider base (the library is not on Maven Central). */
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import picker.ColorPickerView;

/** A horizontal bar from `startColor(c)` to `endColor(c)` with a handle at `value` (0..1). */
public abstract class ColorBar extends View {
  protected ColorPickerView colorPicker;
  protected int color;
  protected float value = 1f;
  private boolean showBorder;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ColorBar(Context context) {
    super(context);
  }

  public void setColorPicker(ColorPickerView colorPicker) {
    this.colorPicker = colorPicker;
  }

  /** Takes the picker's colour: the bar's ends follow it and the handle moves to its own part. */
  public void setColor(int color) {
    this.color = color;
    value = valueOf(color);
    invalidate();
  }

  public void setShowBorder(boolean showBorder) {
    this.showBorder = showBorder;
    invalidate();
  }

  protected abstract float valueOf(int color);
  protected abstract int startColor(int color);
  protected abstract int endColor(int color);
  /** Hands the handle's value to the picker. */
  protected abstract void onValueChanged(float value);

  @Override
  protected void onDraw(Canvas canvas) {
    float h = getHeight(), w = getWidth(), r = h / 2f;
    paint.setStyle(Paint.Style.FILL);
    paint.setShader(new LinearGradient(r, 0, w - r, 0, startColor(color), endColor(color), Shader.TileMode.CLAMP));
    canvas.drawRect(r, h / 3f, w - r, h * 2f / 3f, paint);
    paint.setShader(null);
    paint.setStyle(showBorder ? Paint.Style.STROKE : Paint.Style.FILL);
    paint.setStrokeWidth(h / 10f);
    paint.setColor(0xFF444444);
    canvas.drawCircle(r + value * (w - 2 * r), r, r * 0.8f, paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float r = getHeight() / 2f;
    float span = getWidth() - 2 * r;
    value = span <= 0 ? 0f : Math.max(0f, Math.min(1f, (event.getX() - r) / span));
    onValueChanged(value);
    invalidate();
    return true;
  }
}
