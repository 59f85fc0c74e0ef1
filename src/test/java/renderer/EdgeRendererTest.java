/*
 * Renders the edge preview view off screen into W by H bitmaps under Robolectric's native
 * graphics. It checks single pixels against the colours, width, radii, shape codes, border icon
 * and sweep speed kept in the shared preference store. Each test writes settings to the store or
 * to the gradient view, then calls draw, which saves the shape code and paints a fresh bitmap. A
 * pixel of 0 means nothing was drawn there.
 */
package renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.icon.IconData;
import model.EdgeConfig;
import model.IconModel;
import prefs.AppPreferences;
import prefs.ColorStore;
import ui.edge.EdgeGradientView;
import ui.edge.EdgePreviewView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdgeRendererTest {
    /**
     * Size the preview is measured and laid out at, and the size of every bitmap it is drawn into.
     */
    private static final int W = 200, H = 400;
    /**
     * The store is a shared static, so values written by one test stay for the next; setUp
     * rewrites the colour and config before each test.
     */
    private final ColorStore store = AppPreferences.shareUtil;
    private EdgePreviewView preview;
    private EdgeGradientView edge;

    @Before
    public void setUp() {
        store.setListColor(new ArrayList<>(Arrays.asList("#FF0000")));
        EdgeConfig c = new EdgeConfig();
        c.width = 10f;
        c.radiusTop = 0f;
        c.radiusBottom = 40f;
        c.notchWidthTop = 80f;
        c.notchHeight = 40f;
        c.notchWidthBottom = 40f;
        c.notchRadiusTop = 0f;
        c.notchRadiusBottom = 0f;
        c.holePositionX = 60f;
        c.holePositionY = 100f;
        c.holeSize = 40f;
        store.saveSetting(c);
    }

    /**
     * The first call builds the view and fills edge, so a test that touches edge must draw once
     * before it does. Later calls reuse the same view and only change the stored shape code before
     * painting.
     */
    private Bitmap draw(int shape) {
        store.putValue(shape, AppPreferences.POSITION_VIEW_SCREEN_BORDER);
        if (preview == null) {
            preview = new EdgePreviewView(RuntimeEnvironment.getApplication());
            edge = preview.getViewGradient();
            // Exact measure specs fix the size at 200 by 400 whatever the view asks for, and
            // layout gives it the same bounds.
            preview.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
            preview.layout(0, 0, W, H);
        }
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawsTheBorderInTheSavedColoursWidthAndRadii() {
        Bitmap b = draw(0);
        // With width 10 the top band covers y 0 to 9, so (100, 5) lies inside it.
        assertEquals(Color.RED, b.getPixel(100, 5));
        assertEquals(Color.RED, b.getPixel(2, 2));          // radiusTop 0: square top corner
        assertEquals(0, b.getPixel(3, H - 3));               // radiusBottom 40: corner cut off
        assertEquals(Color.RED, b.getPixel(5, 200));
        // The middle of the screen stays transparent, since only the border is painted.
        assertEquals(0, b.getPixel(100, 200));
        assertEquals(0, b.getPixel(100, 45));                // no notch on shape 0
        assertEquals(0, b.getPixel(100, 15));                // width 10 ends at 10 px

        // The colour is set on the view itself, not in the store, and the next draw already shows
        // it.
        edge.setListColor(new ArrayList<>(Arrays.asList("#0000FF")));
        assertEquals(Color.BLUE, draw(0).getPixel(100, 5));
        EdgeConfig wide = store.getEdgeConfig();
        wide.width = 30f;
        edge.setConfig(wide);
        // With width 30 the band reaches y 29, so y 25, which was empty at width 10, is now
        // filled.
        assertEquals(Color.BLUE, draw(0).getPixel(100, 25));
    }

    @Test
    public void eachShapeCodeDrawsItsCutOutOrHole() {
        Bitmap notch = draw(4);
        assertEquals(0, notch.getPixel(100, 5));             // top edge open over the notch
        assertEquals(Color.RED, notch.getPixel(100, 45));    // floor at notchHeight
        assertEquals(Color.RED, draw(1).getPixel(100, 45));  // water drop, depth notchWidthTop/2
        Bitmap hole = draw(3);
        // A diameter of 40 gives radius 20, so x 80 lies on the ring's right rim while the centre
        // (60, 100) stays empty.
        assertEquals(Color.RED, hole.getPixel(80, 100));     // circle at (60,100), diameter 40
        assertEquals(0, hole.getPixel(60, 100));
        // The drop's place and size are set on the view. With width 60 and height 20, (180, 300)
        // is 30 px right of its centre and (150, 310) is 10 px below it.
        edge.setWaterDropX(150);
        edge.setWaterDropY(300);
        edge.setWaterDropWidth(60f);
        edge.setWaterDropHeight(20f);
        Bitmap drop = draw(2);
        assertEquals(Color.RED, drop.getPixel(180, 300));
        assertEquals(Color.RED, drop.getPixel(150, 310));
        // The hole of shape 3 is not drawn for shape 2, and (80, 100) was its rim.
        assertEquals(0, drop.getPixel(80, 100));
    }

    @Test
    public void selectedIconRidesTheBorderAndIconZeroDrawsNone() {
        IconModel circle = new IconModel(IconData.icons[1], IconData.names[1], false);
        // The icon is written as JSON straight into the preferences under the border icon key,
        // before updateIconBorder is called.
        store.preferences.edit().putString(store.keyBorderIcon, new Gson().toJson(circle)).apply();
        store.putValue(true, AppPreferences.IS_SELECT_BORDER_ICON);
        // Draws once so that edge exists before its speed is set.
        draw(0);
        // Speed 0 holds the icon still, so it stays where the border path begins.
        edge.setSpeedGradient(0);
        edge.updateIconBorder();
        int head = draw(0).getPixel(15, 15);                 // icon 44 px wide near the path start
        assertNotEquals(Color.RED, head);
        assertNotEquals(0, head);

        // Icon 0 gives no icon, so the same corner pixel goes back to transparent.
        IconModel none = new IconModel(IconData.icons[0], IconData.names[0], false);
        store.preferences.edit().putString(store.keyBorderIcon, new Gson().toJson(none)).apply();
        edge.updateIconBorder();
        assertEquals(0, draw(0).getPixel(15, 15));
    }

    @Test
    public void sweepMovesAtSpeedAndTouchesPassThrough() {
        // Two colours, so a moving sweep changes which colour sits at a given pixel.
        store.setListColor(new ArrayList<>(Arrays.asList("#FF0000", "#0000FF")));
        draw(0);
        edge.setSpeedGradient(0);
        int still = draw(0).getPixel(100, 5);
        assertEquals(still, draw(0).getPixel(100, 5));
        edge.setSpeedGradient(10);
        draw(0);
        assertNotEquals(still, draw(0).getPixel(100, 5));

        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN at (50, 50) is not consumed because dispatchTouchEvent returns false, so
        // touches fall through the preview.
        assertFalse(preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0)));
    }
}
