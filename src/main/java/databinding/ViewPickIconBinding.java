/*
 * Resolves the icon list RecyclerView of an inflated view_pick_icon root by id once, at
 * construction, and exposes it as a final field.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.edge.lighting.ledlight.R;

/** Binding of view_pick_icon. */
public class ViewPickIconBinding extends BaseBinding {
    public final RecyclerView recyclerViewIcon;

    public ViewPickIconBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerViewIcon = root.findViewById(R.id.recycler_view_icon);
    }
}
