// placeholder until issue9 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_live_wallpaper (placeholder: tagged root, no views).
 */
public class ItemLiveWallpaperBinding extends BaseBinding {
    public ItemLiveWallpaperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
