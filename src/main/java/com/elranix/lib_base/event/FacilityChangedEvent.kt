/*
 * Event reporting a FacilityInst change, with type holding one of the companion TYPE_ constants.
 */
package com.elranix.lib_base.event

import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * entity may be null; subscribers must check it.
 */
data class FacilityChangedEvent(
    val type: Int,
    val entity: FacilityInst?
) : LiveEvent {

    companion object {
        /**
         * 新增
         */
        val TYPE_ADD = 1

        /**
         * 修改
         */
        val TYPE_MODIFY = 2

        /**
         * 删除
         */
        val TYPE_DEL = 3

    }
}
