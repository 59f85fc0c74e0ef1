// placeholder until issue7 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_1_color (placeholder: tagged root, no views).
 */
public class Item1ColorBinding extends BaseBinding {
    public Item1ColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
