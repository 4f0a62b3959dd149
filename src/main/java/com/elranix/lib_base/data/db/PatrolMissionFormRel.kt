package com.elranix.lib_base.data.db

import java.io.Serializable
import org.litepal.crud.LitePalSupport

/**
 *  巡检事件流程表
 */
data class PatrolMissionFormRel(
    var pc_id: String,
    val tenant_id: String = "",
    var mission_id: String = "",
    var form_id: String = "",
    var event_flow_id: String = "", //事件流程主键
    var event_flow_name: String = "", //事件流程名称
    var perf: Int? = null, //排序
    var create_user: String? = null,
    var create_dept: String? = null,
    var create_time: String? = null,
    var update_user: String? = null,
    var update_time: String? = null,
    var status: Int? = null,
    var is_deleted: Int = 0
)  : LitePalSupport(), Serializable {
    /**
     * 是否已同步
     */
    var sync: Int = 0
}
