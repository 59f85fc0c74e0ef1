// placeholder until issue9 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_live_wallpaper (placeholder: tagged root, no views).
 */
public class FragmentLiveWallpaperBinding extends BaseBinding {
    public FragmentLiveWallpaperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
