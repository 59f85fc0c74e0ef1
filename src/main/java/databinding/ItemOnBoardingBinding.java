package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_on_boarding, a layout without views that code reads.
 */
public class ItemOnBoardingBinding extends BaseBinding {
    public ItemOnBoardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
