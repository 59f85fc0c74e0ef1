package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.icon.IconData;
import model.EdgeConfig;
import model.IconModel;

/**
 * The app's one preferences store. Flags and ints are kept as themselves; the colour list, the
 * edge config and the border icon as Gson JSON under the key fields below.
 */
public class ColorStore {
    public final SharedPreferences preferences;
    public final String keyListColor = "KEY_LIST_COLOR";
    public final String keyEdgeConfig = "KEY_EDGE_CONFIG";
    public final String keyPhoto = "KEY_PHOTO";
    public final String keyBorderIcon = "KEY_BORDER_ICON";
    private final Gson gson = new Gson();

    public ColorStore(Context context) {
        preferences = context.getSharedPreferences("edge_lighting", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(int def, String key) {
        return preferences.getInt(key, def);
    }

    /** Writes a Boolean, Integer, Long, Float or String under key by its runtime type. */
    public void putValue(Object value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** A new list on each call; empty when nothing is stored. */
    public ArrayList<String> getListColor() {
        ArrayList<String> list = gson.fromJson(preferences.getString(keyListColor, null),
                new TypeToken<ArrayList<String>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setListColor(ArrayList<String> list) {
        preferences.edit().putString(keyListColor, gson.toJson(list)).apply();
    }

    /** The stored config, or a default one when none (or "null") is stored. */
    public EdgeConfig getEdgeConfig() {
        EdgeConfig config = gson.fromJson(preferences.getString(keyEdgeConfig, null), EdgeConfig.class);
        return config == null ? new EdgeConfig() : config;
    }

    public void saveSetting(EdgeConfig config) {
        preferences.edit().putString(keyEdgeConfig, gson.toJson(config)).apply();
    }

    /** The stored border icon, or icon 0 (no icon) when none is stored. */
    public IconModel getBorderIcon() {
        IconModel icon = gson.fromJson(preferences.getString(keyBorderIcon, null), IconModel.class);
        return icon == null ? new IconModel(IconData.icons[0], IconData.names[0], false) : icon;
    }
}
