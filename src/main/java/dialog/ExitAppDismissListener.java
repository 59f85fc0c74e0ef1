/*
 * Click handler for the exit dialog's cancel button: it dismisses the dialog and, unlike the exit
 * listener, leaves the activity running.
 */
package dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAppDismissListener implements View.OnClickListener {
    public final ExitAppDialog dialog;

    public ExitAppDismissListener(ExitAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View v) {
        ExitAppDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
