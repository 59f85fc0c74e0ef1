package utils

import android.content.Context
import com.google.gson.Gson
import com.tools.edge.lighting.ledlight.R
import com.tools.edge.lighting.ledlight.models.PhotoModel
import prefs.AppPreferences

/** Where wallpaper images come from: the base URL setting and the chosen photo. */
object WallpaperSource {
    /** The one wallpaper base URL; photos and live-wallpaper files are paths under it. */
    @JvmField
    var baseUrl = "https://wallpapers.example/"

    /** The stored photo's URL, or the bundled default wallpaper when none is stored. */
    @JvmStatic
    fun get(context: Context): Any {
        val store = AppPreferences.shareUtil
        val json = store.preferences.getString(store.keyPhoto, null) ?: return R.drawable.wallpaper_default
        return baseUrl + Gson().fromJson(json, PhotoModel::class.java).path
    }
}
