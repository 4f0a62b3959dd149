/*
 * Declares an ORMLite entity mapped to the natural_disaster_record table, with one column per
 * annotated property, on top of whatever BaseEntity adds. ORMLite creates instances through the
 * implicit no-argument constructor and fills each annotated field by reflection. The stored schema
 * comes from the columnName values in the annotations, not from the Kotlin property names.
 */
package record

import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Column names do not follow property names here: onsiteHandle is stored in handling_status.
 * Renaming a property leaves the table unchanged, while editing a columnName points the field at a
 * different column. pcId, recordCode and speciesId start as an empty string instead of null.
 * latitude and longitude start at 0.0, so a record saved without a location holds 0.0, 0.0 rather
 * than null. Every other field starts as null.
 */
@DatabaseTable(tableName = "natural_disaster_record")
class NaturalDisasterRecord : BaseEntity() {
    // 记录编号
    @DatabaseField(columnName = "pc_id")
    var pcId: String = ""

    // 记录编码
    @DatabaseField(columnName = "record_code")
    var recordCode: String = ""

    // 采集时间
    @DatabaseField(columnName = "record_time")
    var recordTime: String? = null

    // 灾害类型
    @DatabaseField(columnName = "disaster_type")
    var disasterType: String? = null

    // 严重等级
    @DatabaseField(columnName = "severity_level")
    var severityLevel: String? = null

    //现场处理
    @DatabaseField(columnName = "handling_status")
    var onsiteHandle: String? = null

    // 灾害影响范围
    @DatabaseField(columnName = "impact_area")
    var impactArea: Float? = null

    // 灾害影响对象（种群）
    @DatabaseField(columnName = "specific_population")
    var specificPopulation: String? = null

    // 灾害影响对象（物种）
    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

    // 灾害影响对象（生境）
    @DatabaseField(columnName = "vegetation_habitat_damage")
    var vegetationHabitatDamage: String? = null

    // 灾害影响对象（社区）
    @DatabaseField(columnName = "impact_community")
    var impactCommunity: String? = null

    // 灾害影响对象（野生动物活动）
    @DatabaseField(columnName = "wildlife_activity_impact")
    var wildlifeActivityImpact: String? = null

    // 灾害影响对象类型
    @DatabaseField(columnName = "impact_type")
    var impactType: String? = null

    // 调查人ids
    @DatabaseField(columnName = "collector_user_ids")
    var collectorUserIds: String? = null

    // 趋势
    @DatabaseField(columnName = "trends")
    var trends: String? = null

    // 灾害影响区域（纬度）
    @DatabaseField(columnName = "latitude")
    var latitude: Double? = 0.0

    // 灾害影响区域（经度）
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0

    // 图片
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    // 视频
    @DatabaseField(columnName = "video_url")
    var videoUrl: String? = null

    // 海拔
    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null

    // 处理建议
    @DatabaseField(columnName = "handling_advice")
    var handlingAdvice: String? = null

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
