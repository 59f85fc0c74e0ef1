/*
 * Looks up the allow and cancel buttons of dialog_access_permission_display_over by id once, at
 * construction, so each field keeps the same reference for the binding's life.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.tools.edge.lighting.ledlight.R;

/**
 * Binding of dialog_access_permission_display_over.
 */
public class DialogAccessPermissionDisplayOverBinding extends BaseBinding {
    public final Button btnAllow;
    public final Button btnCancel;

    public DialogAccessPermissionDisplayOverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        btnAllow = root.findViewById(R.id.btn_allow);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }
}
