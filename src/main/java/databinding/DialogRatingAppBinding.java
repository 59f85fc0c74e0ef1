package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_rating_app, a layout without views that code reads.
 */
public class DialogRatingAppBinding extends BaseBinding {
    public DialogRatingAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
