package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_setting, a layout without views that code reads.
 */
public class ActivitySettingBinding extends BaseBinding {
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
