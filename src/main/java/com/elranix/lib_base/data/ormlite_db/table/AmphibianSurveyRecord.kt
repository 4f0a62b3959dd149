package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

//两栖动物调查记录
@DatabaseTable(tableName = "amphibian_survey_record")
class AmphibianSurveyRecord : BaseEntity() {

    //海拔高度
    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null

    //调查轨迹ID
    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    //地图网格ID
    @DatabaseField(columnName = "patrol_map_id")
    var mapGridId: String? = null

    //记录编号
    @DatabaseField(columnName = "record_code")
    var recordCode: String = ""

    //在线数据ID
    @DatabaseField(columnName = "pc_id")
    var pcId: String = ""

    //调查样线编号
    @DatabaseField(columnName = "sample_line_code")
    var sampleLineCode: String? = null

    //调查物种ID
    @DatabaseField(columnName = "species_id")
    var speciesId: String = ""

    //标准物种名
    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

    //小样地
    @DatabaseField(columnName = "small_site_name")
    var smallSiteName: String? = null

    //成体数量
    @DatabaseField(columnName = "adult_count")
    var adultCount: Int? = null

    //亚成体数量
    @DatabaseField(columnName = "subadult_count")
    var subadultCount: Int? = null

    //幼体数量
    @DatabaseField(columnName = "larvae_count")
    var larvaeCount: Int? = null

    //图片链接
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    //视频链接
    @DatabaseField(columnName = "video_url")
    var videoUrl: String? = null

    //录音链接
    @DatabaseField(columnName = "audio_url")
    var audioUrl: String? = null

    //东经
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0

    //北纬
    @DatabaseField(columnName = "latitude")
    var latitude: Double? = longitude

    //卵数量
    @DatabaseField(columnName = "amphibian_egg_count")
    var amphibianEggCount: String? = null

    //生境类型
    @DatabaseField(columnName = "habitat_type")
    var habitatType: String? = null

    //记录时间
    @DatabaseField(columnName = "record_time")
    var recordTime: String? = null

}
