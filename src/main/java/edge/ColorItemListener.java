package edge;

import com.tools.edge.lighting.ledlight.ui.component.edge.EdgeLightingActivity;

import adapter.ColorAdapter;

/** A tapped colour is removed, stored and taken off the preview while delete mode is on. */
public final class ColorItemListener implements ColorAdapter.ItemListener {
  public final EdgeLightingActivity activity;

  public ColorItemListener(EdgeLightingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position) {
    if (!activity.getViewMainSetting().getTxtEdit().isSelected()) return;
    activity.getStringColor().remove(position);
    activity.getShareUtil().setListColor(activity.getStringColor());
    activity.getColorAdapter().notifyDataSetChanged();
    activity.getViewMainSetting().getViewEdge().getViewGradient().setListColor(activity.getStringColor());
  }
}
