/*
 * Draws the type-2 rows of the sample tree: each ExpandDataNode shows its name, an icon for its
 * geometry type and a switch that mirrors isSelected. Type 2 must match what
 * SampleNodeAdapter.getItemType returns for ExpandDataNode. Row clicks do nothing here; switch
 * taps reach the adapter's child-click listener.
 */
package com.dravivia.module_map.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.extension.loadResource
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapSampleItemNodeBinding
import tree.ExpandDataNode

class SampleNodeProvider : BaseNodeProvider() {

    private val itemType : Int = 2
    private val layoutRes = R.layout.map_sample_item_node

    override val itemViewType: Int get() {
        return itemType
    }

    override val layoutId: Int get() {
        return layoutRes
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {

    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Binding on each convert looks the views up again from itemView instead of keeping them
        // in the holder.
        val binding = MapSampleItemNodeBinding.bind(helper.itemView)
        // Any other node type throws ClassCastException here; after the cast, item is smart-cast
        // to ExpandDataNode.
        item as ExpandDataNode
        with(binding) {
            tvName.text = item.name
            // A type other than POINT, LINE or POLYGON leaves the image as it is, so a recycled
            // view keeps whatever icon it last showed.
            when(item.type){
                "POINT"->{
                    imgSample.loadResource(R.mipmap.base_sample_type_dot)
                }
                "LINE"->{
                    imgSample.loadResource(R.mipmap.base_sample_type_line)
                }
                "POLYGON"->{
                    imgSample.loadResource(R.mipmap.base_sample_type_face)
                }
            }
            swSample.isChecked=item.isSelected
        }

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
    }
}
