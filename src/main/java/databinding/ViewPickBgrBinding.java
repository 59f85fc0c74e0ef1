/*
 * Wraps an inflated view_pick_bgr root and resolves its single RecyclerView by id at construction,
 * so the field stays fixed for the binding's whole life.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.edge.lighting.ledlight.R;

/** Binding of view_pick_bgr: the horizontal wallpaper list inside its NestedScrollableHost. */
public class ViewPickBgrBinding extends BaseBinding {
    public final RecyclerView recyclerViewWallpaper;

    public ViewPickBgrBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerViewWallpaper = root.findViewById(R.id.recycler_view_wallpaper);
    }
}
