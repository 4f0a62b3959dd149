package com.elranix.lib_base.data.bean

import app.data.mapper.RecordMapper
import app.form.model.FormRecord
import json.JsonFieldName
import com.blankj.utilcode.util.f0_2
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.util.EntityConverter
import com.google.gson.Gson
import java.io.Serializable

class EmRelRecordBean : Serializable {
    @JsonFieldName("altitude")
    var altitude: Double? = null

    @JsonFieldName("fieldList")
    var fields: List<Field>? = null

    @JsonFieldName("id")
    var id: String = ""

    @JsonFieldName("createDept")
    var createDept: String? = ""

    @JsonFieldName("createUser")
    var createUser: String? = ""

    @JsonFieldName("create_user")
    var create_user: String? = ""
    var is_deleted: Int = 0

    @JsonFieldName("latitude")
    var latitude: Double? = null

    @JsonFieldName("longitude")
    var longitude: Double? = null

    @JsonFieldName("formId")
    var formId: String? = ""
    var mission_id: String? = null

    @JsonFieldName("formProp")
    var formProp: String? = ""

    @JsonFieldName("name")
    var name: String? = ""

    @JsonFieldName("parentId")
    var parentId: String? = null

    @JsonFieldName("projId")
    var projId: String? = ""

    @JsonFieldName("puuid")
    var puuid: String? = ""
    var record_type: String? = null

    @JsonFieldName("recordTime")
    var recordTime: String? = ""

    @JsonFieldName("remark")
    var remark: String? = ""
    var target_id: String? = null

    @JsonFieldName("type")
    var type: String? = ""

    @JsonFieldName("user_name")
    var user_name: String? = ""

    @JsonFieldName("uuid")
    var uuid: String? = ""

    /**
     * 记录关联的track 的uuid
     */
    var trackUuid: String? = ""

    /**
     * 描述：字段
     */
    data class Field(
            @JsonFieldName("id")
            var id: String? = "",

            @JsonFieldName("record_id")
            var record_id: String? = "",

            @JsonFieldName("record_uuid")
            var record_uuid: String? = "",

            @JsonFieldName("lable")
            var lable: String? = "",

            @JsonFieldName("type")
            var type: String? = "",

            @JsonFieldName("value")
            var value: ArrayList<Any>? = null
    ) : Serializable

    constructor() {}

    companion object {
        fun toEmRelRecordBean(entity: RecordEntity): EmRelRecordBean {
            // The detail parsed from post_json backs every value the entity leaves out.
            val mDetail: RecordBean.RecordDetail = Gson().fromJson(entity.post_json, RecordBean.RecordDetail::class.java)
            val emRelRecordBean = EmRelRecordBean()
            emRelRecordBean.mission_id = entity.mission_id
            emRelRecordBean.trackUuid = entity.track_uuid
            // Only a null form_type falls back to the parsed detail; the other fallbacks below are
            // decided by f0_2.e instead.
            emRelRecordBean.type = if (entity.form_type == null) mDetail.type else entity.form_type
            emRelRecordBean.id = entity.record_id
            emRelRecordBean.projId = entity.pro_id
            // A mission id wins over a project id; with neither, target_id and record_type stay
            // null.
            if (!f0_2.e(emRelRecordBean.mission_id)) {
                emRelRecordBean.target_id = emRelRecordBean.mission_id
                emRelRecordBean.record_type = "mission"
            } else if (!f0_2.e(emRelRecordBean.projId)) {
                emRelRecordBean.target_id = emRelRecordBean.projId
                emRelRecordBean.record_type = "proj"
            }
            emRelRecordBean.name = if (f0_2.e(entity.form_name)) mDetail.formName else entity.form_name
            emRelRecordBean.formId = if (f0_2.e(entity.form_id)) mDetail.formId else entity.form_id
            emRelRecordBean.formProp = if (f0_2.e(entity.from_prop)) mDetail.formProp else entity.from_prop

            // The user name comes only from the detail: user_name, else uname.
            emRelRecordBean.user_name = if (f0_2.e(mDetail.user_name)) mDetail.uname else mDetail.user_name
            emRelRecordBean.uuid = if (f0_2.e(entity.uuid)) mDetail.uuid else entity.uuid
            emRelRecordBean.puuid = if (f0_2.e(entity.puuid)) mDetail.puuid else entity.puuid
            emRelRecordBean.recordTime = if (f0_2.e(entity.record_time)) mDetail.record_time else entity.record_time


            // Coordinates and createDept come from the detail alone, with no entity value to
            // prefer.
            emRelRecordBean.altitude = mDetail.altitude
            emRelRecordBean.longitude = mDetail.longitude
            emRelRecordBean.latitude = mDetail.latitude
            emRelRecordBean.create_user = if (f0_2.e(entity.create_user)) mDetail.createUser else entity.create_user
            // Both creator properties get the same value so it is written under both JSON names.
            emRelRecordBean.createUser = if (f0_2.e(entity.create_user)) mDetail.createUser else entity.create_user
            emRelRecordBean.createDept = mDetail.createDept
            // Built even when the detail has no fields, so fields ends up an empty list, never
            // null.
            val fields: MutableList<Field> = ArrayList()
            mDetail.fields?.forEach {
                // Each field takes record_id as both id and record_id, and the entity uuid, not
                // the resolved one, as record_uuid.
                fields.add(Field(
                        entity.record_id,
                        entity.record_id,
                        entity.uuid,
                        it.name,
                        it.type,
                        it.value))
            }
            emRelRecordBean.fields = fields
            return emRelRecordBean
        }

        fun toEmRelRecordBean(uiModel: FormRecord): EmRelRecordBean {
            // Goes through the entity form so both overloads share one mapping; the !! throws if
            // the converter returns null.
            val mEntity: RecordEntity = EntityConverter.toRecordEntity(RecordMapper.toEntity(uiModel))!!
            return toEmRelRecordBean(mEntity)
        }
    }


}
