package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of ads_shimmer_native_small_new, a layout without views that code reads.
 */
public class AdsShimmerNativeSmallNewBinding extends BaseBinding {
    public AdsShimmerNativeSmallNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
