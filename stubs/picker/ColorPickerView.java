/* Stand-in for the colour-picker library's wheel view (the library is not on Maven Central). */
package picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import colorpicker.ColorSelectedListener;
import slider.BrightnessBar;
import slider.OpacityBar;

/**
 * A hue wheel: a touch picks hue and saturation, the lightness and alpha bars set the rest. The
 * chosen colour goes to every listener and to both bars.
 */
public class ColorPickerView extends View {
  public ArrayList<ColorSelectedListener> colorSelectedListeners = new ArrayList<>();
  public Integer[] initialColors = new Integer[5];
  public int colorSelection = 0;

  private WheelRenderer renderer = RendererFactory.create(1);
  private int density = 10;
  private boolean showBorder;
  private BrightnessBar lightnessSlider;
  private OpacityBar alphaSlider;
  private float hue, sat, value = 1f, alpha = 1f;
  private WheelRenderer.Cell selected;

  public ColorPickerView(Context context) {
    super(context);
  }

  public void setRenderer(WheelRenderer renderer) {
    this.renderer = renderer;
    requestLayout();
  }

  public void setDensity(int density) {
    this.density = density;
    requestLayout();
  }

  public void setShowBorder(boolean showBorder) {
    this.showBorder = showBorder;
    invalidate();
  }

  /** Starts on `color`; with `updateBars` the bars follow it too. */
  public void setInitialColor(int color, boolean updateBars) {
    float[] hsv = new float[3];
    Color.colorToHSV(color, hsv);
    hue = hsv[0];
    sat = hsv[1];
    value = hsv[2];
    alpha = Color.alpha(color) / 255f;
    placeSelection();
    if (updateBars) updateBars();
    invalidate();
  }

  public void setLightnessSlider(BrightnessBar bar) {
    lightnessSlider = bar;
    bar.setColorPicker(this);
    bar.setColor(getSelectedColor());
  }

  public void setAlphaSlider(OpacityBar bar) {
    alphaSlider = bar;
    bar.setColorPicker(this);
    bar.setColor(getSelectedColor());
  }

  /** Called by the lightness bar (0 black .. 1 full). */
  public void setLightness(float v) {
    value = v;
    changed(alphaSlider);
  }

  /** Called by the alpha bar (0 clear .. 1 opaque). */
  public void setAlphaValue(float a) {
    alpha = a;
    changed(lightnessSlider);
  }

  public int getSelectedColor() {
    return Color.HSVToColor(Math.round(alpha * 255), new float[] {hue, sat, value});
  }

  /** The initial colours with the selected slot set to the chosen colour. */
  public Integer[] getAllColors() {
    Integer[] all = initialColors.clone();
    if (colorSelection >= 0 && colorSelection < all.length) all[colorSelection] = getSelectedColor();
    return all;
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    int w = MeasureSpec.getSize(widthSpec);
    setMeasuredDimension(w, MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec) : w);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    renderer.layout(w / 2f, h / 2f, Math.min(w, h) / 2f, density);
    placeSelection();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    renderer.draw(canvas, value, alpha, selected, showBorder);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
      WheelRenderer.Cell cell = renderer.nearest(event.getX(), event.getY());
      if (cell != null) {
        selected = cell;
        hue = cell.hue;
        sat = cell.sat;
        updateBars();
        notifyListeners();
        invalidate();
      }
      return true;
    }
    return super.onTouchEvent(event);
  }

  private void changed(View otherBar) {
    if (otherBar == lightnessSlider && lightnessSlider != null) lightnessSlider.setColor(getSelectedColor());
    if (otherBar == alphaSlider && alphaSlider != null) alphaSlider.setColor(getSelectedColor());
    notifyListeners();
    invalidate();
  }

  private void updateBars() {
    if (lightnessSlider != null) lightnessSlider.setColor(getSelectedColor());
    if (alphaSlider != null) alphaSlider.setColor(getSelectedColor());
  }

  private void notifyListeners() {
    int color = getSelectedColor();
    for (ColorSelectedListener l : colorSelectedListeners) l.onColorSelected(color);
  }

  private void placeSelection() {
    float r = Math.min(getWidth(), getHeight()) / 2f;
    double a = Math.toRadians(hue);
    selected = renderer.nearest(getWidth() / 2f + (float) (sat * r * Math.cos(a)),
        getHeight() / 2f - (float) (sat * r * Math.sin(a)));
  }
}
