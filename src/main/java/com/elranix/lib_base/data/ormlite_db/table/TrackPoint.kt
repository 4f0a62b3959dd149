package com.elranix.lib_base.data.ormlite_db.table

import json.JsonFieldName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * No columnName is given, so each column takes its Kotlin property name; renaming a property
 * renames its column.
 */
@DatabaseTable(tableName = "track_point")
class TrackPoint : BaseEntity() {

    @JsonFieldName("accuracy") //精度
    @DatabaseField
    var accuracy: Float? = null

    @JsonFieldName("alt") //海拔
    @DatabaseField
    var alt: Double = 0.0

    @JsonFieldName("lat") //纬度
    @DatabaseField
    var lat: Double = 0.0

    @JsonFieldName("lng") //经度
    @DatabaseField
    var lng: Double = 0.0

    /**
     * The JSON key "id" fills pc_id, not a field called id.
     */
    @JsonFieldName("id") //点C_id
    @DatabaseField
    var pc_id: String? = null

    @JsonFieldName("speed") //速度
    @DatabaseField
    var speed: Float = 0.0f

    @JsonFieldName("track_uuid") //轨迹UUID 轨迹的唯一标识
    @DatabaseField
    var track_uuid: String? = null

    @JsonFieldName("polyline_uuid") //首尾相连点 UUID标识 所属那条直线的
    @DatabaseField
    var polyline_uuid: String? = ""

    @JsonFieldName("time") //时间
    @DatabaseField
    var time:String = ""
}
