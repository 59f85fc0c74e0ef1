/*
 * Shows wallpaper photo thumbnails in BindingAdapter rows and reports taps. bindItem has Glide
 * load WallpaperSource.baseUrl plus the photo's path into the row's image, with the request tied
 * to the activity. bindPreview sets a click that passes the photo and its bound position to
 * onItemClick, if one is set.
 */
package adapter

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import base.BindingAdapter
import com.bumptech.glide.Glide
import com.tools.edge.lighting.ledlight.R
import com.tools.edge.lighting.ledlight.models.PhotoModel
import databinding.ItemIconWallpaperBinding
import utils.WallpaperSource

/** Wallpaper photo thumbnails, loaded from the wallpaper base URL; a tap reports the photo. */
class WallpaperAdapter(private val activity: FragmentActivity) : BindingAdapter<PhotoModel>() {
    var onItemClick: ((PhotoModel, Int) -> Unit)? = null

    override fun getLayoutId() = R.layout.item_icon_wallpaper

    override fun getItemCount() = items.size

    override fun bindItem(binding: ViewDataBinding, obj: PhotoModel, position: Int) {
        Glide.with(activity).load(WallpaperSource.baseUrl + obj.path).into((binding as ItemIconWallpaperBinding).imgWallpaper)
    }

    override fun bindPreview(binding: ViewDataBinding, obj: PhotoModel, position: Int) {
        binding.root.setOnClickListener { onItemClick?.invoke(obj, position) }
    }
}
