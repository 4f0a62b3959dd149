/*
 * Maps soil collection points to the soil_collection table through ORMLite, with explicit
 * snake_case column names. Coordinates default to 0.0, while altitude, image, depth and time
 * default to null.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 保存土壤采集点
 */
@DatabaseTable(tableName = "soil_collection")
class SoilCollection:BaseEntity() {
    @DatabaseField(columnName = "pc_id")
    var pcId: String = ""//所属巡护计划id
    @DatabaseField(columnName = "collection_code")
    var collectionCode: String = ""//记录编码
    @DatabaseField(columnName = "soil_type")
    var soilType:String = ""//土壤采集类型
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0//经度
    @DatabaseField(columnName = "latitude")
    var latitude: Double? = 0.0//纬度
    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null//海拔
    @DatabaseField(columnName = "patrol_map_id")
    var mapGridId: String? = null//巡护地图的格网主键
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null//图片
    /**
     * The column is deadwood_deepth while the comment describes sampling depth; the value is a
     * nullable Float, unlike the Double coordinates.
     */
    @DatabaseField(columnName = "deadwood_deepth")
    var deadwoodDeepth:Float? = null//土样取样深度
    @DatabaseField(columnName = "collection_time")
    var collectionTime:String? = null//记录时间
    @DatabaseField(columnName = "track_uuid")
    var trackUuid:String? = null
}
