/*
 * One click handler class serves two owners, chosen by tag. Tag 0 treats the target as a
 * RateAppDialog and handles its submit button. Any other tag passes the target and the view to
 * t0_2.d.
 */
package dialog;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.vungle.ads.t0_2;

import prefs.AppPreferences;

public final class RateAppClickListener implements View.OnClickListener {
    public final int tag;
    public final Object target;

    public RateAppClickListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.tag) {
            case 0:
                RateAppDialog dialog = (RateAppDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                // The dialog is dismissed first, but its binding is still read for the rating.
                // Below 4 stars (for example 3.5), a thank-you toast shows and IS_RATED is stored
                // as true. At 4 or more, onRate is called instead, and the flag is not set here.
                if(dialog.getBinding().ratingBar.getRating() < 4.0f) {
                    Toast.makeText(dialog.getContext(), "Thanks you for rating!", Toast.LENGTH_SHORT).show();
                    AppPreferences.shareUtil.putValue(Boolean.TRUE, AppPreferences.IS_RATED);
                    return;
                } else {
                    dialog.onRate.invoke();
                    return;
                }
            default:
                t0_2.d((t0_2) this.target, view);
                return;
        }
    }
}
