package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of ads_shimmer_native_small_have_media, a layout without views that code reads.
 */
public class AdsShimmerNativeSmallHaveMediaBinding extends BaseBinding {
    public AdsShimmerNativeSmallHaveMediaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
