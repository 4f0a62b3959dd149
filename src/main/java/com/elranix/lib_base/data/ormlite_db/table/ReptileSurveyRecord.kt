/*
 * Maps one reptile survey record to the reptile_survey_record table through ORMLite. Every
 * property names its column explicitly, so a Kotlin name can differ from the stored name, as with
 * mapGridId. The individual counts and media fields are nullable, so an unset value stays distinct
 * from zero or an empty string.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "reptile_survey_record")
class ReptileSurveyRecord : BaseEntity() {
    @DatabaseField(columnName = "pc_id")
    var pcId: String = ""//所属巡护计划id
    @DatabaseField(columnName = "record_code")
    var recordCode: String = ""//调查记录唯一编码
    @DatabaseField(columnName = "species_id")
    var speciesId: String = ""//爬行物种主键
    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null//爬行动物的信息，编码和名称
    /**
     * Longitude and latitude start at 0.0 rather than null, so a record saved without coordinates
     * stores 0.0 for both.
     */
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0//经度
    @DatabaseField(columnName = "latitude")
    var latitude: Double? = 0.0//纬度
    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null//海拔
    /**
     * The column is patrol_map_id even though the property is mapGridId, so raw queries must use
     * the column name.
     */
    @DatabaseField(columnName = "patrol_map_id")
    var mapGridId: String? = null//巡护地图的格网主键
    @DatabaseField(columnName = "sample_line_code")
    var sampleLineCode: String? = null//样线编码
    @DatabaseField(columnName = "small_site_name")
    var smallSiteName: String? = null//小样地编码
    /**
     * The egg, adult, subadult and larvae counts default to null, so a record saved without a
     * count stores null for it, not 0.
     */
    @DatabaseField(columnName = "reptile_egg_count")
    var reptileEggCount: Int? = null//卵数量
    @DatabaseField(columnName = "adult_count")
    var adultCount: Int? = null//成体数量
    @DatabaseField(columnName = "subadult_count")
    var subadultCount: Int? = null//亚成体数量
    @DatabaseField(columnName = "larvae_count")
    var larvaeCount: Int? = null//幼体数量
    @DatabaseField(columnName = "habitat_type")
    var habitatType: String? = null//生境类型：陆栖，树栖，矿坑，地洞，水域
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null//图片
    @DatabaseField(columnName = "video_url")
    var videoUrl: String? = null//视频
    @DatabaseField(columnName = "audio_url")
    var audioUrl: String? = null//音频
    @DatabaseField(columnName = "record_time")
    var recordTime: String? = null//记录时间
    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

}
