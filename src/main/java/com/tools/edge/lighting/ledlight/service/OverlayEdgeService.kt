/*
 * A foreground service that shows an EdgeWindow from creation to destruction and mirrors that span
 * in the static isRunning flag, readable from Java through the JvmField.
 */
package com.tools.edge.lighting.ledlight.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** While it runs, the edge is drawn in a window over every app. */
class OverlayEdgeService : Service() {
    private lateinit var window: EdgeWindow

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Goes to the foreground first, with notification id 1.
        EdgeWindow.startForeground(this, 1)
        window = EdgeWindow(this)
        window.show()
        isRunning = true
    }

    override fun onDestroy() {
        window.hide()
        isRunning = false
        super.onDestroy()
    }

    companion object {
        @JvmField
        var isRunning = false
    }
}
