package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_live_wallpaper as the live-wallpaper adapter reads it: the clickable cell, its
 * thumbnail and its progress bar.
 */
public abstract class ItemWallpaperBinding extends BaseBinding {
    public final View e;
    public final ImageView image;
    public final ProgressBar progress;

    protected ItemWallpaperBinding(DataBindingComponent bindingComponent, View root, View e, ImageView image, ProgressBar progress) {
        super(bindingComponent, root);
        this.e = e;
        this.image = image;
        this.progress = progress;
    }
}
