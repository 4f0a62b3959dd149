/*
 * Converts form records between the stored FormRecordEntity row and the FormRecord model. It can
 * also build a model from a RecordBean.RecordDetail by turning it into a table row first. In both
 * directions the user id falls back to the creator id and then to an empty string. toEntity also
 * turns a null form id, tenant id or uname into an empty string.
 */
package app.data.mapper

import app.form.model.FormRecord
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.ormlite_db.table.FormRecord as FormRecordEntity

object RecordMapper {

    fun toModel(t: FormRecordEntity?): FormRecord? {
        if (t == null) return null

        // The uuid goes through the constructor; every other field is assigned afterwards.
        val m = FormRecord(t.uuid)

        m.positionId = t.position_id
        m.positionUuid = t.position_uuid
        m.trackUuid = t.track_uuid
        m.missionId = t.mission_id
        m.projId = t.pro_id
        m.recordId = t.record_id

        m.puuid = t.puuid
        m.postJson = t.post_json
        m.formName = t.form_name
        m.formId = t.form_id
        // The table column is named from_prop and maps to formProp.
        m.formProp = t.from_prop
        m.uname = t.uname
        m.tenantId = t.tenant_id
        m.createTime = t.create_time

        m.formType = t.form_type
        m.recordTime = t.record_time

        // Example: user_id null and create_user "u1" gives "u1"; if both are null the result is
        // "".
        val userId = t.user_id ?: t.create_user ?: ""
        m.userId = userId

        m.createUser = t.create_user
        m.createDept = t.create_dept
        m.updateTime = t.update_time
        m.updateUser = t.update_user
        m.isDeleted = t.is_deleted
        m.remark = t.remark
        m.status = t.status
        m.sync = t.sync

        return m
    }

    fun toModelList(list: List<FormRecordEntity>?): List<FormRecord> {
        val out = ArrayList<FormRecord>()
        if (list != null) {
            for (t in list) {
                val m = toModel(t)
                if (m != null) out.add(m)
            }
        }
        return out
    }

    /**
     * Unlike toModel, this takes a non-null model and always returns an entity.
     */
    fun toEntity(m: FormRecord): FormRecordEntity {
        val t = FormRecordEntity()

        t.uuid = m.uuid
        t.position_id = m.positionId
        t.position_uuid = m.positionUuid
        t.track_uuid = m.trackUuid
        t.mission_id = m.missionId
        t.pro_id = m.projId
        t.record_id = m.recordId

        t.puuid = m.puuid
        t.post_json = m.postJson
        t.form_name = m.formName
        t.form_id = m.formId ?: ""
        t.from_prop = m.formProp
        t.tenant_id = m.tenantId ?: ""
        t.create_time = m.createTime

        t.form_type = m.formType
        t.record_time = m.recordTime

        val userId =
            m.userId ?: m.createUser ?: ""
        t.user_id = userId

        t.uname = m.uname ?: ""
        t.create_user = m.createUser
        t.create_dept = m.createDept
        t.update_time = m.updateTime
        t.update_user = m.updateUser
        t.is_deleted = m.isDeleted
        t.remark = m.remark
        t.status = m.status
        t.sync = m.sync

        return t
    }

    fun fromRecordDetail(detail: RecordBean.RecordDetail, postJson: String, createTime: Int): FormRecord {
        // Builds a table row from the detail, the posted JSON and the creation time, and reuses
        // toModel so both paths apply the same field rules.
        val table: FormRecordEntity? = RecordBean.RecordDetail.toRecordTable(detail, postJson, createTime)
        // The !! throws NullPointerException if toRecordTable returns null.
        return toModel(table)!!
    }
}
