// placeholder until issue7 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_2_color (placeholder: tagged root, no views).
 */
public class Item2ColorBinding extends BaseBinding {
    public Item2ColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
