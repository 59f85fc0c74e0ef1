package issue8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.tools.edge.lighting.ledlight.models.PhotoModel;
import com.tools.edge.lighting.ledlight.ui.component.preview.PreviewActivity;

import databinding.ActivityPreviewBinding;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ui.edge.EdgePreviewView;
import utils.WallpaperSource;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private ActivityPreviewBinding open(String type, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("INTENT_ITEM_PHOTO", new PhotoModel(0, path, false))
                .putExtra("TYPE_SCREEN_PREVIEW", type);
        ActivityPreviewBinding binding = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get().binding;
        assertTrue(binding.layoutEdge.getChildAt(0) instanceof EdgePreviewView);
        return binding;
    }

    @Test
    public void livePreviewPlaysTheItemsVideoUnderTheEdge() {
        ActivityPreviewBinding binding = open("IS_LIVE_WALLPAPER", "/data/v.mp4");
        assertEquals(View.VISIBLE, binding.videoView.getVisibility());
        assertEquals("/data/v.mp4", shadowOf(binding.videoView).getVideoPath());
        assertEquals(View.GONE, binding.imgPhoto.getVisibility());
    }

    @Test
    public void edgePreviewShowsThePhotoAndUnknownTypeShowsOnlyTheEdge() throws Exception {
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String base = WallpaperSource.baseUrl;
        WallpaperSource.baseUrl = "file://" + png.getParent() + "/";
        ActivityPreviewBinding binding = open("IS_EDGE_WALLPAPER", png.getName());
        for (int i = 0; i < 100 && binding.imgPhoto.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        WallpaperSource.baseUrl = base;
        assertNotNull(binding.imgPhoto.getDrawable());
        assertEquals(View.VISIBLE, binding.imgPhoto.getVisibility());
        assertEquals(View.GONE, binding.videoView.getVisibility());

        binding = open("SOMETHING_ELSE", png.getName());
        assertEquals(View.GONE, binding.imgPhoto.getVisibility());
        assertEquals(View.GONE, binding.videoView.getVisibility());
    }
}
