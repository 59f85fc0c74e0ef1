package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tools.edge.lighting.ledlight.R
import com.tools.edge.lighting.ledlight.models.PhotoModel
import databinding.ItemIconWallpaperBinding
import utils.WallpaperSource

/** Wallpaper photo thumbnails, loaded from the wallpaper base URL; a tap reports the photo. */
class WallpaperAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<WallpaperAdapter.Holder>() {
    val items = ArrayList<PhotoModel>()
    var onItemClick: ((PhotoModel, Int) -> Unit)? = null

    class Holder(val binding: ItemIconWallpaperBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_icon_wallpaper, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        Glide.with(activity).load(WallpaperSource.baseUrl + item.path).into(holder.binding.imgWallpaper)
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }
}
