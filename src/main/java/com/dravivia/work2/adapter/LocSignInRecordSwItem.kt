/*
 * One entry in LocSignInRecordSwAdapter: type picks the group or switch layout, and selected holds
 * that switch's state.
 */
package com.dravivia.work2.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elranix.lib_base.data.ormlite_db.table.SystemDict

data class LocSignInRecordSwItem(
    val type: Int,
    var dicDataTable: SystemDict,
    var selected: Boolean = false,
) : MultiItemEntity {
    override val itemType: Int
        get() = type

    companion object
}
