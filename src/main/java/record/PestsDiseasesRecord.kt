/*
 * Declares an ORMLite entity mapped to the pests_diseases_record table, with one column per
 * annotated property. ORMLite creates instances through the implicit no-argument constructor and
 * fills the fields by reflection.
 */
package record

import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * distributionType is stored in the distribution_status column, so queries and migrations must use
 * that column name. pcId, recordCode and speciesId default to an empty string and latitude and
 * longitude to 0.0, so an unfilled location is saved as 0.0, 0.0. All other fields default to
 * null. distributionArea is a Float, while altitude and the coordinates are Double.
 */
@DatabaseTable(tableName = "pests_diseases_record")
class PestsDiseasesRecord : BaseEntity() {
    // 记录编号
    @DatabaseField(columnName = "pc_id")
    var pcId: String = ""

    // 记录编码
    @DatabaseField(columnName = "record_code")
    var recordCode: String = ""

    // 生境
    @DatabaseField(columnName = "habitat")
    var habitat: String? = null

    // 采集时间
    @DatabaseField(columnName = "record_time")
    var recordTime: String? = null

    // 受害物种
    @DatabaseField(columnName = "victim_species")
    var victimSpecies: String? = null

    // 发生种群
    @DatabaseField(columnName = "pest_species_info")
    var pestSpeciesInfo: String? = null

    // 采集海拔
    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null

    // 分布区域
    @DatabaseField(columnName = "distribution_area")
    var distributionArea: Float? = null

    // 分布类型
    @DatabaseField(columnName = "distribution_status")
    var distributionType: String? = null

    // 调查人ids
    @DatabaseField(columnName = "collector_user_ids")
    var collectorUserIds: String? = null

    // 趋势
    @DatabaseField(columnName = "trends")
    var trends: String? = null

    // 分布区域（纬度）
    @DatabaseField(columnName = "latitude")
    var latitude: Double? = 0.0

    // 分布区域（经度）
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0

    // 图片
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    // 视频
    @DatabaseField(columnName = "video_url")
    var videoUrl: String? = null

    // 现场处理
    @DatabaseField(columnName = "onsite_handle")
    var onsiteHandle: String? = null

    // 物种信息
    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

    // 补充说明
    @DatabaseField(columnName = "supplementary_note")
    var supplementaryNote: String? = null

    //物种id
    @DatabaseField(columnName = "species_id")
    var speciesId: String = ""

    //轨迹编号
    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

}
