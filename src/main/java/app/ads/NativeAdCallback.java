/*
 * Stores each loaded ad in AdHolder.nativeHome and forwards load success or failure to
 * AdHolder.adListener when it is set.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

import adcallback.TaskBase;
import admodel.LoadedAd;

public final class NativeAdCallback extends TaskBase {

    /* Ad loading callbacks */

    @Override
    public void onAdLoaded(LoadedAd ad) {
        AdHolder.nativeHome = ad;
        if (AdHolder.adListener != null) {
            // The field is read into a local and rechecked before the call.
            AdLoadListener adListener = AdHolder.adListener;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(LoadAdError error) {
        // A failure keeps the previously stored nativeHome ad.
        if (AdHolder.adListener != null) {
            AdLoadListener adListener = AdHolder.adListener;
            if (adListener != null) {
                adListener.onAdFailed();
            }
        }
    }
}
