package livewallpaper.ui;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import core.UnitValue;

import functions.ZeroArgAction;

import internal.Checks;
import internal.LambdaBase;

/**
 * Dismisses the fragment's loading dialog unless the activity is finishing.
 */
public final class DismissLoadingAction extends LambdaBase implements ZeroArgAction {
    public final FragmentActivity activity;
    public final EdgeClickListener fragment;

    public DismissLoadingAction(FragmentActivity fragmentActivity, EdgeClickListener edgeClickListener) {
        super(0);
        this.activity = fragmentActivity;
        this.fragment = edgeClickListener;
    }

    @Override
    public final Object invoke() {
        FragmentActivity act = this.activity;
        EdgeClickListener fragment = this.fragment;
        if (!act.isFinishing()) {
            Dialog dialog = fragment.dialogLoading;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                // There is no catch here, so an unset dialogLoading ends in an exception thrown to
                // the caller.
                Checks.throwUninitialized("dialogLoading");
                throw null;
            }
        }
        return UnitValue.INSTANCE;
    }
}
