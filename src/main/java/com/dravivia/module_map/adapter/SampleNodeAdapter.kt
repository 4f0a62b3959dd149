/*
 * Shows a two-level sample tree: ExpandNameNode rows get view type 1 and ExpandDataNode rows type
 * 2, each drawn by a registered provider, and taps on sw_sample go to child-click listeners.
 */
package com.dravivia.module_map.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import tree.ExpandDataNode
import tree.ExpandNameNode

class SampleNodeAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(ProjectNodeProvider())
        addNodeProvider(SampleNodeProvider())
        addChildClickViewIds(com.dravivia.module_map.R.id.sw_sample)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return  when(node){
            is ExpandNameNode->1
            is ExpandDataNode->2
            else-> -1
        }
    }
}
