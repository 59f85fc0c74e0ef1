/*
 * Rating dialog whose submit button is handled by RateAppClickListener with tag 0. That listener
 * reads the star rating and either stores the rated flag or runs onRate. It uses the BaseDialog
 * style rather than ThemeDialog.
 */
package dialog;

import androidx.fragment.app.FragmentActivity;

import com.tools.edge.lighting.ledlight.R;

import base.BaseDialog;

import databinding.DialogRateAppBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import settings.RateAppAction;

public final class RateAppDialog extends BaseDialog<DialogRateAppBinding> {
    /**
     * Invoked only for ratings of 4 stars or more.
     */
    public final Function0<Unit> onRate;

    public RateAppDialog(FragmentActivity context, RateAppAction onRate) {
        super(context, R.style.BaseDialog);
        this.onRate = onRate;
    }

    @Override  // base.BaseDialog
    public final int getLayoutRes() {
        return R.layout.dialog_rate_app;
    }

    @Override  // base.BaseDialog
    public final void bindButtons() {
        DialogRateAppBinding b2 = getBinding();
        RateAppClickListener LISTENER = new RateAppClickListener(this, 0);
        b2.btnSubmit.setOnClickListener(LISTENER);
    }
}
