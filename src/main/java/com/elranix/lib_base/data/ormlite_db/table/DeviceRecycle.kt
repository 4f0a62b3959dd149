/*
 * Maps one row of "device_recycle", which links a recycle-operation log id to the target device's
 * id and uuid; recycle_time stays null until set.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "device_recycle")
class DeviceRecycle : BaseEntity() {
    @DatabaseField
    var log_id = ""//  操作log日志id

    @DatabaseField
    var dev_id = "";
    @DatabaseField
    var dev_uuid = "";// 回收目标设备的uuid

    @DatabaseField
    var recycle_time: String? = null//回收时间
}
