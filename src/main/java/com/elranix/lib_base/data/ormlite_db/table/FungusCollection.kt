/*
 * Maps one fungus sampling record to the fungus_collection table through ORMLite, with one
 * annotated property per column. Each record links to a patrol track and map grid and holds its
 * species, habitat notes, location, photo and collection time. Times are kept as plain strings, so
 * any ordering or parsing depends on the format callers write. The mapGridId property is stored in
 * the patrol_map_id column, so raw queries must use that column name. Longitude and latitude start
 * at 0.0 while altitude starts null, so an unlocated record reads as 0,0 rather than missing.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 真菌采样
 */
@DatabaseTable(tableName = "fungus_collection")
class FungusCollection : BaseEntity() {

    /**
     * Column pc_id is non-null in Kotlin and starts as an empty string, so a row saved before it
     * is set stores an empty value rather than NULL.
     */
    @DatabaseField(columnName = "pc_id")
    var pcId: String = ""

    /**
     * 巡护轨迹uuid
     */
    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    /**
     * 巡护地图网格id
     */
    @DatabaseField(columnName = "patrol_map_id")
    var mapGridId: String? = null

    /**
     * 样方编码
     */
    @DatabaseField(columnName = "collection_code")
    var collectionCode: String = ""

    /**
     * 小地名
     */
    @DatabaseField(columnName = "small_site_name")
    var smallSiteName: String? = null

    /**
     * 样线编码
     */
    @DatabaseField(columnName = "sample_line_code")
    var sampleLineCode: String? = null

    /**
     * 种id
     */
    @DatabaseField(columnName = "species_id")
    var speciesId: String = ""

    /**
     * 生境基质
     */
    @DatabaseField(columnName = "habitat_base")
    var habitatBase: String? = null

    /**
     * 生境类型
     */
    @DatabaseField(columnName = "habitat_type")
    var habitatType: String? = null

    /**
     * 子实体描述<br>
     */
    @DatabaseField(columnName = "sporocarp_desc")
    var sporocarpDesc: String? = null

    /**
     * 生境描述<br>
     */
    @DatabaseField(columnName = "ecotype")
    var ecotype: String? = null

    /**
     * 样方经度
     */
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0

    /**
     * 样方纬度
     */
    @DatabaseField(columnName = "latitude")
    var latitude: Double? = 0.0

    /**
     * 样方海拔
     */
    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null

    /**
     * 生境照片路径或url
     */
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    /**
     * 种信息
     */
    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

    /**
     * 采集时间
     */
    @DatabaseField(columnName = "collection_time")
    var collectionTime: String? = null

}
