// placeholder until issue7 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_icon_edge (placeholder: tagged root, no views).
 */
public class ItemIconEdgeBinding extends BaseBinding {
    public ItemIconEdgeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
