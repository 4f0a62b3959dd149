/*
 * Maps one invasive-species observation to the invasive_species_record table via ORMLite
 * annotations. It shares the location, species, media and note columns used by DiseaseRecord and
 * adds distribution type, area and trend. Column names are fixed explicitly and do not depend on
 * property names.
 */
package record

import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 外来入侵物种记录实体
 */
@DatabaseTable(tableName = "invasive_species_record")
class InvasiveSpeciesRecord : BaseEntity() {
    @DatabaseField(columnName = "pc_id")
    var pcId = ""

    /**
     * This defaults to an empty string and is non-nullable, unlike the optional text columns.
     */
    @DatabaseField(columnName = "record_code")
    var recordCode = ""

    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    @DatabaseField(columnName = "record_time")
    var recordTime: String? = null

    /**
     * This defaults to 0.0, so an unset longitude is stored as zero, not null.
     */
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0

    /**
     * This copies longitude's initial 0.0 once at construction and does not follow later longitude
     * updates.
     */
    @DatabaseField(columnName = "latitude")
    var latitude: Double? = longitude

    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null

    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

    // 物种id
    @DatabaseField(columnName = "species_id")
    var speciesId = ""

    @DatabaseField(columnName = "habitat")
    var habitat: String? = null

    // 采集人
    @DatabaseField(columnName = "collector_user_ids")
    var collectorUserIds: String? = null

    // 识别物种
    @DatabaseField(columnName = "identify_species")
    var identifySpecies: Int? = null

    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    @DatabaseField(columnName = "video_url")
    var videoUrl: String? = null

    @DatabaseField(columnName = "supplementary_note")
    var supplementaryNote: String? = null

    // 分布类型
    @DatabaseField(columnName = "distribution_type")
    var distributionType: String? = null

    // 分布面积
    @DatabaseField(columnName = "distribution_area")
    var distributionArea: Float? = null

    // 发育趋势
    @DatabaseField(columnName = "trends")
    var trends: String? = null

    // 现场处理措施
    @DatabaseField(columnName = "onsite_handle")
    var onsiteHandle: String? = null
}
