/*
 * Click handler for the coming-call edge-light tab, driven by the TYPE_EDGE_LIGHT_ON_COMING_CALL
 * flag in the owner's store. To turn it on, the click passes a chain of checks: overlay
 * permission, then phone permission, then the rationale state. Only then does it start
 * ComingCallEdgeService. Missing overlay permission shows an AccessPermissionDialog with the
 * owner's ComingCallPermissionCallback. Missing phone permission goes through the owner's
 * activityResultLauncher.
 */
package app.wallpaper;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tools.edge.lighting.ledlight.service.ComingCallEdgeService;
import com.tools.edge.lighting.ledlight.service.OverlayEdgeService;

import dialog.AccessPermissionDialog;
import launcher.ServiceLauncher;
import permission.PermissionHelper;
import prefs.AppPreferences;

/** Listener for the coming call toggle. */
public final class ComingCallToggleListener implements View.OnClickListener {
  public final EdgeFragment owner;

  public ComingCallToggleListener(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    EdgeFragment owner = this.owner;
    // When coming-call mode is on, this click stops its service, clears the flag and unselects
    // all three tabs.
    if (owner.getShareUtil().getBoolean("TYPE_EDGE_LIGHT_ON_COMING_CALL")) {
      ServiceLauncher.stop(owner.requireContext(), ComingCallEdgeService.class);
      owner.getShareUtil().putValue(false, "TYPE_EDGE_LIGHT_ON_COMING_CALL");
      TextView edgeType = owner.getBinding().tvEdge;
      owner.updateSelectedTab(edgeType);
    } else if (Settings.canDrawOverlays(owner.requireContext())) {
      if (PermissionHelper.hasPhonePermission(owner.requireContext())) {
        // With phone permission already held, a true rationale result hands off to
        // PermissionHelper.openPermissionSettings. No service is started and the tab stays
        // unselected.
        if (owner.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
          FragmentActivity activity = owner.requireActivity();
          PermissionHelper.openPermissionSettings(activity);
        } else {
          owner.applyWallpaperFromPhoto();
          // Overlay mode and coming-call mode are exclusive on this path: a running
          // OverlayEdgeService is stopped before ComingCallEdgeService starts.
          if (OverlayEdgeService.isRunning) {
            ServiceLauncher.stop(owner.requireActivity(), OverlayEdgeService.class);
          }
          ServiceLauncher.start(owner.requireContext(), ComingCallEdgeService.class);
          owner.updateSelectedTab(view);
          AppPreferences.enableEdgeType(owner.requireContext(), "TYPE_EDGE_LIGHT_ON_COMING_CALL");
        }
      } else {
        // This branch only requests both phone permissions, in one request. It does not start the
        // service.
        owner.activityResultLauncher.launch(new String[] {
            "android.permission.READ_PHONE_STATE", "android.permission.PROCESS_OUTGOING_CALLS"});
      }
    } else if (!owner.requireActivity().isFinishing()) {
      // The dialog is skipped while the activity is finishing, so a click at that moment has no
      // effect.
      EdgeFragment.ComingCallPermissionCallback callback =
          new EdgeFragment.ComingCallPermissionCallback(owner);
      new AccessPermissionDialog(owner.requireActivity(), callback).show();
    }
  }
}
