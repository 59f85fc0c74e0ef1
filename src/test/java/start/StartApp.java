/*
 * Runs the app's launcher activity under Robolectric against a local file server, then saves a
 * screenshot and prints the texts on screen. The server holds a generated image for every png or
 * jpg name in the two bundled wallpaper lists. The images are written first and the server's base
 * URL is set before the activity starts. The looper then runs for a while so asynchronous loads
 * can finish before the decor view is drawn.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tools.edge.lighting.ledlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.Map;

import utils.WallpaperSource;
import wallpaperserver.FileServer;

/**
 * The README's start command, left out of the test run: launches the app the way Android does (the manifest's
 * launcher intent), with the wallpaper file server on loopback serving small images made here for the bundled
 * lists, lets it settle, writes a PNG of the screen to target/screens/main.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File content = Files.createTempDirectory("wallpapers").toFile();
        // Counts the images made so far, and each one gets the next hue.
        int shade = 0;
        for (int list : new int[] {R.raw.edge_photos, R.raw.live_wallpapers}) {
            // Each list is read as JSON objects of loose values, so any field that names a picture
            // is caught whatever its key.
            List<Map<String, Object>> items = new Gson().fromJson(new InputStreamReader(
                    context.getResources().openRawResource(list)), new TypeToken<List<Map<String, Object>>>() {}.getType());
            for (Map<String, Object> item : items) {
                for (Object value : item.values()) {
                    // matches needs the whole string to fit, so only values ending in .png or .jpg
                    // count. Every such file gets PNG bytes, whatever its extension.
                    if (value instanceof String && ((String) value).matches(".*\\.(png|jpg)")) {
                        Bitmap image = Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888);
                        // Hue steps 47 degrees mod 360, so images 0, 1, 2 and 8 get hues 0, 47, 94
                        // and 16, and neighbours differ clearly.
                        image.eraseColor(Color.HSVToColor(new float[] {(shade++ * 47) % 360, 0.6f, 0.9f}));
                        File file = new File(content, (String) value);
                        // The name may hold folders, which must exist before the file is opened.
                        file.getParentFile().mkdirs();
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            image.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }
                }
            }
        }
        // Try-with-resources closes the server once the screen is saved and the texts are printed.
        try (FileServer server = new FileServer(content, 0)) {
            // Set before the activity starts, so its first loads already go to this server.
            WallpaperSource.baseUrl = server.baseUrl();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The activity class is looked up from the launcher intent's component, the same one
            // Android would start.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // 60 rounds of 100 ms looper time and 20 ms real sleep give 6 s of scheduled work and
            // at least 1.2 s for background loads.
            for (int i = 0; i < 60; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            // Sized from the laid-out decor view, so the PNG covers the whole window.
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            // A relative path, so the file lands under the directory the test runs in.
            File png = new File("target/screens/main.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath() + "\nVisible texts:");
            printTexts(root);
        }
    }

    /**
     * Returns early for any view that is not shown, together with its subtree, since isShown is
     * false whenever the view or an ancestor is hidden. Otherwise it prints a non-empty text and
     * recurses into children in index order, depth first.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
