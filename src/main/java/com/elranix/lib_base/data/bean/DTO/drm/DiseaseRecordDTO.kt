/*
 * Holds one wildlife disease survey record and converts it to and from the DiseaseRecord table
 * entity. The @SerializedName annotations give the Gson JSON keys where they differ from the
 * property names. Between the two forms, recordTime switches between epoch milliseconds here and
 * formatted text in the table, and media lists switch between MediaBean lists and JSON strings.
 * getSuffixCode and spliceRecordCode read recordCode and return the part after the segment equal
 * to SurveyTypes.wildDis.
 */
package com.elranix.lib_base.data.bean.DTO.drm

import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import record.DiseaseRecord

/**
 * id, remark, create/update fields, sync and tenantId come from PojoBean, and both converters copy
 * them.
 */
class DiseaseRecordDTO : PojoBean() {

    //图片多个地址
    var imgUrl: List<MediaBean>? = null

    //视频多个地址
    var videoUrl: List<MediaBean>? = null

    //具体的物种
    @SerializedName("species")
    var speciesId: String? = null
    /**
     * Epoch milliseconds; DiseaseRecord keeps this as formatted text, and DateUtil converts it in
     * each direction.
     */
    var recordTime: Long? = null
    /**
     * Longitude and latitude start at 0.0, unlike altitude, so an unfilled instance reports the
     * point 0,0 rather than null.
     */
    var longitude: Double? = 0.0
    var latitude: Double? = 0.0
    var altitude: Double? = null
    var habitat: String? = null
    /**
     * Neither converter sets speciesTable or dataTrack, so both are dropped when a record passes
     * through DiseaseRecord.
     */
    var speciesTable: SpeciesTable? = null

    //疑似/具体的疾病
    var speciesInfo: String? = null

    //采样号(防疫码)
    var recordCode: String? = null

    //是否采样
    @SerializedName("isSampling")
    var weatherSample: Int? = null

    //是否鉴定
    var identifySpecies: String? = null

    //=====特征段

    var trackUuid: String? = null
    var uuid: String? = null

    //粗略的轨迹信息
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null

    //病害规模-死亡
    @SerializedName("deathNumber")
    var deathCount: Int = 0

    //病害规模-异常
    @SerializedName("nonFatalAnomaly")
    var nonFatalAnomalyCount: Int = 0

    //死因
    var deathSymptoms: String? = null

    //执行的操作
    @SerializedName("abnormalAnimalsHandling")
    var execHandleAnimal: String? = null

    //现场处理
    @SerializedName("handlingStatus")
    var onsiteHandle: String? = null
    var collectorUserIds: String? = null

    @SerializedName("supplementaryNote")
    var supplementaryNote: String? = null

    //采样号中标识段之后的部分
    fun getSuffixCode(): String {
        // A null recordCode skips this block and yields "".
        recordCode?.let {
            // This is a substring test, so a segment that only starts with wildDis also passes; if
            // no segment equals it exactly, nothing is appended and "" is returned.
            val suffix = "-${SurveyTypes.wildDis}"
            if (it.contains(suffix)) {
                val stringBuffer = StringBuffer()
                val splits = it.split("-")
                val length = splits.size
                // Stays true from the first segment equal to wildDis onward, so every later
                // segment except repeats of that marker is kept.
                var isStart = false
                for ((index, item) in splits.withIndex()) {
                    if (item == SurveyTypes.wildDis) {
                        isStart = true
                    }
                    // Example: splits [A, W, B, C], where W equals SurveyTypes.wildDis, gives
                    // "B-C"; A is skipped because it comes before the marker.
                    if (isStart && item != SurveyTypes.wildDis) {
                        stringBuffer.append(item)
                        // No dash follows the last segment; if the marker itself is last, the
                        // result is "".
                        if (index < length - 1) {
                            stringBuffer.append("-")
                        }
                    }
                }
                return stringBuffer.toString()
            }
        }
        // A code without the marker is returned whole.
        return recordCode ?: ""
    }

    /**
     * Splits the suffix back into segments; an empty suffix gives a one-element list holding "".
     */
    fun spliceRecordCode(): List<String> {
        return getSuffixCode().split("-")
    }

    companion object {
        /**
         * id, uuid, recordCode and speciesId become "" when null, so callers get non-null strings
         * for those four.
         */
        fun toDiseaseRecordGet(item: DiseaseRecord): DiseaseRecordDTO {
            return DiseaseRecordDTO().apply {
                id = item.pcId ?: ""
                remark = item.remark
                uuid = item.uuid ?: ""
                createTime = item.create_time
                createDept = item.create_dept
                createUser = item.create_user
                updateTime = item.update_time
                updateUser = item.update_user
                sync = item.sync
                tenantId = item.tenant_id
                // If the stored text does not parse to a date, recordTime stays null.
                recordTime = DateUtil.parseDateTime(item.recordTime)?.time
                recordCode = item.recordCode ?: ""
                speciesId = item.speciesId ?: ""
                // A null or empty JSON column gives a null list, not an empty one.
                imgUrl = if (item.imgUrl.isNullOrEmpty()) null else JsonUtil.fromJsonList(item.imgUrl, MediaBean::class.java)
                videoUrl = if (item.videoUrl.isNullOrEmpty()) null else JsonUtil.fromJsonList(item.videoUrl, MediaBean::class.java)
                speciesInfo = item.speciesInfo
                identifySpecies = item.identifySpecies
                habitat = item.habitat
                execHandleAnimal = item.execHandleAnimal
                onsiteHandle = item.onsiteHandle
                deathCount = item.deathCount
                nonFatalAnomalyCount = item.nonFatalAnomalyCount
                deathSymptoms = item.symptomsOfDeath
                weatherSample = item.weatherSample
                collectorUserIds = item.collectorUserIds
                altitude = item.altitude
                longitude = item.longitude
                latitude = item.latitude
                trackUuid = item.trackUuid
                supplementaryNote = item.supplementaryNote
            }
        }

        /**
         * A null input list gives an empty list; the order of the records is kept.
         */
        fun toDiseaseRecordListGet(list: List<DiseaseRecord>?): List<DiseaseRecordDTO> {
            val dataList = ArrayList<DiseaseRecordDTO>()
            list?.let {
                for (item in it) {
                    dataList.add(toDiseaseRecordGet(item))
                }
            }
            return dataList
        }

        fun toDiseaseRecordTable(item: DiseaseRecordDTO): DiseaseRecord {
            return DiseaseRecord().apply {
                pcId = item.id ?: ""
                remark = item.remark
                uuid = item.uuid ?: ""
                create_time = item.createTime
                create_dept = item.createDept
                create_user = item.createUser
                update_time = item.updateTime
                update_user = item.updateUser
                sync = item.sync
                // tenant_id defaults to "" only in this direction; the reverse converter copies
                // null as is.
                tenant_id = item.tenantId ?: ""
                recordTime = DateUtil.formatDateTime(item.recordTime)
                recordCode = item.recordCode ?: ""
                speciesId = item.speciesId ?: ""
                // Lists are stored as JSON text; toDiseaseRecordGet reverses this with
                // JsonUtil.fromJsonList.
                imgUrl = JsonUtil.toJson(item.imgUrl)
                videoUrl = JsonUtil.toJson(item.videoUrl)
                speciesInfo = item.speciesInfo
                identifySpecies = item.identifySpecies
                habitat = item.habitat
                execHandleAnimal = item.execHandleAnimal
                onsiteHandle = item.onsiteHandle
                deathCount = item.deathCount
                nonFatalAnomalyCount = item.nonFatalAnomalyCount
                symptomsOfDeath = item.deathSymptoms
                weatherSample = item.weatherSample
                collectorUserIds = item.collectorUserIds
                altitude = item.altitude
                longitude = item.longitude
                latitude = item.latitude
                trackUuid = item.trackUuid
                supplementaryNote = item.supplementaryNote
            }
        }

        /**
         * Same null handling as toDiseaseRecordListGet, mapping each DTO in order.
         */
        fun toDiseaseRecordTableList(list: List<DiseaseRecordDTO>?): List<DiseaseRecord> {
            val dataList = ArrayList<DiseaseRecord>()
            list?.let {
                for (item in it) {
                    dataList.add(toDiseaseRecordTable(item))
                }
            }
            return dataList
        }
    }
}
