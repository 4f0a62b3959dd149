/*
 * Holds one point record with nullable, defaulted fields and maps it, alone or in a list, to
 * VcpPosition table rows. The list overload builds each row through the single-item overload, and
 * that overload fills the row field by field.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import java.io.Serializable

/**
 *Des : 点位信息
 */
data class VcpPositionBean(
    var id: String? = "",
    var positionId: String? = "",
    var uuid: String? = "",
    var tenantId: String? = "",
    var name: String? = "",
    var geom: String? = "",
    var remark: String? ="",
    var status: Int? = null,
    var isDeleted: Int? = null,
    var altitude: Double? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var createUser: String? = null,
    var createDept: String? = null,
    var createTime: String? = null,
    var updateUser: String? = null,
    var updateTime: String? = null

) : Serializable {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode, copy and toString
     * ignore it.
     */
    var  updateTimeLong: Long? = null

    companion object {
        /**
         * A null list gives an empty list, and input order is kept.
         */
        fun toVcpPositionTable(list: List<VcpPositionBean>?) : List<VcpPosition> {
            val muList: MutableList<VcpPosition> = arrayListOf()
            list?.forEach {
                muList.add(toVcpPositionTable(it))
            }
            return muList
        }

        fun toVcpPositionTable(item: VcpPositionBean) : VcpPosition{
            val vcpPosition = VcpPosition()
            // The row's position_id comes from id, not positionId; geom, tenantId and
            // updateTimeLong are not copied.
            vcpPosition.position_id = item.id ?: ""
            vcpPosition.uuid = item.uuid ?: ""
            vcpPosition.altitude = item?.altitude
            vcpPosition.longitude = item?.longitude
            vcpPosition.latitude = item?.latitude
            vcpPosition.name =  item?.name
            vcpPosition.remark = item?.remark
            // A missing status becomes 6 and a missing isDeleted becomes 0; a missing id or uuid
            // becomes an empty string.
            vcpPosition.status = item.status ?: 6
            vcpPosition.is_deleted = item.isDeleted ?: 0
            vcpPosition.create_time = item.createTime
            vcpPosition.create_user = item.createUser
            vcpPosition.create_dept = item.createDept
            vcpPosition.update_time = item.updateTime
            vcpPosition.update_user = item.updateUser
            return vcpPosition
        }
    }

}
