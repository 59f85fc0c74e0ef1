/*
 * Gathers app-wide statics: the SharedPreferences key names, the shared ColorStore and the default
 * typefaces. It also holds helpers that switch the active edge mode, open the overlay-permission
 * screen and show the rating dialog. enableEdgeType writes through shareUtil, so shareUtil must be
 * assigned before it runs.
 */
package prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import dialog.RateAppDialog;
import settings.RateAppAction;

/** Holds the one {@link ColorStore} (set by GlobalApp), the preference keys and app helpers. */
public final class AppPreferences {
    public static final String IS_RATED = "IS_RATED";
    public static final String IS_FIRST_SHOW_ADS = "IS_FIRST_SHOW_ADS";
    public static final String IS_SELECT_BORDER_ICON = "IS_SELECT_BORDER_ICON";
    public static final String POSITION_VIEW_SCREEN_BORDER = "POSITION_VIEW_SCREEN_BORDER";
    public static final String TYPE_EDGE_LIGHT_OVERLAY = "TYPE_EDGE_LIGHT_OVERLAY";
    public static final String TYPE_EDGE_LIGHT_ON_COMING_CALL = "TYPE_EDGE_LIGHT_ON_COMING_CALL";
    public static final String TYPE_EDGE_LIGHT_WALLPAPER = "TYPE_EDGE_LIGHT_WALLPAPER";
    public static final String PATH_VIDEO_SHARE_PREFERENCE = "PATH_VIDEO_SHARE_PREFERENCE";
    public static final String WIDTH_WATER_DROP_HOLE = "WIDTH_WATER_DROP_HOLE";
    public static final String HEIGHT_WATER_DROP_HOLE = "HEIGHT_WATER_DROP_HOLE";
    public static final String WATER_DROP_POSITION_ON_WIDTH_SCREEN = "WATER_DROP_POSITION_ON_WIDTH_SCREEN";
    public static final String WATER_DROP_POSITION_ON_HEIGHT_SCREEN = "WATER_DROP_POSITION_ON_HEIGHT_SCREEN";

    /**
     * Null until it is assigned; enableEdgeType and RateAppAction both write through it, so they
     * fail if it is still unset.
     */
    public static ColorStore shareUtil;
    public static Typeface titleTypeface = Typeface.DEFAULT_BOLD;
    public static Typeface labelTypeface = Typeface.DEFAULT;
    public static Typeface itemTypeface = Typeface.DEFAULT;

    private AppPreferences() {
    }

    /** Only one edge mode runs: sets flag type and clears the other two. */
    public static void enableEdgeType(Context context, String type) {
        // Each of the three mode keys gets its own boolean, true only for the key equal to type.
        // For example, TYPE_EDGE_LIGHT_WALLPAPER stores false, false, true, and an unknown type
        // clears all three. Each putValue applies on its own, not as one edit.
        for (String t : new String[] {TYPE_EDGE_LIGHT_OVERLAY, TYPE_EDGE_LIGHT_ON_COMING_CALL,
                TYPE_EDGE_LIGHT_WALLPAPER}) {
            shareUtil.putValue(t.equals(type), t);
        }
    }

    /** Opens the system screen that grants drawing over other apps. */
    public static void openPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // An activity can start another in its own task, but any other context, such as a service
        // or the application, needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Shows the rating dialog; a high rating runs RateAppAction (store page, IS_RATED). */
    public static void showRateDialog(FragmentActivity activity) {
        // The activity is passed to RateAppAction as its context, so the store page opens from
        // this activity.
        new RateAppDialog(activity, new RateAppAction(activity)).show();
    }
}
