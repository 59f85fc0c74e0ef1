/*
 * Drives the edge page fragment inside a bare FragmentActivity under Robolectric and checks what
 * each control writes to the shared ColorStore, which local broadcasts it sends, and which
 * activities, services and dialogs it starts. setUp resets the static palette and overlay flag,
 * then registers one receiver that records broadcasts of four actions into sent, and last()
 * searches that record newest first. Tests arrange stored state before calling open() (or building
 * a pager), because the page reads that state once its views exist. frames() advances the paused
 * main looper in 50 ms steps so posted work and broadcasts land before assertions.
 */
package edgepage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.*;
import android.os.*;
import android.provider.Settings;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.icon.ColorPalette;
import app.wallpaper.EdgeFragment;
import com.tools.edge.lighting.ledlight.R;
import com.tools.edge.lighting.ledlight.app.GlobalApp;
import com.tools.edge.lighting.ledlight.service.*;
import com.tools.edge.lighting.ledlight.ui.component.custom_view.NestedScrollableHost;
import com.tools.edge.lighting.ledlight.ui.component.preview.PreviewActivity;
import databinding.SettingsBinding;
import dialog.*;
import model.EdgeConfig;
import prefs.*;
import ui.edge.*;

import com.google.gson.Gson;
import com.tools.edge.lighting.ledlight.models.PhotoModel;
import utils.WallpaperSource;
import wallpaperserver.FileServer;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** The edge page (MainActivity's page 0) hosted in a plain FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class EdgePageTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Broadcasts caught by the receiver in setUp, oldest first; tests clear it when only broadcasts
   * sent after that point should count.
   */
  private final List<Intent> sent = new ArrayList<>();
  private ColorStore store;
  private FragmentActivity activity;
  private EdgeFragment page;
  private SettingsBinding b;

  @Before
  public void setUp() {
    // The same static store instance the fragment writes, so assertions see its writes directly.
    store = AppPreferences.shareUtil;
    // Reset here because the list is static and the custom-colour test overwrites its slots, which
    // would otherwise carry into later tests.
    ColorPalette.colorList = new ArrayList<>(Arrays.asList("#04FB49", "#FFC700", "#FF493E"));
    // Static run flag cleared so a true left by another test doesn't make the page treat the
    // overlay service as running.
    OverlayEdgeService.isRunning = false;
    IntentFilter filter = new IntentFilter();
    for (String a : new String[] {"ACTION_UPDATE_LIST_COLOR", "ACTION_UPDATE_BORDER_ICON",
        "UPDATE_ALL_UI_VIEW_EDGE", "INTENT_ACTION_UPDATE_ITEM_EDGE"}) filter.addAction(a);
    // LocalBroadcastManager delivers through the main looper, so entries reach sent only after
    // frames() runs.
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context c, Intent i) {
        sent.add(i);
      }
    }, filter);
  }

  /**
   * commitNow makes the binding available at once; the following flush lets layout run so
   * RecyclerView holders can be looked up.
   */
  private void open() {
    activity = Robolectric.setupActivity(FragmentActivity.class);
    page = new EdgeFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    b = page.getBinding();
    frames();
  }

  /**
   * Runs only the work due within the next 50 ms; anything posted with a longer delay stays
   * queued.
   */
  private void frames() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
  }

  /**
   * Flushes first so pending local broadcasts are delivered, then returns the newest one with the
   * action, or null if none matches.
   */
  private Intent last(String action) {
    frames();
    for (int i = sent.size() - 1; i >= 0; i--) if (sent.get(i).getAction().equals(action)) return sent.get(i);
    return null;
  }

  /**
   * No holder exists for a position that isn't laid out, so this throws instead of returning null,
   * which fails the test.
   */
  private View item(RecyclerView rv, int position) {
    frames();
    return rv.findViewHolderForAdapterPosition(position).itemView;
  }

  private void tap(RecyclerView rv, int position) {
    item(rv, position).performClick();
    frames();
  }

  /**
   * A mode tab counts as highlighted when its text colour is black; this is the only visible sign
   * of the active mode the tests check.
   */
  private boolean lit(TextView tab) {
    return tab.getCurrentTextColor() == Color.BLACK;
  }

  private String service(Intent intent) {
    return intent.getComponent().getClassName();
  }

  /**
   * Polls up to 200 times, 10 ms apart (about two seconds), until a binding exists and the
   * wallpaper adapter has items. The binding is re-read each round because in the pager test the
   * fragment attaches late. Nothing fails here if loading never finishes; later assertions catch
   * that.
   */
  private void photos() throws InterruptedException {
    for (int i = 0; i < 200 && (b == null || page.wallpaperAdapter.getItemCount() == 0); i++) {
      Thread.sleep(10);
      frames();
      b = page.getBinding();
    }
  }

  /**
   * Returns the most recent dialog seen, which may already be dismissed, so callers check
   * isShowing where that matters.
   */
  private Dialog shownDialog() {
    frames();
    return ShadowDialog.getLatestDialog();
  }

  private void confirm(int button) {
    shownDialog().findViewById(button).performClick();
    frames();
  }

  /**
   * Grants the permission the shadow wallpaper manager requires, then sets EdgeLightingService as
   * the live wallpaper. Later tests tie this state to the edge wallpaper tab being lit.
   */
  private void edgeWallpaperRuns() throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
    WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, EdgeLightingService.class));
  }

  /**
   * Tapping preset 1 must store exactly that palette entry as the colour list, broadcast the
   * change, and move the selection from row 0 to row 1.
   */
  @Test
  public void presetSetTap() {
    open();
    RecyclerView rv = b.layoutColor.recyclerViewColor;
    tap(rv, 1);
    assertEquals(Arrays.asList(ColorPalette.colors.get(1)), store.getListColor());
    assertNotNull(last("ACTION_UPDATE_LIST_COLOR"));
    assertTrue(item(rv, 1).isSelected() && !item(rv, 0).isSelected());
  }

  /**
   * For each colour-count option, the popup must close, the label must gain two trailing spaces,
   * the list must show that option's sets, and tapping set 0 must store its colours. The custom
   * option instead swaps the list for the custom colour view.
   */
  @Test
  public void popupSwitchesSets() {
    open();
    int[] ids = {R.id.tv_1_color, R.id.tv_2_color, R.id.tv_3_color, R.id.tv_4_color};
    int[] labels = {R.string._1_color, R.string._2_color, R.string._3_color, R.string._4_color};
    List<?>[] lists = {ColorPalette.oneColorList, ColorPalette.twoColorList, ColorPalette.threeColorList,
        ColorPalette.fourColorList};
    RecyclerView rv = b.layoutColor.recyclerViewColor;
    for (int n = 0; n < 4; n++) {
      b.layoutColor.btnChooseColor.performClick();
      assertTrue(page.popupWindowColor.isShowing());
      page.popupWindowColor.getContentView().findViewById(ids[n]).performClick();
      assertFalse(page.popupWindowColor.isShowing());
      assertEquals(page.getString(labels[n]) + "  ", b.layoutColor.tvColor.getText().toString());
      assertEquals(lists[n].size(), rv.getAdapter().getItemCount());
      tap(rv, 0);
      // Each entry of these lists is a String array, so it is cast and wrapped as a list to
      // compare with what the store returns.
      assertEquals(Arrays.asList((String[]) lists[n].get(0)), store.getListColor());
    }
    b.layoutColor.btnChooseColor.performClick();
    page.popupWindowColor.getContentView().findViewById(R.id.tv_custom).performClick();
    assertFalse(page.popupWindowColor.isShowing());
    assertEquals(page.getString(R.string.custom) + "  ", b.layoutColor.tvColor.getText().toString());
    assertEquals(View.VISIBLE, b.layoutColor.viewColorCustom.getVisibility());
    assertEquals(View.GONE, rv.getVisibility());
  }

  /**
   * Confirming the picker for each of the three slots must write opaque white as "#FFFFFFFF" into
   * the static list and paint that button. Saving then stores the whole list, broadcasts it, and
   * shows the success toast.
   */
  @Test
  public void customColours() {
    open();
    View[] buttons = {b.layoutColor.btnStyleOne, b.layoutColor.btnStyleTwo, b.layoutColor.btnStyleThree};
    for (int slot = 0; slot < 3; slot++) {
      buttons[slot].performClick();
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      frames();
      assertEquals("#FFFFFFFF", ColorPalette.colorList.get(slot));
      assertEquals(Color.WHITE, ((ColorDrawable) buttons[slot].getBackground()).getColor());
    }
    b.layoutColor.btnSaveColors.performClick();
    assertEquals(ColorPalette.colorList, store.getListColor());
    assertNotNull(last("ACTION_UPDATE_LIST_COLOR"));
    assertEquals(page.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void borderIcons() {
    // The border icon starts enabled. Tapping icon 2 keeps it on and broadcasts that icon; tapping
    // icon 0 turns it off and also sends UPDATE_ALL_UI_VIEW_EDGE.
    store.putValue(true, "IS_SELECT_BORDER_ICON");
    open();
    RecyclerView rv = b.layoutIcon.recyclerViewIcon;
    tap(rv, 2);
    assertTrue(store.getBoolean("IS_SELECT_BORDER_ICON"));
    assertEquals(page.iconEdgeAdapter.items.get(2), store.getBorderIcon());
    assertEquals(store.getBorderIcon(), last("ACTION_UPDATE_BORDER_ICON").getSerializableExtra("INTENT_ITEM_ICON"));
    assertTrue(item(rv, 2).isSelected() && !item(rv, 0).isSelected());
    // Cleared so the next two lookups can only find broadcasts caused by the second tap.
    sent.clear();
    tap(rv, 0);
    assertFalse(store.getBoolean("IS_SELECT_BORDER_ICON"));
    assertNotNull(last("ACTION_UPDATE_BORDER_ICON"));
    assertNotNull(last("UPDATE_ALL_UI_VIEW_EDGE"));
    assertTrue(item(rv, 0).isSelected() && !item(rv, 2).isSelected());
  }

  /**
   * Three taps cover three branches. With no network, NoNetworkDialog appears and no photo is
   * stored. With a network that has internet capability, the photo is stored and the live
   * wallpaper chooser opens. With the edge wallpaper already running, a confirm dialog leads to
   * PreviewActivity carrying the photo and screen type.
   */
  @Test
  public void wallpaperPhotos() throws Exception {
    open();
    RecyclerView rv = b.layoutWallpaper.recyclerViewWallpaper;
    photos();
    assertEquals(6, page.wallpaperAdapter.getItemCount());
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    shadowOf(cm).setDefaultNetworkActive(false);
    tap(rv, 0);
    assertTrue(shownDialog() instanceof NoNetworkDialog);
    assertNull(store.preferences.getString(store.keyPhoto, null));

    shadowOf(cm).setDefaultNetworkActive(true);
    // An active default network alone isn't enough here; the test also gives it the internet
    // capability before the second tap.
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    tap(rv, 1);
    // The stored photo is a JSON string, so the check only looks for the item's path inside it.
    assertTrue(store.preferences.getString(store.keyPhoto, "").contains(page.wallpaperAdapter.items.get(1).getPath()));
    assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(app).getNextStartedActivity().getAction());

    edgeWallpaperRuns();
    tap(rv, 2);
    assertTrue(shownDialog() instanceof ApplyWallpaperDialog);
    confirm(R.id.btn_apply);
    Intent preview = shadowOf(app).getNextStartedActivity();
    assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
    assertEquals(page.wallpaperAdapter.items.get(2), preview.getSerializableExtra("INTENT_ITEM_PHOTO"));
    assertEquals("IS_EDGE_WALLPAPER", preview.getStringExtra("TYPE_SCREEN_PREVIEW"));
  }

  @Test
  public void overlayMode() {
    // Without overlay permission, the first click must ask through AccessPermissionDialog and then
    // open the system overlay settings. With permission, each click toggles the overlay service,
    // the stored flag and the tab highlight together.
    ShadowSettings.setCanDrawOverlays(false);
    open();
    b.lOverLay.performClick();
    assertTrue(shownDialog() instanceof AccessPermissionDialog);
    confirm(R.id.btn_allow);
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());

    ShadowSettings.setCanDrawOverlays(true);
    b.lOverLay.performClick();
    assertEquals(OverlayEdgeService.class.getName(), service(shadowOf(app).getNextStartedService()));
    assertTrue(store.getBoolean("TYPE_EDGE_LIGHT_OVERLAY"));
    assertTrue(lit(b.tvOverlay));
    b.lOverLay.performClick();
    assertEquals(OverlayEdgeService.class.getName(), service(shadowOf(app).getNextStoppedService()));
    assertFalse(store.getBoolean("TYPE_EDGE_LIGHT_OVERLAY"));
    assertFalse(lit(b.tvOverlay));
  }

  @Test
  public void comingCallMode() {
    ShadowSettings.setCanDrawOverlays(true);
    open();
    b.lOnComingCall.performClick();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS},
        request.requestedPermissions);
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    assertTrue(shownDialog() instanceof DenyPermissionDialog);
    assertNull(shadowOf(app).getNextStartedService());

    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    b.lOnComingCall.performClick();
    assertEquals(ComingCallEdgeService.class.getName(), service(shadowOf(app).getNextStartedService()));
    assertTrue(store.getBoolean("TYPE_EDGE_LIGHT_ON_COMING_CALL"));
    assertTrue(lit(b.tvCall));
  }

  @Test
  public void storedModeHighlightAndSwitch() {
    AppPreferences.enableEdgeType(app, "TYPE_EDGE_LIGHT_OVERLAY");
    OverlayEdgeService.isRunning = true;
    open();
    assertTrue(lit(b.tvOverlay));
    b.lEdgeWallpaper.performClick();
    assertTrue(shownDialog() instanceof ApplyWallpaperDialog);
    confirm(R.id.btn_apply);
    assertEquals(OverlayEdgeService.class.getName(), service(shadowOf(app).getNextStoppedService()));
    assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(app).getNextStartedActivity().getAction());
    assertTrue(store.getBoolean("TYPE_EDGE_LIGHT_WALLPAPER") && !store.getBoolean("TYPE_EDGE_LIGHT_OVERLAY"));
    assertTrue(lit(b.tvEdge));
    assertFalse(lit(b.tvOverlay));
  }

  /**
   * Presses at percent along the track, inset by half the bar height at each end. For a bar 300 px
   * wide and 40 px high, r = 20, and 50% gives x = 20 + 260 × 0.5 = 150. With lift false the
   * finger stays down.
   */
  private void drag(HorizontalSeekbar bar, int percent, boolean lift) {
    float r = bar.getHeight() / 2f;
    float x = r + (bar.getWidth() - 2 * r) * percent / 100f;
    long t = SystemClock.uptimeMillis();
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, r, 0));
    if (lift) bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, r, 0));
  }

  /**
   * The top radius slider spans w / 7. At border position 4, the first slider sets notchWidthTop
   * over w / 3; at position 3, it sets holePositionX over two thirds of w.
   */
  @Test
  public void sliders() {
    float w = GlobalApp.screenWidth;
    EdgeConfig stored = store.getEdgeConfig();
    // This is 0.4 of the w / 7 range, so the radius slider should open at 40.
    stored.radiusTop = w / 7f * 0.4f;
    store.saveSetting(stored);
    store.putValue(4, "POSITION_VIEW_SCREEN_BORDER");
    open();
    EdgeBorderView view = page.viewMainEdgeLighting;
    assertEquals(40, view.getViewEditTopRadius().getHorizontalSeekbar().getPosition());

    HorizontalSeekbar first = view.getSettingScreenBorder().getView1().getHorizontalSeekbar();
    drag(first, 50, false);
    // The expected value is computed from the position the bar reports; for w = 1080 at position
    // 50, 1080 / 3 × 0.5 = 180.
    float notch = w / 3f * first.getPosition() / 100f;
    assertEquals(notch, page.getEdgeConfig().notchWidthTop, 0.01f);
    // While the finger is down, the live config object itself is broadcast and the store still
    // holds the old value.
    assertSame(page.getEdgeConfig(), last("INTENT_ACTION_UPDATE_ITEM_EDGE").getSerializableExtra("INTENT_ITEM_EDGE"));
    assertNotEquals(notch, store.getEdgeConfig().notchWidthTop, 0.01f);
    // Lifting the finger is what writes the edited config to the store.
    first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    assertEquals(page.getEdgeConfig().notchWidthTop, store.getEdgeConfig().notchWidthTop, 0.01f);

    view.setPositionViewBorder(3);
    drag(first, 30, true);
    // For w = 1080 at position 30: 1080 × 2 / 3 × 0.3 = 216.
    assertEquals(w * 2f / 3f * first.getPosition() / 100f, store.getEdgeConfig().holePositionX, 0.01f);
    HorizontalSeekbar speed = view.getViewEditSpeed().getHorizontalSeekbar();
    // Read before the flush and the clear, so only the coming speed drag can add a broadcast.
    int before = page.getEdgeConfig().speed;
    frames();
    sent.clear();
    drag(speed, 5, true);
    // A 5% drag on the speed bar is expected to leave speed unchanged and broadcast nothing.
    assertEquals(before, page.getEdgeConfig().speed);
    assertNull(last("INTENT_ACTION_UPDATE_ITEM_EDGE"));
  }

  @Test
  public void resumeRateDialogAndAdFrames() throws Exception {
    edgeWallpaperRuns();
    open();
    assertTrue(shownDialog() instanceof RateAppDialog);
    assertTrue(lit(b.tvEdge));
    assertEquals(0, b.frAds1.getChildCount() + b.frAds2.getChildCount());
    shownDialog().dismiss();
    store.putValue(true, "IS_RATED");
    page.onPause();
    page.onResume();
    // getLatestDialog can still return the dismissed dialog, so the check is that it isn't
    // showing, not that none exists.
    assertFalse(shownDialog().isShowing());
  }

  @Test
  public void nestedScrollInPager() throws Exception {
    activity = Robolectric.setupActivity(FragmentActivity.class);
    ViewPager2 pager = new ViewPager2(activity);
    activity.setContentView(pager);
    page = new EdgeFragment();
    pager.setAdapter(new FragmentStateAdapter(activity) {
      @Override
      public Fragment createFragment(int position) {
        return position == 0 ? page : new Fragment();
      }

      @Override
      public int getItemCount() {
        return 2;
      }
    });
    photos();
    NestedScrollableHost host = (NestedScrollableHost) b.layoutWallpaper.recyclerViewWallpaper.getParent();
    ViewGroup parent = (ViewGroup) host.getParent();
    // Only the 100 px drag to the left is expected to set the bit; a drag to the right and a
    // mostly vertical drag must leave it clear.
    assertTrue(gesture(host, parent, -100, 0));
    assertFalse(gesture(host, parent, 100, 0));
    assertFalse(gesture(host, parent, -10, 100));
  }

  /**
   * Feeds a down at (200, 50) and a move by (dx, dy) to the host, then reads the parent's private
   * group flags and reports whether that one bit is set.
   */
  private boolean gesture(NestedScrollableHost host, ViewGroup parent, float dx, float dy) {
    host.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 50, 0));
    host.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200 + dx, 50 + dy, 0));
    int flags = ReflectionHelpers.getField(parent, "mGroupFlags");
    return (flags & 0x80000) != 0;
  }

  @Test
  public void edgeWallpaperOffSetsPhoto() throws Exception {
    File dir = Files.createTempDirectory("photos").toFile();
    try (InputStream png = app.getResources().openRawResource(R.drawable.wallpaper_default);
      FileServer server = new FileServer(dir, 0)) {
      Files.copy(png, new File(dir, "p.png").toPath());
      WallpaperSource.baseUrl = server.baseUrl();
      store.putValue(new Gson().toJson(new PhotoModel(1, "p.png", false)), store.keyPhoto);
      // IS_RATED is stored so the rate dialog isn't shown on open.
      store.putValue(true, "IS_RATED");
      AppPreferences.enableEdgeType(app, "TYPE_EDGE_LIGHT_WALLPAPER");
      edgeWallpaperRuns();
      open();
      b.lEdgeWallpaper.performClick();
      assertFalse(store.getBoolean("TYPE_EDGE_LIGHT_WALLPAPER") || lit(b.tvEdge));
      ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(app));
      for (int i = 0; i < 300 && wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) == null; i++) {
        Thread.sleep(10);
        frames();
      }
      assertEquals(9, wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    } finally {
      // Reset in finally because baseUrl is static and would otherwise keep the closed server's
      // address for later tests.
      WallpaperSource.baseUrl = "https://wallpapers.example/";
    }
  }
}
