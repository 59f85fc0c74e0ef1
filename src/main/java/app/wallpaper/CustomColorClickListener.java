package app.wallpaper;

import android.view.View;
import android.widget.TextView;

/** The colour popup's "Custom" entry: label, custom-colour panel shown, popup dismissed. */
public final class CustomColorClickListener implements View.OnClickListener {
  public final EdgeFragment owner;

  public CustomColorClickListener(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.getBinding().layoutColor.tvColor.setText(((TextView) view).getText() + "  ");
    owner.setColorCustomVisible(true);
    owner.popupWindowColor.dismiss();
  }
}
