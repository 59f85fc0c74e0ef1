/*
 * Passes fragment_edge's views to SettingsBinding, plain views found by id under the root plus
 * wrappers built here for the included layouts: two small shimmers with media and the colour, icon
 * and background pickers. The wrappers are constructed directly rather than bound through
 * DataBindingUtil, so each included root must already have the type its wrapper expects, a
 * ShimmerFrameLayout for both shimmers.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.tools.edge.lighting.ledlight.R;

/** Binding of fragment_edge; the included layouts get their own bindings. */
public class FragmentEdgeBinding extends SettingsBinding {
    public FragmentEdgeBinding(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.layout_edge), root.findViewById(R.id.l_edge_wallpaper),
                root.findViewById(R.id.l_over_lay), root.findViewById(R.id.l_on_coming_call),
                root.findViewById(R.id.tv_edge), root.findViewById(R.id.tv_overlay), root.findViewById(R.id.tv_call),
                root.findViewById(R.id.ic_overlay), root.findViewById(R.id.ic_call),
                root.findViewById(R.id.fr_ads1), root.findViewById(R.id.fr_ads2),
                new AdsShimmerNativeSmallHaveMediaBinding(component, root.findViewById(R.id.shimmer_small)),
                new AdsShimmerNativeSmallHaveMediaBinding(component, root.findViewById(R.id.shimmer_native_per)),
                new ViewPickColorBinding(component, root.findViewById(R.id.layout_color)),
                new ViewPickIconBinding(component, root.findViewById(R.id.layout_icon)),
                new ViewPickBgrBinding(component, root.findViewById(R.id.layout_wallpaper)));
    }
}
