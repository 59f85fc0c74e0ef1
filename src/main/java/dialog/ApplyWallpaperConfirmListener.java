/*
 * Click handler for the apply button of the wallpaper dialog, holding the dialog it acts on.
 */
package dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyWallpaperConfirmListener implements View.OnClickListener {
    public final ApplyWallpaperDialog dialog;

    public ApplyWallpaperConfirmListener(ApplyWallpaperDialog dialog) {
        this.dialog = dialog;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View v) {
        ApplyWallpaperDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Unlike the permission confirm listener, this runs the callback before dismiss, so
        // onApply runs while the dialog is still showing.
        dialog.onApply.invoke();
        dialog.dismiss();
    }
}
