/*
 * Click handler for the overlay edge-light tab, driven by the TYPE_EDGE_LIGHT_OVERLAY flag in the
 * owner's store. Turning it on requires overlay permission; without it, an AccessPermissionDialog
 * is shown with the owner's OverlayPermissionCallback. With permission, the click either starts
 * OverlayEdgeService at once, or defers to an ApplyWallpaperDialog when owner.isAnyEdgeEnabled()
 * is true.
 */
package app.wallpaper;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.tools.edge.lighting.ledlight.service.OverlayEdgeService;

import dialog.AccessPermissionDialog;
import dialog.ApplyWallpaperDialog;
import launcher.ServiceLauncher;
import prefs.AppPreferences;

/** Listener for the overlay toggle button. */
public final class EdgeOverlayToggleListener implements View.OnClickListener {
  public final EdgeFragment owner;

  public EdgeOverlayToggleListener(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    EdgeFragment owner = this.owner;
    // When overlay mode is on, this click stops its service, clears the flag and unselects
    // all three tabs.
    if (owner.getShareUtil().getBoolean("TYPE_EDGE_LIGHT_OVERLAY")) {
      ServiceLauncher.stop(owner.requireContext(), OverlayEdgeService.class);
      owner.getShareUtil().putValue(false, "TYPE_EDGE_LIGHT_OVERLAY");
      TextView edgeType = owner.getBinding().tvEdge;
      owner.updateSelectedTab(edgeType);
    } else if (Settings.canDrawOverlays(owner.requireContext())) {
      // When this is true, nothing is started here. The ApplyWallpaperDialog's callback receives
      // the owner and the clicked view.
      if (owner.isAnyEdgeEnabled()) {
        // If the activity is finishing, no dialog is shown and the click does nothing.
        if (!owner.requireActivity().isFinishing()) {
          EdgeFragment.OverlayDialogCallback callback = new EdgeFragment.OverlayDialogCallback(owner, view);
          new ApplyWallpaperDialog(owner.requireContext(), callback).show();
        }
      } else {
        ServiceLauncher.start(owner.requireContext(), OverlayEdgeService.class);
        owner.updateSelectedTab(view);
        AppPreferences.enableEdgeType(owner.requireContext(), "TYPE_EDGE_LIGHT_OVERLAY");
      }
    } else {
      EdgeFragment.OverlayPermissionCallback callback =
          new EdgeFragment.OverlayPermissionCallback(owner);
      new AccessPermissionDialog(owner.requireActivity(), callback).show();
    }
  }
}
