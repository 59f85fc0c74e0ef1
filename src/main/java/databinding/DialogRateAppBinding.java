/*
 * Looks up the rating bar and the submit button of dialog_rate_app by id once, at construction;
 * the rating is read from ratingBar whenever code needs it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import androidx.databinding.DataBindingComponent;
import com.tools.edge.lighting.ledlight.R;

/**
 * Binding of dialog_rate_app.
 */
public class DialogRateAppBinding extends BaseBinding {
    public final RatingBar ratingBar;
    public final Button btnSubmit;

    public DialogRateAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ratingBar = root.findViewById(R.id.rating_bar);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }
}
