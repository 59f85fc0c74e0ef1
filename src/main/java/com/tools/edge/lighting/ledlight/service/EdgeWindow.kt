/*
 * Adds a full-screen overlay window that holds an edge preview, and keeps an EdgeUpdateReceiver
 * registered for as long as that window is attached so settings broadcasts redraw it; hide undoes
 * both steps. A non-null edge marks the window as attached, which makes a second show do nothing
 * and a hide without a show return at once. The companion posts the low-importance ongoing
 * notification a foreground service needs, creating its channel first on Android O and later.
 */
package com.tools.edge.lighting.ledlight.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import com.tools.edge.lighting.ledlight.R
import ui.edge.EdgePreviewView

/** A full-screen window over other apps that draws the edge and lets every touch through. */
class EdgeWindow(private val context: Context) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var edge: EdgePreviewView? = null
    private var receiver: EdgeUpdateReceiver? = null

    fun show() {
        if (edge != null) return
        val view = EdgePreviewView(context)
        // From Android O on, app overlays use TYPE_APPLICATION_OVERLAY; earlier versions fall back
        // to TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        )
        windowManager.addView(view, params)
        // The receiver is tied to this view and dropped in hide, so edits broadcast while the
        // window is up reach the overlay.
        receiver = EdgeUpdateReceiver(view).register(context)
        edge = view
    }

    fun hide() {
        val view = edge ?: return
        // Unregistering before the view is removed keeps broadcasts from reaching a detached view.
        receiver?.unregister(context)
        windowManager.removeView(view)
        edge = null
        receiver = null
    }

    companion object {
        private const val CHANNEL = "edge_lighting"

        /** Started through startForegroundService, so the service must go to the foreground. */
        fun startForeground(service: Service, id: Int) {
            // Channels exist only from Android O; below that, NotificationCompat ignores the
            // channel id passed to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(CHANNEL, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
                service.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            }
            val notification: Notification = NotificationCompat.Builder(service, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(service.getString(R.string.edge_service_running))
                .setOngoing(true)
                .build()
            service.startForeground(id, notification)
        }
    }
}
