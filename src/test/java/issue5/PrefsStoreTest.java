package issue5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.google.gson.Gson;
import com.tools.edge.lighting.ledlight.app.GlobalApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.icon.IconData;
import model.EdgeConfig;
import model.IconModel;
import prefs.AppPreferences;
import prefs.ColorStore;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ColorStore store = AppPreferences.shareUtil;

    @Test
    public void whatOneScreenSavesAnotherReadsBack() {
        store.setListColor(new ArrayList<>(Arrays.asList("#FF0000", "#00FF00")));
        EdgeConfig config = store.getEdgeConfig();
        config.width = 7f;
        config.speed = 3;
        config.holeSize = 42f;
        store.saveSetting(config);
        IconModel star = new IconModel(IconData.icons[5], IconData.names[5], false);
        store.preferences.edit().putString(store.keyBorderIcon, new Gson().toJson(star)).apply();
        store.putValue(true, AppPreferences.IS_SELECT_BORDER_ICON);
        store.putValue(4, AppPreferences.POSITION_VIEW_SCREEN_BORDER);
        store.putValue(true, AppPreferences.IS_RATED);

        ColorStore other = new ColorStore(app);
        assertEquals(Arrays.asList("#FF0000", "#00FF00"), other.getListColor());
        EdgeConfig back = other.getEdgeConfig();
        assertEquals(7f, back.width, 0f);
        assertEquals(3, back.speed);
        assertEquals(42f, back.holeSize, 0f);
        assertEquals(config.radiusTop, back.radiusTop, 0f);
        assertEquals(star, other.getBorderIcon());
        assertTrue(other.getBoolean(AppPreferences.IS_SELECT_BORDER_ICON));
        assertEquals(4, other.getInt(0, AppPreferences.POSITION_VIEW_SCREEN_BORDER));
        assertTrue(other.getBoolean(AppPreferences.IS_RATED));
    }

    @Test
    public void emptyStoreGivesDefaultsAndFreshLists() {
        assertTrue(store.getListColor().isEmpty());
        assertEquals(1, store.getInt(1, AppPreferences.POSITION_VIEW_SCREEN_BORDER));
        assertFalse(store.getBoolean(AppPreferences.TYPE_EDGE_LIGHT_OVERLAY));
        assertEquals(IconData.icons[0], store.getBorderIcon().icon);
        // A null config saved as "null" reads back as the default config.
        store.saveSetting(null);
        EdgeConfig c = store.getEdgeConfig();
        assertNotNull(c);
        float w = GlobalApp.screenWidth;
        assertTrue(w > 0);
        assertTrue(c.radiusTop > 0 && c.radiusTop <= w / 7);
        assertTrue(c.width > 0 && c.width <= 50);
        assertTrue(c.speed >= 1 && c.speed <= 10);
        assertTrue(c.notchWidthTop <= w / 3 && c.notchHeight <= w / 4 && c.notchWidthBottom <= w / 8);
        assertTrue(c.notchRadiusTop <= w / 10 && c.notchRadiusBottom <= w / 10);
        assertTrue(c.holePositionX <= 2 * w / 3 && c.holePositionY <= 2 * w / 3 && c.holeSize <= w / 5);

        // The settings screen clears its list and refills it from the store.
        store.setListColor(new ArrayList<>(Arrays.asList("#04FB49", "#FFC700")));
        ArrayList<String> list = store.getListColor();
        list.clear();
        list.addAll(store.getListColor());
        assertEquals(2, list.size());
    }

    @Test
    public void storedIconIsFoundAmongTheListedIcons() {
        List<IconModel> items = new ArrayList<>();
        for (int i = 0; i < IconData.icons.length; i++) {
            items.add(new IconModel(IconData.icons[i], IconData.names[i], false));
        }
        store.preferences.edit().putString(store.keyBorderIcon, new Gson().toJson(items.get(3))).apply();
        assertEquals(3, items.indexOf(store.getBorderIcon()));
    }

    @Test
    public void onlyOneEdgeModeIsOn() {
        AppPreferences.enableEdgeType(app, AppPreferences.TYPE_EDGE_LIGHT_OVERLAY);
        AppPreferences.enableEdgeType(app, AppPreferences.TYPE_EDGE_LIGHT_WALLPAPER);
        assertTrue(store.getBoolean(AppPreferences.TYPE_EDGE_LIGHT_WALLPAPER));
        assertFalse(store.getBoolean(AppPreferences.TYPE_EDGE_LIGHT_OVERLAY));
        assertFalse(store.getBoolean(AppPreferences.TYPE_EDGE_LIGHT_ON_COMING_CALL));
    }

    @Test
    public void overlayPermissionScreenOpensFromAnyContext() {
        AppPreferences.openPermissionSettings(app);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        assertEquals("package:" + app.getPackageName(), started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
