/*
 * Runs the ad manager's loading and showing under Robolectric with a real activity and checks that
 * each outcome arrives synchronously. Each load fails, and no AdHolder slot or listener gets
 * filled. A native load wrapped in NativeAdLoadCallback hides its shimmer and passes the error on.
 * Showing an interstitial runs the follow-up actions straight away. One Recorder acts as both the
 * load listener and the TaskBase that receives those outcomes.
 */
package adstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adcallback.TaskBase;
import app.ads.*;
import j3.AdManager;
import nativeads.NativeAdLoadCallback;

/** Job 3: the stand-in ad manager fails every load at once and runs the next action at once. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerStandInTest {
    /**
     * Counts AdLoadListener calls, TaskBase load failures and follow-up actions; showHomeTab and
     * openPreview share one counter.
     */
    static final class Recorder extends TaskBase implements AdLoadListener {
        int loaded, failed, failedToLoad, next;
        public void onAdLoaded() { loaded++; }
        public void onAdFailed() { failed++; }
        @Override public void onAdFailedToLoad(LoadAdError error) { failedToLoad++; }
        @Override public void showHomeTab() { next++; }
        @Override public void openPreview() { next++; }
    }

    private Activity activity;
    private Recorder recorder;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdHolder.nativeHome = AdHolder.bannerHome = null;
        AdHolder.splashListener = AdHolder.wallpaperListener = null;
        AdHolder.adListener = recorder = new Recorder();
    }

    @Test
    public void loadsReportFailureAtOnce() {
        AdManager ads = AdManager.getInstance();
        ads.loadNative(activity, "unit", 0, new NativeAdCallback());
        ads.loadCollapsibleBanner(activity, "unit", "bottom", new BannerAdCallback());
        ads.loadInterstitial(activity, "unit", new SplashAdCallback());
        ads.loadInterstitial(activity, "unit", new WallpaperAdCallback());
        // The native and banner callbacks each report one failure, while the splash and wallpaper
        // callbacks tell the listener nothing, so the count is 2.
        assertEquals(2, recorder.failed);
        assertEquals(0, recorder.loaded);
        assertNull(AdHolder.nativeHome);
        assertNull(AdHolder.bannerHome);
        assertNull(AdHolder.splashListener);
        assertNull(AdHolder.wallpaperListener);
    }

    @Test
    public void nativeWrapperStopsTheShimmerAndHandsTheFailureOn() {
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        AdManager.getInstance().loadNativeAd(activity, "unit",
                new NativeAdLoadCallback(AdManager.getInstance(), recorder, activity, new FrameLayout(activity), shimmer));
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(1, recorder.failedToLoad);
    }

    @Test
    public void showingAnInterstitialRunsTheNextActionAtOnce() {
        // wallpaperListener is null after setUp, so the next actions run with no interstitial
        // stored.
        AdManager.getInstance().showInterstitial(activity, AdHolder.wallpaperListener, recorder);
        assertEquals("showHomeTab and openPreview", 2, recorder.next);
    }
}
