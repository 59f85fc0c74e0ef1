package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of shimmer_ads_small, a layout without views that code reads.
 */
public class ShimmerAdsSmallBinding extends BaseBinding {
    public ShimmerAdsSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
