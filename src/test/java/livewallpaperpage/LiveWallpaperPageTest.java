/*
 * Robolectric tests that run the live-wallpaper page against a local FileServer serving a
 * temporary folder. The folder holds five thumbnails and one four-byte video; thumb_6 and video_2
 * are left out on purpose to exercise failures. WallpaperSource.baseUrl is static, so it is
 * pointed at the server before each test and restored afterwards. The tests tap list cells, wait
 * for the loading dialog to close, then check the saved video path preference and the intent the
 * page started; a last test checks the fallback over wallpaper chooser intents.
 */
package livewallpaperpage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.tools.edge.lighting.ledlight.R;
import com.tools.edge.lighting.ledlight.models.PhotoModel;
import com.tools.edge.lighting.ledlight.service.live_wallpaper_service.VideoWallpaperService;
import com.tools.edge.lighting.ledlight.ui.component.preview.PreviewActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import base.BindingAdapter;
import databinding.DialogApplyWallpaperBinding;
import databinding.ItemWallpaperBinding;
import dialog.ApplyWallpaperDialog;
import livewallpaper.ui.EdgeClickListener;
import livewallpaper.ui.SetLiveWallpaperAction;
import prefs.AppPreferences;
import utils.WallpaperSource;
import wallpaperserver.FileServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class LiveWallpaperPageTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private FileServer server;
    private PageHost host;
    private EdgeClickListener page;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so that tearDown can restore the static base URL for tests that run later.
     */
    private final String defaultBase = WallpaperSource.baseUrl;

    @Before
    public void setUp() throws Exception {
        File live = folder.newFolder("live");
        // Thumbnails 1 to 5 are tiny 4×6 PNGs; there is no thumb_6 and no video_2, and the tests
        // that expect failures depend on those gaps.
        for (int i = 1; i <= 5; i++) ImageIO.write(new BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), "png", new File(live, "thumb_" + i + ".png"));
        Files.write(new File(live, "video_1.mp4").toPath(), new byte[] {1, 2, 3, 4});
        server = new FileServer(folder.getRoot(), 0);
        // The server's real address is read back from baseUrl() after it starts, and it must be
        // set before the host is built so the page loads from it.
        WallpaperSource.baseUrl = server.baseUrl();
        host = Robolectric.buildActivity(PageHost.class).setup().get();
        page = host.page;
    }

    @After
    public void tearDown() {
        WallpaperSource.baseUrl = defaultBase;
        server.close();
    }

    /**
     * Results that arrive asynchronously are only delivered when the main looper is idled, so this
     * idles, sleeps 5 ms and checks again, and fails once 10 s have passed.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Only children attached at that moment are returned, in child order, so the list size can be
     * below the adapter's count until layout is done.
     */
    private List<ItemWallpaperBinding> cells() {
        RecyclerView list = page.getBinding().rcvLiveWallpaper;
        List<ItemWallpaperBinding> cells = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) cells.add((ItemWallpaperBinding) ((BindingAdapter.Holder) list.getChildViewHolder(list.getChildAt(i))).binding);
        return cells;
    }

    /**
     * Clicks e of the cell, checks the loading dialog was shown, waits until it is hidden, and
     * returns the stored video path, or null if none was saved.
     */
    private String tap(int position) throws InterruptedException {
        cells().get(position).e.performClick();
        assertTrue(ShadowDialog.getShownDialogs().contains(page.dialogLoading)); // a quick download may already have closed it
        idleUntil(() -> !page.dialogLoading.isShowing());
        return AppPreferences.shareUtil.preferences.getString("PATH_VIDEO_SHARE_PREFERENCE", null);
    }

    @Test
    public void showsListAndEachThumbnailEndsItsProgress() throws Exception {
        RecyclerView list = page.getBinding().rcvLiveWallpaper;
        // The adapter holds six items while the server has only five thumbnails.
        assertEquals(6, list.getAdapter().getItemCount());
        // Every cell's progress must become GONE, including the one whose thumbnail cannot be
        // loaded.
        idleUntil(() -> cells().size() == 6 && cells().stream().allMatch(c -> c.progress.getVisibility() == View.GONE));
        for (int i = 0; i < 5; i++) assertTrue(cells().get(i).image.getDrawable() instanceof BitmapDrawable);
        assertNull(cells().get(5).image.getDrawable()); // thumb_6 is missing on the server
    }

    @Test
    public void tapDownloadsThenAsksSystemToSetTheVideoWallpaper() throws Exception {
        String path = tap(0);
        // The video is stored under the app's files dir at live/video_1.mp4 with the server's
        // exact bytes.
        assertEquals(new File(host.getFilesDir(), "live/video_1.mp4").getAbsolutePath(), path);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Files.readAllBytes(new File(path).toPath()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", started.getAction());
        assertEquals(new ComponentName(host, VideoWallpaperService.class), started.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
    }

    @Test
    public void tapWhileVideoWallpaperRunsAppliesThroughDialogAndPreview() throws Exception {
        // The permission lets setWallpaperComponent succeed, so the video service already counts
        // as the running wallpaper.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        android.app.WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, VideoWallpaperService.class));
        List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("ACTION_CHANGE_LIVE"));
        // With the video wallpaper already running, a tap saves no path and opens the apply dialog
        // instead.
        assertNull(tap(0));
        ApplyWallpaperDialog dialog = (ApplyWallpaperDialog) page.dialogApplyWallpaper;
        assertTrue(dialog.isShowing());
        ((DialogApplyWallpaperBinding) dialog.getBinding()).btnApply.performClick();
        // Idling lets the local broadcast and the dialog's follow-up steps run before the
        // assertions.
        ShadowLooper.idleMainLooper();
        String path = new File(host.getFilesDir(), "live/video_1.mp4").getAbsolutePath();
        assertEquals(path, AppPreferences.shareUtil.preferences.getString("PATH_VIDEO_SHARE_PREFERENCE", null));
        assertEquals(List.of("ACTION_CHANGE_LIVE"), received);
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("IS_LIVE_WALLPAPER", started.getStringExtra("TYPE_SCREEN_PREVIEW"));
        assertEquals(path, ((PhotoModel) started.getSerializableExtra("INTENT_ITEM_PHOTO")).getPath());
    }

    @Test
    public void failedDownloadDismissesDialogAndAppliesNothing() throws Exception {
        assertNull(tap(1)); // video_2 is missing on the server
        // The missing video also means that no wallpaper or preview activity is started.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void chooserIntentsAreTriedInOrderThenToast() {
        // With activity checking on, starting an intent that nothing resolves fails, so only the
        // registered chooser intent can be launched.
        shadowOf(app).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new android.content.pm.ActivityInfo();
        chooser.activityInfo.packageName = "system";
        chooser.activityInfo.name = "Chooser";
        Intent third = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(third, chooser);
        new SetLiveWallpaperAction("/v.mp4", host).openPreview();
        assertEquals(third.getAction(), shadowOf(host).getNextStartedActivity().getAction());
        // Once the chooser no longer resolves, openPreview starts nothing and shows the
        // DeviceNotSupport toast.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(third, "system");
        new SetLiveWallpaperAction("/v.mp4", host).openPreview();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(app.getString(R.string.DeviceNotSupport), ShadowToast.getTextOfLatestToast());
    }
}
