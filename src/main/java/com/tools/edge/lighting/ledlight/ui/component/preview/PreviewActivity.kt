package com.tools.edge.lighting.ledlight.ui.component.preview

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.tools.edge.lighting.ledlight.R
import com.tools.edge.lighting.ledlight.models.PhotoModel
import databinding.ActivityPreviewBinding
import ui.edge.EdgePreviewView
import utils.WallpaperSource

/**
 * Shows the item of INTENT_ITEM_PHOTO as TYPE_SCREEN_PREVIEW says, IS_EDGE_WALLPAPER as a photo
 * (its path is under the wallpaper base URL) and IS_LIVE_WALLPAPER as a looping muted video (a
 * local file), with the edge drawn on top. Any other type, or no item, shows the edge alone.
 */
class PreviewActivity : FragmentActivity() {
    lateinit var binding: ActivityPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview)
        binding.layoutEdge.addView(EdgePreviewView(this), -1, -1)
        val photo = intent.getSerializableExtra("INTENT_ITEM_PHOTO") as? PhotoModel ?: return
        when (intent.getStringExtra("TYPE_SCREEN_PREVIEW")) {
            "IS_EDGE_WALLPAPER" -> {
                binding.imgPhoto.visibility = View.VISIBLE
                Glide.with(this).load(WallpaperSource.baseUrl + photo.path).into(binding.imgPhoto)
            }

            "IS_LIVE_WALLPAPER" -> {
                binding.videoView.visibility = View.VISIBLE
                binding.videoView.setOnPreparedListener { player ->
                    player.isLooping = true
                    player.setVolume(0f, 0f)
                }
                binding.videoView.setVideoPath(photo.path)
                binding.videoView.start()
            }
        }
    }
}
