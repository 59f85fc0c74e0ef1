package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of view_pick_color, a layout without views that code reads.
 */
public class ViewPickColorBinding extends BaseBinding {
    public ViewPickColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
