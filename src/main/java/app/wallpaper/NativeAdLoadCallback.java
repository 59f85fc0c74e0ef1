/*
 * Handles the result of loading a native ad for the second ad slot. On failure it empties the
 * frAds2 container. On success it passes the ad, the host activity, frAds2 and the shimmerAds2
 * placeholder to AdManager.showNativeAd. Both paths go through the owner's binding, so the
 * fragment's view must still exist when the loader calls back.
 */
package app.wallpaper;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;

import adcallback.TaskBase;
import admodel.LoadedAd;
import j3.AdManager;
import databinding.SettingsBinding;

/** Native ad load callback for the second ad frame. */
public final class NativeAdLoadCallback extends TaskBase {
  public final FragmentActivity activity;
  public final EdgeFragment owner;

  public NativeAdLoadCallback(FragmentActivity activity, EdgeFragment owner) {
    this.activity = activity;
    this.owner = owner;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    owner.getBinding().frAds2.removeAllViews();
  }

  @SuppressLint("NotifyDataSetChanged")
  @Override
  public final void onNativeAdLoaded(LoadedAd unifiedNativeAd) {
    AdManager.getInstance();
    SettingsBinding binding = owner.getBinding();
    ShimmerFrameLayout loadingFrame = owner.getBinding().shimmerAds2.shimmerContainer;
    AdManager.showNativeAd(activity, unifiedNativeAd, binding.frAds2, loadingFrame);
  }
}
