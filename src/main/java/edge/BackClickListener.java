/*
 * Click handler that forwards to the activity's onBackPressed, so the Back button acts exactly
 * like the system back action on that screen.
 */
package edge;

import android.view.View;

import com.tools.edge.lighting.ledlight.ui.component.edge.EdgeLightingActivity;

/** Back: leaves the screen without storing the setting. */
public final class BackClickListener implements View.OnClickListener {
  public final EdgeLightingActivity activity;

  public BackClickListener(EdgeLightingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
