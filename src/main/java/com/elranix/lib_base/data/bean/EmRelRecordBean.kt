/*
 * Holds one record in a Gson-mapped, serializable shape and builds it from a stored RecordEntity.
 * Each value comes from the entity's own column when that column is set, and otherwise from a
 * RecordBean.RecordDetail parsed out of the entity's post_json. The FormRecord overload first
 * converts through RecordMapper and EntityConverter, then calls the entity overload, so both entry
 * points share the same fallback rules.
 */
package com.elranix.lib_base.data.bean

import app.data.mapper.RecordMapper
import app.form.model.FormRecord
import com.google.gson.annotations.SerializedName
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.util.EntityConverter
import com.google.gson.Gson
import java.io.Serializable

class EmRelRecordBean : Serializable {
    @SerializedName("altitude")
    var altitude: Double? = null

    @SerializedName("fieldList")
    var fields: List<Field>? = null

    @SerializedName("id")
    var id: String = ""

    @SerializedName("createDept")
    var createDept: String? = ""

    @SerializedName("createUser")
    var createUser: String? = ""

    /**
     * createUser and create_user are separate JSON keys, and toEmRelRecordBean fills both with the
     * same value.
     */
    @SerializedName("create_user")
    var create_user: String? = ""
    var is_deleted: Int = 0

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    @SerializedName("formId")
    var formId: String? = ""
    var mission_id: String? = null

    @SerializedName("formProp")
    var formProp: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("parentId")
    var parentId: String? = null

    @SerializedName("projId")
    var projId: String? = ""

    @SerializedName("puuid")
    var puuid: String? = ""
    /**
     * record_type is set together with target_id, to either "mission" or "proj", and stays null
     * when both mission_id and projId are empty.
     */
    var record_type: String? = null

    @SerializedName("recordTime")
    var recordTime: String? = ""

    @SerializedName("remark")
    var remark: String? = ""
    var target_id: String? = null

    @SerializedName("type")
    var type: String? = ""

    @SerializedName("user_name")
    var user_name: String? = ""

    @SerializedName("uuid")
    var uuid: String? = ""

    /**
     * 记录关联的track 的uuid
     */
    var trackUuid: String? = ""

    /**
     * 描述：字段
     */
    data class Field(
            @SerializedName("id")
            var id: String? = "",

            @SerializedName("record_id")
            var record_id: String? = "",

            @SerializedName("record_uuid")
            var record_uuid: String? = "",

            @SerializedName("lable")
            var lable: String? = "",

            @SerializedName("type")
            var type: String? = "",

            @SerializedName("value")
            var value: ArrayList<Any>? = null
    ) : Serializable

    constructor() {}

    companion object {
        fun toEmRelRecordBean(entity: RecordEntity): EmRelRecordBean {
            // Every fallback below reads from mDetail, so post_json is parsed before any value is
            // chosen, and a malformed JSON string makes Gson throw here.
            val mDetail: RecordBean.RecordDetail = Gson().fromJson(entity.post_json, RecordBean.RecordDetail::class.java)
            val emRelRecordBean = EmRelRecordBean()
            emRelRecordBean.mission_id = entity.mission_id
            emRelRecordBean.trackUuid = entity.track_uuid
            // Only a null form_type falls back to the parsed detail; the other fallbacks below are
            // decided by StringUtils.isEmpty instead.
            emRelRecordBean.type = if (entity.form_type == null) mDetail.type else entity.form_type
            emRelRecordBean.id = entity.record_id
            emRelRecordBean.projId = entity.pro_id
            // mission_id takes priority over the project: with mission_id "m1" and pro_id "p1" the
            // result is target_id "m1" and record_type "mission".
            if (!StringUtils.isEmpty(emRelRecordBean.mission_id)) {
                emRelRecordBean.target_id = emRelRecordBean.mission_id
                emRelRecordBean.record_type = "mission"
            } else if (!StringUtils.isEmpty(emRelRecordBean.projId)) {
                emRelRecordBean.target_id = emRelRecordBean.projId
                emRelRecordBean.record_type = "proj"
            }
            emRelRecordBean.name = if (StringUtils.isEmpty(entity.form_name)) mDetail.formName else entity.form_name
            emRelRecordBean.formId = if (StringUtils.isEmpty(entity.form_id)) mDetail.formId else entity.form_id
            emRelRecordBean.formProp = if (StringUtils.isEmpty(entity.from_prop)) mDetail.formProp else entity.from_prop

            // user_name comes only from the detail, taking its user_name and falling back to uname
            // when that is empty.
            emRelRecordBean.user_name = if (StringUtils.isEmpty(mDetail.user_name)) mDetail.uname else mDetail.user_name
            emRelRecordBean.uuid = if (StringUtils.isEmpty(entity.uuid)) mDetail.uuid else entity.uuid
            emRelRecordBean.puuid = if (StringUtils.isEmpty(entity.puuid)) mDetail.puuid else entity.puuid
            emRelRecordBean.recordTime = if (StringUtils.isEmpty(entity.record_time)) mDetail.record_time else entity.record_time


            // Coordinates are copied from the detail without any entity fallback, so they may stay
            // null.
            emRelRecordBean.altitude = mDetail.altitude
            emRelRecordBean.longitude = mDetail.longitude
            emRelRecordBean.latitude = mDetail.latitude
            // Both creator fields use entity.create_user unless it is empty, in which case they
            // take the detail's createUser.
            emRelRecordBean.create_user = if (StringUtils.isEmpty(entity.create_user)) mDetail.createUser else entity.create_user
            emRelRecordBean.createUser = if (StringUtils.isEmpty(entity.create_user)) mDetail.createUser else entity.create_user
            emRelRecordBean.createDept = mDetail.createDept
            // Each detail field becomes one Field, with record_id used as both id and record_id
            // and the detail's name stored as lable; a null detail list yields an empty list, not
            // null.
            val fields: MutableList<Field> = ArrayList()
            mDetail.fields?.forEach {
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
            // The !! throws a NullPointerException if the converter returns null, rather than
            // returning a partially filled bean.
            val mEntity: RecordEntity = EntityConverter.toRecordEntity(RecordMapper.toEntity(uiModel))!!
            return toEmRelRecordBean(mEntity)
        }
    }


}
