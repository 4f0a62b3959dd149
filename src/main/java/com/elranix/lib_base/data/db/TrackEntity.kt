/*
 * Holds one recorded track as a LitePal table row that Gson can also map to and from JSON through
 * the serialized names. The constructor properties carry identity and totals, and they are the
 * only ones that equality and hashing compare. The body properties carry status, sync and audit
 * columns. The polyline JSON string is excluded from the table and is decoded each time line is
 * read.
 */
package com.elranix.lib_base.data.db

import com.elranix.lib_base.data.bean.DTO.PolyLines
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * 轨迹数据实体
 */
data class TrackEntity(
    /**
     * 租户
     */
    @SerializedName("tenant_id")
    var tenant_id: String,
    /**
     * 用户
     */
    @SerializedName("user_id")
    var userId: String = "",
    /**
     * 唯一编号
     */
    @SerializedName("uuid")
    var uuid: String,
    /**
     * 开始时间
     */
    @SerializedName("start_time")
    var startTime: String,
    /**
     * 结束时间
     */
    @SerializedName("end_time")
    var endTime: String? = null,
    /**
     * 轨迹距离
     */
    @SerializedName("distance")
    var distance: Float = 0f,
    /**
     * 轨迹时长
     */
    @SerializedName("duration")
    var duration: Long = 0L,
    /**
     * 轨迹线
     */
    @SerializedName("polylines")
    @Column(ignore = true)
    private val polyline: String? = null,
):LitePalSupport(),Serializable {
    /**
     * 是否是坏点判定
     */
    var badTag: Int = 1
    /**
     * The ignore flag keeps this out of the table, so it lives only in memory and is null on a
     * reloaded row.
     */
    @Column(ignore = true)
    var lastPointEntity:TrackPointEntity? = null
    /**
     * 状态 1:进行中 2:结束
     */
    var status: Int = 1
    /**
     * The constants are private, so callers read them through these functions; a new track starts
     * at 1, the recording value.
     */
    companion object {
        /**
         * 状态-进行中
         */
        private val STATUS_RECORDING = 1

        /**
         * 状态-结束
         */
        private val STATUS_END = 2


        fun recordingStatus(): Int {
            return STATUS_RECORDING
        }
        fun endStatus(): Int {
            return STATUS_END
        }
    }



    var sync = 1

    @SerializedName("proj_id")
    var project_id: String? = null

    @SerializedName("mission_id")
    var mission_id: String? = null

    @SerializedName("peers")
    var peers: String? = null

    var update_time: String? = null
    var create_user: String? = null
    var create_dept: String? = null
    var update_user: String? = null
    var start_area: String? = null
    var end_point: String? = null
    var start_point: String? = null
    var is_deleted: Int = 0
    var create_time: String? = null
    var record_id: String? = ""

    /**
     * Only constructor properties are compared, so tracks that differ just in status, sync,
     * project or audit fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackEntity) return false

        if (tenant_id != other.tenant_id) return false
        if (userId != other.userId) return false
        if (uuid != other.uuid) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (distance.compareTo(other.distance) != 0) return false
        if (duration != other.duration) return false
        if (polyline != other.polyline) return false

        return true
    }

    /**
     * Mixes the same eight properties as equals, in the same order, so equal tracks hash alike; a
     * null endTime or polyline adds 0.
     */
    override fun hashCode(): Int {
        var result = tenant_id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + distance.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (polyline?.hashCode() ?: 0)
        return result
    }

    /**
     * The JSON is parsed again on every access into a new list, so edits to that list never reach
     * polyline.
     */
    val line: java.util.ArrayList<PolyLines>
        get() {
            // A null polyline gives an empty list, not null.
            if (polyline == null) return ArrayList()
            // TypeToken keeps the generic element type, so the elements are built as PolyLines.
            val type: Type = object : TypeToken<java.util.ArrayList<PolyLines>>() {}.type
            return Gson().fromJson<ArrayList<PolyLines>>(polyline, type)
        }
}
