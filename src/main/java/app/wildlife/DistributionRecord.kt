package app.wildlife

/**
 * 分布记录实体
 * */
class DistributionRecord : BaseRecord() {
    var trackUuid: String? = null
    var uuid: String? = null
    var recordCode: String? = null // 记录码
    var recordTime: Long? = null  // 记录时间
    /**
     * An unset position defaults to 0.0, as in SpeciesRecord.
     */
    var longitude: Double? = 0.0  // 经度
    var latitude: Double? = 0.0  // 纬度
    var altitude: Double? = null           // 海拔
    var habitat: String? = null // 生境类型
    var distributionArea: Float? = null      // 分布范围
    var distributionType: String? = null     // 分布类型
    var trends: String? = null               // 种群数量变化趋势
    var onsiteHandle: String? = null // 在场处置
    var speciesId: String? = null  // 所选的物种名称 id
    /**
     * This is Int here, while SpeciesRecord stores the same field as String.
     */
    var identifySpecies: Int? = null   // 鉴定物种
    var speciesInfo: String? = null // 物种及信息
    var collectorUserIds: String? = null   // 采集人员 用户id
    var imgUrl: List<MediaFile>? = null
    var videoUrl: List<MediaFile>? = null
    var supplementaryNote: String? = null  // 补充说明
}
