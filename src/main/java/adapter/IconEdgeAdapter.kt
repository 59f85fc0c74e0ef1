package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tools.edge.lighting.ledlight.R
import databinding.ItemIconEdgeBinding
import model.IconModel

/** Border icons; a tap moves the selection to the tapped icon, then reports it. */
class IconEdgeAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<IconEdgeAdapter.Holder>() {
    val items = ArrayList<IconModel>()
    var selectedPosition = -1
    var onItemClick: ((IconModel, Int) -> Unit)? = null

    class Holder(val binding: ItemIconEdgeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_icon_edge, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.imgIcon.setImageResource(item.icon)
        holder.binding.tvName.text = item.name
        holder.binding.root.isSelected = position == selectedPosition
        holder.binding.root.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            val old = selectedPosition
            selectedPosition = pos
            notifyItemChanged(old)
            notifyItemChanged(pos)
            onItemClick?.invoke(items[pos], pos)
        }
    }
}
