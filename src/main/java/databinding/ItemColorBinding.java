/*
 * Finds the single swatch view_color of item_color by id once; the item itself is reached through
 * getRoot.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.tools.edge.lighting.ledlight.R;

/** Binding of item_color: one colour swatch. */
public class ItemColorBinding extends BaseBinding {
    public final View viewColor;

    public ItemColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        viewColor = root.findViewById(R.id.view_color);
    }
}
