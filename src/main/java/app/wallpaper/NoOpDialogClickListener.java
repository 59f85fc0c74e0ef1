/*
 * Dialog button listener whose onClick does nothing with the dialog or with the button index.
 */
package app.wallpaper;

import android.content.DialogInterface;

/** No-op dialog click listener. */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
