package app.ads;

import android.annotation.SuppressLint;

import admodel.AdListener;
import admodel.LoadedAd;

/**
 * Static holder for loaded advertisements and the load listener.
 */
public final class AdHolder {
    /**
     * These static slots outlive any screen; the annotation silences the lint warning. Each slot
     * holds one ad, and a later load overwrites it.
     */
    @SuppressLint("StaticFieldLeak")
    public static LoadedAd nativeHome;
    @SuppressLint("StaticFieldLeak")
    public static LoadedAd nativeExit;
    @SuppressLint("StaticFieldLeak")
    public static LoadedAd nativeOnboarding;
    @SuppressLint("StaticFieldLeak")
    public static LoadedAd nativeLanguage;
    @SuppressLint("StaticFieldLeak")
    public static LoadedAd interstitialSplash;
    @SuppressLint("StaticFieldLeak")
    public static LoadedAd interstitialWallpaper;
    /**
     * Filled by both BannerAdCallback and ExitAdCallback.
     */
    @SuppressLint("StaticFieldLeak")
    public static LoadedAd bannerHome;

    /**
     * Callback invoked when an ad load completes (or fails).
     */
    public static AdLoadListener adListener;

    /* Splash ad */

    public static AdListener splashListener;

    /* Wallpaper ad */

    public static AdListener wallpaperListener;
}
