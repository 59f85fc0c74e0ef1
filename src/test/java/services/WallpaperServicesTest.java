/*
 * Drives the edge and video live-wallpaper services through a wallpaper engine's lifecycle on a
 * bitmap-backed surface and checks what they draw or play. Settings go into the shared store
 * first, and start builds a service, creates its engine and brings it to visible. Later changes
 * reach the engine through local broadcasts, which are only delivered once the main looper is
 * idled. Two more tests cover the static helpers that tell whether a service is the current
 * wallpaper and that open the system's live-wallpaper picker.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.tools.edge.lighting.ledlight.R;
import com.tools.edge.lighting.ledlight.models.PhotoModel;
import com.tools.edge.lighting.ledlight.service.EdgeLightingService;
import com.tools.edge.lighting.ledlight.service.live_wallpaper_service.VideoWallpaperService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import model.EdgeConfig;
import prefs.AppPreferences;
import prefs.ColorStore;
import ui.edge.EdgeGradientView;
import ui.edge.EdgePreviewView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperServicesTest extends ServiceTestBase {
    /**
     * The same shared store the services read their settings from.
     */
    private final ColorStore store = AppPreferences.shareUtil;

    /** The surface the system hands a wallpaper engine: here a bitmap to read back. */
    static final class Holder implements SurfaceHolder {
        /**
         * Sized to match getSurfaceFrame, so the engine draws onto exactly 200 by 400.
         */
        final Bitmap bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        /**
         * Each lock wraps the same bitmap, so whatever the engine draws stays readable in bitmap
         * after the canvas is dropped.
         */
        public Canvas lockCanvas() { return new Canvas(bitmap); }
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        /**
         * Nothing to post, because drawing already went straight into the bitmap.
         */
        public void unlockCanvasAndPost(Canvas canvas) { }
        public Surface getSurface() { return new Surface(new SurfaceTexture(0)); }
        public Rect getSurfaceFrame() { return new Rect(0, 0, 200, 400); }
        public boolean isCreating() { return false; }
        public void addCallback(Callback callback) { }
        public void removeCallback(Callback callback) { }
        public void setType(int type) { }
        public void setFixedSize(int width, int height) { }
        public void setSizeFromLayout() { }
        public void setFormat(int format) { }
        public void setKeepScreenOn(boolean screenOn) { }
    }

    /**
     * Calls the engine's callbacks in the order the system does: create, surface created, size 200
     * by 400, then visible. It then idles the main looper so that drawing posted by those
     * callbacks runs before the caller reads pixels.
     */
    private static WallpaperService.Engine start(Class<? extends WallpaperService> cls, Holder holder) {
        WallpaperService.Engine engine = Robolectric.buildService(cls).create().get().onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, 200, 400);
        engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper();
        return engine;
    }

    /**
     * LocalBroadcastManager delivers sendBroadcast through the main looper, so receivers run only
     * when it is idled here.
     */
    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void edgeWallpaperDrawsStoredEdgeOverPhotoAndFollowsUpdates() throws Exception {
        // The photo model holds just the file name served by greenPhoto, stored as JSON.
        store.putValue(new Gson().toJson(new PhotoModel(1, greenPhoto(), false)), store.keyPhoto);
        store.setListColor(new ArrayList<>(Arrays.asList("#FF0000")));
        EdgeConfig config = store.getEdgeConfig();
        config.width = 20f;
        store.saveSetting(config);
        Holder holder = new Holder();
        start(EdgeLightingService.class, holder);
        // The photo loads off the main thread, and the centre turning green shows it has been
        // drawn.
        waitFor(() -> holder.bitmap.getPixel(100, 200) == Color.GREEN);
        // With width 20, x 8 lies in the red border band and x 40 lies outside it, on the photo.
        assertEquals(Color.RED, holder.bitmap.getPixel(8, 200));
        assertEquals(Color.GREEN, holder.bitmap.getPixel(40, 200));

        store.setListColor(new ArrayList<>(Arrays.asList("#0000FF")));
        // The colour change in the store shows up once this broadcast arrives.
        broadcast(new Intent("UPDATE_ALL_UI_VIEW_EDGE"));
        assertEquals(Color.BLUE, holder.bitmap.getPixel(8, 200));
        config.width = 100f;
        // Here the new config travels in the intent itself, and width 100 pulls x 40 into the
        // band.
        broadcast(new Intent("INTENT_ACTION_UPDATE_ITEM_EDGE").putExtra("INTENT_ITEM_EDGE", config));
        assertEquals(Color.BLUE, holder.bitmap.getPixel(40, 200));
    }

    @Test
    public void edgeWallpaperDrawsTheHoleWhereItWasLastPut() {
        store.setListColor(new ArrayList<>(Arrays.asList("#FF0000")));
        store.putValue(2, AppPreferences.POSITION_VIEW_SCREEN_BORDER);
        Holder running = new Holder();
        start(EdgeLightingService.class, running);
        // A separate preview's gradient view sets the drop place. The running engine shows it
        // after each broadcast, so the setters reach the engine through shared state and not
        // through this view.
        EdgeGradientView panelPreview = new EdgePreviewView(app).getViewGradient();
        panelPreview.setWaterDropWidth(60f);
        panelPreview.setWaterDropHeight(60f);
        for (int[] place : new int[][] {{60, 150}, {140, 250}}) {
            panelPreview.setWaterDropX(place[0]);
            panelPreview.setWaterDropY(place[1]);
            broadcast(new Intent("UPDATE_ALL_UI_VIEW_EDGE"));
            // With width 60 the drop's left rim is 30 px left of its centre: x 30 for the first
            // place and x 110 for the second.
            assertEquals(Color.RED, running.bitmap.getPixel(place[0] - 30, place[1]));
        }
        // After the move, the first place's rim at (30, 150) is no longer red.
        assertNotEquals(Color.RED, running.bitmap.getPixel(30, 150));
        Holder fresh = new Holder();
        start(EdgeLightingService.class, fresh);
        // A new engine draws the drop at the last place, (140, 250), with its rim at x 110.
        assertEquals(Color.RED, fresh.bitmap.getPixel(110, 250));
    }

    @Test
    public void isRunningOnlyForTheCurrentWallpaper() throws Exception {
        // No wallpaper component is set yet, so the service does not count as running.
        assertFalse(EdgeLightingService.Companion.isRunning(app));
        // setWallpaperComponent needs this permission.
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
        WallpaperManager manager = WallpaperManager.getInstance(app);
        manager.setWallpaperComponent(new ComponentName(app, EdgeLightingService.class));
        assertTrue(EdgeLightingService.Companion.isRunning(app) && !VideoWallpaperService.Companion.isRunning(app));
        manager.setWallpaperComponent(new ComponentName(app, VideoWallpaperService.class));
        assertTrue(VideoWallpaperService.Companion.isRunning(app) && !EdgeLightingService.Companion.isRunning(app));
    }

    @Test
    public void setLiveWallpaperOpensTheSystemScreenOrSaysUnsupported() {
        // By default Robolectric records any started activity, so the picker intent can be read
        // back.
        EdgeLightingService.Companion.setLiveWallpaper(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
        assertEquals(new ComponentName(app, EdgeLightingService.class),
                started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // From here Robolectric throws ActivityNotFoundException when no activity resolves the
        // intent, and setLiveWallpaper answers with the unsupported-device toast.
        shadowOf(app).checkActivities(true);
        EdgeLightingService.Companion.setLiveWallpaper(app);
        assertEquals(app.getString(R.string.DeviceNotSupport), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoWallpaperPlaysStoredFileAndSwitchesOnChange() {
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer as it is created, in order, so the first player and the one
        // made after the switch can be told apart.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        for (String path : new String[] {"/data/a.mp4", "/data/b.mp4"}) {
            // Registers each path with a 1000 ms duration and 0 preparation delay, since
            // ShadowMediaPlayer needs this info for any source it is given.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        store.putValue("/data/a.mp4", AppPreferences.PATH_VIDEO_SHARE_PREFERENCE);
        start(VideoWallpaperService.class, new Holder());
        ShadowMediaPlayer first = shadowOf(players.get(0));
        assertEquals(DataSource.toDataSource("/data/a.mp4"), first.getDataSource());
        assertTrue(players.get(0).isPlaying() && players.get(0).isLooping());
        // A left volume of 0 means the video plays muted.
        assertEquals(0f, first.getLeftVolume(), 0f);

        store.putValue("/data/b.mp4", AppPreferences.PATH_VIDEO_SHARE_PREFERENCE);
        // The new path is read from the store when this broadcast arrives.
        broadcast(new Intent("ACTION_CHANGE_LIVE"));
        // The END state means the first player was released, not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        assertEquals(DataSource.toDataSource("/data/b.mp4"), shadowOf(players.get(1)).getDataSource());
        assertTrue(players.get(1).isPlaying());
    }
}
