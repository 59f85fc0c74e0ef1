/*
 * Click listener for a main-screen tab that starts EdgeLightingActivity, using MainActivity itself
 * as the context, so no new-task flag is needed.
 */
package bg;

import android.content.Intent;
import android.view.View;

import com.tools.edge.lighting.ledlight.ui.component.edge.EdgeLightingActivity;
import com.tools.edge.lighting.ledlight.ui.component.main.MainActivity;

/** Extra tab: opens the edge settings screen. */
public final class ExtraTabListener implements View.OnClickListener {
    private final MainActivity activity;

    public ExtraTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, EdgeLightingActivity.class));
    }
}
