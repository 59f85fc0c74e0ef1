/*
 * Stores each loaded ad in AdHolder.interstitialSplash, which InterestAdCallback also writes, so
 * the later load wins. Results go to AdHolder.adListener when it is set.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

import adcallback.TaskBase;
import admodel.LoadedAd;

public final class ResumeAdCallback extends TaskBase {

    /* Ad loading callbacks */

    @Override
    public void onAdLoaded(LoadedAd ad) {
        AdHolder.interstitialSplash = ad;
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
        // A failure keeps the previously stored ad.
        if (AdHolder.adListener != null) {
            AdLoadListener adListener = AdHolder.adListener;
            if (adListener != null) {
                adListener.onAdFailed();
            }
        }
    }
}
