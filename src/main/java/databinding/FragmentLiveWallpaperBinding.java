/*
 * Exposes the live wallpaper grid's RecyclerView, found by the camel-case id rcvLiveWallpaper
 * rather than a snake-case one; the class is final, so no binding extends it.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.edge.lighting.ledlight.R;

/**
 * Binding of fragment_live_wallpaper: the grid of live wallpapers.
 */
public final class FragmentLiveWallpaperBinding extends BaseBinding {
    public final RecyclerView rcvLiveWallpaper;

    public FragmentLiveWallpaperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rcvLiveWallpaper = root.findViewById(R.id.rcvLiveWallpaper);
    }
}
