/*
 * Maps a sub-quadrat to vege_survey_quadrat_sub. It links the sub-quadrat to its ground and
 * quadrat by both id and uuid. It stores the same coverage and canopy density columns as
 * SelleNexQuadrat.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Unlike SelleNexQuadrat, this class sets no status in an init block, so status keeps BaseEntity's
 * default.
 */
@DatabaseTable(tableName = "vege_survey_quadrat_sub")
class SelleNexQuadratSub : BaseEntity() {

    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null

    @DatabaseField(columnName = "ground_id")
    var groundId: String? = null

    @DatabaseField(columnName = "ground_uuid")
    var groundUuid: String? = null

    @DatabaseField(columnName = "quadrat_id")
    var quadratId: String? = null

    @DatabaseField(columnName = "quadrat_uuid")
    var quadratUuid: String? = null

    /**
     * The only non-null link column, defaulting to an empty string; the sub-quadrat code below
     * starts at 1.
     */
    @DatabaseField(columnName = "form_id")
    var formId: String = ""

    /**
     * 子样方编号
     */
    @DatabaseField(columnName = "sub_quadrat_code")
    var subQuadratCode: Int? = 1

    /**
     * 盖度
     */
    @DatabaseField(columnName = "quadrat_coverage")
    var quadratCoverage: Int? = null

    /**
     * 郁闭度
     */
    @DatabaseField(columnName = "quadrat_canopy_density")
    var quadratCanopyDensity: Int? = null
}
