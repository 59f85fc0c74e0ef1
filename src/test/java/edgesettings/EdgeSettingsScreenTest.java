/*
 * Launches EdgeLightingActivity on a 360 dp xxhdpi screen (1080 px wide) and checks the settings
 * panel. It covers how stored config maps to slider positions, when slider edits reach the preview
 * and the store, how colours are added and removed, which panel each shape tile shows, and which
 * broadcasts the hole panel sends. Each test opens a fresh activity with open(), which settles the
 * looper once. drag() presses and lifts at a percentage of a bar, and previewStroke() draws the
 * preview's gradient into a canvas and reads the stroke width of the first path painted.
 */
package edgesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.edge.lighting.ledlight.ui.component.edge.EdgeLightingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import adapter.ColorAdapter;
import app.icon.ColorPalette;
import kotlin.Unit;
import model.EdgeConfig;
import prefs.AppPreferences;
import prefs.ColorStore;
import ui.edge.EdgeBorderView;
import ui.edge.HorizontalSeekbar;
import ui.edge.ViewScreenShape;

/** The edge settings screen from its start (screen 1080 px wide). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EdgeSettingsScreenTest {
  private ColorStore store() {
    return AppPreferences.shareUtil;
  }

  private EdgeLightingActivity open() {
    EdgeLightingActivity a = Robolectric.buildActivity(EdgeLightingActivity.class).setup().get();
    settle();
    return a;
  }

  /** Lets layout passes and broadcasts run (the preview animates, so time is bounded). */
  private static void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
  }

  /** A finger down and up at position p of the bar. */
  static void drag(HorizontalSeekbar bar, int p) {
    float r = bar.getHeight() / 2f;
    // Half the bar height is inset at each end and the rest is split by percent; a 300 × 40 bar at
    // 25 gives 20 + 260 × 0.25 = 85.
    float x = r + (bar.getWidth() - 2 * r) * p / 100f;
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, r, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, r, 0));
  }

  private static float previewStroke(EdgeLightingActivity a) {
    // The canvas size doesn't matter; only the paint of the first path drawn is read.
    Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
    a.getViewMainSetting().getViewEdge().getViewGradient().draw(canvas);
    return shadowOf(canvas).getDrawnPathPaint(0).getStrokeWidth();
  }

  private static void tapColour(EdgeLightingActivity a, int i) {
    RecyclerView list = a.getViewMainSetting().getRecyclerViewColor();
    // Clicks without settling; callers settle when they need the result of a list change.
    list.findViewHolderForAdapterPosition(i).itemView.performClick();
  }

  @Test
  public void opensWithStoredSettingSeededColoursAndMatchingSliders() {
    EdgeConfig c = new EdgeConfig();
    c.radiusTop = 78f;
    c.width = 20f;
    c.speed = 7;
    store().saveSetting(c);
    EdgeLightingActivity a = open();
    EdgeBorderView v = a.getViewMainSetting();
    // Three default colours are expected even though this test stores none.
    assertEquals(Arrays.asList("#04FB49", "#FFC700", "#FF493E"), store().getListColor());
    assertEquals(3, v.getRecyclerViewColor().getAdapter().getItemCount());
    assertEquals(50, v.getViewEditTopRadius().getHorizontalSeekbar().getPosition());
    assertEquals(40, v.getViewEdgeWith().getHorizontalSeekbar().getPosition());
    assertEquals(70, v.getViewEditSpeed().getHorizontalSeekbar().getPosition());
    assertTrue(v.getImgDone().isShown());
    assertTrue(v.getTxtEdit().isShown());
  }

  @Test
  public void slidersChangeThePreviewAndDoneStoresThemAndFinishes() {
    EdgeLightingActivity a = open();
    EdgeBorderView v = a.getViewMainSetting();
    drag(v.getViewEdgeWith().getHorizontalSeekbar(), 40);
    assertEquals(20f, previewStroke(a), 0.01f);
    drag(v.getViewEdgeWith().getHorizontalSeekbar(), 0);
    assertEquals(20f, previewStroke(a), 0.01f);
    drag(v.getViewEditSpeed().getHorizontalSeekbar(), 80);
    drag(v.getViewEditSpeed().getHorizontalSeekbar(), 5);
    assertEquals(10f, store().getEdgeConfig().width, 0.01f);
    v.getImgDone().performClick();
    assertTrue(a.isFinishing());
    assertEquals(20f, store().getEdgeConfig().width, 0.01f);
    assertEquals(8, store().getEdgeConfig().speed);
  }

  @Test
  public void backLeavesWithoutStoring() {
    EdgeLightingActivity a = open();
    drag(a.getViewMainSetting().getViewEdgeWith().getHorizontalSeekbar(), 60);
    a.getViewMainSetting().getImgBack().performClick();
    assertTrue(a.isFinishing());
    assertEquals(10f, store().getEdgeConfig().width, 0.01f);
  }

  @Test
  public void pickedColourIsAppendedAndStored() {
    EdgeLightingActivity a = open();
    a.getViewMainSetting().getImageAddColor().performClick();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    settle();
    ArrayList<String> stored = store().getListColor();
    assertEquals(4, stored.size());
    assertEquals("#ffffffff", stored.get(3));
    assertEquals(4, a.getViewMainSetting().getRecyclerViewColor().getAdapter().getItemCount());
  }

  @Test
  public void editModeRemovesTheTappedColour() {
    EdgeLightingActivity a = open();
    tapColour(a, 1);
    assertEquals(3, store().getListColor().size());
    a.getViewMainSetting().getTxtEdit().performClick();
    tapColour(a, 1);
    settle();
    assertEquals(Arrays.asList("#04FB49", "#FF493E"), store().getListColor());
    assertEquals(2, a.getViewMainSetting().getRecyclerViewColor().getAdapter().getItemCount());
  }

  @Test
  public void chosenShapeIsCheckedAloneStoredShowsItsPanelAndSurvivesReopening() {
    EdgeBorderView v = open().getViewMainSetting();
    ViewScreenShape[] tiles = {v.getViewShapeFull(), v.getViewShapeWaterDrop(), v.getViewShapeHole(),
        v.getViewShapeNotch(), v.getViewShapeWaterDropUnder()};
    for (int code = 0; code < 5; code++) {
      tiles[code].performClick();
      for (int i = 0; i < 5; i++) assertEquals(i == code, tiles[i].isChecked());
      assertEquals(code, store().getInt(-1, "POSITION_VIEW_SCREEN_BORDER"));
      assertEquals(code == 1 || code == 3 || code == 4, v.getSettingScreenBorder().isShown());
      assertEquals(code == 2, v.getBaseSettingView().isShown());
    }
    assertEquals("Top width", v.getSettingScreenBorder().getView1().name.getText().toString());
    assertTrue(v.getSettingScreenBorder().getView5().isShown());
    v.getViewShapeNotch().performClick();
    assertFalse(v.getSettingScreenBorder().getView4().isShown());
    assertEquals("Size", v.getSettingScreenBorder().getView3().name.getText().toString());
    EdgeBorderView reopened = open().getViewMainSetting();
    assertTrue(reopened.getViewShapeNotch().isChecked());
    assertFalse(reopened.getViewShapeFull().isChecked());
    assertTrue(reopened.getSettingScreenBorder().isShown());
  }

  @Test
  public void holePanelSendsTheWaterDropBroadcasts() {
    EdgeBorderView v = open().getViewMainSetting();
    v.getViewShapeHole().performClick();
    settle();
    ArrayList<Intent> got = new ArrayList<>();
    BroadcastReceiver r = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        got.add(intent);
      }
    };
    IntentFilter f = new IntentFilter("ACTION_UPDATE_SIZE_WIDTH_WATER_DROP_HOLE");
    f.addAction("ACTION_UPDATE_SIZE_WATER_DROP_POSITION_ON_WIDTH_SCREEN");
    f.addAction("ACTION_UPDATE_SIZE_WATER_DROP_CIRCLE");
    // Registered only after the hole tile is tapped and the looper settles, so broadcasts from
    // opening and switching shape aren't counted.
    LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(r, f);
    drag(v.getBaseSettingView().firstSlider.getHorizontalSeekbar(), 50);
    drag(v.getBaseSettingView().thirdSlider.getHorizontalSeekbar(), 25);
    v.getBaseSettingView().switchView.performClick();
    settle();
    assertEquals(3, got.size());
    assertEquals(108f, got.get(0).getFloatExtra("INTENT_KEY_WIDTH_WATER_DROP_HOLE", 0), 0.01f);
    assertEquals(270, got.get(1).getIntExtra("INTENT_KEY_WATER_DROP_POSITION_ON_WIDTH_SCREEN", 0));
    assertEquals(108f, got.get(2).getFloatExtra("INTENT_KEY_WATER_DROP_CIRCLE_HEIGHT", 0), 0.01f);
  }

  @Test
  public void shapeSlidersEditTheFieldsOfTheCheckedShape() {
    EdgeLightingActivity a = open();
    EdgeBorderView v = a.getViewMainSetting();
    v.getViewShapeNotch().performClick();
    settle();
    drag(v.getSettingScreenBorder().getView1().getHorizontalSeekbar(), 50);
    v.getViewShapeWaterDropUnder().performClick();
    settle();
    drag(v.getSettingScreenBorder().getView2().getHorizontalSeekbar(), 50);
    v.getViewShapeWaterDrop().performClick();
    settle();
    drag(v.getSettingScreenBorder().getView1().getHorizontalSeekbar(), 20);
    v.getImgDone().performClick();
    EdgeConfig c = store().getEdgeConfig();
    assertEquals(360f, c.holePositionX, 0.5f);
    assertEquals(135f, c.notchHeight, 0.5f);
    assertEquals(108f, c.notchWidthTop, 0.5f);
  }

  @Test
  public void colourSetModeShowsEachSetMarksTheSelectedAndHandsOnATap() {
    EdgeLightingActivity a = open();
    RecyclerView list = a.getViewMainSetting().getRecyclerViewColor();
    ColorAdapter adapter = new ColorAdapter();
    adapter.setData(ColorPalette.twoColorList);
    Object[] tapped = new Object[2];
    adapter.onColorClick = (set, pos) -> {
      tapped[0] = set;
      tapped[1] = pos;
      // onColorClick is a Kotlin function type, so the lambda must return Unit.
      return Unit.INSTANCE;
    };
    // Four spans; orientation 1 is vertical.
    list.setLayoutManager(new GridLayoutManager(a, 4, 1, false));
    list.setAdapter(adapter);
    adapter.setSelectedPosition(1);
    settle();
    ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(1).itemView;
    String[] set = ColorPalette.twoColorList.get(1);
    assertEquals(Color.parseColor(set[1]), ((ColorDrawable) row.getChildAt(1).getBackground()).getColor());
    assertTrue(row.isSelected());
    assertFalse(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
    row.performClick();
    assertEquals(set, tapped[0]);
    assertEquals(1, tapped[1]);
  }
}
