/*
 * Robolectric tests that launch MainActivity from the package's launcher intent and check the main
 * screen. They cover the two pager pages with the edge preview in the container, tab clicks that
 * switch pages and swap text colours, and whether each local settings broadcast changes the drawn
 * screen. They also cover the exit dialog on back, the delayed consent prompt and network logging.
 * launch() keeps the ActivityController so a test can later drive the lifecycle to destroyed, and
 * the log buffer is cleared before each test.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.tools.edge.lighting.ledlight.ui.component.edge.EdgeLightingActivity;
import com.tools.edge.lighting.ledlight.ui.component.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;

import app.icon.IconData;
import app.wallpaper.EdgeFragment;
import dialog.ExitAppDialog;
import databinding.DialogExitAppBinding;
import livewallpaper.ui.EdgeClickListener;
import model.EdgeConfig;
import model.IconModel;
import prefs.AppPreferences;
import prefs.ColorStore;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Default shared preferences, where the consent keys checked here are stored.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // The log buffer is global, so clearing it keeps earlier tests' entries out of the network
        // logging checks.
        ShadowLog.clear();
    }

    private MainActivity launch() {
        // Launching through the launcher intent also checks that MainActivity is the entry point
        // declared for the package.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity activity = controller.get();
        // Idling runs work posted during setup, so fragments and the preview are in place before
        // any assertion.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void launcherOpensTheEdgePageBesideTheLiveWallpaperPageOverThePreview() {
        MainActivity activity = launch();
        // Page 0 (the edge page) is shown first, its tab text is black and the wallpaper tab is
        // white.
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
        assertTrue(activity.viewPagerMainAdapter.getFragments().get(0) instanceof EdgeFragment);
        assertTrue(activity.viewPagerMainAdapter.getFragments().get(1) instanceof EdgeClickListener);
        assertTrue(activity.edgeLightingFragment.isResumed());
        assertTrue(activity.liveWallpaperFragment.isAdded());
        assertSame(activity.viewEdge, activity.getBinding().container.getChildAt(0));
        assertEquals(Color.BLACK, activity.getBinding().tabEdge.getCurrentTextColor());
        assertEquals(Color.WHITE, activity.getBinding().tabWallpaper.getCurrentTextColor());
    }

    @Test
    public void tabsShowTheirPagesAndExtraOpensTheEdgeSettings() {
        MainActivity activity = launch();
        activity.getBinding().tabWallpaper.performClick();
        ShadowLooper.idleMainLooper();
        // After the wallpaper tab click, page 1 is current and the two tab colours are swapped.
        assertEquals(1, activity.getBinding().viewPager.getCurrentItem());
        assertEquals(Color.BLACK, activity.getBinding().tabWallpaper.getCurrentTextColor());
        assertEquals(Color.WHITE, activity.getBinding().tabEdge.getCurrentTextColor());

        activity.getBinding().tabEdge.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
        assertEquals(Color.BLACK, activity.getBinding().tabEdge.getCurrentTextColor());

        // tabExtra changes no page and starts EdgeLightingActivity instead.
        activity.getBinding().tabExtra.performClick();
        assertEquals(EdgeLightingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachSettingsBroadcastChangesWhatThePreviewDraws() {
        ColorStore store = AppPreferences.shareUtil;
        // The store is seeded before launch with one red colour and border position 2, so the
        // first draws already use a known state.
        store.setListColor(new ArrayList<>(Arrays.asList("#FF0000")));
        store.putValue(2, AppPreferences.POSITION_VIEW_SCREEN_BORDER);
        MainActivity activity = launch();
        // Gradient speed is set to 0 before the comparisons so that two draws differ only by what
        // a broadcast changed.
        activity.viewEdge.getViewGradient().setSpeedGradient(0);

        EdgeConfig wide = new EdgeConfig();
        wide.width = 24f;
        assertChanges(activity, new Intent("INTENT_ACTION_UPDATE_ITEM_EDGE").putExtra("INTENT_ITEM_EDGE", wide));
        activity.viewEdge.getViewGradient().setSpeedGradient(0);
        store.setListColor(new ArrayList<>(Arrays.asList("#0000FF")));
        assertChanges(activity, new Intent("ACTION_UPDATE_LIST_COLOR"));
        IconModel icon = new IconModel(IconData.icons[1], IconData.names[1], true);
        // The icon is stored as JSON under keyBorderIcon and marked selected, so the border-icon
        // broadcast has a selected icon to draw.
        store.preferences.edit().putString(store.keyBorderIcon, new Gson().toJson(icon)).apply();
        store.putValue(true, AppPreferences.IS_SELECT_BORDER_ICON);
        assertChanges(activity, new Intent("ACTION_UPDATE_BORDER_ICON").putExtra("INTENT_ITEM_ICON", icon));
        assertChanges(activity, new Intent("ACTION_UPDATE_SIZE_WATER_DROP_CIRCLE")
                .putExtra("INTENT_KEY_WATER_DROP_CIRCLE_WIDTH", 60f).putExtra("INTENT_KEY_WATER_DROP_CIRCLE_HEIGHT", 40f));
        assertChanges(activity, new Intent("ACTION_UPDATE_SIZE_WIDTH_WATER_DROP_HOLE")
                .putExtra("INTENT_KEY_WIDTH_WATER_DROP_HOLE", 90f));
        assertChanges(activity, new Intent("ACTION_UPDATE_SIZE_HEIGHT_WATER_DROP_HOLE")
                .putExtra("INTENT_KEY_HEIGHT_WATER_DROP_HOLE", 70f));
        assertChanges(activity, new Intent("ACTION_UPDATE_SIZE_WATER_DROP_POSITION_ON_WIDTH_SCREEN")
                .putExtra("INTENT_KEY_WATER_DROP_POSITION_ON_WIDTH_SCREEN", 150));
        assertChanges(activity, new Intent("ACTION_UPDATE_SIZE_WATER_DROP_POSITION_ON_HEIGHT_SCREEN")
                .putExtra("INTENT_KEY_WATER_DROP_POSITION_ON_HEIGHT_SCREEN", 200));

        // Once the screen is destroyed, its preview no longer takes them.
        controller.pause().stop().destroy();
        // Only the stored colour changes; after destroy, the broadcast must leave the drawn screen
        // pixel for pixel the same.
        store.setListColor(new ArrayList<>(Arrays.asList("#00FF00")));
        Bitmap before = drawPreview(activity);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("ACTION_UPDATE_LIST_COLOR"));
        ShadowLooper.idleMainLooper();
        assertTrue(before.sameAs(drawPreview(activity)));
    }

    /**
     * Draws, sends the broadcast, idles so the receiver runs, draws again, and fails with the
     * action's name if the two bitmaps match.
     */
    private static void assertChanges(MainActivity activity, Intent broadcast) {
        Bitmap before = drawPreview(activity);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast);
        ShadowLooper.idleMainLooper();
        assertFalse(broadcast.getAction(), before.sameAs(drawPreview(activity)));
    }

    /** The screen as shown, the edge page over the preview. */
    private static Bitmap drawPreview(MainActivity activity) {
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size so the whole screen is drawn, edge page and
        // preview together.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void backShowsTheExitDialogWhoseExitFinishesAndCancelKeeps() {
        MainActivity activity = launch();
        activity.onBackPressed();
        ExitAppDialog dialog = (ExitAppDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((DialogExitAppBinding) dialog.getBinding()).btnCancel.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // A second back press shows the same dialog object again.
        assertTrue(dialog.isShowing());
        ((DialogExitAppBinding) dialog.getBinding()).btnExit.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentIsAskedAfterFiveSecondsOnlyWhileBothFlagsAreFalse() {
        launch();
        // At 4.9 s the flag is still false; after 200 ms more (5.1 s) the prompt has run and set
        // it.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertFalse(prefs.getBoolean("key_is_user_global", false));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(prefs.getBoolean("key_is_user_global", false));

        // With key_confirm_consent true, the prompt must not set the flag even after 6 s.
        prefs.edit().putBoolean("key_is_user_global", false).putBoolean("key_confirm_consent", true).apply();
        launch();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse(prefs.getBoolean("key_is_user_global", false));
    }

    @Test
    public void networkOnAndOffAreLogged() {
        launch();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // The first registered callback is taken as the one the activity added during launch.
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
        callback.onLost(manager.getActiveNetwork());
        ShadowLooper.idleMainLooper();
        callback.onAvailable(manager.getActiveNetwork());
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("EdgeLighting").stream().anyMatch(l -> l.msg.equals("network off")));
        assertTrue(ShadowLog.getLogsForTag("EdgeLighting").stream().anyMatch(l -> l.msg.equals("network on")));
        // The first entry under the EdgeLighting tag must be logged at DEBUG level.
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("EdgeLighting").get(0).type);
    }
}
