/*
 * Mutable data holder for one wildlife disaster survey, extending BaseRecord with free-text
 * assessments, affected area, capture time, position, collectors, identifiers and attached media.
 * Nullable fields start null.
 */
package app.wildlife

class DisasterRecord: BaseRecord() {
    //灾害ID
    var speciesId: String? = null
    //灾害类型
    var disasterType: String? = null
    //灾害类型补充
    var speciesInfo: String? = null
    //严重程度
    var severityLevel: String? = null
    //爆发趋势
    var trends: String? = null
    //特定种群
    var specificPopulation: String? = null
    //植被栖息地损害
    var vegetationHabitatDamage: String? = null
    //动物活动影响
    var wildlifeActivityImpact: String? = null
    //影响区域
    var impactArea: Float? = null
    //影响类型
    var impactType: String? = null
    //影响社区 字符串
    var impactCommunity: String? = null
    //防治建议
    var handlingAdvice: String? = null
    //现场处理
    var onsiteHandle: String? = null
    //补充说明
    var supplementaryNote: String? = null
    //调查记录
    var recordTime: Long? = null
    var collectorUserIds: String? = null  // 采集人员IDs
    var altitude: Double? = null  // 海拔
    /**
     * Longitude and latitude default to 0.0, not null, so an unfilled record reports a zero
     * coordinate. Altitude stays null until set.
     */
    var longitude: Double? = 0.0  // 经度
    var latitude: Double? = 0.0   // 纬度
    var recordCode:String? = null
    var trackUuid: String? = null
    var uuid: String? = null
    /**
     * Image and video lists stay null until assigned, so readers must handle null as well as
     * empty.
     */
    var imgUrl: List<MediaFile>? = null
    var videoUrl: List<MediaFile>? = null
}
