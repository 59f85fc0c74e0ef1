/*
 * Robolectric tests of the shared ColorStore reached through AppPreferences.shareUtil. One test
 * saves settings through EdgeLightingActivity and reads them back through a separate ColorStore
 * and through EdgePreviewView's drawing. Others check the defaults of an empty store, that
 * enabling one edge mode turns the others off, and the intent that opens the overlay permission
 * screen.
 */
package preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;

import com.google.gson.Gson;
import com.tools.edge.lighting.ledlight.app.GlobalApp;
import com.tools.edge.lighting.ledlight.ui.component.edge.EdgeLightingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.icon.IconData;
import model.EdgeConfig;
import model.IconModel;
import prefs.AppPreferences;
import prefs.ColorStore;
import ui.edge.EdgePreviewView;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ColorStore store = AppPreferences.shareUtil;

    @Test
    public void whatOneScreenSavesAnotherReadsBack() {
        EdgeLightingActivity a = Robolectric.buildActivity(EdgeLightingActivity.class).setup().get();
        // The picked colour, the notch shape click and seek-bar progress 60 are all saved together
        // by saveSetting.
        a.onColorPicked(0xFF0000FF);
        a.getViewMainSetting().getViewShapeNotch().performClick();
        a.onProgressChanged(a.getViewMainSetting().getViewEdgeWith().getHorizontalSeekbar(), 60);
        a.saveSetting();
        List<IconModel> icons = new ArrayList<>();
        for (int i = 0; i < IconData.icons.length; i++) {
            icons.add(new IconModel(IconData.icons[i], IconData.names[i], false));
        }
        store.preferences.edit().putString(store.keyBorderIcon, new Gson().toJson(icons.get(3))).apply();
        store.putValue(true, AppPreferences.IS_SELECT_BORDER_ICON);
        store.putValue(true, AppPreferences.IS_RATED);

        ColorStore other = new ColorStore(app);
        // The picked 0xFF0000FF is appended as "#ff0000ff" after the three default colours.
        assertEquals(Arrays.asList("#04FB49", "#FFC700", "#FF493E", "#ff0000ff"), other.getListColor());
        // Seek-bar progress 60 is stored as width 30.
        assertEquals(30f, other.getEdgeConfig().width, 0f);
        // Choosing the notch shape stores border position 3.
        assertEquals(3, other.getInt(0, AppPreferences.POSITION_VIEW_SCREEN_BORDER));
        // The stored JSON must read back equal to the fourth icon model, so indexOf finds position
        // 3.
        assertEquals(3, icons.indexOf(other.getBorderIcon()));
        assertTrue(other.getBoolean(AppPreferences.IS_SELECT_BORDER_ICON));
        assertTrue(other.getBoolean(AppPreferences.IS_RATED));

        // The main screen's preview draws what the settings screen saved: width 30, the hole of code 3.
        EdgePreviewView preview = new EdgePreviewView(app);
        // The preview gets a 200×400 size so it has an area to draw into.
        preview.layout(0, 0, 200, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888));
        preview.draw(canvas);
        // The first drawn path's stroke width carries the saved width 30, and exactly one circle
        // is drawn.
        assertEquals(30f, Shadows.shadowOf(canvas).getDrawnPathPaint(0).getStrokeWidth(), 0f);
        assertEquals(1, Shadows.shadowOf(canvas).getCirclePaintHistoryCount());
    }

    @Test
    public void emptyStoreGivesDefaultsAndFreshLists() {
        assertTrue(store.getListColor().isEmpty());
        assertEquals(1, store.getInt(1, AppPreferences.POSITION_VIEW_SCREEN_BORDER));
        assertFalse(store.getBoolean(AppPreferences.TYPE_EDGE_LIGHT_OVERLAY));
        // An empty store falls back to the first icon for the border.
        assertEquals(IconData.icons[0], store.getBorderIcon().icon);
        // A null config saved as "null" reads back as the default config.
        store.saveSetting(null);
        EdgeConfig c = store.getEdgeConfig();
        assertNotNull(c);
        float w = GlobalApp.screenWidth;
        assertTrue(w > 0);
        // Each default is bounded by a fraction of the screen width, such as radiusTop ≤ width / 7
        // and holeSize ≤ width / 5.
        assertTrue(c.radiusTop > 0 && c.radiusTop <= w / 7);
        assertTrue(c.width > 0 && c.width <= 50);
        assertTrue(c.speed >= 1 && c.speed <= 10);
        assertTrue(c.notchWidthTop <= w / 3 && c.notchHeight <= w / 4 && c.notchWidthBottom <= w / 8);
        assertTrue(c.notchRadiusTop <= w / 10 && c.notchRadiusBottom <= w / 10);
        assertTrue(c.holePositionX <= 2 * w / 3 && c.holePositionY <= 2 * w / 3 && c.holeSize <= w / 5);

        // The settings screen clears its list and refills it from the store.
        store.setListColor(new ArrayList<>(Arrays.asList("#04FB49", "#FFC700")));
        ArrayList<String> list = store.getListColor();
        // Clearing the returned list leaves the stored colours in place, since a later
        // getListColor still returns both entries.
        list.clear();
        list.addAll(store.getListColor());
        assertEquals(2, list.size());
    }

    @Test
    public void onlyOneEdgeModeIsOn() {
        AppPreferences.enableEdgeType(app, AppPreferences.TYPE_EDGE_LIGHT_OVERLAY);
        // Enabling the wallpaper mode turns overlay off and leaves the incoming-call mode off, so
        // only one mode stays on.
        AppPreferences.enableEdgeType(app, AppPreferences.TYPE_EDGE_LIGHT_WALLPAPER);
        assertTrue(store.getBoolean(AppPreferences.TYPE_EDGE_LIGHT_WALLPAPER));
        assertFalse(store.getBoolean(AppPreferences.TYPE_EDGE_LIGHT_OVERLAY));
        assertFalse(store.getBoolean(AppPreferences.TYPE_EDGE_LIGHT_ON_COMING_CALL));
    }

    @Test
    public void overlayPermissionScreenOpensFromAnyContext() {
        // Opened from the application context, the intent carries FLAG_ACTIVITY_NEW_TASK and a
        // "package:" URI naming this app.
        AppPreferences.openPermissionSettings(app);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        assertEquals("package:" + app.getPackageName(), started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
