package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.tools.edge.lighting.ledlight.R;

/**
 * Binding of dialog_exit_app.
 */
public class DialogExitAppBinding extends BaseBinding {
    public final FrameLayout adContainer;
    public final AdsShimmerNativeLargeBinding includeShimmer;
    public final Button btnExit;
    public final Button btnCancel;

    public DialogExitAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        adContainer = root.findViewById(R.id.ad_container);
        // The included layout keeps its own root tag, so the mapper binds it as generated code does.
        includeShimmer = DataBindingUtil.bind(root.findViewById(R.id.include_shimmer), bindingComponent);
        btnExit = root.findViewById(R.id.btn_exit);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }
}
