/*
 * Keeps the listener passed to onAdListenerLoaded in AdHolder.splashListener, replacing any
 * earlier one.
 */
package app.ads;

import adcallback.TaskBase;
import admodel.AdListener;

public final class SplashAdCallback extends TaskBase {

    /* Ad loading callbacks */

    @Override
    public void onAdListenerLoaded(AdListener listener) {
        AdHolder.splashListener = listener;
    }
}
