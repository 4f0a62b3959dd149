/*
 * Holds one patrol plan as parsed by Gson, with JSON key "id" read into info_id, and converts it
 * into the PatrolMissionInfo table row. The companion functions copy plain fields, turn the nested
 * lists into JSON strings through JsonUtils and fill in defaults. The list version calls the
 * single-item conversion for each element.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.util.JsonUtils
import java.io.Serializable

/**
 * 巡更计划
 */
data class PatrolMissionInfoBean(
    @SerializedName("id")
    var info_id: String,// 巡更配置id
    /**
     * 所属项目id
     */
    var tenant_id: String = "",
    /**
     * 巡更信息id
     */
    var mission_id: String = "",
    /**
     * 巡更人员id
     */
    var user_ids: String = "",
    /**
     * 巡更人员列表
     */
    var userList: List<UserBean>? = null,
    var userIdTip: List<List<String>>? = null,
    /**
     * 区域id
     */
    var map_ids: String = "",
    var scopeIdTip: List<List<String>>? = null,
    /**
     * 创建人
     */
    var create_user: String = "",
    /**
     * 创建部门
     */
    var create_dept: String? = null,
    /**
     * 创建时间
     */
    var create_time: String? = null,
    /**
     * 修改人
     */
    var update_user: String? = null,
    /**
     * 修改时间
     */
    var updateTime: String? = null,
    /**
     * 状态
     */
    var status: Int? = null,
    /**
     * 是否已删除
     */
    var is_deleted: Int = 0,
    /**
     * 修改时间
     */
    var updateTimeLong: Long? = null,
    /**
     * 具体日期
     */
    var patrolDates: MutableList<String>? = null,
    /**
     * 班次
     */
    var shiftId: String? = null,
) : Serializable {
    companion object {
        fun toPatrolMissionInfoTable(bean: PatrolMissionInfoBean): PatrolMissionInfo {
            val table = PatrolMissionInfo()
            table.info_id = bean.info_id
            // The row's uuid is the same value as the plan's info_id.
            table.uuid = table.info_id
            table.tenant_id = bean.tenant_id ?: UserCache.instance.getTenantId()
            table.mission_id = bean.mission_id
            table.user_ids = bean.user_ids
            table.map_ids = bean.map_ids
            // A null list stays null in the column; otherwise the whole structure is stored as one
            // JSON string.
            table.user_id_tip = if (bean.userIdTip != null) JsonUtils.toJson(bean.userIdTip) else null
            table.scopeIdTip = if (bean.scopeIdTip != null) JsonUtils.toJson(bean.scopeIdTip) else null
            table.userList = if (bean.userList != null) JsonUtils.toJson(bean.userList) else null
            table.create_user = bean.create_user
            table.create_dept = bean.create_dept
            table.create_time = bean.create_time
            table.update_user = bean.update_user
            table.update_time = bean.updateTime
            // A missing status is stored as 1.
            table.status = bean.status ?: 1
            table.is_deleted = bean.is_deleted
            // Unlike the other lists, a null patrolDates is not left null: an empty string is
            // serialized in its place.
            table.patrolDates = JsonUtils.toJson(bean.patrolDates ?: "")
            table.shiftId = bean.shiftId
            return table
        }

        /**
         * A null or empty input gives an empty list, and the output keeps the input order, one row
         * per bean.
         */
        fun toPatrolMissionInfoTables(list: List<PatrolMissionInfoBean>?): List<PatrolMissionInfo> {
            val tables = mutableListOf<PatrolMissionInfo>()
            list?.onEach { tables.add(toPatrolMissionInfoTable(it)) }
            return tables
        }
    }
}
