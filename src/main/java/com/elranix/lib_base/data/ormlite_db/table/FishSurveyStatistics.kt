/*
 * Maps fish_survey_statistics rows through ORMLite, keeping per-species totals and ranges. It uses
 * the same plot_uuid, plot_pc_id, track_uuid, species_id and pc_id column names as
 * FishSurveySpecimen, all as plain strings.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "fish_survey_statistics")
class FishSurveyStatistics : BaseEntity() {

    @DatabaseField(columnName = "plot_uuid")
    var plotUuid: String? = null

    @DatabaseField(columnName = "plot_pc_id")
    var plotPcId: String? = null

    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    @DatabaseField(columnName = "species_id")
    var speciesId: String? = null

    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null

    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    /**
     * Each range is stored as two independent nullable doubles. Nothing in this class keeps min at
     * or below max, or fills one bound when the other is set.
     */
    @DatabaseField(columnName = "length_max")
    var lengthMax: Double? = null

    @DatabaseField(columnName = "length_min")
    var lengthMin: Double? = null

    @DatabaseField(columnName = "length_body_max")
    var lengthBodyMax: Double? = null

    @DatabaseField(columnName = "length_body_min")
    var lengthBodyMin: Double? = null

    /**
     * A null total is stored as SQL NULL, so sums over this column skip the row rather than adding
     * zero.
     */
    @DatabaseField(columnName = "total_weight")
    var totalWeight: Double? = null

    @DatabaseField(columnName = "weight_min")
    var weightMin: Double? = null

    @DatabaseField(columnName = "weight_max")
    var weightMax: Double? = null

    /**
     * Nullable Long, so an unset value is saved as NULL rather than 0.
     */
    @DatabaseField(columnName = "total_mantissa")
    var totalMantissa: Long? = null

    @DatabaseField(columnName = "record_code")
    var recordCode: String? = null

}
