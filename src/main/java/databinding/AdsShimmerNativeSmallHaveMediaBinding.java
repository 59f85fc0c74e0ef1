/*
 * Wraps a shimmer layout without any lookup: the root itself is cast, so it must be a
 * ShimmerFrameLayout or construction throws ClassCastException.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of ads_shimmer_native_small_have_media; its root is the shimmer. */
public class AdsShimmerNativeSmallHaveMediaBinding extends BaseBinding {
    public final ShimmerFrameLayout shimmerContainer;

    public AdsShimmerNativeSmallHaveMediaBinding(DataBindingComponent component, View root) {
        super(component, root);
        shimmerContainer = (ShimmerFrameLayout) root;
    }
}
