package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of ads_shimmer_native_home_new, a layout without views that code reads.
 */
public class AdsShimmerNativeHomeNewBinding extends BaseBinding {
    public AdsShimmerNativeHomeNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
