/*
 * Click handler for the exit button: it closes the exit dialog and then finishes the activity the
 * dialog was created with, ending that screen.
 */
package dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAppCloseListener implements View.OnClickListener {
    public final ExitAppDialog dialog;

    public ExitAppCloseListener(ExitAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View v) {
        ExitAppDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        dialog.activity.finish();
    }
}
