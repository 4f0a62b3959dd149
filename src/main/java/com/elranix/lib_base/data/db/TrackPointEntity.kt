/*
 * Stores one point of a track as a LitePal row that Gson can also map to JSON. Each point is tied
 * to its track by track_uuid and to a line by polyline_uuid. Equality and hashing use only the
 * constructor properties. The body properties hold sync, status, a server id and audit columns.
 */
package com.elranix.lib_base.data.db

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.litepal.crud.LitePalSupport

/**
 * 轨迹点数据
 */
data class TrackPointEntity(
    /**
     * 轨迹唯一编号
     */
    @SerializedName("track_uuid")
    var track_uuid: String,

    @SerializedName("polyline_uuid")
    var polyline_uuid: String? = "",

    /**
     * 唯一编号
     */
    @SerializedName("uuid")
    var uuid: String,

    /**
     * 经度
     */
    @SerializedName("lng")
    var lng: Double = 0.0,

    /**
     * 纬度
     */
    @SerializedName("lat")
    var lat: Double = 0.0,

    /**
     * 高度
     */
    @SerializedName("alt")
    var alt: Double = 0.0,

    /**
     * 速度
     */
    @SerializedName("speed")
    var speed: Float = 0f,

    /**
     * 时间
     */
    @SerializedName("time")
    var time: String = "",

    /**
     * 精度
     */
    @SerializedName("accuracy")
    var accuracy: Float? = null
) : LitePalSupport(), Serializable {
    var sync = 1
    var status: Int = 1


    /**
     * The JSON key id is read into pc_id.
     */
    @SerializedName("id")
    var pc_id: String? = null
    var create_time: String? = null
    var update_time: String? = null
    var create_user: String? = null
    var update_user: String? = null
    var create_dept: String? = null
    var is_deleted: Int = 0

    /**
     * Compares the nine constructor properties only; the doubles and speed go through compareTo,
     * and a null accuracy matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackPointEntity) return false

        if (track_uuid != other.track_uuid) return false
        if (polyline_uuid != other.polyline_uuid) return false
        if (uuid != other.uuid) return false
        if (lng.compareTo(other.lng) != 0) return false
        if (lat.compareTo(other.lat) != 0) return false
        if (alt.compareTo(other.alt) != 0) return false
        if (speed.compareTo(other.speed) != 0) return false
        if (time != other.time) return false
        if (accuracy != other.accuracy) return false

        return true
    }

    /**
     * Uses the same nine properties as equals, so equal points hash alike; a null polyline_uuid or
     * accuracy adds 0.
     */
    override fun hashCode(): Int {
        var result = track_uuid.hashCode()
        result = 31 * result + (polyline_uuid?.hashCode() ?: 0)
        result = 31 * result + uuid.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + alt.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (accuracy?.hashCode() ?: 0)
        return result
    }
}
