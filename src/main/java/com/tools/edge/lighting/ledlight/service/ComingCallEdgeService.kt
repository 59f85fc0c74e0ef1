/*
 * Service that shows the edge window while the phone rings. onCreate calls
 * EdgeWindow.startForeground, creates the window and only then registers the call-state listener,
 * so the lateinit window exists before any event arrives. The listener shows the window on RINGING
 * and hides it on every other state. onDestroy unregisters the listener and hides the window. The
 * companion isRunning flag is true between onCreate and onDestroy.
 */
package com.tools.edge.lighting.ledlight.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

/** While it runs, the edge is drawn over every app as long as the phone rings. */
class ComingCallEdgeService : Service() {
    private lateinit var window: EdgeWindow
    private lateinit var telephony: TelephonyManager

    @Suppress("DEPRECATION")
    private val callListener = object : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            if (state == TelephonyManager.CALL_STATE_RINGING) window.show() else window.hide()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    @Suppress("DEPRECATION")
    override fun onCreate() {
        super.onCreate()
        EdgeWindow.startForeground(this, 2)
        window = EdgeWindow(this)
        telephony = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        telephony.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE)
        isRunning = true
    }

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        telephony.listen(callListener, PhoneStateListener.LISTEN_NONE)
        window.hide()
        isRunning = false
        super.onDestroy()
    }

    companion object {
        var isRunning = false
    }
}
