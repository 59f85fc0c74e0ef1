/*
 * Function0 callback that dismisses the fragment's loading dialog unless the activity is
 * finishing, and returns Unit. Unlike ApplyDownloadedWallpaper, it catches nothing, so an unset
 * dialogLoading reaches the caller as an UninitializedPropertyAccessException.
 */
package livewallpaper.ui;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissLoadingAction extends Lambda implements Function0 {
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
        // A finishing activity is left alone, and the dialog is not touched.
        if (!act.isFinishing()) {
            Dialog dialog = fragment.dialogLoading;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
