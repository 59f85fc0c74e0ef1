/* Stand-in for the colour-picker library's dialog builder (the library is not on Maven Central). */
package picker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;

import slider.BrightnessBar;
import slider.OpacityBar;

/**
 * Builds a plain AlertDialog around a vertical container holding the wheel. The caller adds the
 * lightness and alpha bars to the container and the OK/cancel buttons to the dialog builder.
 */
public class PickerDialogBuilder {
  public AlertDialog.Builder dialogBuilder;
  public Integer[] initialColors = new Integer[5];
  public ColorPickerView pickerView;
  public LinearLayout pickerContainer;
  public BrightnessBar lightnessBar;
  public OpacityBar alphaBar;

  public PickerDialogBuilder(Context context) {
    dialogBuilder = new AlertDialog.Builder(context);
    int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
    pickerContainer = new LinearLayout(context);
    pickerContainer.setOrientation(LinearLayout.VERTICAL);
    pickerContainer.setPadding(pad, pad, pad, 0);
    pickerView = new ColorPickerView(context);
    pickerContainer.addView(pickerView, new LinearLayout.LayoutParams(-1, -2));
    dialogBuilder.setView(pickerContainer);
  }

  public static int getDimensionAsPx(Context context, int dimenRes) {
    return Math.round(context.getResources().getDimension(dimenRes));
  }
}
