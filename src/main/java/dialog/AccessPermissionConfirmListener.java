/*
 * Click handler for the allow button of the access-permission dialog; it holds the dialog it was
 * built with and acts only on that dialog.
 */
package dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AccessPermissionConfirmListener implements View.OnClickListener {
    public final AccessPermissionDialog dialog;

    public AccessPermissionConfirmListener(AccessPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View v) {
        AccessPermissionDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Dismissing first means the onAllowed callback runs with the dialog already closed.
        dialog.dismiss();
        dialog.onAllowed.invoke();
    }
}
