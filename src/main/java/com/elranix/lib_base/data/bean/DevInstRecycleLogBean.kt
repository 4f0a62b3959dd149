/*
 * Carries a device recycle log record between JSON, read through Gson with the key "id" mapped to
 * logId, and the DeviceRecycle table row. The companion turns a row into a bean and turns a bean
 * or a list of beans into rows. The row-to-bean direction keeps no log id and no audit fields, so
 * a bean built from a row and written back gets empty ids and the default flags.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import java.io.Serializable

data class DevInstRecycleLogBean(
    @SerializedName("id")
    var logId: String? = null,
    var instId: String? = null,
    var instUuid: String? = null,
    var status: Int? = null,
    var recycleTime: String? = null,
    var remark: String? = null,
    var isDeleted: Int? = null,
    var createUser: String? = null,
    var createDept: String? = null,
    var createTime: String? = null,
    var updateUser: String? = null,
    var updateTime: String? = null,

    ) : Serializable {


    var updateTimeLong: Long? = null

    companion object {
        /**
         * Only device id, device uuid, status, remark and recycle time are copied from the row.
         * logId, isDeleted and every create and update field stay null.
         */
        fun toDevInstRecycleLogBean(item: DeviceRecycle): DevInstRecycleLogBean {
            return DevInstRecycleLogBean(
                logId = null,
                instId = item.dev_id,
                instUuid = item.dev_uuid,
                status = item.status,

                remark = item.remark,

                recycleTime = item.recycle_time,
                createUser = null,
                createDept = null,

                createTime = null,
                updateUser = null,

                updateTime = null
            )
        }

        fun toDeviceRecycleTable(list: List<DevInstRecycleLogBean>?): List<DeviceRecycle> {
            // A null list yields a new empty ArrayList rather than null.
            return list?.map { toDeviceRecycleTable(it) } ?: ArrayList()
        }

        fun toDeviceRecycleTable(item: DevInstRecycleLogBean): DeviceRecycle {
            return DeviceRecycle().also {
                // The row's uuid and log_id both take the server log id, so a bean without a logId
                // produces a row where both are empty strings.
                it.uuid = item.logId ?: ""
                it.log_id = item.logId ?: ""

                it.recycle_time = item.recycleTime
                it.dev_id = item.instId ?: ""
                it.dev_uuid = item.instUuid ?: ""

                it.remark = item.remark
                // A missing status falls back to 6 and a missing isDeleted to 0. Device id and
                // uuid fall back to empty strings, while time, user and dept fields stay nullable.
                it.status = item.status ?: 6

                it.is_deleted = item.isDeleted ?: 0
                it.create_time = item.createTime
                it.create_user = item.createUser

                it.create_dept = item.createDept
                it.update_time = item.updateTime
                it.update_user = item.updateUser

            }
        }

    }


}
