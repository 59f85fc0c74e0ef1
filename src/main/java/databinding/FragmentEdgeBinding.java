// placeholder until issue7 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_edge (placeholder: tagged root, no views).
 */
public class FragmentEdgeBinding extends BaseBinding {
    public FragmentEdgeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
