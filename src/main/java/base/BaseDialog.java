package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog whose content is the bound layout getLayoutRes(). The binding is made once, in onCreate,
 * so subclasses may set their own fields after calling the constructor.
 */
public abstract class BaseDialog<B extends ViewDataBinding> extends Dialog {
    private B binding;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutRes();

    /**
     * Sets the button listeners; runs after makeNotCancelable.
     */
    public abstract void bindButtons();

    /**
     * Runs once the content is set, before bindButtons. The dialog stays cancelable unless a
     * subclass says otherwise.
     */
    public void makeNotCancelable() {
    }

    public B getBinding() {
        return this.binding;
    }

    @Override  // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutRes(), null, false);
        setContentView(this.binding.getRoot());
        makeNotCancelable();
        bindButtons();
    }
}
