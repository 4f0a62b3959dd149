/*
 * Maps one insect survey plot to the insect_survey_plot table through ORMLite. Each plot links to
 * a patrol track and map grid and records when it was laid out and recovered, its survey type and
 * location, and its photo, naturalness and disturbance notes. The set and recovery times are
 * strings, so comparing them relies on the format callers store. Longitude and latitude default to
 * 0.0 while altitude defaults to null.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 昆虫样方
 */
@DatabaseTable(tableName = "insect_survey_plot")
class InsectSurveyPlot : BaseEntity() {

    /**
     * Unlike the fungus record, pc_id here is nullable and starts null, so a plot saved without it
     * stores NULL in this column.
     */
    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null

    /**
     * 巡护轨迹uuid
     */
    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    /**
     * 巡护地图网格id
     */
    @DatabaseField(columnName = "map_grid_id")
    var mapGridId: String? = null

    /**
     * 样方编号
     */
    @DatabaseField(columnName = "plot_code")
    var plotCode: String? = null

    /**
     * 布设时间
     */
    @DatabaseField(columnName = "set_time")
    var setTime: String? = null

    /**
     * 回收时间
     */
    @DatabaseField(columnName = "rec_time")
    var recTime: String? = null

    /**
     * 样方调查类型
     */
    @DatabaseField(columnName = "insect_survey_type")
    var insectSurveyType: String? = null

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
     * 样方照片路径或url
     */
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    /**
     * 自然度信息
     */
    @DatabaseField(columnName = "habitat_type")
    var habitatType: String? = null

    /**
     * 人为干扰类型
     */
    @DatabaseField(columnName = "interference_type")
    var interferenceType: String? = null

    /**
     * 人为干扰强度
     */
    @DatabaseField(columnName = "interference_strength")
    var interferenceStrength: String? = null

}
