/*
 * Binds a third-level map layer node, view type 3 in a node tree adapter, showing its title and
 * setting its switch from isCheck.
 */
package com.dravivia.module_map.adapter

import android.widget.Switch
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_map.R
import com.dravivia.module_map.data.MapLayerTypeNode

class ThirdLevelLayerProvider: BaseNodeProvider() {

    private val layoutRes = R.layout.map_item_node_third
    private val viewType = 3
    override val itemViewType: Int get() {
        return viewType
    }

    override val layoutId: Int get() {
        return layoutRes
    }

    /**
     * The cast assumes that every node sent to view type 3 is a MapLayerTypeNode. The switch state
     * is only set here; no listener is attached.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        (item as MapLayerTypeNode).let {
            helper.setText(R.id.title, it.title)
            helper.getView<Switch>(R.id.sw_marker).isChecked = it.isCheck
        }
    }
}
