package app.ads;

/**
 * Notified when an advertisement has finished loading or failed.
 */
public abstract interface AdLoadListener {
    /**
     * Invoked when the ad has been successfully loaded.
     */
    void onAdLoaded();
    /**
     * Invoked when the ad failed to load.
     */
    void onAdFailed();
}
