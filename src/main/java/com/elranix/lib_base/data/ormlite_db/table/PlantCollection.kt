package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 调查采集记录表
 * @property trackUuid String? 轨迹录制uuid
 * @property mapGridId String? 轨迹录制对应的格子
 * @property longitude Double? 经度
 * @property latitude Double? 纬度
 * @property altitude Double? 海拔高度
 * @property collectionTime String? 采集时间
 * @property imgUrl String? 图片
 * @property collectionCount Int 采集数量
 * @property habitatType String? 生境类型
 * @property lifeStyle String? 生活型
 * @property livingEnvironment String? 生长环境
 * @property plantType String? 植物类型
 * @property pcId String 任务ID
 * @property speciesId String 物种ID
 * @property collectionCode String 采集编号
 */
@DatabaseTable(tableName = "plant_collection")
class PlantCollection : BaseEntity() {
    //任务ID
    @DatabaseField(columnName = "pc_id")
    var pcId: String = ""

    //采集编号
    @DatabaseField(columnName = "collection_code")
    var collectionCode: String = ""

    //物种ID
    @DatabaseField(columnName = "species_id")
    var speciesId: String = ""

    //采集走过的轨迹uuid
    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    //记录在哪一个标记的格子里面
    @DatabaseField(columnName = "patrol_map_id")
    var mapGridId: String? = null

    //经度
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0

    //纬度
    @DatabaseField(columnName = "latitude")
    var latitude: Double? = 0.0

    //海拔
    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null

    //采集时间
    @DatabaseField(columnName = "collection_time")
    var collectionTime: String? = null

    //图片
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    //采集数量
    @DatabaseField(columnName = "collection_count")
    var collectionCount: Int = 0

    //生境类型
    @DatabaseField(columnName = "habitat_type")
    var habitatType: String? = null

    //生活型
    @DatabaseField(columnName = "life_style")
    var lifeStyle: String? = null

    //生长环境
    @DatabaseField(columnName = "living_environment")
    var livingEnvironment: String? = null

    //植物类型
    @DatabaseField(columnName = "plant_type")
    var plantType: String? = null

    //信息记录
    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

    //小样线代码
    @DatabaseField(columnName = "sample_line_code")
    var sampleLineCode: String? = null

    //小样点名称
    @DatabaseField(columnName = "small_site_name")
    var smallSiteName: String? = null
}
