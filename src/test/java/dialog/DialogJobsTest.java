/*
 * Shows each app dialog on a Robolectric FragmentActivity and presses its buttons through the
 * binding. Each test checks whether the dialog dismisses, whether the callback runs, and in which
 * order the two happen. The shared callback records whether the current dialog was still showing
 * when it ran, so [true] means run-then-dismiss and [false] means dismiss-then-run. Several
 * dialogs are checked to ignore Back. The rating dialog is checked to store IS_RATED and to branch
 * on four stars. The exit dialog is checked to take or release the cached ad in
 * AdHolder.bannerHome.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import admodel.LoadedAd;

import app.ads.AdHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import permissions.DenyPermissionAction;
import prefs.AppPreferences;
import settings.RateAppAction;

@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * The dialog most recently passed to show; the callback reads its state.
     */
    private Dialog current;
    /** Whether the dialog was still showing each time the callback ran. */
    private final List<Boolean> calls = new ArrayList<>();
    private final Function0<Unit> callback = () -> {
        calls.add(current.isShowing());
        return Unit.INSTANCE;
    };

    private <D extends Dialog> D show(D dialog) {
        // Set before show, so the callback, run from the dialog's buttons, sees this dialog.
        current = dialog;
        dialog.show();
        return dialog;
    }

    @Test
    public void accessPermissionAllowDismissesThenRuns() {
        AccessPermissionDialog d = show(new AccessPermissionDialog(activity, callback));
        // Kept to prove that showing again reuses the same binding rather than inflating a new
        // one.
        Object binding = d.getBinding();
        d.getBinding().btnCancel.performClick();
        assertFalse(d.isShowing());
        assertTrue(calls.isEmpty());
        d.show();
        assertSame(binding, d.getBinding());
        d.getBinding().btnAllow.performClick();
        // false: the dialog had already closed when the callback ran.
        assertEquals(List.of(false), calls);
    }

    @Test
    public void applyWallpaperRunsThenDismissesAndIgnoresBack() {
        ApplyWallpaperDialog d = show(new ApplyWallpaperDialog(activity, callback));
        d.onBackPressed();
        assertTrue(d.isShowing());
        d.getBinding().btnCancel.performClick();
        assertFalse(d.isShowing());
        assertTrue(calls.isEmpty());
        d.show();
        d.getBinding().btnApply.performClick();
        // true: the callback ran while the dialog still showed, and the dialog closed afterwards.
        assertEquals(List.of(true), calls);
        assertFalse(d.isShowing());
    }

    @Test
    public void denyPermissionOkOpensAppSettingsAndIgnoresBack() {
        DenyPermissionDialog d = show(new DenyPermissionDialog(activity, new DenyPermissionAction(activity)));
        d.onBackPressed();
        assertTrue(d.isShowing());
        d.getBinding().btnOk.performClick();
        assertFalse(d.isShowing());
        // The OK button starts the app's own details screen in system settings.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }

    @Test
    public void noNetworkRetryRunsThenDismissesAndIgnoresBack() {
        NoNetworkDialog d = show(new NoNetworkDialog(activity, callback));
        d.onBackPressed();
        assertTrue(d.isShowing());
        d.getBinding().btnRetry.performClick();
        assertEquals(List.of(true), calls);
        assertFalse(d.isShowing());
    }

    @Test
    public void loadingLoopsItsAnimationAndCannotBeCancelled() throws InterruptedException {
        LoadingDialog d = show(new LoadingDialog(activity));
        LottieAnimationView view = (LottieAnimationView) d.loadingView.getChildAt(0);
        // Waits up to 200 rounds of 10 ms for the composition to arrive, idling the main looper
        // each round so its delivery can run.
        for (int i = 0; i < 200 && view.getComposition() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(view.getComposition());
        // Robolectric never makes a dialog's window visible; do what that would do to the drawable.
        view.getDrawable().setVisible(true, false);
        assertTrue(view.isAnimating());
        assertEquals(ValueAnimator.REVERSE, view.getRepeatMode());
        // Robolectric caps an infinite repeat count but keeps the one asked for; a frame update
        // hands over the animator.
        List<ValueAnimator> animators = new ArrayList<>();
        view.addAnimatorUpdateListener(animators::add);
        // Setting a progress fires the update listener, which captures the animator.
        view.setProgress(0.5f);
        assertEquals(ValueAnimator.INFINITE, shadowOf(animators.get(0)).getActualRepeatCount());
        d.onBackPressed();
        assertTrue(d.isShowing());
    }

    @Test
    public void rateBelowFourThanksAndStoresRatedFourOrMoreOpensTheStore() {
        RateAppDialog d = show(new RateAppDialog(activity, new RateAppAction(activity)));
        // Three stars takes the lower branch; four is the smallest rating that opens the store.
        d.getBinding().ratingBar.setRating(3f);
        d.getBinding().btnSubmit.performClick();
        assertFalse(d.isShowing());
        assertEquals("Thanks you for rating!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppPreferences.shareUtil.getBoolean(AppPreferences.IS_RATED));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Resetting the flag shows that the higher rating sets it again by its own path.
        AppPreferences.shareUtil.putValue(false, AppPreferences.IS_RATED);
        d.show();
        d.getBinding().ratingBar.setRating(4f);
        d.getBinding().btnSubmit.performClick();
        assertFalse(d.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(AppPreferences.shareUtil.getBoolean(AppPreferences.IS_RATED));
    }

    @Test
    public void exitFinishesCancelStaysTheSlotEmptiesWithoutAdAndDismissListenerDropsTheCachedAd() {
        ShadowSettings.setCanDrawOverlays(true);
        ExitAppDialog d = show(new ExitAppDialog(activity));
        // The stand-in loads no ad, so the shimmer placeholder goes too.
        assertEquals(0, d.getBinding().adContainer.getChildCount());
        d.getBinding().btnCancel.performClick();
        assertFalse(d.isShowing());
        assertFalse(activity.isFinishing());
        d.show();
        d.getBinding().btnExit.performClick();
        assertFalse(d.isShowing());
        assertTrue(activity.isFinishing());
        AdHolder.bannerHome = new LoadedAd();
        // Calling setOnDismissListener empties AdHolder.bannerHome even with a null listener, as
        // the next assertion requires.
        d.setOnDismissListener(null);
        assertNull(AdHolder.bannerHome);
    }

    @Test
    public void exitShowsACachedAdInsteadOfEmptyingTheSlot() {
        ShadowSettings.setCanDrawOverlays(true);
        // Filled before the dialog is built, so the ad container ends with one child instead of
        // none.
        AdHolder.bannerHome = new LoadedAd();
        ExitAppDialog d = show(new ExitAppDialog(activity));
        assertEquals(1, d.getBinding().adContainer.getChildCount());
        // Runs the same slot-clearing step, so this test's ad does not stay in the static holder
        // for later tests.
        d.setOnDismissListener(null);
    }
}
