package com.dravivia.module_map.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapItemMarkerTagBinding

/**
 * Shows each string tag as the text of one row, bound through view binding.
 */
class MarkerTagAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.map_item_marker_tag) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The binding is rebuilt from the holder's view on each bind.
        val bind = MapItemMarkerTagBinding.bind(holder.itemView)
        bind.tvTag.text = item
    }


}
