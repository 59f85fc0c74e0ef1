// placeholder until issue7 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_icon_wallpaper (placeholder: tagged root, no views).
 */
public class ItemIconWallpaperBinding extends BaseBinding {
    public ItemIconWallpaperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
