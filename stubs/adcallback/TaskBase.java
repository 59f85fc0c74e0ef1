// Stand-in for the ad library's callback base class (not served by any registry).
// Every hook that a subclass in the project overrides, each empty here.
package adcallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import admodel.AdListener;
import admodel.LoadedAd;

public class TaskBase {
    public void onAdLoaded(LoadedAd ad) {
    }

    public void onNativeAdLoaded(LoadedAd ad) {
    }

    public void onAdFailed(LoadAdError error) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToShow(AdError error) {
    }

    /** A loaded interstitial is handed over here. */
    public void onAdListenerLoaded(AdListener listener) {
    }

    /** The action that follows an interstitial (two names for one hook). */
    public void showHomeTab() {
    }

    public void openPreview() {
    }
}
