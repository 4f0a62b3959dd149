package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 水文采集记录表
 */
@DatabaseTable(tableName = "water_collection")
class WaterCollection : BaseEntity() {

    //任务ID
    @DatabaseField(columnName = "pc_id")
    var pcId: String = ""

    //采集编号
    @DatabaseField(columnName = "collection_code")
    var collectionCode: String = ""

    //采集时间
    @DatabaseField(columnName = "collection_time")
    var collectionTime: String? = null

    //经度
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0

    //纬度
    @DatabaseField(columnName = "latitude")
    var latitude: Double? = 0.0

    //海拔
    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null

    //track uuid
    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    //照片
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    //水的颜色
    @DatabaseField(columnName = "water_color")
    var waterColor: String? = null

    //水的气味
    @DatabaseField(columnName = "water_odor")
    var waterOdor: String? = null

    //水的类型
    @DatabaseField(columnName = "water_type")
    var waterType: String? = null

    //水悬浮物类型
    @DatabaseField(columnName = "water_suspended")
    var waterSuspended: String? = null

    //水深
    @DatabaseField(columnName = "water_deepth")
    var waterDeepth: Float? = null

    //水流速度
    @DatabaseField(columnName = "water_speed")
    var waterSpeed: Float? = null

    //水温
    @DatabaseField(columnName = "water_temp")
    var waterTemp: Float? = null

    //水ph
    @DatabaseField(columnName = "water_ph")
    var waterPh: Float? = null

    //记录在哪一个标记的格子里面
    @DatabaseField(columnName = "patrol_map_id")
    var mapGridId: String? = null

}
