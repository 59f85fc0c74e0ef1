/*
 * Stores path as the live-wallpaper video path, then opens a system screen to set
 * VideoWallpaperService as the live wallpaper. If that service is already the current wallpaper,
 * the wallpaper is cleared first. Three intent actions are tried in turn, each falling back to the
 * next on ActivityNotFoundException. If none resolves, a DeviceNotSupport toast is shown.
 */
package livewallpaper.ui;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tools.edge.lighting.ledlight.R;
import com.tools.edge.lighting.ledlight.service.live_wallpaper_service.VideoWallpaperService;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import prefs.AppPreferences;

import adcallback.TaskBase;

public final class SetLiveWallpaperAction extends TaskBase {
    public final String path;
    public final FragmentActivity activity;

    public SetLiveWallpaperAction(String str, FragmentActivity fragmentActivity) {
        this.path = str;
        this.activity = fragmentActivity;
    }

    @Override
    public final void openPreview() {
        SharedPreferences sharedPreferences = AppPreferences.shareUtil.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The path is stored before any wallpaper change, so it is already in preferences when the
        // system screen opens.
        editor.putString(AppPreferences.PATH_VIDEO_SHARE_PREFERENCE, this.path);
        editor.apply();
        Context act = this.activity;
        Intrinsics.checkNotNullExpressionValue(act, "$act");
        WallpaperInfo info = WallpaperManager.getInstance(act).getWallpaperInfo();
        // A null info means no live wallpaper is set. Only this app's own service, matched by its
        // full class name, triggers the clear.
        if (info != null && Intrinsics.areEqual("com.tools.edge.lighting.ledlight.service.live_wallpaper_service.VideoWallpaperService", info.getServiceName())) {
            try {
                // A failed clear is only printed, and the launch below still runs.
                WallpaperManager.getInstance(act).clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // First choice: the live-wallpaper change screen, with the component extra naming this
            // app's service.
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(act, VideoWallpaperService.class));
            act.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                // Second choice, used when no activity handles the change action, with the same
                // component extra.
                Intent intent2 = new Intent("android.service.wallpaper.CROP_AND_SET_WALLPAPER");
                intent2.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(act, VideoWallpaperService.class));
                act.startActivity(intent2);
            } catch (ActivityNotFoundException e1) {
                try {
                    // Last choice: the live-wallpaper chooser, again with the component extra.
                    Intent intent3 = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                    intent3.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(act, VideoWallpaperService.class));
                    act.startActivity(intent3);
                } catch (ActivityNotFoundException e2) {
                    // Reached only when all three actions have failed to resolve an activity.
                    Toast.makeText(act, act.getText(R.string.DeviceNotSupport), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
