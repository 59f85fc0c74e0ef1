// placeholder until issue7 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_3_color (placeholder: tagged root, no views).
 */
public class Item3ColorBinding extends BaseBinding {
    public Item3ColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
