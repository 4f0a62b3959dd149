/*
 * Event reporting an add, modify or delete of a FacilityMaintainLog, kind given by type.
 */
package com.elranix.lib_base.event

import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.jeremyliao.liveeventbus.core.LiveEvent

data class FacilityLogChangedEvent(
    val type: Int,
    val entity: FacilityMaintainLog?
) : LiveEvent {

    /**
     * Same codes as FacilityChangedEvent; nothing checks type against them.
     */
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
