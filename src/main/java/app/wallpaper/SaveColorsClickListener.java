/*
 * Saves the shared ColorPalette.colorList, whose first three entries ColorSlot overwrites. It
 * serializes the list to JSON with Gson and writes it under keyListColor in
 * AppPreferences.shareUtil's preferences. It also passes the list to setListColor, broadcasts
 * ACTION_UPDATE_LIST_COLOR locally and shows an update_success toast.
 */
package app.wallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.tools.edge.lighting.ledlight.R;

import java.util.ArrayList;

import app.icon.ColorPalette;
import prefs.AppPreferences;
import prefs.ColorStore;

/** Listener that saves the palette's color list. */
public final class SaveColorsClickListener implements View.OnClickListener {
  public final EdgeFragment owner;

  public SaveColorsClickListener(EdgeFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    Fragment fragment = owner;
    ColorStore shareUtil = AppPreferences.shareUtil;
    ArrayList<String> colors = ColorPalette.colorList;
    SharedPreferences prefs = shareUtil.preferences;
    SharedPreferences.Editor editor = prefs.edit();
    String jsonColors = new Gson().toJson(colors);
    editor.putString(shareUtil.keyListColor, jsonColors);
    // apply() updates the in-memory preferences at once but writes to disk asynchronously. The
    // broadcast below can therefore run before the disk write finishes.
    editor.apply();
    shareUtil.setListColor(colors);
    LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(new Intent("ACTION_UPDATE_LIST_COLOR"));
    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.update_success), Toast.LENGTH_SHORT)
        .show();
  }
}
