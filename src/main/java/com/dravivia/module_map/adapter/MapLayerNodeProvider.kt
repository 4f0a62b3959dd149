/*
 * Binds the top level of the map layer tree: a title, a switch and an arrow icon. A full bind
 * works out the switch state from the children before drawing it. A click expands or collapses the
 * node and sends a rotation payload, so the payload overload only turns the arrow. Every item
 * passed in must be a MapLayerTypeNode whose childNode list is an ArrayList.
 */
package com.dravivia.module_map.adapter

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_map.R
import com.dravivia.module_map.data.MapLayerTypeNode
import com.dravivia.module_map.databinding.MapItemNodeFirstBinding

class MapLayerNodeProvider  : BaseNodeProvider() {

    override val itemViewType = 1
    override val layoutId = R.layout.map_item_node_first

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding = MapItemNodeFirstBinding.bind(helper.itemView)
        item as MapLayerTypeNode
        binding.title.text = item.title
        // Checked only when no child is off: an unchecked switch child, or an unchecked
        // plain child with any unchecked grandchild, turns this node off. A node without
        // children keeps its own stored state.
        if ((item.childNode as ArrayList<MapLayerTypeNode>).isNotEmpty())
        // Example: children A (switch, on) and B (plain, off, with one grandchild off) turn the
        // node off; if all of B's grandchildren were on, the node would stay on.
        item.isCheck= !(item.childNode as ArrayList<MapLayerTypeNode>).any { child ->
            !child.isCheck && (child.isSwitch || (child.childNode as ArrayList<MapLayerTypeNode>).any {
                !it.isCheck
            })
        }
        binding.swMarker.isChecked=item.isCheck
        // Set without animation so a recycled view gets the arrow angle of its own node.
        rotateIcon(helper, item, false)
    }


    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        payloads.forEach {
            if (it is Int && it == PAYLOAD_ROTATION) {
                rotateIcon(helper, item)
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // The payload makes the adapter call the payload overload instead of doing a full bind.
        adapter?.expandOrCollapse(position, true, true, PAYLOAD_ROTATION)
    }

    fun rotateIcon(
        holder: BaseViewHolder,
        node: BaseNode,
        animator: Boolean = true
    ) {
        val mNode = (node as MapLayerTypeNode)
        val view = holder.getView<ImageView>(R.id.iv)
        // An expanded node points the arrow at 90 degrees, a collapsed one at 0.
        val rotate = if (mNode.isExpanded) 90f else 0f
        if (animator) {
            ViewCompat
                .animate(view)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .rotation(rotate)
                .start()
        }else{
            view.rotation=rotate
        }
    }

    private companion object {
        //Payload 的值
        const val PAYLOAD_ROTATION = 110
    }
}
