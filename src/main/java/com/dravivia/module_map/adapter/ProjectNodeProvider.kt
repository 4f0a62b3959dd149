/*
 * Renders first-level project nodes of a tree adapter as view type 1, with a title, an arrow at 90
 * degrees when expanded, and a switch. A click expands or collapses the node with payload 110, so
 * the row is rebound through the payload overload, which animates the arrow instead of redrawing
 * the whole row.
 */
package com.dravivia.module_map.adapter

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapProjectItemNodeBinding
import tree.ExpandDataNode
import tree.ExpandNameNode
import androidx.core.view.ViewCompat

class ProjectNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.map_project_item_node

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bind = MapProjectItemNodeBinding.bind(helper.itemView)
        item as ExpandNameNode
        bind.title.text = item.name
        val ivExpand = helper.getView<ImageView>(R.id.iv)
        // Cancels any arrow animation left on a recycled view before setting the angle directly.
        ViewCompat.animate(ivExpand).cancel()
        ivExpand.rotation = if (item.isExpanded) 90f else 0f
        // Checked only when every child is selected; a node with no children counts as all
        // selected.
        bind.swSample.isChecked = item.childNode!!.all { (it as ExpandDataNode).isSelected }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload is Int) {
                if (payload == 110) {
                    rotateExpandIcon(helper, item)
                }
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // Payload 110 is passed on so that this row's partial convert runs.
        getAdapter()?.expandOrCollapse(position, true, true, 110)
    }

    fun rotateExpandIcon(
        holder: BaseViewHolder,
        node: BaseNode,
        animate: Boolean = true
    ) {
        node as ExpandNameNode
        val ivExpand = holder.getView<ImageView>(R.id.iv)
        val toDegrees = if (node.isExpanded) 90f else 0f
        // Rotates over 200 ms with deceleration to the angle for the node's current expanded
        // state.
        ViewCompat
            .animate(ivExpand).setDuration(200)
            .setInterpolator(DecelerateInterpolator()).rotation(toDegrees).start()
    }

}
