package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of popup_menu_file; the edge page inflates that layout plainly and finds its views. */
public class PopupMenuFileBinding extends BaseBinding {
    public PopupMenuFileBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
