package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of view_pick_bgr, a layout without views that code reads.
 */
public class ViewPickBgrBinding extends BaseBinding {
    public ViewPickBgrBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
