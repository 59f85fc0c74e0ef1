// placeholder until issue6 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_color (placeholder: tagged root, no views).
 */
public class ItemColorBinding extends BaseBinding {
    public ItemColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
