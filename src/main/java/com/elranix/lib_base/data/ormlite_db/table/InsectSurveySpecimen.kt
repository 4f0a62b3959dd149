package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

//昆虫标本
@DatabaseTable(tableName = "insect_survey_specimen")
class InsectSurveySpecimen : BaseEntity() {

    //样方记录 ID
    @DatabaseField(columnName = "plot_uuid")
    var plotUuid: String? = null

    //在线 ID
    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null

    //样方在线 ID
    @DatabaseField(columnName = "plot_pc_id")
    var plotPcId: String? = null

    //轨迹记录 ID
    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    //物种 ID
    @DatabaseField(columnName = "species_id")
    var speciesId: String? = null

    //物种信息
    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

    //标本编号
    @DatabaseField(columnName = "specimen_code")
    var specimenCode: String? = null

    //标本图片地址
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

}
