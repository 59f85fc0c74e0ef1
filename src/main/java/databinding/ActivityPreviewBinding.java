package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.tools.edge.lighting.ledlight.R;

/** Binding of activity_preview: the photo, the video and the frame the edge is drawn in. */
public class ActivityPreviewBinding extends BaseBinding {
    public final ImageView imgPhoto;
    public final VideoView videoView;
    public final FrameLayout layoutEdge;

    public ActivityPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgPhoto = root.findViewById(R.id.img_photo);
        videoView = root.findViewById(R.id.video_view);
        layoutEdge = root.findViewById(R.id.layout_edge);
    }
}
