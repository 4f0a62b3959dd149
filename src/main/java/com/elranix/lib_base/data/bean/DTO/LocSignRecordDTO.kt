/*
 * Holds one location sign-in as the app and server exchange it, while LocSignInRecord holds the
 * same data as a table row. toDTO and toTable copy each mapped field by hand, so a new property
 * must be added to both to survive a round trip through the database. Both directions pass the
 * sign time through DateTimeUtils.toDate and keep the time value of its result. The image list
 * lives in the table as one JSON string.
 */
package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils

/**
 * Sign-in record. Several properties use different server field names through SerializedName, and
 * the companion functions convert to and from LocSignInRecord.
 */
class LocSignRecordDTO : PojoBean() {

    /**
     * 签到类型，0-正常打卡，1-补卡
     */
    @SerializedName(value = "attendanceType")
    var signType: Int = 0//远程服务器字段--attendanceType

    /**
     * 打卡时间
     */
    @SerializedName(value = "attendanceTime")
    var signTime: Long? = null//远程服务器字段--attendanceTime

    /**
     * 签到图片
     */
    var imgUrl: List<MediaBean>? = null

    /**
     * 事件类型
     */
    var eventType: String? = null

    /**
     * The coordinates start at 0.0 but are nullable, and toDTO overwrites them with the table
     * values, which may be null.
     */
    var altitude: Double? = 0.0

    var longitude: Double? = 0.0

    var latitude: Double? = 0.0

    /**
     * 签到点id
     */
    @SerializedName(value = "openPoint")
    var signPointId: String? = null//远程服务器字段--openPoint

    /**
     * 签到点名称
     */
    @SerializedName(value = "openPointName")
    var signPointName: String? = null//远程服务器字段--openPointName

    /**
     * 打卡状态（1-审核通过，2-审核拒绝）
     */
    var reviewStatus: Int? = null

    /**
     * 异常类型
     */
    var exceptionType: String? = null

    var uuid: String? = null

    /**
     * Neither review list is filled by toDTO or written by toTable.
     */
    var reviewRecordVOS: List<LocSignReviewRecordDTO>? = null

    var reviewRecords: List<LocSignReviewRecordDTO>? = null

    companion object {
        /**
         * reviewStatus values: besides the pass and reject codes in its note, 0 is also defined
         * here. The converters copy the status as is.
         */
        const val REVIEW_STATUS: Int = 0
        const val REVIEW_PASS: Int = 1
        const val REVIEW_NG: Int = 2
        /**
         * signType values; the property defaults to 0, the normal sign-in.
         */
        const val SIGN_NORMAL: Int = 0
        const val SIGN_PATCH: Int = 1

        fun toDTO(item: LocSignInRecord): LocSignRecordDTO {
            val vo: LocSignRecordDTO = LocSignRecordDTO()
            // PojoBean通用字段
            vo.id = item.pcId
            vo.remark = item.remark
            // Unlike toTable, this keeps a null uuid and a null tenant as null rather than
            // defaulting them.
            vo.uuid = item.uuid
            vo.createTime = item.create_time
            vo.createDept = item.create_dept
            vo.createUser = item.create_user
            vo.updateTime = item.update_time
            vo.updateUser = item.update_user
            vo.sync = item.sync
            vo.tenantId = item.tenant_id

            vo.signType = item.signType
            // The stored time goes through DateTimeUtils.toDate; if that gives null, signTime stays
            // null.
            vo.signTime = DateTimeUtils.toDate(item.signTime)?.time
            // A null or empty JSON column gives a null list rather than an empty one.
            vo.imgUrl =
                if (!TextUtils.isEmpty(item.imgUrl)) JsonUtils.fromJsonList(
                    item.imgUrl,
                    MediaBean::class.java
                ) else null//json to list
            vo.eventType = item.eventType
            vo.altitude = item.altitude
            vo.longitude = item.longitude
            vo.latitude = item.latitude
            vo.signPointId = item.signPointId
            vo.signPointName = item.signPointName
            vo.reviewStatus = item.reviewStatus
            vo.exceptionType = item.exceptionType
            return vo
        }

        fun toTable(item: LocSignRecordDTO?): LocSignInRecord? {
            // A null DTO maps to null, and toTables then leaves it out of its result.
            if (item == null) return null
            val res: LocSignInRecord = LocSignInRecord()
            // PojoBean通用字段
            res.pcId = item.id
            res.remark = item.remark
            // A null uuid is stored as an empty string, and a missing tenant falls back to the
            // current tenant from UserCache.
            res.uuid = item.uuid ?: ""
            res.create_time = item.createTime
            res.create_dept = item.createDept
            res.create_user = item.createUser
            res.update_time = item.updateTime
            res.update_user = item.updateUser
            res.sync = item.sync
            res.tenant_id = item.tenantId ?: UserCache.getTenantId()

            res.signType = item.signType
            res.signTime = DateTimeUtils.toDate(item.signTime)?.time
            // The image list is serialized into one JSON string for the table column; toDTO parses
            // it back.
            res.imgUrl = JsonUtils.toJson(item.imgUrl)
            res.eventType = item.eventType
            res.altitude = item.altitude
            res.longitude = item.longitude
            res.latitude = item.latitude
            res.signPointId = item.signPointId
            res.signPointName = item.signPointName
            res.reviewStatus = item.reviewStatus
            res.exceptionType = item.exceptionType
            return res
        }

        fun toTables(items: List<LocSignRecordDTO>?): List<LocSignInRecord> {
            // A null input list gives an empty result.
            val res: MutableList<LocSignInRecord> = ArrayList<LocSignInRecord>()
            if (items != null) {
                for (item in items) {
                    toTable(item)?.let { res.add(it) }
                }
            }
            return res
        }
    }
}
