// placeholder until issue7 lands
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of popup_menu_file (placeholder: tagged root, no views).
 */
public class PopupMenuFileBinding extends BaseBinding {
    public PopupMenuFileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
