/*
 * Non-cancelable dialog for a missing network. Its retry button is handled by TaggedClickListener
 * with tag 0, which runs the onRetry callback and then dismisses the dialog.
 */
package dialog;

import android.content.Context;

import com.tools.edge.lighting.ledlight.R;

import base.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import databinding.DialogNoNetworkBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoNetworkDialog extends BaseDialog<DialogNoNetworkBinding> {
    public final Function0<Unit> onRetry;

    public NoNetworkDialog(Context context, Function0<Unit> onClickRetry) {
        super(context, R.style.ThemeDialog);
        // A null retry callback fails here at construction, before any click can reach it.
        Intrinsics.checkNotNullParameter(onClickRetry, "onClickRetry");
        this.onRetry = onClickRetry;
    }

    @Override  // base.BaseDialog
    public final int getLayoutRes() {
        return R.layout.dialog_no_network;
    }

    @Override  // base.BaseDialog
    public final void makeNotCancelable() {
        // Retry is the only way a user can close this dialog.
        setCancelable(false);
    }

    @Override  // base.BaseDialog
    public final void bindButtons() {
        DialogNoNetworkBinding b2 = getBinding();
        TaggedClickListener LISTENER = new TaggedClickListener(this, 0);
        b2.btnRetry.setOnClickListener(LISTENER);
    }
}
