/*
 * Live wallpaper that paints the saved photo with an edge view on top, about 30 frames a second
 * while visible. Each engine owns an EdgePreviewView sized to the surface, a Glide target holding
 * the photo bitmap, and a receiver whose callback reloads the photo and redraws. drawFrame cancels
 * any pending frame, draws, and reschedules itself only while visible. The companion checks
 * whether this is the current wallpaper and opens the screen that sets it.
 */
package com.tools.edge.lighting.ledlight.service

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tools.edge.lighting.ledlight.R
import ui.edge.EdgePreviewView
import utils.WallpaperSource

/** The edge-lighting live wallpaper: the saved photo with the edge swept round it. */
class EdgeLightingService : WallpaperService() {

    override fun onCreateEngine(): Engine = EdgeEngine()

    inner class EdgeEngine : Engine() {
        private val handler = Handler(Looper.getMainLooper())
        private val frame = Runnable { drawFrame() }
        private lateinit var edge: EdgePreviewView
        private lateinit var receiver: EdgeUpdateReceiver
        private var holder: SurfaceHolder? = null
        private var photo: Bitmap? = null
        private var visible = false

        private val photoTarget = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                photo = resource
                drawFrame()
            }

            // Drops the bitmap once Glide clears the load, as it does in onDestroy, so drawFrame
            // stops drawing it.
            override fun onLoadCleared(placeholder: Drawable?) {
                photo = null
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            edge = EdgePreviewView(this@EdgeLightingService)
            receiver = EdgeUpdateReceiver(edge) {
                loadPhoto()
                drawFrame()
            }.register(this@EdgeLightingService)
            loadPhoto()
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            this.holder = holder
            // The edge view is never attached to a window, so it is measured and laid out by hand
            // to the surface size before it can draw across the full screen.
            edge.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            edge.layout(0, 0, width, height)
            drawFrame()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            // Hiding cancels the pending frame so nothing draws while invisible; showing draws at
            // once, which restarts the loop.
            if (visible) drawFrame() else handler.removeCallbacks(frame)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            this.holder = null
            handler.removeCallbacks(frame)
            super.onSurfaceDestroyed(holder)
        }

        override fun onDestroy() {
            handler.removeCallbacks(frame)
            receiver.unregister(this@EdgeLightingService)
            Glide.with(applicationContext).clear(photoTarget)
            super.onDestroy()
        }

        private fun loadPhoto() {
            Glide.with(applicationContext).asBitmap().load(WallpaperSource.get(this@EdgeLightingService)).into(photoTarget)
        }

        /** One frame: the photo scaled to cover the screen, then the edge; the next while visible. */
        private fun drawFrame() {
            // Removing the pending frame first keeps to a single loop, even when drawFrame is also
            // called from the photo target or the receiver.
            handler.removeCallbacks(frame)
            val surface = holder ?: return
            val canvas: Canvas = surface.lockCanvas() ?: return
            try {
                canvas.drawColor(Color.BLACK)
                photo?.let {
                    // Centre-crop: the larger ratio makes the photo cover the canvas. For example,
                    // a 1000x1000 photo on a 1080x2400 canvas gives max(1.08, 2.4) = 2.4, so it
                    // becomes 2400 wide and is shifted by (1080 - 2400) / 2 = -660.
                    val scale = maxOf(canvas.width / it.width.toFloat(), canvas.height / it.height.toFloat())
                    val matrix = Matrix()
                    matrix.setScale(scale, scale)
                    matrix.postTranslate((canvas.width - it.width * scale) / 2, (canvas.height - it.height * scale) / 2)
                    canvas.drawBitmap(it, matrix, null)
                }
                edge.draw(canvas)
            } finally {
                // Runs in finally, so the canvas is posted even if drawing throws and the surface
                // is not left locked.
                surface.unlockCanvasAndPost(canvas)
            }
            if (visible) handler.postDelayed(frame, FRAME_MS)
        }
    }

    companion object {
        private const val FRAME_MS = 33L

        /**
         * True only when the current wallpaper's service class name equals this class; a static
         * wallpaper has no wallpaperInfo, so the null-safe check gives false.
         */
        fun isRunning(context: Context): Boolean =
            WallpaperManager.getInstance(context).wallpaperInfo?.serviceName == EdgeLightingService::class.java.name

        /** Opens the system screen that sets this live wallpaper, trying the same intents as the video one. */
        fun setLiveWallpaper(context: Context) {
            val component = ComponentName(context, EdgeLightingService::class.java)
            for (action in arrayOf(
                WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER,
                WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER,
                WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER
            )) {
                val intent = Intent(action).putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component)
                // Starting an activity from a context that is not an activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    // The first action that some activity handles wins; the not-supported toast
                    // shows only if all three throw ActivityNotFoundException.
                    context.startActivity(intent)
                    return
                } catch (e: ActivityNotFoundException) {
                    // try the next screen
                }
            }
            Toast.makeText(context, context.getText(R.string.DeviceNotSupport), Toast.LENGTH_SHORT).show()
        }
    }
}
