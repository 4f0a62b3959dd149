/*
 * Holds one submitted form record parsed from JSON with Gson and converts it into the two local
 * storage shapes, RecordEntity and FormRecord. Both converters use the same mapping. A missing
 * tenant falls back to the cached user tenant, missing strings become empty, the raw form content
 * is turned back into a JSON string, and status and sync are set to 1. The record's type decides
 * whether targetId is stored as the project id or the mission id.
 */
package com.elranix.lib_base.data.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.util.JsonUtils
import java.io.Serializable

/**
 * 提交项目的记录
 */
class PatrolProjRecord : Serializable {

    companion object {
        const val TARGET_TYPE_PROJ = "proj" //项目类型
        const val TARGET_TYPE_PATROL = "patrol" //巡查类型

        /**
         * The positional constructor sets most fields, and the apply blocks fill the rest. Type
         * "proj" puts targetId in pro_id and "mission" puts it in mission_id. Any other type, such
         * as "patrol", leaves both as the constructor set them.
         */
        fun toRecordEntity(item: PatrolProjRecord): RecordEntity {
            val tenId = item.tenantId ?: UserCache.instance.tenantId
            val proId = if (item.type == TARGET_TYPE_PROJ) item.targetId else null
            return RecordEntity(tenId, null, null, proId, item.formId ?: "", item.recordId ?: "", "", item.uuid ?: "", item.formName ?: "", "RECORD", item.recordTime ?: "", null, item.createUser ?: "", 1, null, if(item.postJson != null) JsonUtils.toJson(item.postJson) else "", 1).apply {
                is_deleted = item.isDeleted
            }.apply {
                track_uuid = item.trackUuid
                create_user = item.createUser
            }.apply {
                if (item.type == TARGET_TYPE_PROJ) pro_id = item.targetId else if (item.type == "mission") mission_id = item.targetId
            }
        }

        /**
         * A null list gives an empty list, with one entity per record in the same order.
         */
        fun toRecordEntitys(list: List<PatrolProjRecord>?): List<RecordEntity> {
            return ArrayList<RecordEntity>().apply {
                list?.forEach { add(toRecordEntity(it)) }
            }
        }

        /**
         * Repeats toRecordEntity's mapping for the FormRecord table, so a change to one mapping
         * should be made in both.
         */
        fun toRecordTable(item: PatrolProjRecord): FormRecord {
            return FormRecord().apply {
                tenant_id = item.tenantId ?: UserCache.instance.tenantId
                position_id = null
                position_uuid = null
                if (item.type == TARGET_TYPE_PROJ) item.targetId
                form_id = item.formId ?: ""
                record_id = item.recordId ?: ""
                uname = ""
                uuid = item.uuid ?: ""
                form_name = item.formName ?: ""
                form_type = "RECORD"
                record_time = item.recordTime ?: ""
                from_prop = null
                user_id = item.createUser ?: ""
                status = 1
                puuid = null
                post_json = if (item.postJson != null) JsonUtils.toJson(item.postJson) else ""
                sync = 1
                is_deleted = item.isDeleted
            }.also {
                it.track_uuid = item.trackUuid
                it.create_user = item.createUser
                if (item.type == TARGET_TYPE_PROJ) it.pro_id = item.targetId else if (item.type == "mission") it.mission_id = item.targetId
            }
        }
    }

    @SerializedName("track")
    var track: TrackVO? = null

    @SerializedName("if_update")
    var enableEdit: Boolean = false

    @SerializedName("tenant_id")
    var tenantId: String? = null // 租户id

    // 模板id, formId2 不为空时优先返回 formId2
    @SerializedName("form_id")
    var formId: String? = null
        get() = if (!TextUtils.isEmpty(formId2)) formId2 else field

    /**
     * Bound to the camelCase key, so the template id may arrive under either spelling. formId's
     * getter prefers this one: form_id "a" with formId "b" reads as "b".
     */
    @SerializedName("formId")
    var formId2: String? = null // 模板id

    @SerializedName("id")
    var recordId: String? = "" // 记录id

    /**
     * Has no SerializedName, so Gson reads it from the key "type".
     */
    var type: String? = "" // 类型

    @SerializedName("proj_id")
    var projId: String? = null // 可能为 null

    @SerializedName("mission_id")
    var missionId: String? = null // 可能为 null

    @SerializedName("target_id")
    var targetId: String? = null // 可能为 null

    @SerializedName("target_name")
    var targetNames: List<String>? = null // 可能为 null

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("form_name")
    var formName: String? = null // 表单名称

    @SerializedName("record_time")
    var recordTime: String? = "" //记录时间

    @SerializedName("is_deleted")
    var isDeleted: Int = 0

    /**
     * Holds whatever structure Gson parsed. When stored, JsonUtils turns it back into a JSON
     * string, and null becomes an empty string.
     */
    @SerializedName("raw_data")
    var postJson: Any? = null // 表单内容

    var longitude: Double? = null // 经度

    var latitude: Double? = null // 纬度

    @SerializedName("track_uuid")
    var trackUuid: String? = null // 所属轨迹的uuid

    var updateTime: String? = null // 更新时间
    var createDept: String? = null // 创建部门
    var createUser: String? = "" // 创建人id

    /**
     * Filled from the JSON key create_user, separately from createUser. The converters read only
     * createUser.
     */
    var create_user: String? = ""

    var updateUser: String? = null // 更新人id
    var createTime: String? = null // 创建时间
    @SerializedName("form")
    var form: FormBean? = null  // 表单内容

    /**
     * Nested records use this same class, so Gson parses head and sub records the same way.
     */
    @SerializedName("head_record")
    var headRecord: PatrolProjRecord? = null // 主记录

    @SerializedName("sub_record")
    var subRecord: List<PatrolProjRecord>? = null // 子记录

}
