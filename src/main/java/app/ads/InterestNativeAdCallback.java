/*
 * Stores each loaded ad in AdHolder.nativeLanguage and forwards results to AdHolder.adListener.
 * ExitNativeAdCallback reports success only once this field is set.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

import adcallback.TaskBase;
import admodel.LoadedAd;

public final class InterestNativeAdCallback extends TaskBase {

    /* Ad loading callbacks */

    @Override
    public void onAdLoaded(LoadedAd ad) {
        AdHolder.nativeLanguage = ad;
        if (AdHolder.adListener != null) {
            // The field is read into a local and rechecked before the call.
            AdLoadListener adLoadListener = AdHolder.adListener;
            if (adLoadListener != null) {
                adLoadListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(LoadAdError error) {
        // A failure leaves nativeLanguage as it was.
        if (AdHolder.adListener != null) {
            AdLoadListener adListener = AdHolder.adListener;
            if (adListener != null) {
                adListener.onAdFailed();
            }
        }
    }
}
