/*
 * Mutable data holder for one pest or disease survey on BaseRecord, covering the affected crop,
 * habitat, distribution area and type, trend, on-site handling, location and media. It mirrors the
 * disaster record's identifier and collector fields.
 */
package app.wildlife

class LanvaRex: BaseRecord() {
    // 病虫害物种ID
    var speciesId: String? = null
    // 危害作物
    var victimSpecies: String? = null
    // 物种信息
    var speciesInfo: String? = null
    // 病虫害物种信息
    var pestSpeciesInfo: String? = null
    // 采集时间和地点
    var recordTime: Long? = null
    /**
     * Longitude and latitude default to 0.0 while altitude defaults to null.
     */
    var longitude: Double? = 0.0
    var latitude: Double? = 0.0
    var altitude: Double? = null
    // 虫害生境
    var habitat: String? = null
    // 分布面积
    var distributionArea: Float? = null
    // 分布类型
    var distributionType: String? = null
    var imgUrl: List<MediaFile>? = null
    var videoUrl: List<MediaFile>? = null
    // 趋势
    var trends: String? = null
    // 现场处理
    var onsiteHandle: String? = null
    // 补充说明
    var supplementaryNote: String? = null
    // 追溯编号
    var recordCode: String? = null

    // 采集者IDs
    var collectorUserIds: String? = null

    var trackUuid: String? = null
    var uuid: String? = null
}
