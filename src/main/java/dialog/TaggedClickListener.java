/*
 * Click handler whose behavior is picked by tag. Tag 0 casts the target to NoNetworkDialog, runs
 * its retry callback and then dismisses the dialog. Every other tag forwards the target and the
 * view to t0_2.e.
 */
package dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.vungle.ads.t0_2;

public final class TaggedClickListener implements View.OnClickListener {
    public final int tag;
    public final Object target;

    public TaggedClickListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.tag) {
            case 0:
                // For tag 0 the target must be a NoNetworkDialog; any other type fails at this
                // cast with a ClassCastException.
                NoNetworkDialog dialog = (NoNetworkDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onRetry.invoke();
                dialog.dismiss();
                return;
            default:
                t0_2.e((t0_2) this.target, view);
                return;
        }
    }
}
