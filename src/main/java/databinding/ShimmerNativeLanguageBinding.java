package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of shimmer_native_language, a layout without views that code reads.
 */
public class ShimmerNativeLanguageBinding extends BaseBinding {
    public ShimmerNativeLanguageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
