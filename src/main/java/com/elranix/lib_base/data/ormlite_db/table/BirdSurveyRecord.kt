/*
 * Maps one bird field-survey observation to a row of the bird_survey_record table through ORMLite
 * annotations. Each property names its column explicitly, so renaming a Kotlin property leaves the
 * stored schema unchanged. Identifiers and location come first, then counts and habitat, behaviour
 * and trace descriptors, then media URLs and species info.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 每条外业记录的信息客观性状 BirdSurveyRecord
 */
@DatabaseTable(tableName = "bird_survey_record")
class BirdSurveyRecord : BaseEntity() {
    /**
     * pcId, recordCode and speciesId are non-null and start as empty strings, so an unassigned
     * record stores empty text rather than null there.
     */
    @DatabaseField(columnName = "pc_id")
    var pcId: String = "" // 点C_id

    @DatabaseField(columnName = "record_code")
    var recordCode: String = "" // 记录UUID

    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null // 轨迹 UUID

    /**
     * The property name differs from its column: queries must use patrol_map_id, not mapGridId.
     */
    @DatabaseField(columnName = "patrol_map_id")
    var mapGridId: String? = null // 地图分区

    @DatabaseField(columnName = "species_id")
    var speciesId: String = ""

    @DatabaseField(columnName = "sample_line_code")
    var sampleLineCode: String? = null

    @DatabaseField(columnName = "small_site_name")
    var smallSiteName: String? = null

    /**
     * Nullable, yet initialised to 0.0, so an unset position is saved as 0.0 unless null is
     * assigned.
     */
    @DatabaseField(columnName = "longitude")
    var longitude : Double? = 0.0

    @DatabaseField(columnName = "latitude")
    var latitude: Double? = 0.0

    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null

    @DatabaseField(columnName = "record_time")
    var recordTime: String? = null

    /**
     * Counts start as null, keeping "not recorded" distinct from a recorded zero.
     */
    @DatabaseField(columnName = "count")
    var count: Int? = null

    @DatabaseField(columnName = "female_count")
    var femaleCount: Int? = null

    @DatabaseField(columnName = "male_count")
    var maleCount: Int? = null

    @DatabaseField(columnName = "larvae_count")
    var larvaeCount: Int? = null

    @DatabaseField(columnName = "eggs_count")
    var eggsCount: Int? = null

    @DatabaseField(columnName = "habitat_type")
    var habitatType: String? = null

    @DatabaseField(columnName = "bird_behavior_type")
    var birdBehaviorType: String? = null

    @DatabaseField(columnName = "trace_abundance")
    var traceAbundance: String? = null

    @DatabaseField(columnName = "bird_trace")
    var birdTrace: String? = null

    @DatabaseField(columnName = "audio_url")
    var audioUrl: String? = null

    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    @DatabaseField(columnName = "video_url")
    var videoUrl: String? = null

    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null
}
