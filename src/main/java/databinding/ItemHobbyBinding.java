package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_hobby, a layout without views that code reads.
 */
public class ItemHobbyBinding extends BaseBinding {
    public ItemHobbyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
