/*
 * Holds the one view a wallpaper thumbnail cell exposes, looked up by id once, when the binding is
 * built over an inflated item_icon_wallpaper root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.tools.edge.lighting.ledlight.R;

/** Binding of item_icon_wallpaper: one photo thumbnail. */
public class ItemIconWallpaperBinding extends BaseBinding {
    public final ImageView imgWallpaper;

    public ItemIconWallpaperBinding(DataBindingComponent component, View root) {
        super(component, root);
        imgWallpaper = root.findViewById(R.id.img_wallpaper);
    }
}
