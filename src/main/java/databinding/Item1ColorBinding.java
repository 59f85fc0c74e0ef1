package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.tools.edge.lighting.ledlight.R;

/** Binding of item_1_color: a preset set of 1 colour(s); the root shows the selection. */
public class Item1ColorBinding extends BaseBinding {
    public final View color1;

    public Item1ColorBinding(DataBindingComponent component, View root) {
        super(component, root);
        color1 = root.findViewById(R.id.color_1);
    }
}
