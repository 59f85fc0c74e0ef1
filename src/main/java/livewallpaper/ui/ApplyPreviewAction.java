/*
 * Stores path as the live-wallpaper video path in shared preferences, sends a local
 * ACTION_CHANGE_LIVE broadcast, cancels the fragment's apply dialog, and opens PreviewActivity for
 * that path marked as a live wallpaper. The preference is written with apply() before the
 * broadcast, and apply() updates the in-memory preferences at once, so receivers that read the
 * preference see the new path.
 */
package livewallpaper.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tools.edge.lighting.ledlight.models.PhotoModel;
import com.tools.edge.lighting.ledlight.ui.component.preview.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

import adcallback.TaskBase;

public final class ApplyPreviewAction extends TaskBase {
    public final EdgeClickListener fragment;
    public final String path;

    public ApplyPreviewAction(EdgeClickListener fragment, String str) {
        this.fragment = fragment;
        this.path = str;
    }

    @Override
    public final void openPreview() {
        String string = this.path;
        EdgeClickListener fragment = this.fragment;
        // The getClass call throws if fragment is null, so the method fails before any preference
        // is written.
        fragment.getClass();
        SharedPreferences sharedPreferences = AppPreferences.shareUtil.preferences;
        // The shared preferences must be set up before this runs; otherwise checkNotNull throws.
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AppPreferences.PATH_VIDEO_SHARE_PREFERENCE, string);
        editor.apply();
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(fragment.requireContext());
        instance.sendBroadcast(new Intent("ACTION_CHANGE_LIVE"));
        Dialog dialog = fragment.dialogApplyWallpaper;
        // If dialogApplyWallpaper is unset, the preference write and broadcast have already
        // happened, but no preview opens and the method throws.
        if (dialog != null) {
            dialog.cancel();
            PhotoModel photoModel = new PhotoModel(0, string, false);
            Intent intent = new Intent(fragment.requireActivity(), PreviewActivity.class);
            intent.putExtra("INTENT_ITEM_PHOTO", photoModel);
            intent.putExtra("TYPE_SCREEN_PREVIEW", "IS_LIVE_WALLPAPER");
            fragment.startActivity(intent);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogApplyWallpaper");
        throw null;
    }
}
