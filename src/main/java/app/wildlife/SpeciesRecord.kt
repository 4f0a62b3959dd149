package app.wildlife

/**
 * 物种记录实体
 * */
class SpeciesRecord : BaseRecord() {
    var trackUuid: String? = null
    var uuid: String? = null
    var recordCode: String? = null  // 记录码
    var recordTime: Long? = null   // 记录时间
    /**
     * Coordinates default to 0.0 rather than null, so an unset position reads as 0,0. Altitude
     * stays null.
     */
    var longitude: Double? = 0.0         // 经度
    var latitude: Double? = 0.0         // 纬度
    var altitude: Double? = null         // 海拔
    var habitat: String? = null  // 生境类型
    var weatherSample: Int? = null   // 气象样本
    /**
     * Counts are non-null and start at 0.
     */
    var deathCount: Int = 0      // 检查个体死亡数
    var deathSymptoms: String? = null  // 死亡个体症状
    var nonFatalAnomalyCount: Int = 0  //  检查个体非致死异常数
    var execHandleAnimal: String? = null   // 是否执行处置动物
    var onsiteHandle: String? = null  // 在场处置
    var speciesId: String? = null    // 物种名称id
    var identifySpecies: String? = null // 鉴定物种
    var speciesInfo: String? = null  // 物种及信息
    var collectorUserIds: String? = null   // 采集人员 用户id
    /**
     * The media lists are null until files are attached.
     */
    var imgUrl: List<MediaFile>? = null
    var videoUrl: List<MediaFile>? = null
    var supplementaryNote: String? = null  // 补充说明
}
