/*
 * Confirmation dialog for applying a wallpaper. Apply runs the onApply callback and then closes
 * the dialog. Cancel just closes it. Back presses and outside taps cannot close it.
 */
package dialog;

import android.content.Context;

import com.tools.edge.lighting.ledlight.R;

import base.BaseDialog;

import databinding.DialogApplyWallpaperBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ApplyWallpaperDialog extends BaseDialog<DialogApplyWallpaperBinding> {
    /**
     * Called only from the apply listener, before the dialog is dismissed.
     */
    public final Function0<Unit> onApply;

    public ApplyWallpaperDialog(Context context, Function0 onApply) {
        super(context, R.style.ThemeDialog);
        this.onApply = onApply;
    }

    @Override  // base.BaseDialog
    public final int getLayoutRes() {
        return R.layout.dialog_apply_wallpaper;
    }

    @Override  // base.BaseDialog
    public final void makeNotCancelable() {
        // With cancel turned off, the two buttons are the user's only way out of the dialog.
        setCancelable(false);
    }

    @Override  // base.BaseDialog
    public final void bindButtons() {
        DialogApplyWallpaperBinding b = getBinding();
        ApplyWallpaperConfirmListener l = new ApplyWallpaperConfirmListener(this);
        b.btnApply.setOnClickListener(l);
        DialogApplyWallpaperBinding b2 = getBinding();
        ApplyWallpaperDismissListener l2 = new ApplyWallpaperDismissListener(this);
        b2.btnCancel.setOnClickListener(l2);
    }
}
