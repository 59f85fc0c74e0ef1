package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_select_hobby, a layout without views that code reads.
 */
public class ActivitySelectHobbyBinding extends BaseBinding {
    public ActivitySelectHobbyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
