package app.wallpaper;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tools.edge.lighting.ledlight.service.EdgeLightingService;

import dialog.ApplyWallpaperDialog;
import prefs.AppPreferences;

/** Listener for the edge wallpaper toggle button. */
public final class EdgeWallpaperToggleListener implements View.OnClickListener {
  public final EdgeFragment owner;

  public EdgeWallpaperToggleListener(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    EdgeFragment owner = this.owner;
    // When wallpaper mode is on, this click turns it off. It applies the photo wallpaper, clears
    // the flag and unselects all three tabs.
    if (owner.getShareUtil().getBoolean("TYPE_EDGE_LIGHT_WALLPAPER")) {
      owner.applyWallpaperFromPhoto();
      owner.getShareUtil().putValue(false, "TYPE_EDGE_LIGHT_WALLPAPER");
      TextView edgeType = owner.getBinding().tvEdge;
      owner.updateSelectedTab(edgeType);
    } else if (owner.isAnyEdgeEnabled()) {
      if (!owner.requireActivity().isFinishing()) {
        FragmentActivity activity = owner.requireActivity();
        EdgeFragment.WallpaperDialogCallback callback = new EdgeFragment.WallpaperDialogCallback(owner, view);
        new ApplyWallpaperDialog(activity, callback).show();
      }
    } else {
      // No mode is active, so the wallpaper mode is enabled directly.
      EdgeLightingService.Companion.setLiveWallpaper(owner.requireContext());
      owner.updateSelectedTab(view);
      AppPreferences.enableEdgeType(owner.requireContext(), "TYPE_EDGE_LIGHT_WALLPAPER");
    }
  }
}
