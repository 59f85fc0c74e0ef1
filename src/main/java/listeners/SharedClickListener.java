package listeners;

import android.view.View;

import dialog.DenyPermissionDialog;

/**
 * Shared click handler whose tag chooses the action performed on target. Tag 1 is the OK button
 * of a DenyPermissionDialog.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int tag;
    public final Object target;

    public SharedClickListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.tag == 1) {
            DenyPermissionDialog dialog = (DenyPermissionDialog) this.target;
            dialog.onDeny.invoke();
            dialog.dismiss();
        }
    }
}
