/*
 * Looks up three views of an inflated item_live_wallpaper root by id and hands them to
 * ItemWallpaperBinding, whose final fields then keep them unchanged.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.tools.edge.lighting.ledlight.R;

/**
 * The binding the mapper builds for item_live_wallpaper.
 */
public final class ItemLiveWallpaperBinding extends ItemWallpaperBinding {
    public ItemLiveWallpaperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.e), root.findViewById(R.id.image), root.findViewById(R.id.progress));
    }
}
