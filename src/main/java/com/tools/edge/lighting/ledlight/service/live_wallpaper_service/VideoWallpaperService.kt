/*
 * Plays the saved video on each wallpaper engine's surface; the file path is read from preferences
 * each time playback starts, and an ACTION_CHANGE_LIVE local broadcast restarts it so a newly
 * chosen file shows. Each engine holds at most one MediaPlayer: play releases the old one before
 * making another, and losing the surface or destroying the engine releases it. isRunning tells
 * whether this service is the current live wallpaper by comparing the service name the
 * WallpaperManager reports.
 */
package com.tools.edge.lighting.ledlight.service.live_wallpaper_service

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import prefs.AppPreferences
import java.io.IOException

/** The video live wallpaper: loops, muted, the file saved under PATH_VIDEO_SHARE_PREFERENCE. */
class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        private var holder: SurfaceHolder? = null
        // Last visibility the system reported; play starts a new player only when this is true, so
        // a hidden wallpaper prepares but waits.
        private var visible = false

        private val changeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                play()
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            LocalBroadcastManager.getInstance(this@VideoWallpaperService)
                .registerReceiver(changeReceiver, IntentFilter("ACTION_CHANGE_LIVE"))
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            this.holder = holder
            play()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            // With no player (no surface, no saved path or a failed load) there is nothing to
            // start or pause.
            val player = player ?: return
            if (visible) player.start() else if (player.isPlaying) player.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            release()
            this.holder = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onDestroy() {
            LocalBroadcastManager.getInstance(this@VideoWallpaperService).unregisterReceiver(changeReceiver)
            release()
            super.onDestroy()
        }

        /** (Re)starts playback of the saved file on the surface; a missing or bad file plays nothing. */
        private fun play() {
            release()
            // The old player is released before this check, so a missing surface still frees it.
            val surface = holder ?: return
            val path = AppPreferences.shareUtil.preferences.getString(AppPreferences.PATH_VIDEO_SHARE_PREFERENCE, null) ?: return
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setSurface(surface.surface)
                mediaPlayer.setDataSource(path)
                mediaPlayer.isLooping = true
                mediaPlayer.setVolume(0f, 0f)
                // prepare is synchronous, so the player is ready when start follows.
                mediaPlayer.prepare()
                if (visible) mediaPlayer.start()
                player = mediaPlayer
            } catch (e: IOException) {
                e.printStackTrace()
                mediaPlayer.release()
            }
        }

        private fun release() {
            player?.release()
            player = null
        }
    }

    companion object {
        fun isRunning(context: Context): Boolean =
            WallpaperManager.getInstance(context).wallpaperInfo?.serviceName == VideoWallpaperService::class.java.name
    }
}
