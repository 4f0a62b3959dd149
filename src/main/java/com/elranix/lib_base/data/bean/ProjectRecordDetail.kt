/*
 * Holds one project data record as read from JSON, where the SerializedName annotations map
 * snake_case keys onto these properties, and turns it into three other shapes. toRecordDetail
 * builds a RecordBean.RecordDetail. toRecordEntity and toRecordTable both embed that detail,
 * serialized to JSON, as post_json and stamp the tenant id from UserCache. The list helpers map
 * each item in order.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.util.JsonUtils
import java.io.Serializable

/**
 * 数据详情
 */
class ProjectRecordDetail : Serializable  {
    /**
     * createUser is the only user source in toRecordEntity; toRecordTable falls back to it when
     * userId is null.
     */
    @SerializedName("create_user")
    var createUser: String? = null
    var gps: Gps? = null
    @SerializedName(value = "is_deleted")
    var isDeleted: Int = 0
    var modifyTime: String? = null
    var puuid: String? = null
    @SerializedName(value = "record_time")
    var recordTime: String? = null
    var remark: String? = null
    @SerializedName(value = "track_uuid")
    var trackUuid: String? = null
    var updateTime: String? = null
    var updateTimeLong: Long? = null
    @SerializedName("update_user")
    var updateUser: String? = null
    @SerializedName("user_id")
    var userId: String? = null
    /**
     * The list is assigned by reference into RecordDetail, so the detail shares this ArrayList
     * rather than getting its own.
     */
    var fields: ArrayList<FormFieldFill> = arrayListOf()
    @SerializedName("form_id")
    var formId: String? = ""
    @SerializedName("name")
    var formName: String = ""
    @SerializedName("form_prop")
    var formProp: String = ""
    /**
     * Defaults to 1 and is carried into RecordDetail, but both database conversions write status 0
     * whatever this holds.
     */
    var status: Int = 1
    @SerializedName(value = "proj_id")
    var projId: String = ""
    @SerializedName("record_id")
    var recordId: String = ""
    var uuid: String = ""
    var type: String = ""

    companion object {
        /**
         * The gps object is copied whole and also split into altitude, latitude and longitude; a
         * null gps leaves all three null.
         */
        fun toRecordDetail(bean: ProjectRecordDetail): RecordBean.RecordDetail {
            val detail = RecordBean.RecordDetail(bean.uuid).apply {
                puuid = bean.puuid
                fields = bean.fields
                formName = bean.formName
                formId = bean.formId
                formProp = bean.formProp
                gps = bean.gps
                recordId = bean.recordId
                remark = bean.remark
                status = bean.status
                type = bean.type
                recordTime = bean.recordTime
                createUser = bean.createUser
                altitude = bean.gps?.alt
                latitude = bean.gps?.lat
                longitude = bean.gps?.lng
                trackUuid = bean.trackUuid
                projId = bean.projId
                updateTime = bean.updateTime
                isDeleted = bean.isDeleted
            }
            return detail
        }
        fun toRecordEntity(item: ProjectRecordDetail): RecordEntity {
            // The unnamed first argument is the current tenant id and the unnamed last one is 0;
            // position ids are null and uname is empty, so a null formId, type or recordTime
            // becomes an empty string.
            return RecordEntity(
                UserCache.instance.getTenantId(),
                position_id = null,
                position_uuid = null,
                pro_id = item.projId,
                form_id = item.formId ?: "",
                record_id = item.recordId,
                uname = "",
                uuid = item.uuid,
                form_name = item.formName,
                form_type = item.type ?: "",
                record_time = item.recordTime ?: "",
                from_prop = item.formProp,
                user_id = item.createUser ?: "",
                status = 0,
                puuid = item.puuid,
                post_json = JsonUtils.toJson(toRecordDetail(item)),
                0
            ).apply {
                // These three are not constructor parameters, so they are set on the built entity
                // afterwards.
                update_time = item.updateTime
                is_deleted = item.isDeleted
                track_uuid = item.trackUuid
            }

        }

        /**
         * A null list yields an empty list, not null, and the output keeps the input order.
         */
        fun toRecordEntitys(list: List<ProjectRecordDetail>?): List<RecordEntity> {
            val recordEntities = ArrayList<RecordEntity>()
            list?.forEach {
                recordEntities.add(toRecordEntity(it))
            }
            return recordEntities
        }
        /**
         * sync defaults to 1 and is written onto the row unchanged.
         */
        fun toRecordTable(item: ProjectRecordDetail, sync: Int = 1): FormRecord {
            return FormRecord().apply {
                tenant_id = UserCache.instance.getTenantId()
                position_id = null
                position_uuid = null
                pro_id = item.projId
                form_id = item.formId ?: ""
                record_id = item.recordId
                uname = ""
                uuid = item.uuid
                form_name = item.formName
                form_type = item.type ?: ""
                record_time = item.recordTime ?: ""
                from_prop = item.formProp
                // Picks userId first, then createUser, then an empty string; for example userId
                // null and createUser "a" stores "a".
                user_id = item.userId ?: item.createUser ?: ""
                status = 0
                puuid = item.puuid
                post_json = JsonUtils.toJson(toRecordDetail(item))
                this.sync = sync.toInt()
                update_time = item.updateTime
                update_user = item.updateUser
                create_user = item.createUser
                is_deleted = item.isDeleted
                track_uuid = item.trackUuid
            }

        }

        /**
         * Every item in the list gets the same sync value.
         */
        fun toRecordTables(list: List<ProjectRecordDetail>?, sync: Int = 1): List<FormRecord> {
            val records = ArrayList<FormRecord>()
            list?.forEach {
                records.add(toRecordTable(it, sync))
            }
            return records
        }
    }
}
