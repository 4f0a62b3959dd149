/*
 * Maps one disease observation to the disease_record table through ORMLite DatabaseField
 * annotations. It covers location, species, death and anomaly counts, handling measures, media and
 * notes. Every column name is given explicitly, so renaming a property leaves the stored column
 * unchanged.
 */
package record

import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 疾病记录实体
 */
@DatabaseTable(tableName = "disease_record")
class DiseaseRecord : BaseEntity() {
    /**
     * This column is non-null with an empty default, unlike most text columns in this entity.
     */
    @DatabaseField(columnName = "pc_id")
    var pcId = ""

    @DatabaseField(columnName = "record_code")
    var recordCode = ""

    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    @DatabaseField(columnName = "record_time")
    var recordTime: String? = null

    /**
     * This defaults to 0.0 rather than null, so a new record stores a zero longitude until it is
     * set.
     */
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0

    /**
     * This is initialised once from longitude at construction, which gives 0.0; later changes to
     * longitude do not carry over.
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

    // 死亡数量
    @DatabaseField(columnName = "death_count")
    var deathCount = 0

    // 非死亡异常数量
    @DatabaseField(columnName = "non_fatal_anomaly_count")
    var nonFatalAnomalyCount = 0

    @DatabaseField(columnName = "habitat")
    var habitat: String? = null

    // 采集人
    @DatabaseField(columnName = "collector_user_ids")
    var collectorUserIds: String? = null

    // 现场处理措施
    @DatabaseField(columnName = "onsite_handle")
    var onsiteHandle: String? = null

    // 动物处理措施
    @DatabaseField(columnName = "exec_handle_animal")
    var execHandleAnimal: String? = null

    // 病症或死亡影响
    @DatabaseField(columnName = "symptoms_of_death")
    var symptomsOfDeath: String? = null

    // 识别动物疫种
    @DatabaseField(columnName = "identify_species")
    var identifySpecies: String? = null

    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    @DatabaseField(columnName = "video_url")
    var videoUrl: String? = null

    @DatabaseField(columnName = "supplementary_note")
    var supplementaryNote: String? = null

    /**
     * This is a nullable Int, so an unset value stays null rather than 0.
     */
    @DatabaseField(columnName = "weather_sample")
    var weatherSample: Int? = null
}
