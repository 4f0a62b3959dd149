/*
 * Stores one GPS track sample in the track_point table. Gson @SerializedName keys govern the JSON
 * names. ORMLite is given no columnName, so each column takes the Kotlin field name, such as pc_id
 * or track_uuid.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "track_point")
class TrackPoint : BaseEntity() {

    @SerializedName("accuracy") //精度
    @DatabaseField
    var accuracy: Float? = null

    @SerializedName("alt") //海拔
    @DatabaseField
    var alt: Double = 0.0

    @SerializedName("lat") //纬度
    @DatabaseField
    var lat: Double = 0.0

    @SerializedName("lng") //经度
    @DatabaseField
    var lng: Double = 0.0

    /**
     * The JSON key "id" is read into pc_id, the only field whose JSON and column names differ.
     */
    @SerializedName("id") //点C_id
    @DatabaseField
    var pc_id: String? = null

    @SerializedName("speed") //速度
    @DatabaseField
    var speed: Float = 0.0f

    @SerializedName("track_uuid") //轨迹UUID 轨迹的唯一标识
    @DatabaseField
    var track_uuid: String? = null

    /**
     * Starts as an empty string, while track_uuid starts as null.
     */
    @SerializedName("polyline_uuid") //首尾相连点 UUID标识 所属那条直线的
    @DatabaseField
    var polyline_uuid: String? = ""

    @SerializedName("time") //时间
    @DatabaseField
    var time:String = ""
}
