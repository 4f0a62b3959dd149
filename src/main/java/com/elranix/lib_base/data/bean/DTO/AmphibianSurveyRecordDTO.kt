/*
 * Holds one amphibian survey record in the shape Gson reads and writes, and converts it to and
 * from the AmphibianSurveyRecord database row. toDTO and toTable copy the shared base fields and
 * the survey fields one by one. On the way in, they turn the stored date-time text into epoch
 * milliseconds and the stored JSON media text into MediaBean lists, and on the way out they do the
 * reverse. toDTOS and toTables apply the same conversions to whole lists. suffixCode and
 * spliceRecordCode read the part of the record code after its survey-type segment, and speciesName
 * picks a display name from the attached species row.
 */
package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil

class AmphibianSurveyRecordDTO : PojoBean() {
    //记录唯一编号(UUID)
    var uuid: String? = null

    //编号
    var recordCode: String? = null

    //两栖动物
    @SerializedName("species")
    var speciesId: String? = null
    var imgUrl: List<MediaBean>? = null
    var videoUrl: List<MediaBean>? = null

    /**
     * 获取编号中类型标识之后的后缀
     */
    val suffixCode: String
        get() = if (recordCode != null && recordCode!!.contains(
                "-" + SurveyTypes.amphibian
            )
        ) {
            // Example with SurveyTypes.amphibian equal to T: the code P-T-12-3 splits into P, T,
            // 12 and 3. Segments before T are skipped, T itself is dropped, and 12 and 3 are
            // joined with a dash, giving 12-3. A code with no dash before T is returned whole, and
            // a null code gives an empty string.
            val buffer = StringBuffer()
            val split = recordCode!!.split("-")
            // Becomes true at the first type segment and never resets, so only the segments after
            // it are copied.
            var isIndex = false
            for (i in split.indices) {
                if (split[i] == SurveyTypes.amphibian) isIndex = true
                if (isIndex && split[i] != SurveyTypes.amphibian) {
                    buffer.append(split[i])
                    // A dash follows each copied segment except the last segment of the split, so
                    // a code ending in a suffix gets no trailing dash.
                    if (i < split.size - 1) buffer.append("-")
                }
            }
            buffer.toString()
        } else recordCode ?: ""
    var audioUrl: List<MediaBean>? = null

    //物种信息
    var speciesInfo: String? = null
    var habitatType: String? = null
    var adultCount: Int? = null
    var subadultCount: Int? = null
    var larvaeCount: Int? = null
    var amphibianEggCount: String? = null

    //海拔高度
    var altitude: Double? = null

    //经度
    var longitude: Double? = 0.0

    //纬度
    var latitude: Double? = 0.0

    //航迹ID
    var trackUuid: String? = null

    //地图网格ID
    @SerializedName("patrolMapId")
    var mapGridId: String? = null

    //小样方名称
    var smallSiteName: String? = null

    //所属样线的编号
    var sampleLineCode: String? = null

    //扩展字段
    var speciesTable: SpeciesTable? = null

    //扩展字段
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null
    /**
     * Epoch milliseconds; the database row keeps this value as date-time text.
     */
    var recordTime: Long? = null

    /**
     * Prefers the Chinese name, then the Latin name. With no species row, or with both names
     * empty, it returns an empty string.
     */
    fun speciesName(): String {
        val sb: String = ""
        return if (speciesTable == null) sb else if (!TextUtils.isEmpty(
                speciesTable!!.name_cn
            )
        ) speciesTable!!.name_cn ?: sb else if (!TextUtils.isEmpty(speciesTable!!.name_latin)) speciesTable!!.name_latin
            ?: sb else sb
    }

    /**
     * Splits the suffix into its dash-separated parts, so 12-3 gives 12 and 3. When the code has
     * no type segment, the whole code is split instead.
     */
    fun spliceRecordCode(): List<String> {
        return suffixCode.split("-")
    }

    companion object {
        fun toDTO(item: AmphibianSurveyRecord): AmphibianSurveyRecordDTO {
            val dto = AmphibianSurveyRecordDTO()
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
            // The stored text is parsed into a Date; if parsing yields null, recordTime stays null
            // rather than becoming zero.
            val recordTimeDate = DateUtil.parseDateTime(item.recordTime)
            dto.recordTime = if(recordTimeDate == null) null else recordTimeDate.time
            dto.recordCode = item.recordCode
            dto.speciesId = item.speciesId
            // Null or empty JSON text gives null instead of an empty list; otherwise the text is
            // parsed as a list of MediaBean.
            dto.imgUrl =
                if (TextUtils.isEmpty(item.imgUrl)) null else JsonUtil.fromJsonList(
                    item.imgUrl, MediaBean::class.java
                )
            dto.videoUrl =
                if (TextUtils.isEmpty(item.videoUrl)) null else JsonUtil.fromJsonList(
                    item.videoUrl, MediaBean::class.java
                )
            dto.audioUrl =
                if (TextUtils.isEmpty(item.audioUrl)) null else JsonUtil.fromJsonList(
                    item.audioUrl, MediaBean::class.java
                )
            dto.speciesInfo = item.speciesInfo
            dto.habitatType = item.habitatType
            dto.adultCount = item.adultCount
            dto.subadultCount = item.subadultCount
            dto.larvaeCount = item.larvaeCount
            dto.amphibianEggCount = item.amphibianEggCount
            dto.altitude = item.altitude
            dto.longitude = item.longitude
            dto.latitude = item.latitude
            dto.trackUuid = item.trackUuid
            dto.mapGridId = item.mapGridId
            dto.smallSiteName = item.smallSiteName
            dto.sampleLineCode = item.sampleLineCode
            // speciesTable and dataTrack are not set here, so speciesName() on the result returns
            // an empty string until speciesTable is assigned.
            return dto
        }

        /**
         * A null input gives an empty list; the output keeps the input order.
         */
        fun toDTOS(list: MutableList<AmphibianSurveyRecord>?): MutableList<AmphibianSurveyRecordDTO> {
            val dtos: MutableList<AmphibianSurveyRecordDTO> =
                ArrayList<AmphibianSurveyRecordDTO>()
            if (list != null) for (item in list) {
                dtos.add(toDTO(item))
            }
            return dtos
        }

        fun toTable(item: AmphibianSurveyRecordDTO): AmphibianSurveyRecord {
            val info = AmphibianSurveyRecord()
            // A null id, uuid, record code or species id is stored as an empty string.
            info.pcId = item.id ?: ""
            info.remark = item.remark
            info.uuid = item.uuid ?: ""
            info.create_time = item.createTime
            info.create_dept = item.createDept
            info.create_user = item.createUser
            info.update_time = item.updateTime
            info.update_user = item.updateUser
            info.sync = item.sync
            // When the record carries no tenant, the cached user's tenant is stored instead.
            info.tenant_id = item.tenantId ?: UserCache.getTenantId()
            // Epoch milliseconds are written back as the date-time text that toDTO parses.
            info.recordTime = DateUtil.formatDateTime( item.recordTime)
            info.recordCode = item.recordCode ?: ""
            info.speciesId = item.speciesId ?: ""
            // Media lists are stored as JSON text, the reverse of the parsing done in toDTO.
            info.imgUrl = JsonUtil.toJson(item.imgUrl)
            info.videoUrl = JsonUtil.toJson(item.videoUrl)
            info.audioUrl = JsonUtil.toJson(item.audioUrl)
            info.speciesInfo = item.speciesInfo
            info.habitatType = item.habitatType
            info.adultCount = item.adultCount
            info.subadultCount = item.subadultCount
            info.larvaeCount = item.larvaeCount
            info.amphibianEggCount = item.amphibianEggCount
            info.altitude = item.altitude
            info.longitude = item.longitude
            info.latitude = item.latitude
            info.trackUuid = item.trackUuid
            info.mapGridId = item.mapGridId
            info.smallSiteName = item.smallSiteName
            info.sampleLineCode = item.sampleLineCode
            return info
        }

        /**
         * Mirrors toDTOS in the other direction: a null input gives an empty list, and the input
         * order is kept.
         */
        fun toTables(list: MutableList<AmphibianSurveyRecordDTO>?): MutableList<AmphibianSurveyRecord> {
            val dtos: MutableList<AmphibianSurveyRecord> =
                ArrayList<AmphibianSurveyRecord>()
            if (list != null) for (item in list) {
                dtos.add(toTable(item))
            }
            return dtos
        }
    }
}
