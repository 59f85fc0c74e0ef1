/* Stand-in for the colour-picker library's OK-button listener (the library is not on Maven Central). */
package picker;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

/** On OK hands the chosen colour and all colours to the callback. */
public class SelectedColorClickListener implements DialogInterface.OnClickListener {
  private final PickerDialogBuilder builder;
  private final Function2<? super Integer, ? super Integer[], ?> callback;

  public SelectedColorClickListener(PickerDialogBuilder builder, Function2<? super Integer, ? super Integer[], ?> callback) {
    this.builder = builder;
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    callback.invoke(builder.pickerView.getSelectedColor(), builder.pickerView.getAllColors());
  }
}
