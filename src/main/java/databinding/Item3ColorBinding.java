package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.tools.edge.lighting.ledlight.R;

/** Binding of item_3_color: a preset set of 3 colour(s); the root shows the selection. */
public class Item3ColorBinding extends BaseBinding {
    public final View color1;
    public final View color2;
    public final View color3;

    public Item3ColorBinding(DataBindingComponent component, View root) {
        super(component, root);
        color1 = root.findViewById(R.id.color_1);
        color2 = root.findViewById(R.id.color_2);
        color3 = root.findViewById(R.id.color_3);
    }
}
