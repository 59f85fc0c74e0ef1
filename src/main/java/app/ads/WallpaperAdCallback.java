/*
 * Keeps the listener passed to onAdListenerLoaded in AdHolder.wallpaperListener, replacing any
 * earlier one.
 */
package app.ads;

import adcallback.TaskBase;
import admodel.AdListener;

public final class WallpaperAdCallback extends TaskBase {

    /* Ad loading callbacks */

    @Override
    public void onAdListenerLoaded(AdListener listener) {
        AdHolder.wallpaperListener = listener;
    }
}
