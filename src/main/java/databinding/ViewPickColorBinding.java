/*
 * Resolves every view of an inflated view_pick_color root by id once, in the constructor, and
 * keeps each in a final field for the colour picker code to read.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.edge.lighting.ledlight.R;

/** Binding of view_pick_color: preset list, popup anchor and the custom-colour panel. */
public class ViewPickColorBinding extends BaseBinding {
    public final TextView tvColor;
    public final View btnChooseColor;
    public final RecyclerView recyclerViewColor;
    public final LinearLayout viewColorCustom;
    public final View btnStyleOne;
    public final View btnStyleTwo;
    public final View btnStyleThree;
    public final View btnSaveColors;

    /**
     * Each lookup is findViewById on the root, which returns null for an id the inflated layout
     * lacks. A layout edit that drops an id therefore surfaces later as a null field rather than
     * here.
     */
    public ViewPickColorBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvColor = root.findViewById(R.id.tv_color);
        btnChooseColor = root.findViewById(R.id.btn_choose_color);
        recyclerViewColor = root.findViewById(R.id.recycler_view_color);
        viewColorCustom = root.findViewById(R.id.view_color_custom);
        btnStyleOne = root.findViewById(R.id.btn_style_one);
        btnStyleTwo = root.findViewById(R.id.btn_style_two);
        btnStyleThree = root.findViewById(R.id.btn_style_three);
        btnSaveColors = root.findViewById(R.id.btn_save_colors);
    }
}
