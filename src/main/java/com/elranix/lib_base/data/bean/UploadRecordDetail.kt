/*
 * Holds one form record in the shape used for upload, and converts it to and from
 * RecordBean.RecordDetail. Gson reads the annotated properties under snake_case JSON keys. The two
 * companion functions copy the same set of properties in opposite directions. Any property added
 * here must be added to the constructor and to both copies, or it is silently dropped during
 * conversion. Serializable lets instances go wherever Java serialization is required.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.form.FormFieldFill
import java.io.Serializable

data class UploadRecordDetail(
    var uuid: String,
    var puuid: String? = "",
    var fields: ArrayList<FormFieldFill>,
    @field:SerializedName("name")
    var formName: String? = null,
    @field:SerializedName("form_id")
    var formId: String? = "",
    @field:SerializedName("form_prop")
    var formProp: String? = null,
    var gps: Gps? = null,
    @field:SerializedName("id")
    var recordId: String? = null,
    var remark: String? = null,
    var status: Int = 1,
    var type: String? = "",
    @field:SerializedName("record_time")
    var recordTime: String?,
    @field:SerializedName("create_user")
    var createUser: String? = null,
    var altitude: Double? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var createDept: String? = null,
    @field:SerializedName("position_id")
    var positionId: String? = null,
    @field:SerializedName("position_uuid")
    var positionUuid: String? = null,
    @field:SerializedName("track_uuid")
    var trackUuid: String? = null,
    @field:SerializedName("mission_id")
    var missionId: String? = null,
    @field:SerializedName("proj_id")
    var projId: String? = null,
    @field:SerializedName("modify_time")
    var updateTime: String? = null,
    @field:SerializedName("is_deleted")
    var isDeleted: Int = 0,
    @field:SerializedName("col_id")
    var colId: String? = null,
    var peer: String? = null,
    @field:SerializedName("if_iden")
    var ifIden: Int? = 0
) : Serializable {

    companion object {
        /**
         * Builds the target from uuid alone and then assigns the other twenty-six properties
         * inside apply. This works only if RecordDetail exposes each of them as a settable
         * property.
         */
        fun toRecordDetail(detail: UploadRecordDetail): RecordBean.RecordDetail {
            return RecordBean.RecordDetail(detail.uuid).apply {
                puuid = detail.puuid
                fields = detail.fields
                formName = detail.formName
                formId = detail.formId
                formProp = detail.formProp
                gps = detail.gps
                recordId = detail.recordId
                remark = detail.remark
                status = detail.status
                type = detail.type
                recordTime = detail.recordTime
                createUser = detail.createUser
                altitude = detail.altitude
                latitude = detail.latitude
                longitude = detail.longitude
                createDept = detail.createDept
                positionId = detail.positionId
                positionUuid = detail.positionUuid
                trackUuid = detail.trackUuid
                missionId = detail.missionId
                projId = detail.projId
                updateTime = detail.updateTime
                isDeleted = detail.isDeleted
                colId = detail.colId
                peer = detail.peer
                ifIden = detail.ifIden
            }
        }

        /**
         * The arguments are positional, so their order must match the constructor above exactly.
         * Many neighbours share the type String?, for example formName and formId. Swapping two of
         * them would still compile but would store each value under the wrong property and JSON
         * key.
         */
        fun toUploadRecordDetail(detail: RecordBean.RecordDetail): UploadRecordDetail {
            return UploadRecordDetail(
                detail.uuid,
                detail.puuid,
                detail.fields,
                detail.formName,
                detail.formId,
                detail.formProp,
                detail.gps,
                detail.recordId,
                detail.remark,
                detail.status,
                detail.type,
                detail.recordTime,
                detail.createUser,
                detail.altitude,
                detail.latitude,
                detail.longitude,
                detail.createDept,
                detail.positionId,
                detail.positionUuid,
                detail.trackUuid,
                detail.missionId,
                detail.projId,
                detail.updateTime,
                detail.isDeleted,
                detail.colId,
                detail.peer,
                detail.ifIden
            )
        }
    }
}
