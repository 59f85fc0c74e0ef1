/*
 * Click handler for the cancel button of the access-permission dialog: it only dismisses the
 * dialog, so onAllowed is not run on this path.
 */
package dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AccessPermissionDismissListener implements View.OnClickListener {
    public final AccessPermissionDialog dialog;

    public AccessPermissionDismissListener(AccessPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View v) {
        AccessPermissionDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
