/*
 * Maps fish_survey_specimen rows through ORMLite. Every property is a nullable String with an
 * explicit column name.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "fish_survey_specimen")
class FishSurveySpecimen : BaseEntity() {

    @DatabaseField(columnName = "specimen_code")
    var specimenCode: String? = null

    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null

    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    @DatabaseField(columnName = "species_id")
    var speciesId: String? = null

    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

    /**
     * Stored as plain strings with no foreign-key option, so ORMLite neither checks nor loads the
     * linked plot. Matching rows is up to the caller.
     */
    @DatabaseField(columnName = "plot_uuid")
    var plotUuid: String? = null

    @DatabaseField(columnName = "plot_pc_id")
    var plotPcId: String? = null
}
