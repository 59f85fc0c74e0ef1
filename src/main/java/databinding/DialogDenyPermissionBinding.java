/*
 * Looks up the single OK button of dialog_deny_permission by id once, when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.tools.edge.lighting.ledlight.R;

/**
 * Binding of dialog_deny_permission.
 */
public class DialogDenyPermissionBinding extends BaseBinding {
    public final Button btnOk;

    public DialogDenyPermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        btnOk = root.findViewById(R.id.btn_ok);
    }
}
