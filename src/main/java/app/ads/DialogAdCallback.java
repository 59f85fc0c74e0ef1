/*
 * Stores each loaded ad in AdHolder.nativeOnboarding, a field that RateAdCallback and
 * ExitNativeAdCallback also write. It forwards load results to AdHolder.adListener when one is
 * set.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

import adcallback.TaskBase;
import admodel.LoadedAd;

public final class DialogAdCallback extends TaskBase {

    /* Ad loading callbacks */

    @Override
    public void onAdLoaded(LoadedAd ad) {
        AdHolder.nativeOnboarding = ad;
        if (AdHolder.adListener != null) {
            // The static field is read into a local and rechecked, and the call then uses that one
            // reference.
            AdLoadListener adListener = AdHolder.adListener;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(LoadAdError error) {
        // A failure notifies the listener but keeps the last stored ad.
        if (AdHolder.adListener != null) {
            AdLoadListener adListener = AdHolder.adListener;
            if (adListener != null) {
                adListener.onAdFailed();
            }
        }
    }
}
