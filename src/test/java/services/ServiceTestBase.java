package services;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import utils.WallpaperSource;

/** What the service and preview tests share: the app, a picture served under the base URL, waiting for Glide. */
abstract class ServiceTestBase {
    private static final String BASE = WallpaperSource.baseUrl;
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreBaseUrl() {
        WallpaperSource.baseUrl = BASE;
    }

    /** Serves a solid green picture under the wallpaper base URL and returns its path there. */
    static String greenPhoto() throws Exception {
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.GREEN);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperSource.baseUrl = "file://" + png.getParent() + "/";
        return png.getName();
    }

    /** Glide loads off the main thread: idles the main looper until done() holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
