package com.elranix.lib_base.data.db

import java.io.Serializable
import org.litepal.crud.LitePalSupport

/**
 * 巡检任务设备点表
 */
data class PatrolMissionInfoEntity(
    var info_id: String,
    var tenant_id: String = "",
    var mission_id: String = "",
    var user_ids: String? = "",
    var user_id_tip: String? = null,
    var map_ids: String? = "",
    var create_user: String? = "",
    var create_dept: String? = null,
    var create_time: String? = null,
    var update_user: String? = null,
    var update_time: String? = null,
    var status: Int? = null,
    var is_deleted: Int? = 0
) : LitePalSupport(), Serializable {

    /**
     * 是否已同步
     */
    var sync: Int = 0
}
