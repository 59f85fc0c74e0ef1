// placeholder until issue10 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_main (placeholder: tagged root, no views).
 */
public class ActivityMainBinding extends BaseBinding {
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
