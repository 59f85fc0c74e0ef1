/*
 * Exposes the shimmer of ads_shimmer_native_large, found by id under the root;
 * DialogExitAppBinding holds one of these as includeShimmer.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tools.edge.lighting.ledlight.R;

/**
 * Binding of ads_shimmer_native_large.
 */
public class AdsShimmerNativeLargeBinding extends BaseBinding {
    public final ShimmerFrameLayout shimmerContainer;

    public AdsShimmerNativeLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        shimmerContainer = root.findViewById(R.id.shimmer_container);
    }
}
