/*
 * Looks up the apply and cancel buttons of dialog_apply_wallpaper by id once, at construction; an
 * id missing from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.tools.edge.lighting.ledlight.R;

/**
 * Binding of dialog_apply_wallpaper.
 */
public class DialogApplyWallpaperBinding extends BaseBinding {
    public final Button btnApply;
    public final Button btnCancel;

    public DialogApplyWallpaperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        btnApply = root.findViewById(R.id.btn_apply);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }
}
