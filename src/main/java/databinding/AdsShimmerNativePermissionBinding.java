package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of ads_shimmer_native_permission, a layout without views that code reads.
 */
public class AdsShimmerNativePermissionBinding extends BaseBinding {
    public AdsShimmerNativePermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
