/*
 * Maps rows of the ORMLite table vege_survey_sub_quadrat_config, each describing a sub-quadrat
 * setting for a ground plot: its number, width, length and the form level it belongs to.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "vege_survey_sub_quadrat_config")
class SelleNexSubQuadratConfig : BaseEntity() {

    /**
     * The plot is referenced both by uuid and by id, as in the survey record table, and both are
     * nullable.
     */
    @DatabaseField(columnName = "ground_uuid")
    var groundUuid: String? = null

    @DatabaseField(columnName = "ground_id")
    var groundId: String? = null

    @DatabaseField(columnName = "sub_quadrat_num")
    var subQuadratNum: Int? = null  // 子样方编号

    /**
     * Width and length are Int, so fractional sizes cannot be stored and null means unset.
     */
    @DatabaseField(columnName = "sub_quadrat_width")
    var subQuadratWidth: Int? = null//子样方宽度

    @DatabaseField(columnName = "sub_quadrat_length")
    var subQuadratLength: Int? = null //子样方长度

    @DatabaseField(columnName = "form_level")
    var formLevel: String? = null   //  形式级别

    @DatabaseField(columnName = "open_status")
    var openStatus: Int? = null

    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null
}
