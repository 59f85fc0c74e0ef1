/*
 * Shows the owner's popupWindowColor as a drop-down under tvColor; each PresetColor listener
 * dismisses it after a choice. popupWindowColor must already exist when this click arrives.
 */
package app.wallpaper;

import android.view.View;
import android.widget.PopupWindow;

/** Listener that shows the color popup. */
public final class ShowColorPopupClickListener implements View.OnClickListener {
  public final EdgeFragment owner;

  public ShowColorPopupClickListener(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    EdgeFragment self = owner;
    PopupWindow popupWindow = self.popupWindowColor;
    popupWindow.showAsDropDown(self.getBinding().layoutColor.tvColor);
  }
}
