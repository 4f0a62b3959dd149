/*
 * Maps one quadrat of a vegetation survey ground to the vege_survey_quadrat table. Each quadrat is
 * placed by row and column index and carries optional coverage and canopy density readings.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "vege_survey_quadrat")
class SelleNexQuadrat : BaseEntity() {

    /**
     * Runs after BaseEntity's constructor, so status 1 replaces any default the base class sets.
     */
    init {
        status = 1
    }

    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null

    @DatabaseField(columnName = "ground_id")
    var groundId: String? = null

    @DatabaseField(columnName = "ground_uuid")
    var groundUuid: String? = null

    /**
     * Defaults to -1, while the row and column indexes below default to 0.
     */
    @DatabaseField(columnName = "quadrat_code")
    var quadratCode: Int = -1

    /**
     * 列号
     */
    @DatabaseField(columnName = "index_columns")
    var indexColumns: Int = 0

    /**
     * 行号
     */
    @DatabaseField(columnName = "index_rows")
    var indexRows: Int = 0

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
