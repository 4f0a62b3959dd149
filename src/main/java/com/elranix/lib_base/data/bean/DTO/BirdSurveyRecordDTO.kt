/*
 * Carries one bird survey record between JSON (Gson, through the SerializedName keys) and the
 * ORMLite row BirdSurveyRecord. toDTO and toDTOs read rows into DTOs, and toTable and toTables
 * write DTOs back. Along the way they convert record time between the row's date-time string and
 * epoch milliseconds, and media lists between JSON text and MediaBean lists. Base fields such as
 * id, sync and tenant come from PojoBean and map to the row's pcId and snake_case columns.
 * suffixCode and spliceRecordCode derive pieces of the record code, and speciesName reads
 * speciesTable, which neither converter sets.
 */
package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import app.config.SurveyTypes
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil

class BirdSurveyRecordDTO : PojoBean() {
    /**
     * Read and written as patrolMapId in JSON.
     */
    @SerializedName("patrolMapId")
    var mapGridId: String? = null
    var sampleLineCode: String? = null
    var smallSiteName: String? = null


    /**
     * 记录编号
     */
    var recordCode: String? = null

    /**
     * 物种主键
     */
    @SerializedName("species")
    var speciesId: String? = null

    var imgUrl: List<MediaBean>? = null
    var audioUrl: List<MediaBean>? = null
    var videoUrl: List<MediaBean>? = null
    var speciesInfo: String? = null
    var habitatType: String? = null
    var altitude: Double? = null
    var birdBehaviorType: String? = null
    var birdTrace: String? = null
    var traceAbundance: String? = null
    @SerializedName("birdCount")
    var count: Int? = null
    var femaleCount: Int? = null
    var maleCount: Int? = null
    var eggsCount: Int? = null
    var larvaeCount: Int? = null
    /**
     * Coordinates start at 0.0 rather than null, so a new DTO reports position 0,0 until it is
     * set.
     */
    var longitude: Double? = 0.0
    var latitude: Double? = 0.0
    var recordTime: Long? = null
    /**
     * toDTO does not fill this, so speciesName returns an empty string until it is set.
     */
    var speciesTable: SpeciesTable? = null
    var trackUuid: String? = null
    /**
     * Neither converter copies this or speciesTable, so both are lost in a round trip through the
     * table row.
     */
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null

    var uuid: String? = null

    // 记录编号中鸟类类型段之后的部分
    val suffixCode: String
        get() = if (recordCode?.contains("-" + SurveyTypes.instance.bird) == true) {
            // Only reached when the code contains "-" followed by the bird type. The code is split
            // on "-", and the segments after the first one equal to the bird type are joined again
            // with "-"; any later bird-type segments are dropped. For example, with bird type B,
            // "P-B-01-02" splits to [P, B, 01, 02] and yields "01-02". If no segment equals B
            // exactly, the result is empty.
            val sb = StringBuffer()
            var clone = false
            val split = recordCode!!.split("-")
            val size = split.size
            for ((index,str) in split.withIndex()) {
                if (str == SurveyTypes.instance.bird) {
                    clone = true
                }
                if (clone && str != SurveyTypes.instance.bird) {
                    sb.append(str)
                    if (index < size - 1) {
                        sb.append("-")
                    }
                }
            }
            sb.toString()
        } else {
            // Without the bird segment the whole code is returned, and a null code becomes an
            // empty string.
            recordCode.orEmpty()
        }

    /**
     * suffixCode is never null, so this returns at least one element; an empty suffix gives a
     * single empty string.
     */
    fun spliceRecordCode(): List<String> {
        return suffixCode.split("-")
    }

    /**
     * Prefers the Chinese name, then the Latin name, treating null and empty alike, and falls back
     * to an empty string.
     */
    fun speciesName(): String {
        return if (speciesTable != null) {
            if (!TextUtils.isEmpty(speciesTable!!.name_cn)) {
                speciesTable!!.name_cn.orEmpty()
            } else if (!TextUtils.isEmpty(speciesTable!!.name_latin)) {
                speciesTable!!.name_latin.orEmpty()
            } else {
                ""
            }
        } else {
            ""
        }
    }

    companion object {

        /**
         * A null input gives an empty list, and each row is converted with toDTO in order.
         */
        fun toDTOs(list: List<BirdSurveyRecord>?): List<BirdSurveyRecordDTO> {
            val ds: List<BirdSurveyRecordDTO> = ArrayList()
            list?.forEach {
                (ds as ArrayList<BirdSurveyRecordDTO>).add(toDTO(it))
            }
            return ds
        }

        /**
         * The base-class id comes from the row's pcId column.
         */
        fun toDTO(item: BirdSurveyRecord): BirdSurveyRecordDTO {
            val dto = BirdSurveyRecordDTO()
            dto.id = item.pcId
            dto.remark = item.remark
            dto.uuid = item.uuid
            dto.createTime = item.create_time
            dto.createDept = item.create_dept
            dto.createUser = item.create_user
            dto.updateTime = item.update_time
            dto.updateUser = item.update_user
            dto.sync = item.sync
            dto.tenantId = item.tenant_id
            // The row stores record time as a date-time string, which becomes epoch milliseconds
            // here, or null if parsing returns null.
            dto.recordTime = DateUtil.parseDateTime(
                item.recordTime
            )?.time
            dto.recordCode = item.recordCode
            dto.speciesId = item.speciesId
            // Media columns hold JSON arrays of MediaBean, and a null or empty column yields a
            // null list rather than an empty one.
            dto.imgUrl = if (TextUtils.isEmpty(item.imgUrl)) null
                else JsonUtil.fromJsonList(item.imgUrl,MediaBean::class.java)
            dto.audioUrl = if (TextUtils.isEmpty(item.audioUrl)) null
                else JsonUtil.fromJsonList(item.audioUrl,MediaBean::class.java)
            dto.videoUrl = if (TextUtils.isEmpty(item.videoUrl)) null
                else JsonUtil.fromJsonList(item.videoUrl,MediaBean::class.java)
            dto.speciesInfo = item.speciesInfo
            dto.habitatType = item.habitatType
            dto.birdBehaviorType = item.birdBehaviorType
            dto.birdTrace = item.birdTrace
            dto.traceAbundance = item.traceAbundance
            dto.count = item.count
            dto.femaleCount = item.femaleCount
            dto.maleCount = item.maleCount
            dto.eggsCount = item.eggsCount
            dto.larvaeCount = item.larvaeCount
            dto.altitude = item.altitude
            dto.longitude = item.longitude
            dto.latitude = item.latitude
            dto.trackUuid = item.trackUuid
            dto.mapGridId = item.mapGridId
            dto.sampleLineCode = item.sampleLineCode
            dto.smallSiteName = item.smallSiteName

            return dto
        }

        fun toTables(list: List<BirdSurveyRecordDTO>?): List<BirdSurveyRecord> {
            val ds: List<BirdSurveyRecord> = ArrayList<BirdSurveyRecord>()
            list?.forEach {
                (ds as ArrayList<BirdSurveyRecord>).add(toTable(it))
            }
            return ds
        }

        /**
         * Nullable key fields id, uuid, recordCode and speciesId are stored as empty strings when
         * null.
         */
        fun toTable(item: BirdSurveyRecordDTO): BirdSurveyRecord {
            val dto = BirdSurveyRecord()
            dto.pcId = item.id.orEmpty()
            dto.remark = item.remark
            dto.uuid = item.uuid.orEmpty()
            dto.create_time = item.createTime
            dto.create_dept = item.createDept
            dto.create_user = item.createUser
            dto.update_time = item.updateTime
            dto.update_user = item.updateUser
            dto.sync = item.sync
            // A DTO without a tenant takes the tenant of the cached current user.
            dto.tenant_id = item.tenantId ?: UserCache.instance.tenantId
            // Turns epoch milliseconds back into the row's date-time string, the reverse of the
            // parse in toDTO.
            dto.recordTime = DateUtil.formatDateTime(item.recordTime)
            dto.recordCode = item.recordCode.orEmpty()
            dto.speciesId = item.speciesId.orEmpty()
            // Media lists are written back as JSON text, and toDTO turns an empty column into a
            // null list again.
            dto.imgUrl = JsonUtil.toJson(item.imgUrl)
            dto.audioUrl = JsonUtil.toJson(item.audioUrl)
            dto.videoUrl = JsonUtil.toJson(item.videoUrl)
            dto.speciesInfo = item.speciesInfo
            dto.habitatType = item.habitatType
            dto.birdBehaviorType = item.birdBehaviorType
            dto.birdTrace = item.birdTrace
            dto.traceAbundance = item.traceAbundance
            dto.count = item.count
            dto.femaleCount = item.femaleCount
            dto.maleCount = item.maleCount
            dto.eggsCount = item.eggsCount
            dto.larvaeCount = item.larvaeCount
            dto.altitude = item.altitude
            dto.longitude = item.longitude
            dto.latitude = item.latitude
            dto.trackUuid = item.trackUuid
            dto.mapGridId = item.mapGridId
            dto.sampleLineCode = item.sampleLineCode
            dto.smallSiteName = item.smallSiteName
            return dto
        }
    }
}
