/*
 * Permission prompt built on BaseDialog. It supplies its layout and wires two buttons. Cancel only
 * closes the dialog. Allow closes it and then calls the onAllowed callback given at construction.
 */
package dialog;

import androidx.fragment.app.FragmentActivity;

import com.tools.edge.lighting.ledlight.R;

import base.BaseDialog;

import databinding.DialogAccessPermissionDisplayOverBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AccessPermissionDialog extends BaseDialog<DialogAccessPermissionDisplayOverBinding> {
    /**
     * Called from the allow listener after dismissal; the cancel listener does not call it.
     */
    public final Function0<Unit> onAllowed;

    public AccessPermissionDialog(FragmentActivity context, Function0 onAllowed) {
        super(context, R.style.ThemeDialog);
        this.onAllowed = onAllowed;
    }

    @Override  // base.BaseDialog
    public final int getLayoutRes() {
        return R.layout.dialog_access_permission_display_over;
    }

    @Override  // base.BaseDialog
    public final void bindButtons() {
        // Cancel and allow each get their own listener object holding this dialog, so each click
        // reaches the same instance and its callback.
        DialogAccessPermissionDisplayOverBinding b = getBinding();
        AccessPermissionDismissListener l = new AccessPermissionDismissListener(this);
        b.btnCancel.setOnClickListener(l);
        DialogAccessPermissionDisplayOverBinding b2 = getBinding();
        AccessPermissionConfirmListener l2 = new AccessPermissionConfirmListener(this);
        b2.btnAllow.setOnClickListener(l2);
    }
}
