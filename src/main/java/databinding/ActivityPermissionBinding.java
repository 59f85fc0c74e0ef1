package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_permission, a layout without views that code reads.
 */
public class ActivityPermissionBinding extends BaseBinding {
    public ActivityPermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
