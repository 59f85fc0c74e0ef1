package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_language, a layout without views that code reads.
 */
public class ItemLanguageBinding extends BaseBinding {
    public ItemLanguageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
