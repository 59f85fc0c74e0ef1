/*
 * Function0 callback that, unless the activity is finishing, dismisses the fragment's loading
 * dialog and then asks the fragment to apply the live wallpaper at filePath, and always returns
 * Unit. Any Exception raised on the way is caught and logged, including the one thrown when
 * dialogLoading was never set, so invoke does not pass such errors to its caller.
 */
package livewallpaper.ui;

import android.app.Dialog;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyDownloadedWallpaper extends Lambda implements Function0 {
    public final FragmentActivity activity;
    public final EdgeClickListener fragment;
    public final String filePath;

    public ApplyDownloadedWallpaper(FragmentActivity fragmentActivity, EdgeClickListener edgeClickListener, String str) {
        super(0);
        this.activity = fragmentActivity;
        this.fragment = edgeClickListener;
        this.filePath = str;
    }

    @Override
    public final Object invoke() {
        FragmentActivity act = this.activity;
        EdgeClickListener fragment = this.fragment;
        try {
            // When the activity is finishing, neither the dismissal nor the apply runs.
            if (!act.isFinishing()) {
                Dialog dialog = fragment.dialogLoading;
                if (dialog != null) {
                    dialog.dismiss();
                    String strPathItem = this.filePath;
                    Intrinsics.checkNotNullExpressionValue(strPathItem, "$filePath");
                    fragment.applyLiveWallpaper(strPathItem);
                } else {
                    // Reached only if dialogLoading is unset. The exception is caught below and
                    // only logged, so the wallpaper is not applied.
                    Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
                    throw null;
                }
            }
        } catch (Exception e) {
            Log.e("ApplyDownloadedWallpaper", "downloadAndApplyLiveWallpaper: ", e);
        }
        return Unit.INSTANCE;
    }
}
