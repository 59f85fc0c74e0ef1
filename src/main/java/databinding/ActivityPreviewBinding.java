// placeholder until issue8 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_preview (placeholder: tagged root, no views).
 */
public class ActivityPreviewBinding extends BaseBinding {
    public ActivityPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
