/*
 * Each onAddColor call builds a fresh picker dialog that starts at white and adds brightness and
 * opacity sliders beneath the picker. OK is wired to hand the picked colour to the activity, and
 * Cancel just closes the dialog.
 */
package edge;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.tools.edge.lighting.ledlight.R;
import com.tools.edge.lighting.ledlight.ui.component.edge.EdgeLightingActivity;

import kotlin.Unit;
import picker.PickerDialogBuilder;
import picker.SelectedColorClickListener;
import slider.BrightnessBar;
import slider.OpacityBar;
import ui.edge.EdgeClickListener;

/** Add colour: opens the colour picker; OK hands the chosen colour to the screen. */
public final class OnclickListener implements EdgeClickListener {
  public final EdgeLightingActivity activity;

  public OnclickListener(EdgeLightingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAddColor() {
    PickerDialogBuilder builder = new PickerDialogBuilder(activity);
    builder.dialogBuilder.setTitle(R.string.add_color);
    builder.initialColors[0] = Color.WHITE;
    // The picker view gets the builder's own array rather than a copy, so slot 0, written as white
    // above, is white for both.
    builder.pickerView.initialColors = builder.initialColors;
    builder.pickerView.setDensity(12);
    builder.pickerView.setInitialColor(Color.WHITE, false);
    // This is 36 dp turned into pixels and rounded: at density 3.0 it is 108 px. The width of -1
    // used with it is MATCH_PARENT.
    int height = Math.round(36 * activity.getResources().getDisplayMetrics().density);
    builder.lightnessBar = new BrightnessBar(activity);
    builder.pickerContainer.addView(builder.lightnessBar, new LinearLayout.LayoutParams(-1, height));
    builder.pickerView.setLightnessSlider(builder.lightnessBar);
    builder.alphaBar = new OpacityBar(activity);
    builder.pickerContainer.addView(builder.alphaBar, new LinearLayout.LayoutParams(-1, height));
    builder.pickerView.setAlphaSlider(builder.alphaBar);
    // The lambda ignores its second argument, and it returns Unit because the callback is a Kotlin
    // function type.
    builder.dialogBuilder.setPositiveButton(android.R.string.ok, new SelectedColorClickListener(builder, (color, all) -> {
      activity.onColorPicked(color);
      return Unit.INSTANCE;
    }));
    builder.dialogBuilder.setNegativeButton(android.R.string.cancel, null);
    builder.dialogBuilder.create().show();
  }
}
