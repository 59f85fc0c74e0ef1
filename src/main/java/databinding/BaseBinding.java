package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings written by hand in place of generated ones. Their layouts declare no
 * variables and no expressions, so there is nothing to observe or rebind.
 */
public abstract class BaseBinding extends ViewDataBinding {
    protected BaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Lets DataBindingUtil.getBinding(root) find this binding, as generated bindings do.
        setRootTag(root);
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        return false;
    }
}
