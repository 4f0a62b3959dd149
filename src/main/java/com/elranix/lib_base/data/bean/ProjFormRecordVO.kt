/*
 * Holds one project form record with its payload in rawData and turns it into three other shapes.
 * toTable and toUiModel copy the same fields into a database row and a UI model. Both turn a null
 * formId or uuid into an empty string and a null status or isDeleted into 0, and both serialize
 * rawData to JSON. rawDataToRecordDetail parses rawData into a RecordBean.RecordDetail and fills
 * its gaps from this record.
 */
package com.elranix.lib_base.data.bean

import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.gson.GsonManager

class ProjFormRecordVO : PojoBean() {

    var uuid: String? = null

    var formId: String? = null

    var projId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var altitude: Double? = null
    var recordTime: String? = null
    var type: String? = null
    var name: String? = null
    var trackUuid: String? = null
    var puuid: String? = null
    /**
     * Either JSON text as a String or an object; rawDataToRecordDetail reads a String directly and
     * serializes anything else first.
     */
    var rawData: Any? = null
    var createUserName: String? = null

    /**
     * Builds a fresh FormRecord on each call; id, remark and the audit fields are not declared in
     * this class and are copied as they are.
     */
    fun toTable(): FormRecord {
        return FormRecord().let {
            it.form_id = formId ?: ""
            it.uuid = uuid ?: ""
            it.record_id = this.id
            it.puuid = this.puuid
            it.pro_id = this.projId
            it.post_json = JsonUtil.toJson(this.rawData)
            it.record_time = this.recordTime
            it.form_type = this.type
            it.form_name = this.name
            it.track_uuid = this.trackUuid
            it.status = this.status ?: 0
            it.is_deleted = this.isDeleted ?: 0
            it.create_user = this.createUser
            it.create_time = this.createTime
            it.update_time = this.updateTime
            it.update_user = this.updateUser
            it.create_dept = this.createDept
            it.remark = this.remark
            it
        }
    }

    /**
     * Same mapping as toTable, but the uuid goes into the UI model's constructor instead of being
     * assigned.
     */
    fun toUiModel(): app.form.model.FormRecord {
        return app.form.model.FormRecord(uuid ?: "").also {
            it.formId = formId ?: ""
            it.recordId = this.id
            it.puuid = this.puuid
            it.projId = this.projId
            it.postJson = JsonUtil.toJson(this.rawData)
            it.recordTime = this.recordTime
            it.formType = this.type
            it.formName = this.name
            it.trackUuid = this.trackUuid
            it.status = this.status ?: 0
            it.isDeleted = this.isDeleted ?: 0
            it.createUser = this.createUser
            it.createTime = this.createTime
            it.updateTime = this.updateTime
            it.updateUser = this.updateUser
            it.createDept = this.createDept
            it.remark = this.remark
        }
    }

    companion object {

        /** 生成record detail */
        fun rawDataToRecordDetail(
            entity: ProjFormRecordVO
        ): RecordBean.RecordDetail? {
            // A null payload yields null rather than an empty detail, so callers must handle a
            // missing result.
            if (entity.rawData == null) {
                return null
            }
            val gson = GsonManager.getInstance().gson
            val recordJsonStr = if (entity.rawData is String) {
                entity.rawData.toString()
            } else {
                JsonUtil.toJson(entity.rawData)
            }
            // If Gson returns null for the text, the elvis returns null from the whole method
            // before any entity fallback runs.
            var detail = gson.fromJson(recordJsonStr, RecordBean.RecordDetail::class.java) ?: return null
            // trackUuid, recordId and projId always come from the entity. The other fields below
            // are filled from the entity only when StringUtils.isEmpty holds for the parsed value.
            detail.trackUuid = entity.trackUuid
            // Fall back to the entity's type when the raw data carries none
            detail.type = detail.type ?: entity.type
            detail.recordId = entity.id
            detail.projId = entity.projId
            // The payload's uuid is kept unless it is null or empty and the entity has one.
            if (StringUtils.isEmpty(detail.uuid) && entity.uuid != null) {
                detail.uuid = entity.uuid ?: ""
            }
            if (StringUtils.isEmpty(detail.formId)) {
                detail.formId = entity.formId
            }

            if (StringUtils.isEmpty(detail.recordTime)) {
                detail.recordTime = entity.recordTime
            }
            // With no gps object in the payload, one is built from the detail's own altitude and
            // coordinates, and a missing latitude or longitude becomes 0.0.
            if (detail.gps == null) {
                detail.gps = Gps(
                    alt = detail.altitude,
                    lat = detail.latitude ?: 0.0,
                    lng = detail.longitude ?: 0.0,
                    null
                )
            }
            detail.gps?.apply {
                // A 0.0 in either coordinate counts as unset, and then both coordinates are
                // overwritten from the detail's latitude and longitude where those are non-null.
                // For example, lat 0.0 and lng 121.5 with latitude 31.2 and longitude null give
                // lat 31.2 and lng 121.5.
                if (this.lat == 0.0 || this.lng == 0.0) {
                    this.lat = if (detail.latitude != null) {
                        detail.latitude ?: 0.0
                    } else {
                        this.lat
                    }
                    this.lng = if (detail.longitude != null) {
                        detail.longitude ?: 0.0
                    } else {
                        this.lng
                    }
                }
            }
            // The audit fields follow the same rule: the entity's value replaces only a null or
            // empty parsed value.
            if (StringUtils.isEmpty(detail.createUser)) {
                detail.createUser = entity.createUser
            }
            if (StringUtils.isEmpty(detail.createDept)) {
                detail.createDept = entity.createDept
            }
            if (StringUtils.isEmpty(detail.updateTime)) {
                detail.updateTime = entity.updateTime
            }
            if (StringUtils.isEmpty(detail.updateUser)) {
                detail.updateUser = entity.updateUser
            }
            return detail
        }
    }
}
