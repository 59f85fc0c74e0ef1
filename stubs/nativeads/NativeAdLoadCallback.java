// Stand-in for the ad library's native-ad load wrapper: shows a loaded ad through the manager,
// hands results on to the caller's callback, and stops the shimmer when the load fails.
package nativeads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import adcallback.TaskBase;
import admodel.LoadedAd;
import j3.AdManager;

public class NativeAdLoadCallback extends TaskBase {
    private final TaskBase callback;
    private final Activity activity;
    private final FrameLayout container;
    private final ShimmerFrameLayout shimmer;

    public NativeAdLoadCallback(AdManager manager, TaskBase callback, Activity activity, FrameLayout container, ShimmerFrameLayout shimmer) {
        this.callback = callback;
        this.activity = activity;
        this.container = container;
        this.shimmer = shimmer;
    }

    @Override
    public void onNativeAdLoaded(LoadedAd ad) {
        AdManager.showNativeAd(activity, ad, container, shimmer);
        callback.onNativeAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        callback.onAdFailedToLoad(error);
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        callback.onAdFailedToShow(error);
    }
}
