/*
 * Finds the icon image and name label of item_icon_edge by id once, when the binding is built; the
 * root that shows the selection is reached through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tools.edge.lighting.ledlight.R;

/** Binding of item_icon_edge: icon and name; the root shows the selection. */
public class ItemIconEdgeBinding extends BaseBinding {
    public final ImageView imgIcon;
    public final TextView tvName;

    public ItemIconEdgeBinding(DataBindingComponent component, View root) {
        super(component, root);
        imgIcon = root.findViewById(R.id.img_icon);
        tvName = root.findViewById(R.id.tv_name);
    }
}
