package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_language, a layout without views that code reads.
 */
public class ActivityLanguageBinding extends BaseBinding {
    public ActivityLanguageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
