/*
 * Shows a three-level tree of map layers, one node provider per level, and forwards taps on
 * sw_marker to child-click listeners.
 */
package com.dravivia.module_map.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dravivia.module_map.data.MapLayerTypeNode

class MapLayerNodeAdapter : BaseNodeAdapter() {

    init {
         addNodeProvider(MapLayerNodeProvider())
         addNodeProvider(SecondLevelLayerProvider())
        addNodeProvider(ThirdLevelLayerProvider())

            addChildClickViewIds(com.dravivia.module_map.R.id.sw_marker)

    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // The view type is the node's level, so each level must equal one provider's itemViewType;
        // a node that is not a MapLayerTypeNode throws ClassCastException.
        return  (node as MapLayerTypeNode).level
    }
}
