/*
 * Receives the color picker's choices and only logs them as hex through PermissionHelper. For
 * example, 0xFFFF0000 is logged as "onColorSelected: 0xffff0000".
 */
package app.wallpaper;

import colorpicker.ColorSelectedListener;
import permission.PermissionHelper;

/** Logs color selection events. */
public final class ColorSelectedLogger implements ColorSelectedListener {
  public final EdgeFragment owner;

  public ColorSelectedLogger(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onColorSelected(int color) {
    PermissionHelper.logDebug(owner.requireContext(), "onColorSelected: 0x" + Integer.toHexString(color));
  }
}
