/*
 * Click handler for the wallpaper dialog's cancel button. It only dismisses the dialog and leaves
 * onApply uncalled, and it is the only exit besides apply, since the dialog is not cancelable.
 */
package dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyWallpaperDismissListener implements View.OnClickListener {
    public final ApplyWallpaperDialog dialog;

    public ApplyWallpaperDismissListener(ApplyWallpaperDialog dialog) {
        this.dialog = dialog;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View v) {
        ApplyWallpaperDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
