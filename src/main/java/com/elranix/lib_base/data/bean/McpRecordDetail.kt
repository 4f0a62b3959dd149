/*
 * Models one filled-in form record as read by Gson, whose JSON keys map onto the properties
 * through the SerializedName annotations, and converts it into a RecordBean.RecordDetail.
 * Coordinates arrive as separate nullable altitude, latitude and longitude values. gps is derived
 * from them on first read, while toRecordDetail copies every property across and builds its own
 * Gps instead of reading gps.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.form.FormFieldFill
import java.io.Serializable

class McpRecordDetail : Serializable {
    var altitude: Double? = null
    var createDept: String? = null

    @SerializedName("createTime")
    var createTime: String? = null

    @SerializedName("createUser")
    var createUser: String? = null
    var gps: Gps? = null
        get() {
            if (field == null) {
                field = Gps(altitude ?: 0.0, latitude ?: 0.0, longitude ?: 0.0)
            }
            return field
        }

    @SerializedName("is_deleted")
    var isDeleted = 0
    var latitude: Double? = null
    var longitude: Double? = null
    var puuid: String? = null

    @SerializedName("record_time")
    var recordTime: String? = null
    var remark: String? = null

    @SerializedName("modify_time")
    var updateTime: String? = null

    @SerializedName("update_user")
    var updateUser: String? = null

    @SerializedName("fieldList")
    var fields = ArrayList<FormFieldFill>()

    @SerializedName("formId")
    var formId: String? = ""

    @SerializedName("name")
    var formName: String? = ""

    @SerializedName("formProp")
    var formProp: String? = ""
    var status = 1

    @SerializedName("position_uuid")
    var positionUuid: String = ""

    @SerializedName("id")
    var recordId: String = ""
    var uuid: String = ""
    var type: String = ""

    companion object {
        fun toRecordDetail(bean: McpRecordDetail): RecordBean.RecordDetail {
            return RecordBean.RecordDetail(bean.uuid).apply {
                puuid = bean.puuid
                fields=bean.fields
                formName=bean.formName
                formId=bean.formId
                // Altitude is passed through even when it is null, unlike the gps getter, which
                // turns it into 0.0.
                gps= Gps(bean.altitude,bean.latitude?:0.0,bean.longitude?:0.0)
                recordId=bean.recordId
                remark =bean.remark
                status =bean.status
                type =bean.type
                recordTime =bean.recordTime
                formProp =bean.formProp
                createUser=bean.createUser
                altitude=bean.altitude
                latitude=bean.latitude
                longitude=bean.longitude
                createDept=bean.createDept
                positionUuid=bean.positionUuid
                updateTime = bean.updateTime
                isDeleted=bean.isDeleted

            }
        }
    }
}
