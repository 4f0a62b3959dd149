/*
 * Holds one mammal survey sample record and converts it to and from the MammalSurveyRecord table
 * row. The row keeps the survey time as a formatted date-time string and the photo, audio and
 * video lists as JSON text. The DTO holds the time as a Long and the media as MediaBean lists, so
 * toDTO parses those fields and toTable serializes them. Several properties travel under other
 * JSON names, given by their SerializedName annotations. speciesTable and dataTrack are never set
 * by the conversions, so they are filled only from JSON or by callers, while suffixCode and
 * spliceRecordCode derive parts of recordCode.
 */
package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils

/**
 * 兽类调查抽样记录
 */
class MammalSurveyRecordDTO : PojoBean() {
    /**
     * The record's own uuid, written to the row with null turned into an empty string.
     */
    var uuid: String? = null

    /**
     * 调查时间
     */
    var recordTime: Long? = null

    /**
     * 编号
     */
    var recordCode: String? = null

    /**
     * 物种id
     */
    @SerializedName("species")
    var speciesId: String? = null

    /**
     * 照片json数组
     */
    var imgUrl: List<MediaBean>? = null

    /**
     * 声音json数组
     */
    var audioUrl: List<MediaBean>? = null

    /**
     * 视频json数组
     */
    var videoUrl: List<MediaBean>? = null

    /**
     * 物种信息（颜色、大小、披毛、雄雌、羽毛等）
     */
    var speciesInfo: String? = null

    /**
     * 活动环境（生境描述）
     */
    var habitatType: String? = null

    /**
     * 兽类痕迹物种
     */
    var mammalTrace: String? = null

    /**
     * 痕迹丰度
     */
    var traceAbundance: String? = null

    /**
     * 观察/拍摄记录次数
     */
    @SerializedName("mammalCount")
    var count: Int? = null

    /**
     * 雌性数量
     */
    var femaleCount: Int? = null

    /**
     * 雄性数量
     */
    var maleCount: Int? = null

    /**
     * 亚成体数量
     */
    var subadultCount: Int? = null

    /**
     * 卵数量
     */
    var eggsCount: Int? = null

    /**
     * 幼体数量
     */
    var larvaeCount: Int? = null

    /**
     * 海拔
     */
    var altitude: Double? = null

    /**
     * 经度
     */
    var longitude: Double? = 0.0

    /**
     * 纬度
     */
    var latitude: Double? = 0.0

    /**
     * 调查轨迹
     */
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null

    /**
     * 巡护轨迹id
     */
    var trackUuid: String? = null

    /**
     * 巡护地图id
     */
    @SerializedName("patrolMapId")
    var mapGridId: String? = null

    /**
     * 样线编号
     */
    var sampleLineCode: String? = null

    /**
     * 小样方名称
     */
    var smallSiteName: String? = null

    /**
     * 物种表
     */
    var speciesTable: SpeciesTable? = null

    /**
     * 获取物种名称
     */
    fun speciesName(): String {
        // Prefers the Chinese name, then the Latin name, and returns an empty string when
        // speciesTable is null or both names are empty.
        if (speciesTable != null) {
            if (!TextUtils.isEmpty(speciesTable!!.name_cn)) {
                return speciesTable!!.name_cn ?: ""
            } else if (!TextUtils.isEmpty(speciesTable!!.name_latin)) {
                return speciesTable!!.name_latin ?: ""
            }
        }
        return ""
    }

    /**
     * 编号中兽类类型标识之后的部分，不含该标识时返回完整编号
     */
    val suffixCode: String
        get() {
            // Walks the dash-separated segments, collecting those after the first segment equal to
            // SurveyTypes.mammal and skipping any further such segments. For recordCode A-X-3-7
            // where X equals SurveyTypes.mammal, the segments are A, X, 3 and 7, and the result is
            // 3-7.
            if (recordCode != null && recordCode!!.contains("-" + SurveyTypes.mammal)) {
                val sfb: StringBuffer = StringBuffer()
                var has = false
                val mammal: String = SurveyTypes.mammal
                val list: List<String> = recordCode!!.split("-")
                val size = list.size
                for (i in list.indices) {
                    if (list.get(i) == mammal) {
                        has = true
                    }
                    if (has && list.get(i) != mammal) {
                        sfb.append(list.get(i))
                        // A dash follows each collected segment except the last segment of the
                        // whole code.
                        if (i < size - 1) {
                            sfb.append("-")
                        }
                    }
                }
                return sfb.toString()
            } else {
                // Without the mammal marker the full code is returned, and null becomes an empty
                // string.
                return recordCode ?: ""
            }
        }

    /**
     * Splits suffixCode on dashes, so 3-7 gives the list 3, 7; an empty suffix gives one empty
     * string rather than an empty list.
     */
    fun spliceRecordCode(): List<String> {
        val suffixCode: String? = suffixCode
        return suffixCode?.split("-") ?: emptyList()
    }

    companion object {
        fun toDTO(item: MammalSurveyRecord): MammalSurveyRecordDTO {
            val sp = MammalSurveyRecordDTO()
            sp.id = item.pcId
            sp.remark = item.remark
            sp.uuid = item.uuid
            sp.createTime = item.create_time
            sp.createDept = item.create_dept
            sp.createUser = item.create_user
            sp.updateTime = item.update_time
            sp.updateUser = item.update_user
            sp.sync = item.sync
            sp.tenantId = item.tenant_id

            // The row's date-time string is parsed and its time kept as a Long; toTable turns it
            // back with formatDateTime.
            sp.recordTime = DateTimeUtils.parseDateTime(item.recordTime)?.time
            sp.recordCode = item.recordCode
            sp.speciesId = item.speciesId
            // A null or empty column gives a null list without parsing; otherwise the JSON text is
            // read as MediaBean items.
            sp.imgUrl =
                if (TextUtils.isEmpty(item.imgUrl)) null else JsonUtils.fromJsonList(
                    item.imgUrl,
                    MediaBean::class.java
                )
            sp.audioUrl =
                if (TextUtils.isEmpty(item.audioUrl)) null else JsonUtils.fromJsonList(
                    item.audioUrl,
                    MediaBean::class.java
                )
            sp.videoUrl =
                if (TextUtils.isEmpty(item.videoUrl)) null else JsonUtils.fromJsonList(
                    item.videoUrl,
                    MediaBean::class.java
                )
            sp.speciesInfo = item.speciesInfo
            sp.habitatType = item.habitatType
            sp.mammalTrace = item.mammalTrace
            sp.traceAbundance = item.traceAbundance
            sp.count = item.count
            sp.femaleCount = item.femaleCount
            sp.maleCount = item.maleCount
            sp.subadultCount = item.subadultCount
            sp.eggsCount = item.eggsCount
            sp.larvaeCount = item.larvaeCount

            sp.altitude = item.altitude
            sp.longitude = item.longitude
            sp.latitude = item.latitude

            sp.trackUuid = item.trackUuid
            sp.mapGridId = item.mapGridId
            sp.sampleLineCode = item.sampleLineCode
            sp.smallSiteName = item.smallSiteName
            return sp
        }

        /**
         * A null list gives an empty list; every element added is a converted row, so none is null
         * despite the nullable element type.
         */
        fun toDTOs(list: List<MammalSurveyRecord>?): MutableList<MammalSurveyRecordDTO?> {
            val dtoList: MutableList<MammalSurveyRecordDTO?> = ArrayList()
            if (list != null) {
                for (sf in list) {
                    dtoList.add(toDTO(sf))
                }
            }
            return dtoList
        }

        /**
         * Null id, uuid, recordCode and speciesId become empty strings, and a missing tenant falls
         * back to the cached user's tenantId.
         */
        fun toTable(dto: MammalSurveyRecordDTO): MammalSurveyRecord {
            val sf = MammalSurveyRecord()
            sf.pcId = dto.id ?: ""
            sf.remark = dto.remark
            sf.uuid = dto.uuid ?: ""
            sf.create_time = dto.createTime
            sf.create_dept = dto.createDept
            sf.create_user = dto.createUser
            sf.update_time = dto.updateTime
            sf.update_user = dto.updateUser
            sf.sync = dto.sync
            sf.tenant_id = dto.tenantId ?: UserCache.tenantId

            sf.recordTime = DateTimeUtils.formatDateTime(dto.recordTime)
            sf.recordCode = dto.recordCode ?: ""
            sf.speciesId = dto.speciesId ?: ""
            // Media lists go back to JSON text, the form toDTO reads.
            sf.imgUrl = JsonUtils.toJson(dto.imgUrl)
            sf.audioUrl = JsonUtils.toJson(dto.audioUrl)
            sf.videoUrl = JsonUtils.toJson(dto.videoUrl)
            sf.speciesInfo = dto.speciesInfo
            sf.habitatType = dto.habitatType
            sf.mammalTrace = dto.mammalTrace
            sf.traceAbundance = dto.traceAbundance
            sf.count = dto.count
            sf.femaleCount = dto.femaleCount
            sf.maleCount = dto.maleCount
            sf.subadultCount = dto.subadultCount
            sf.eggsCount = dto.eggsCount
            sf.larvaeCount = dto.larvaeCount

            sf.altitude = dto.altitude
            // Longitude and latitude default to 0.0 in the DTO, so a record without a position is
            // stored as 0.0 unless set to null.
            sf.longitude = dto.longitude
            sf.latitude = dto.latitude

            sf.trackUuid = dto.trackUuid
            sf.mapGridId = dto.mapGridId
            sf.sampleLineCode = dto.sampleLineCode
            sf.smallSiteName = dto.smallSiteName
            return sf
        }

        /**
         * Same as toDTOs: null input gives an empty list, and row order follows the DTO order.
         */
        fun toTables(list: List<MammalSurveyRecordDTO>?): List<MammalSurveyRecord> {
            val dtoList: MutableList<MammalSurveyRecord> = ArrayList()
            if (list != null) {
                for (sf in list) {
                    dtoList.add(toTable(sf))
                }
            }
            return dtoList
        }
    }
}
