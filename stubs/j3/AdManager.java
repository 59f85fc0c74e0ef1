// Stand-in for the ad library's ad manager (one class for the five manager names the app uses).
// It loads no ad: every load reports failure at once through the failure hooks, and showing an
// interstitial runs the next-action hooks at once, since there is never one to show.
package j3;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;

import adcallback.TaskBase;
import admodel.AdListener;
import admodel.LoadedAd;

public final class AdManager {
    /** Google Mobile Ads' ERROR_CODE_NO_FILL. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadCollapsibleBanner(Activity activity, String adUnitId, String gravity, TaskBase callback) {
        fail(adUnitId, callback);
    }

    public void loadInterstitial(Activity activity, String adUnitId, TaskBase callback) {
        fail(adUnitId, callback);
    }

    public void loadNative(Activity activity, String adUnitId, int layoutRes, TaskBase callback) {
        fail(adUnitId, callback);
    }

    public void loadNativeAd(Activity activity, String adUnitId, TaskBase callback) {
        fail(adUnitId, callback);
    }

    /** No ad view can be built here: the loading shimmer is stopped and hidden. */
    public static void showNativeAd(Activity activity, LoadedAd ad, FrameLayout container, ShimmerFrameLayout shimmer) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }

    /** No interstitial is ever shown, so the action that follows it runs at once. */
    public void showInterstitial(Activity activity, AdListener ad, TaskBase callback) {
        callback.showHomeTab();
        callback.openPreview();
    }

    private static void fail(String adUnitId, TaskBase callback) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No ad for " + adUnitId, "com.google.android.gms.ads");
        callback.onAdFailedToLoad(error);
        callback.onAdFailed(error);
    }
}
