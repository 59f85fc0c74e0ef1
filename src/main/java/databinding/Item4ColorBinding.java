// placeholder until issue7 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_4_color (placeholder: tagged root, no views).
 */
public class Item4ColorBinding extends BaseBinding {
    public Item4ColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
