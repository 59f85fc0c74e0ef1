/*
 * Opens the preview activity with a photo item and a screen type in its intent. It checks which of
 * the video view and photo view is shown under the edge view placed in layoutEdge. A live type
 * plays the item's path as video, an edge type loads the path as a photo, and any other type hides
 * both.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tools.edge.lighting.ledlight.models.PhotoModel;
import com.tools.edge.lighting.ledlight.ui.component.preview.PreviewActivity;

import databinding.ActivityPreviewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.edge.EdgePreviewView;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest extends ServiceTestBase {
    /**
     * setup runs the activity through create, start and resume. Each call also checks that the
     * edge view is the first child of layoutEdge.
     */
    private ActivityPreviewBinding open(String type, String path) {
        Intent intent = new Intent(app, PreviewActivity.class)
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
        // Only the file name is passed, and greenPhoto points the wallpaper base URL at its
        // folder, so the activity has to load it from there.
        String photo = greenPhoto();
        ActivityPreviewBinding binding = open("IS_EDGE_WALLPAPER", photo);
        // The photo arrives asynchronously, so the test waits for a drawable before checking
        // visibility.
        waitFor(() -> binding.imgPhoto.getDrawable() != null);
        assertEquals(View.VISIBLE, binding.imgPhoto.getVisibility());
        assertEquals(View.GONE, binding.videoView.getVisibility());

        ActivityPreviewBinding other = open("SOMETHING_ELSE", photo);
        assertEquals(View.GONE, other.imgPhoto.getVisibility());
        assertEquals(View.GONE, other.videoView.getVisibility());
    }
}
