package com.tools.edge.lighting.ledlight.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import model.EdgeConfig
import prefs.AppPreferences
import ui.edge.EdgePreviewView

/**
 * Keeps an edge drawn outside the main screen in step with the settings: the config that the
 * edge page sends while a slider moves, and the colours, border icon and hole saved before
 * UPDATE_ALL_UI_VIEW_EDGE, after which [onUpdate] runs (the wallpaper also reloads its photo).
 */
class EdgeUpdateReceiver(private val edge: EdgePreviewView, private val onUpdate: () -> Unit = {}) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val gradient = edge.getViewGradient()
        if (intent.action == "INTENT_ACTION_UPDATE_ITEM_EDGE") {
            gradient.setConfig(intent.getSerializableExtra("INTENT_ITEM_EDGE") as? EdgeConfig)
        } else {
            gradient.setListColor(AppPreferences.shareUtil.getListColor())
            gradient.updateIconBorder()
            gradient.loadHole()
        }
        onUpdate()
    }

    fun register(context: Context): EdgeUpdateReceiver {
        val filter = IntentFilter("UPDATE_ALL_UI_VIEW_EDGE")
        filter.addAction("INTENT_ACTION_UPDATE_ITEM_EDGE")
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter)
        return this
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }
}
