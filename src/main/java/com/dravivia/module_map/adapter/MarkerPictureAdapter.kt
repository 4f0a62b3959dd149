package com.dravivia.module_map.adapter

import com.elranix.lib_base.adapter.PictureAdapter
import com.dravivia.module_map.R
import entity.ItemEntity

/**
 * Picture grid for markers with two item types and long press turned off.
 */
class MarkerPictureAdapter: PictureAdapter(null, true) {

    override fun registerItemTypes() {
        // Type 0 rows use the marker picture layout, and type 1 rows use the shared picture item
        // layout.
        addItemType(0, R.layout.map_item_marker_picture)
        addItemType(1, R.layout.item_picture_adapter)
        addChildClickViewIds(R.id.iv_del)
    }

    override fun isLongPressEnabled(): Boolean = false

    override fun getItemSpacing(entity: ItemEntity): Int {
        // Type 1 gets no spacing; other types get dp_8, truncated to whole pixels.
        return when(entity.itemType){
            1 -> {
                0
            }
            else -> {
                context.resources.getDimension(com.elranix.lib_base.R.dimen.dp_8).toInt()
            }
        }
    }
}
