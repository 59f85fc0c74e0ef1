package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_onboarding, a layout without views that code reads.
 */
public class ActivityOnboardingBinding extends BaseBinding {
    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
