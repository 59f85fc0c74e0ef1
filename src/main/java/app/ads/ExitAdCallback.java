/*
 * Stores each loaded ad in AdHolder.bannerHome, the same field BannerAdCallback writes, so
 * whichever load finishes last wins. Results go to AdHolder.adListener if one is set.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

import adcallback.TaskBase;
import admodel.LoadedAd;

public final class ExitAdCallback extends TaskBase {

    /* Ad loading callbacks */

    @Override
    public void onAdLoaded(LoadedAd ad) {
        AdHolder.bannerHome = ad;
        if (AdHolder.adListener != null) {
            AdLoadListener adListener = AdHolder.adListener;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(LoadAdError error) {
        // A failure leaves bannerHome unchanged and only notifies the listener.
        if (AdHolder.adListener != null) {
            AdLoadListener adListener = AdHolder.adListener;
            if (adListener != null) {
                adListener.onAdFailed();
            }
        }
    }
}
