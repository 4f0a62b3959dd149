/*
 * Carries a species shorthand record read from JSON and converts it two ways: into a
 * RecordBean.RecordDetail, and into a SpeciesShorthandRecord database row. The table conversion
 * builds the detail first. It uses the detail's gps-derived coordinates to fill any missing
 * longitude, latitude or altitude, then stores the detail as JSON in post_json. Each row takes the
 * tenant id from UserCache and starts with sync 0 and status 1.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.util.JsonUtils
import java.io.Serializable

class SpShorthandRecordBean : Serializable {

    @SerializedName("type")
    var type: String? = null

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("puuid")
    var puuid: String? = null

    @SerializedName("form_id")
    var formId: String? = null

    // 表名
    @SerializedName("form_name")
    var formName: String? = null

    @SerializedName("create_user")
    var createUser: String? = null

    @SerializedName("update_user")
    var updateUser: String? = null

    /**
     * The top-level coordinates are read only by the table conversion, since toRecordDetail takes
     * its coordinates from gps instead.
     */
    var longitude: Double? = null

    var latitude: Double? = null

    var altitude: Double? = null

    var gps: Gps? = null

    var fields: ArrayList<FormFieldFill> = ArrayList()

    @SerializedName("record_time")
    var recordTime: String? = null

    /**
     * JSON key modify_time maps to this field, which is copied to the detail's updateTime and to
     * the row's update_time.
     */
    @SerializedName("modify_time")
    var updateTime: String? = null

    var remark: String? = null

    @SerializedName("id")
    var recordId: String? = null

    /**
     * JSON key col_id maps to this field, which becomes sp_id in the row and colId in the detail.
     */
    @SerializedName("col_id")
    var spId: String? = null

    @SerializedName("if_iden")
    var ifIden: Int = 0

    var peer: String? = null
    var updateTimeLong: Long? = null

    @SerializedName("is_deleted")
    var isDeleted: Int = 0

    companion object {

        /**
         * A null uuid becomes an empty string. The detail's coordinates come only from gps, so a
         * bean with longitude set but gps null yields a detail with null coordinates.
         */
        fun toRecordDetail(bean: SpShorthandRecordBean): RecordBean.RecordDetail {
            return RecordBean.RecordDetail(bean.uuid ?: "").apply {
                puuid = bean.puuid
                fields = bean.fields
                formName = bean.formName
                formId = bean.formId
                gps = bean.gps
                recordId = bean.recordId
                remark = bean.remark
                type = bean.type
                recordTime = bean.recordTime
                createUser = bean.createUser
                altitude = bean.gps?.alt
                latitude = bean.gps?.lat
                longitude = bean.gps?.lng
                updateTime = bean.updateTime
                isDeleted = bean.isDeleted
                colId = bean.spId
                peer = bean.peer
                ifIden = bean.ifIden
            }
        }

        /**
         * A null list gives an empty result, and the input order is kept.
         */
        fun toSpeciesShorthandRecordTable(list: List<SpShorthandRecordBean>?): MutableList<SpeciesShorthandRecord> {
            val outList: MutableList<SpeciesShorthandRecord> = ArrayList()
            list?.forEach { outList.add(toSpeciesShorthandRecordTable(it)) }
            return outList
        }

        fun toSpeciesShorthandRecordTable(bean: SpShorthandRecordBean): SpeciesShorthandRecord {
            return SpeciesShorthandRecord().apply {
                tenant_id = UserCache.instance.tenantId
                // Null ids and form names are stored as empty strings, while the other nullable
                // fields stay null.
                sp_id = bean.spId ?: ""
                uuid = bean.uuid ?: ""
                puuid = bean.puuid
                form_id = bean.formId ?: ""
                form_name = bean.formName ?: ""
                type = bean.type
                longitude = bean.longitude
                latitude = bean.latitude
                altitude = bean.altitude
                // recordTime fills both create_time and record_time.
                create_time = bean.recordTime
                record_time = bean.recordTime
                create_user = bean.createUser
                update_time = bean.updateTime
                update_user = bean.updateUser
                is_deleted = bean.isDeleted
                if_iden = bean.ifIden
                remark = bean.remark
                record_id = bean.recordId ?: ""
                sync = 0
                status = 1
                // Missing coordinates fall back to the ones taken from the gps data
                val recordDetail = toRecordDetail(bean)
                // For example, a null longitude with gps.lng 116.4 gives a row longitude of 116.4.
                // If both are null, the value stays null.
                if (longitude == null)
                    longitude = recordDetail.longitude
                if (latitude == null)
                    latitude = recordDetail.latitude
                if (altitude == null)
                    altitude = recordDetail.altitude
                // post_json holds the detail, not this row, so its coordinates are the gps ones
                // even when the row kept the bean's own values.
                post_json = JsonUtils.toJson(recordDetail)
            }
        }

    }
}
