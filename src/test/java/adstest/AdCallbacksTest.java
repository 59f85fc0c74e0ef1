/*
 * Checks each ad-load callback against the shared static AdHolder. clearHolder resets every slot
 * and installs a fresh Recorder as the listener. checkSlot drives one callback through a load, a
 * failure, and then a load and failure with no listener. The tests share that static state, so
 * every check begins by clearing it.
 */
package adstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Before;
import org.junit.Test;

import java.util.function.Supplier;

import adcallback.TaskBase;
import admodel.AdListener;
import admodel.LoadedAd;
import app.ads.*;

/** Job 1: each ad-load callback fills its AdHolder slot and tells AdHolder.adListener. */
public class AdCallbacksTest {
    /**
     * Counts the load-listener calls, so the tests can tell how often AdHolder.adListener was
     * told.
     */
    static final class Recorder implements AdLoadListener {
        int loaded, failed;
        public void onAdLoaded() { loaded++; }
        public void onAdFailed() { failed++; }
    }

    private final LoadAdError error = new LoadAdError(3, "no fill", "test");
    private Recorder recorder;

    @Before
    public void clearHolder() {
        AdHolder.nativeHome = AdHolder.nativeExit = AdHolder.nativeOnboarding = AdHolder.nativeLanguage = null;
        AdHolder.interstitialSplash = AdHolder.interstitialWallpaper = AdHolder.bannerHome = null;
        AdHolder.splashListener = AdHolder.wallpaperListener = null;
        // The same Recorder is both the holder's listener and the field that the checks read.
        AdHolder.adListener = recorder = new Recorder();
    }

    private void checkSlot(TaskBase callback, Supplier<LoadedAd> slot) {
        // Clearing again for each callback keeps one callback's counts and slot out of the next
        // check.
        clearHolder();
        LoadedAd ad = new LoadedAd();
        callback.onAdLoaded(ad);
        assertSame(callback.getClass().getSimpleName(), ad, slot.get());
        assertEquals(1, recorder.loaded);
        callback.onAdFailed(error);
        assertSame("a failure leaves the slot", ad, slot.get());
        assertEquals(1, recorder.failed);
        // With the listener gone, the two calls below may fill the slot but must leave the counts
        // at one load and one failure, totalling 2.
        AdHolder.adListener = null;
        callback.onAdLoaded(new LoadedAd());
        callback.onAdFailed(error);
        assertEquals("no listener, no call", 2, recorder.loaded + recorder.failed);
    }

    @Test
    public void eachCallbackFillsItsSlotAndTellsTheListener() {
        checkSlot(new NativeAdCallback(), () -> AdHolder.nativeHome);
        checkSlot(new InterAdCallback(), () -> AdHolder.nativeExit);
        checkSlot(new BannerAdCallback(), () -> AdHolder.bannerHome);
        checkSlot(new ExitAdCallback(), () -> AdHolder.bannerHome);
        checkSlot(new DialogAdCallback(), () -> AdHolder.nativeOnboarding);
        checkSlot(new RateAdCallback(), () -> AdHolder.nativeOnboarding);
        checkSlot(new InterestAdCallback(), () -> AdHolder.interstitialSplash);
        checkSlot(new ResumeAdCallback(), () -> AdHolder.interstitialSplash);
        checkSlot(new InterestNativeAdCallback(), () -> AdHolder.nativeLanguage);
    }

    @Test
    public void exitNativeTellsOnlyOnceTheLanguageAdIsHeld() {
        ExitNativeAdCallback callback = new ExitNativeAdCallback();
        LoadedAd ad = new LoadedAd();
        callback.onAdLoaded(ad);
        assertSame(ad, AdHolder.nativeOnboarding);
        // ExitNativeAdCallback stores its ad but holds back the loaded call while nativeLanguage
        // is empty.
        assertEquals(0, recorder.loaded);
        callback.onAdFailed(error);
        assertEquals("a failure is told at once", 1, recorder.failed);
        new InterestNativeAdCallback().onAdLoaded(new LoadedAd()); // tells once itself
        // Now that nativeLanguage is filled, the same load tells the listener: one call from
        // InterestNativeAdCallback plus this one makes 2.
        callback.onAdLoaded(ad);
        assertEquals(2, recorder.loaded);
    }

    @Test
    public void splashAndWallpaperKeepTheLatestListener() {
        AdListener first = new AdListener(), second = new AdListener();
        new SplashAdCallback().onAdListenerLoaded(first);
        new SplashAdCallback().onAdListenerLoaded(second);
        assertSame(second, AdHolder.splashListener);
        assertNull(AdHolder.wallpaperListener);
        new WallpaperAdCallback().onAdListenerLoaded(first);
        new WallpaperAdCallback().onAdListenerLoaded(second);
        assertSame(second, AdHolder.wallpaperListener);
        assertEquals(0, recorder.loaded + recorder.failed);
    }
}
