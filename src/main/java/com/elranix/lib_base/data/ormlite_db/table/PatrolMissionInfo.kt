/*
 * Holds the checkpoint details of one patrol mission in patrol_mission_info, linked by mission_id.
 * Several columns keep JSON text, which the three list methods parse with Gson. They use the
 * TypeToken subclasses ScopeIdTipType, UserIdTipType and UserListType. Each method returns an
 * empty list when its column is null, empty or unparseable.
 */
package com.elranix.lib_base.data.ormlite_db.table

import android.text.TextUtils
import com.elranix.lib_base.data.bean.UserBean
import com.google.gson.Gson
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 任务检查点详情
 */

@DatabaseTable(tableName = "patrol_mission_info")
class PatrolMissionInfo : BaseEntity() {

    /**
     * infoId
     */
    @DatabaseField
    var info_id: String = ""

    /**
     * 任务id
     */
    @DatabaseField
    var mission_id: String = ""

    /**
     * 巡检区域id
     */
    @DatabaseField
    var map_ids: String? = ""

    /**
     * 巡检班次id
     */
    @DatabaseField(columnName = "shift_id")
    var shiftId: String? = null

    /**
     * JSON array of string arrays, read back through userIdTipList.
     */
    @DatabaseField
    var user_id_tip: String? = null

    /**
     * JSON array of string arrays, read back through scopeIdTipList.
     */
    @DatabaseField(columnName = "scope_id_tip")
    var scopeIdTip: String? = null

    /**
     * 用户组id
     */
    @DatabaseField
    var user_ids: String? = ""

    @DatabaseField(columnName = "user_list")
    var userList: String? = null

    @DatabaseField(columnName = "patrol_dates")
    var patrolDates: String? = null


    /**
     * Catching every exception makes malformed JSON look the same to callers as no data.
     */
    fun scopeIdTipList(): List<List<String>> {
        if (TextUtils.isEmpty(scopeIdTip)) {
            return listOf()
        }
        return try {
            Gson().fromJson(scopeIdTip, ScopeIdTipType().type)
        } catch (e: Exception) {
            listOf()
        }
    }


    fun userIdTipList(): List<List<String>> {
        if (TextUtils.isEmpty(user_id_tip)) {
            return listOf()
        }
        return try {
            Gson().fromJson(user_id_tip, UserIdTipType().type)
        } catch (e: Exception) {
            listOf()
        }
    }

    /**
     * Declared nullable, although the empty path and the failure path both return an empty list.
     */
    fun userList(): List<UserBean?>? {
        if (TextUtils.isEmpty(userList)) {
            return listOf()
        }
        return try {
            Gson().fromJson(userList, UserListType().type)
        } catch (e: Exception) {
            listOf()
        }
    }
}
