package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 昆虫调查表
 */
@DatabaseTable(tableName = "insect_survey_record")
class InsectSurveyRecord : BaseEntity() {

    /** 调查标准地ID */
    @DatabaseField(columnName = "plot_uuid")
    var plotUuid: String? = null

    /** 调查标准地PC_ID */
    @DatabaseField(columnName = "plot_pc_id")
    var plotPcId: String? = null

    /** 巡检航迹ID */
    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    /** 巡检图班ID */
    @DatabaseField(columnName = "patrol_map_id")
    var mapGridId: String? = null

    /** 记录编号 */
    @DatabaseField(columnName = "record_code")
    var recordCode: String? = null

    /** 物种ID */
    @DatabaseField(columnName = "species_id")
    var speciesId: String? = null

    /** 物种信息 */
    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

    /** 总虫数 */
    @DatabaseField(columnName = "total_mantissa")
    var totalMantissa: Long? = null

    /** 虫总重量 */
    @DatabaseField(columnName = "total_weight")
    var totalWeight: Double? = null

    /** 长度最小值 */
    @DatabaseField(columnName = "length_min")
    var lengthMin: Double? = null

    /** 长度最大值 */
    @DatabaseField(columnName = "length_max")
    var lengthMax: Double? = null

    /** 体长最小值 */
    @DatabaseField(columnName = "length_body_min")
    var lengthBodyMin: Double? = null

    /** 体长最大值 */
    @DatabaseField(columnName = "length_body_max")
    var lengthBodyMax: Double? = null

    /** 重量最小值 */
    @DatabaseField(columnName = "weight_min")
    var weightMin: Double? = null

    /** 重量最大值 */
    @DatabaseField(columnName = "weight_max")
    var weightMax: Double? = null

    /** 照片记录 */
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    /** 调查PC_ID */
    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null
}
