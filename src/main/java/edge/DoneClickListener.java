/*
 * Click handler that saves the activity's setting and sends two local broadcasts. It then finishes
 * with RESULT_OK and the intent given at construction.
 */
package edge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tools.edge.lighting.ledlight.ui.component.edge.EdgeLightingActivity;

/** Done: stores the setting, tells the other previews, and closes the screen. */
public final class DoneClickListener implements View.OnClickListener {
  public final EdgeLightingActivity activity;
  public final Intent intent;

  public DoneClickListener(EdgeLightingActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public void onClick(View view) {
    activity.saveSetting();
    LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(activity);
    // Both broadcasts go through LocalBroadcastManager, so only receivers registered inside this
    // app's process get them. The first carries the edge config as an extra under
    // INTENT_ITEM_EDGE.
    broadcaster.sendBroadcast(new Intent("INTENT_ACTION_UPDATE_ITEM_EDGE").putExtra("INTENT_ITEM_EDGE", activity.getShareUtil().getEdgeConfig()));
    broadcaster.sendBroadcast(new Intent("ACTION_UPDATE_LIST_COLOR"));
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
