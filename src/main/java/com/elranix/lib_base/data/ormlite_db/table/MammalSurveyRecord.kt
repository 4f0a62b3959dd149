/*
 * Maps one mammal field-survey specimen record to the mammal_survey_record table via ORMLite, with
 * explicit column names. These largely match BirdSurveyRecord's, so shared fields such as pc_id,
 * record_code and track_uuid read the same in both tables. This table adds subadult_count and
 * mammal_trace and has no behaviour column.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 哺乳动物 外业标本信息一条一表
 */
@DatabaseTable(tableName = "mammal_survey_record")
class MammalSurveyRecord : BaseEntity() {
    @DatabaseField(columnName = "pc_id")
    var pcId: String = "" // 点C_id

    @DatabaseField(columnName = "record_code")
    var recordCode: String = "" // 记录UUID


    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null // 轨迹 UUID

    /**
     * The column is patrol_map_id while the property is mapGridId, so raw SQL and query builders
     * need the column name.
     */
    @DatabaseField(columnName = "patrol_map_id") //地图分区
    var mapGridId: String? = null

    @DatabaseField(columnName = "sample_line_code") // 样线编号
    var sampleLineCode: String? = null

    @DatabaseField(columnName = "small_site_name") // 小地名
    var smallSiteName: String? = null

    /**
     * Coordinates start at 0.0 despite being nullable, so an unfilled location persists as 0.0
     * rather than null.
     */
    @DatabaseField(columnName = "longitude") // 经度
    var longitude: Double? = 0.0

    @DatabaseField(columnName = "latitude") // 纬度
    var latitude: Double? = 0.0

    @DatabaseField(columnName = "altitude") // 海拔
    var altitude: Double? = null

    @DatabaseField(columnName = "record_time") // 调查时间
    var recordTime: String? = null

    @DatabaseField(columnName = "species_id") // 种名编号
    var speciesId: String = ""

    /**
     * Null by default, so an unrecorded total differs from a zero count.
     */
    @DatabaseField(columnName = "count") // 总只数
    var count: Int? = null

    @DatabaseField(columnName = "female_count") // 雌
    var femaleCount: Int? = null

    @DatabaseField(columnName = "male_count") // 雄
    var maleCount: Int? = null

    @DatabaseField(columnName = "larvae_count") // 幼仔
    var larvaeCount: Int? = null

    @DatabaseField(columnName = "eggs_count")
    var eggsCount: Int? = null

    /**
     * This count exists only in the mammal table, not in the bird one.
     */
    @DatabaseField(columnName = "subadult_count")
    var subadultCount: Int? = null

    @DatabaseField(columnName = "habitat_type")
    var habitatType: String? = null

    @DatabaseField(columnName = "mammal_trace")
    var mammalTrace: String? = null

    @DatabaseField(columnName = "trace_abundance")
    var traceAbundance: String? = null

    @DatabaseField(columnName = "audio_url")
    var audioUrl: String? = null

    @DatabaseField(columnName = "video_url")
    var videoUrl: String? = null

    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

}
