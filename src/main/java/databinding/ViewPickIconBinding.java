package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of view_pick_icon, a layout without views that code reads.
 */
public class ViewPickIconBinding extends BaseBinding {
    public ViewPickIconBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
