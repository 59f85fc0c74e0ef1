/*
 * Stores each loaded ad in AdHolder.nativeOnboarding but reports success only when
 * AdHolder.nativeLanguage is already set. Failures are always reported.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

import adcallback.TaskBase;
import admodel.LoadedAd;

public final class ExitNativeAdCallback extends TaskBase {

    /* Ad loading callbacks */

    @Override
    public void onAdLoaded(LoadedAd ad) {
        // The ad is stored before the check, so it is kept even when the listener is not told.
        AdHolder.nativeOnboarding = ad;
        // The listener is only told once the language ad has loaded as well.
        if (AdHolder.adListener != null && AdHolder.nativeLanguage != null) {
            AdLoadListener adListener = AdHolder.adListener;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(LoadAdError error) {
        // Unlike success, failure does not wait for nativeLanguage.
        if (AdHolder.adListener != null) {
            AdLoadListener adListener = AdHolder.adListener;
            if (adListener != null) {
                adListener.onAdFailed();
            }
        }
    }
}
