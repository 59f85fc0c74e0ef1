/*
 * Looks up the single retry button of dialog_no_network by id once, when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.tools.edge.lighting.ledlight.R;

/**
 * Binding of dialog_no_network.
 */
public class DialogNoNetworkBinding extends BaseBinding {
    public final Button btnRetry;

    public DialogNoNetworkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        btnRetry = root.findViewById(R.id.btn_retry);
    }
}
