/*
 * Exit confirmation dialog that also hosts a native ad. Exit dismisses the dialog and finishes the
 * owning activity; cancel only dismisses it. The ad work runs in makeNotCancelable. When the
 * permission check passes and the remote flag allows ads, it shows the native ad cached in
 * AdHolder.bannerHome or loads a new one into the ad container. Otherwise it empties the
 * container. Setting a dismiss listener clears the cached ad.
 */
package dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import admodel.LoadedAd;

import app.ads.AdConfig;
import app.ads.AdHolder;

import j3.AdManager;

import base.BaseDialog;

import adcallback.TaskBase;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.tools.edge.lighting.ledlight.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import databinding.DialogExitAppBinding;

import permission.PermissionHelper;

import nativeads.NativeAdLoadCallback;

public final class ExitAppDialog extends BaseDialog<DialogExitAppBinding> {
    /**
     * Used for the permission check and for loading and showing ads, and finished by the exit
     * listener.
     */
    public final Activity activity;

    public ExitAppDialog(Activity activity) {
        super(activity, R.style.ThemeDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override  // base.BaseDialog
    public final int getLayoutRes() {
        return R.layout.dialog_exit_app;
    }

    @Override  // base.BaseDialog
    public final void makeNotCancelable() {
        Activity activity = this.activity;
        // Without the permission the ad branch is skipped, and the container is cleared at the
        // end.
        if(PermissionHelper.hasPermission(activity)) {
            boolean canShowNative;
            try {
                // Before AdConfig is initialized, the ad is allowed by default; after that, the
                // remote flag native_exit_new decides.
                if(!AdConfig.initialized) {
                    canShowNative = true;
                } else {
                    FirebaseRemoteConfig remoteConfig = AdConfig.remoteConfig;
                    if(remoteConfig == null) {
                        // An initialized config with a null remoteConfig throws here. The catch
                        // below turns that, like any other failure to read the flag, into showing
                        // no ad.
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                    canShowNative = remoteConfig.getBoolean("native_exit_new");
                }
            } catch(Exception ex) {
                ex.printStackTrace();
                canShowNative = false;
            }
            if(canShowNative) {
                // A null cache means no ad is being kept, so one is requested. Otherwise the
                // cached ad is shown with no new request.
                if(AdHolder.bannerHome == null) {
                    AdManager manager = AdManager.getInstance();
                    FrameLayout container = getBinding().adContainer;
                    ShimmerFrameLayout shimmer = getBinding().includeShimmer.shimmerContainer;
                    // On a load or show failure the container is emptied. A loaded ad is stored in
                    // the shared cache so a later show can reuse it.
                    TaskBase callback = new TaskBase() {
                        @Override  // adcallback.TaskBase
                        public final void onAdFailedToLoad(LoadAdError error) {
                            ExitAppDialog.this.getBinding().adContainer.removeAllViews();
                        }

                        @Override  // adcallback.TaskBase
                        public final void onAdFailedToShow(AdError error) {
                            ExitAppDialog.this.getBinding().adContainer.removeAllViews();
                        }

                        @Override  // adcallback.TaskBase
                        public final void onNativeAdLoaded(LoadedAd ad) {
                            AdHolder.bannerHome = ad;
                        }
                    };
                    // The container, the shimmer view and the callback are all handed to
                    // NativeAdLoadCallback. The return keeps the clearing below from wiping the
                    // container.
                    AdManager.getInstance().loadNativeAd(this.activity, "ca-app-pub-0000000000000000/0000000000", new NativeAdLoadCallback(manager, callback, this.activity, container, shimmer));
                    return;
                }
                // Shows the cached ad in the same container and shimmer view that the load path
                // uses.
                AdManager.getInstance().showNativeAd(activity, AdHolder.bannerHome, getBinding().adContainer, getBinding().includeShimmer.shimmerContainer);
                return;
            }
        }
        // Reached when the permission is missing or the flag is off or unreadable.
        getBinding().adContainer.removeAllViews();
    }

    @Override  // base.BaseDialog
    public final void bindButtons() {
        DialogExitAppBinding b = getBinding();
        ExitAppCloseListener l = new ExitAppCloseListener(this);
        b.btnExit.setOnClickListener(l);
        DialogExitAppBinding b2 = getBinding();
        ExitAppDismissListener l2 = new ExitAppDismissListener(this);
        b2.btnCancel.setOnClickListener(l2);
    }

    @Override  // android.app.Dialog
    public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // The cache is cleared when a dismiss listener is set, not at dismissal. After this, the
        // ad branch finds no cached ad and loads one, unless a load callback has stored one first.
        AdHolder.bannerHome = null;
    }
}
