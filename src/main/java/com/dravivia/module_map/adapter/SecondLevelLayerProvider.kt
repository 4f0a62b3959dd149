/*
 * Renders second-level layer type nodes as view type 2, with a title, a marker switch and an
 * expand arrow. Full binds set the arrow angle at once, while a click expands or collapses the
 * node and sends payload 110, which routes to the partial convert that only animates the arrow.
 */
package com.dravivia.module_map.adapter

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Switch
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_map.R
import com.dravivia.module_map.data.MapLayerTypeNode
import androidx.core.view.ViewCompat

class SecondLevelLayerProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.map_item_node_second

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as MapLayerTypeNode
        helper.setText(R.id.title,item.title)


        // Switch-type nodes hide the arrow with INVISIBLE, so the arrow's space stays in the
        // layout.
        if (item.isSwitch){
            helper.getView<ImageView>(R.id.iv).visibility = View.INVISIBLE
        }else{
            helper.getView<ImageView>(R.id.iv).visibility = View.VISIBLE
        }

        helper.getView<Switch>(R.id.sw_marker).isChecked = item.isCheck
        // Without animation, so recycled rows do not spin when they scroll into view.
        rotateExpandIcon(helper,item,false)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload is Int) {
                if (payload == 110) {
                    rotateExpandIcon(helper,item)
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        getAdapter()?.expandOrCollapse(position, true, true ,110)
    }


    fun rotateExpandIcon(
        holder: BaseViewHolder,
        node: BaseNode,
        animate: Boolean = true
    ) {
        node as MapLayerTypeNode
        val ivExpand = holder.getView<ImageView>(R.id.iv)
        val toDegrees = if (node.isExpanded) 90f else 0f
        // Example: an expanded node turns to 90 degrees over 200 ms when animate is true; when it
        // is false, any running animation is cancelled so it cannot overwrite the angle set
        // directly.
        if (animate) {
            ViewCompat
                .animate(ivExpand).setDuration(200)
                .setInterpolator(DecelerateInterpolator()).rotation(toDegrees).start()
        } else {
            ViewCompat.animate(ivExpand).cancel()
            ivExpand.rotation = toDegrees
        }
    }
}
