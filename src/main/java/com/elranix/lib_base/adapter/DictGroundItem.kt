/*
 * Row model that pairs a system dictionary entry with a selection flag, and takes its view type
 * from type.
 */
package com.elranix.lib_base.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elranix.lib_base.data.ormlite_db.table.SystemDict

data class DictGroundItem(val type: Int, var dict: SystemDict, var selected: Boolean) :
    MultiItemEntity {
    override val itemType: Int get() = type

    companion object
}
