/*
 * Non-cancelable notice shown after a permission is denied. Its single OK button is wired to a
 * SharedClickListener built with this dialog and the integer 1. The onDeny action is taken from a
 * DenyPermissionAction passed at construction.
 */
package dialog;

import android.content.Context;

import com.tools.edge.lighting.ledlight.R;

import base.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import databinding.DialogDenyPermissionBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import listeners.SharedClickListener;

import permissions.DenyPermissionAction;

public final class DenyPermissionDialog extends BaseDialog<DialogDenyPermissionBinding> {
    public static final int DEFAULT_STYLE = 0;
    public final Function0<Unit> onDeny;

    public DenyPermissionDialog(Context context, DenyPermissionAction onDeny) {
        super(context, R.style.ThemeDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        this.onDeny = onDeny;
    }

    @Override  // base.BaseDialog
    public final int getLayoutRes() {
        return R.layout.dialog_deny_permission;
    }

    @Override  // base.BaseDialog
    public final void makeNotCancelable() {
        // Back presses and outside taps are ignored, leaving the OK button as the user's way to
        // close the dialog.
        setCancelable(false);
    }

    @Override  // base.BaseDialog
    public final void bindButtons() {
        DialogDenyPermissionBinding b2 = getBinding();
        SharedClickListener LISTENER = new SharedClickListener(this, 1);
        b2.btnOk.setOnClickListener(LISTENER);
    }
}
