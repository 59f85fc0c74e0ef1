/*
 * Handles the result of loading a native ad for the first ad slot. On failure it empties the
 * frAds1 container. On success it passes the ad, the host activity, frAds1 and the shimmerAds1
 * placeholder to AdManager.showNativeAd for display. Both paths reach the views through the
 * owner's binding, so the fragment's view must still exist when the ad loader calls back.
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

/** Native ad load callback for the first ad frame. */
public final class BannerAdLoadCallback extends TaskBase {
  public final FragmentActivity activity;
  public final EdgeFragment owner;

  public BannerAdLoadCallback(FragmentActivity activity, EdgeFragment owner) {
    this.activity = activity;
    this.owner = owner;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    owner.getBinding().frAds1.removeAllViews();
  }

  @SuppressLint("NotifyDataSetChanged")
  @Override
  public final void onNativeAdLoaded(LoadedAd unifiedNativeAd) {
    AdManager.getInstance();
    SettingsBinding binding = owner.getBinding();
    ShimmerFrameLayout loadingFrame = owner.getBinding().shimmerAds1.shimmerContainer;
    AdManager.showNativeAd(activity, unifiedNativeAd, binding.frAds1, loadingFrame);
  }
}
