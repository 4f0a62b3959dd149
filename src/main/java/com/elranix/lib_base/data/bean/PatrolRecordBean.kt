/*
 * Holds one patrol form record as parsed by Gson, where @SerializedName maps snake_case JSON keys,
 * and converts it into the shapes the app stores. toRecordDetail copies the bean into a
 * RecordBean.RecordDetail. toRecordEntity and toRecordTable first overwrite the bean's gps from
 * its own altitude, latitude and longitude. They then store that detail as a JSON payload beside
 * flattened columns. The list overloads convert each bean in order and return an empty list for
 * null input.
 */
package com.elranix.lib_base.data.bean

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import java.io.Serializable

class PatrolRecordBean : Serializable {
    var uuid: String? = null

    @SerializedName(value = "record_time")
    var recordTime: String? = null

    var puuid: String? = null

    @SerializedName(value = "name")
    var formName: String? = null
    var type: String? = null
    var fields: ArrayList<FormFieldFill> = ArrayList()
    var formId: String? = null
    var id: String? = null
    var remark: String? = null
    var parentId: String? = null
    /**
     * Defaults to 1. toRecordDetail keeps this value, but toRecordTable writes status = 1 to the
     * table row regardless.
     */
    var status = 1
    /**
     * Both entity converters replace this, so a gps value read from JSON does not survive storing
     * the bean.
     */
    var gps: Gps? = null
    var longitude: Double? = null
    var latitude: Double? = null
    var altitude: Double? = null

    @SerializedName(value = "create_user")
    var createUser: String? = null

    @SerializedName(value = "create_dept")
    var createDept: String? = null

    @SerializedName(value = "create_time")
    var createTime: String? = null

    @SerializedName(value = "update_user")
    var updateUser: String? = null

    @SerializedName(value = "modify_time")
    var modifyTime: String? = null

    @SerializedName(value = "is_deleted")
    var isDeleted = 0
    var updateTime: String? = null

    var updateTimeLong: Long? = null

    @SerializedName(value = "track_uuid")
    var trackUuid: String? = null

    @SerializedName(value = "mission_id")
    var missionId: String? = null


    companion object {
        /**
         * 创建表单记录
         */
        fun toRecordDetail(bean: PatrolRecordBean): RecordBean.RecordDetail {
            // A null uuid becomes "", so the detail always gets a non-null key.
            val recordDetail = RecordBean.RecordDetail(bean.uuid?:"")
            with(recordDetail) {
                puuid  = bean.puuid
                fields = bean.fields
                formName = bean.formName
                formId = bean.formId
                gps = bean.gps
                recordId = bean.id
                remark = bean.remark
                status = bean.status
                type = bean.type
                recordTime = bean.recordTime

                createUser = bean.createUser
                // The detail's coordinates come from gps, not from the altitude, latitude and
                // longitude fields. After the converters rebuild gps, a null latitude reaches the
                // detail as 0.0, while longitude 120.5 stays 120.5.
                altitude = bean.gps?.alt
                latitude = bean.gps?.lat
                longitude = bean.gps?.lng
                createDept = bean.createDept
                trackUuid = bean.trackUuid
                missionId = bean.missionId
                updateTime = bean.updateTime
                isDeleted = bean.isDeleted
            }
            return recordDetail
        }


        /**
         * PatrolRecordBean数据库实体
         */
        fun toRecordEntity(bean: PatrolRecordBean): RecordEntity {
            //保存创建记录时的经纬度
            val alt = bean.altitude ?: 0.0
            val lat = bean.latitude ?: 0.0
            val lng = bean.longitude ?: 0.0
            // This mutates the caller's bean. It must run before toRecordDetail so the JSON
            // payload carries the rebuilt coordinates.
            bean.gps = Gps(alt, lat, lng)

            // The payload uses !!, so a null result from JsonUtil.toJson throws
            // NullPointerException here instead of storing an empty payload.
            return RecordEntity(
                UserCache.instance.getTenantId(),
                "",
                null,
                "",
                bean.formId?:"",
                bean.id?:"",
                "",
                bean.uuid,
                bean.formName,
                bean.type,
                bean.recordTime,
                "",
                bean.createUser?:"",
                1,
                bean.puuid,
                JsonUtil.toJson(toRecordDetail(bean))!!,
                1
            ).apply {
                // These four values are assigned after construction rather than passed to the
                // constructor.
                is_deleted = bean.isDeleted
                update_time = bean.updateTime
                mission_id = bean.missionId
                track_uuid = bean.trackUuid
            }

        }

        /**
         * FormRecord数据库表实体
         *
         * @param isSync 是否直接将记录数据标记为已同步至服务端
         */
        fun toRecordTable(bean: PatrolRecordBean, isSync: Int = 1): FormRecord {
            //保存创建记录时的经纬度
            val alt = bean.altitude ?: 0.0
            val lat = bean.latitude ?: 0.0
            val lng = bean.longitude ?: 0.0
            // Same coordinate rebuild as toRecordEntity: it mutates the bean and runs before the
            // detail is serialized into post_json.
            bean.gps = Gps(alt, lat, lng)

            return FormRecord().apply {
                tenant_id = UserCache.instance.getTenantId()
                position_id = ""
                pro_id = ""
                form_id = bean.formId.orEmpty()
                record_id = bean.id.orEmpty()
                uname = ""
                uuid = bean.uuid.orEmpty()
                puuid = bean.puuid
                form_name = bean.formName
                form_type = bean.type
                record_time = bean.recordTime
                from_prop = ""
                user_id = bean.createUser.orEmpty()
                // This only logs; a missing createUser still produces empty user_id and
                // create_user values.
                if(StringUtils.isEmpty(bean.createUser)) Log.e("TAG","=====toRecordTable =====createUser is null ===${bean.uuid}")
                status = 1
                post_json = JsonUtil.toJson(toRecordDetail(bean))
                // isSync is copied unchanged. Per the KDoc, the default 1 stores the row as
                // already synced with the server.
                this.sync = isSync
                is_deleted = bean.isDeleted
                update_time = bean.updateTime
                mission_id = bean.missionId
                track_uuid = bean.trackUuid
                create_user = bean.createUser.orEmpty()
            }
        }

        /**
         * Null input yields an empty list. Every bean in the list is mutated through the
         * single-bean converter.
         */
        fun toRecordEntity(beans: List<PatrolRecordBean>?): List<RecordEntity> {
            val recordEntities: MutableList<RecordEntity> = ArrayList()
            if (beans != null) {
                for (bean in beans) {
                    recordEntities.add(toRecordEntity(bean))
                }
            }
            return recordEntities
        }

        /**
         * @return FormRecord表实体
         */
        fun toRecordTable(beans: List<PatrolRecordBean>?, isSync: Int = 1): List<FormRecord> {
            // Each bean gets the same isSync value, and a null list gives an empty result.
            val recordTables: MutableList<FormRecord> = ArrayList()
            if (beans != null) {
                for (bean in beans) {
                    recordTables.add(toRecordTable(bean,isSync))
                }
            }
            return recordTables
        }
    }

    /**
     * Gson fills field_id from the JSON key "id". lable and type have private setters, so only
     * reflection or this class can set them. The value list reference is fixed, but its contents
     * can change.
     */
    class Field : Serializable {
        @SerializedName(value = "id")
        var field_id: String?=null
        var lable: String?=null
            private set
        var type: String?=null
            private set
        val value = ArrayList<Any>()
        var record_id: String?=null
        var record_uuid: String?=null
    }
}
