/*
 * Holds one patrol form record as it comes from the server, and converts it three ways. It can
 * become a RecordBean.RecordDetail parsed from its raw JSON, a FormRecord database row, or the
 * UI-layer FormRecord model. The detail conversion lets values in the raw JSON win and uses the
 * record's own fields only to fill gaps. The two row conversions copy the fields directly and
 * serialize rawData into the post JSON text.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.gson.GsonManager

/**
 * 巡查表单记录实体类
 *
 * 包含:
 * 1. 服务器返回的巡查数据
 * 2. 表单记录的基础信息
 */
class PatrolFormRecordVO : PojoBean() {

    companion object {
        /**
         * 将服务器返回的巡查数据转换为RecordDetail对象
         *
         * @param entity 巡查表单记录实体对象
         * @return RecordDetail对象 rawData为空则返回null
         */
        fun rawDataToRecordDetail(entity: PatrolFormRecordVO): RecordBean.RecordDetail? {
            // A null rawData yields null without parsing. A String is used as-is, and any other
            // value is first serialized back to JSON, so both shapes reach Gson as JSON text.
            return entity.rawData?.let { rawData ->
                val jsonData = if(rawData is String) {
                    rawData.toString()
                } else {
                    JsonUtils.toJson(rawData)
                }

                // Gson returns null for empty JSON input, and then the function returns null
                // instead of a half-filled detail.
                val recordDetail = GsonManager.getInstance().getGson()
                    .fromJson(jsonData, RecordBean.RecordDetail::class.java) ?: return null

                // 设置基础字段
                recordDetail.apply {
                    // 轨迹ID
                    trackUuid = entity.trackUuid

                    // 表单记录类型
                    type = type ?: entity.type

                    // 记录ID
                    recordId = entity.id

                    // 任务ID
                    missionId = entity.missionId

                    // 表单记录UUID
                    if (uuid.isNullOrEmpty() && entity.uuid != null) uuid = entity.uuid ?: ""

                    // 表单ID
                    if (formId.isNullOrEmpty()) formId = entity.formId

                    // 记录时间
                    if (recordTime.isNullOrEmpty()) recordTime = entity.recordTime

                    // 位置信息
                    if (gps == null) {
                        // Inside apply, altitude, latitude and longitude are the detail's own
                        // parsed fields, not the entity's. Missing coordinates become 0.0 here,
                        // and the check below treats 0.0 as unset.
                        gps = Gps(
                            altitude,
                            latitude ?: 0.0,
                            longitude ?: 0.0,
                            null
                        )
                    }

                    // If either coordinate is exactly 0.0, each one is replaced by the detail's
                    // latitude or longitude where that is non-null. For example, gps (0.0, 120.1)
                    // with latitude 30.2 and longitude 120.3 becomes (30.2, 120.3).
                    gps?.let { gps ->
                        if (gps.lat == 0.0 || gps.lng == 0.0) {
                            gps.lat = latitude ?: gps.lat

                            gps.lng = longitude ?: gps.lng
                        }
                    }

                    // 记录者
                    if (createUser.isNullOrEmpty()) createUser = entity.createUser

                    // 部门
                    if (createDept.isNullOrEmpty()) createDept = entity.createDept

                    // 更新时间
                    if (updateTime.isNullOrEmpty()) updateTime = entity.updateTime

                    // 更新人
                    if (updateUser.isNullOrEmpty()) updateUser = entity.updateUser
                }

                // trackUuid, recordId and missionId always come from the entity. type comes from
                // the entity only when the JSON lacked one, and the remaining fields only when
                // they are null or empty.
                recordDetail
            }
        }
    }

    // -------------------- 基础属性 --------------------
    var name: String? = null               // 表单名称
    var type: String? = null               // 表单类型
    var puuid: String? = null              // 父UUID
    var uuid: String? = null               // 表单UUID
    var recordTime: String? = null         // 记录时间
    var missionId: String? = null          // 任务ID
    var trackUuid: String? = null          // 轨迹UUID
    var formId: String? = null             // 表单ID
    /**
     * Holds either a JSON String or an already parsed object, and every conversion accepts either.
     */
    var rawData: Any? = null                  // 服务器返回的巡查json数据

    // -------------------- 位置信息 --------------------
    var altitude: Double? = null           // 海拔高度
    var latitude: Double? = null           // 纬度
    var longitude: Double? = null          // 经度

    var createUserName: String? = null     // 创建用户名称

    /**
     * 转换为数据库实体
     * @return FormRecord 数据库实体
     */
    fun toTable(): FormRecord {
        // Null formId and uuid become empty strings, and null status and isDeleted become 0. The
        // other nullable fields are copied through as null.
        val record = FormRecord()
        record.form_id = formId ?: ""
        record.uuid = uuid ?: ""
        record.record_id = id
        record.puuid = puuid
        record.mission_id = missionId
        record.post_json = JsonUtils.toJson(rawData)
        record.record_time = recordTime
        record.form_type = type
        record.form_name = name
        record.track_uuid = trackUuid
        record.status = status ?: 0
        record.is_deleted = isDeleted ?: 0
        record.create_user = createUser
        record.create_time = createTime
        record.update_time = updateTime
        record.update_user = updateUser
        record.create_dept = createDept
        record.remark = remark
        return record
    }

    /**
     * 转换为UI层模型
     */
    fun toUiModel(): app.form.model.FormRecord {
        // Mirrors toTable field for field, so a field added to one mapping usually needs adding to
        // the other. The uuid is passed to the constructor and defaults to an empty string.
        val record = app.form.model.FormRecord(uuid ?: "")
        record.formId = formId ?: ""
        record.recordId = id
        record.puuid = puuid
        record.missionId = missionId
        record.postJson = JsonUtils.toJson(rawData)
        record.recordTime = recordTime
        record.formType = type
        record.formName = name
        record.trackUuid = trackUuid
        record.status = status ?: 0
        record.isDeleted = isDeleted ?: 0
        record.createUser = createUser
        record.createTime = createTime
        record.updateTime = updateTime
        record.updateUser = updateUser
        record.createDept = createDept
        record.remark = remark
        return record
    }
}
