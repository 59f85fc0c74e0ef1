/*
 * Shows border icons in BindingAdapter rows and marks the row at selectedPosition as selected. A
 * tap stores the new position and redraws both the previous row and the tapped row, so only one
 * row stays marked. It then reports the icon and its position to onItemClick.
 */
package adapter

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import base.BindingAdapter
import com.tools.edge.lighting.ledlight.R
import databinding.ItemIconEdgeBinding
import model.IconModel

/** Border icons; a tap moves the selection to the tapped icon, then reports it. */
class IconEdgeAdapter(private val activity: FragmentActivity) : BindingAdapter<IconModel>() {
    /**
     * Stays -1 until the first tap, so no row is marked at the start.
     */
    var selectedPosition = -1
    var onItemClick: ((IconModel, Int) -> Unit)? = null

    override fun getLayoutId() = R.layout.item_icon_edge

    override fun getItemCount() = items.size

    override fun bindItem(binding: ViewDataBinding, obj: IconModel, position: Int) {
        binding as ItemIconEdgeBinding
        binding.imgIcon.setImageResource(obj.icon)
        binding.tvName.text = obj.name
        binding.root.isSelected = position == selectedPosition
    }

    override fun bindPreview(binding: ViewDataBinding, obj: IconModel, position: Int) {
        binding.root.setOnClickListener {
            val old = selectedPosition
            selectedPosition = position
            notifyItemChanged(old)
            notifyItemChanged(position)
            onItemClick?.invoke(obj, position)
        }
    }
}
