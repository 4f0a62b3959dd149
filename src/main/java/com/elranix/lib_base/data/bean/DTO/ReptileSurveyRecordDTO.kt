/*
 * Carries one reptile survey record between the ReptileSurveyRecord table row and a Gson JSON
 * form, where the SerializedName annotations rename some keys. The companion's toDTO and toTable
 * copy fields one by one in opposite directions. They turn the table's record time string into a
 * Long and its JSON media strings into MediaBean lists, and back again. getSuffixCode cuts the
 * record code after its survey type segment, and spliceRecordCode splits that result into parts.
 * Neither conversion fills speciesTable or dataTrack, so speciesName returns an empty string until
 * a caller sets speciesTable.
 */
package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils

class ReptileSurveyRecordDTO : PojoBean() {

    /**
     * Copied both ways by toDTO and toTable; toTable stores a null uuid as an empty string.
     */
    var uuid: String? = null

    /**
     * 记录编号
     */
    var recordCode: String? = null

    /**
     * 记录时间
     */
    var recordTime: Long? = null

    /**
     * 种类
     */
    @SerializedName("species")
    var speciesId: String? = null

    /**
     * 生境类型
     */
    var habitatType: String? = null

    /**
     * 成体数
     */
    var adultCount: Int? = null

    /**
     * 亚成体数
     */
    var subadultCount: Int? = null

    /**
     * 幼体数
     */
    var larvaeCount: Int? = null

    /**
     * 卵数
     */
    var reptileEggCount: Int? = null

    /**
     * Media attachment lists; toDTO rebuilds each one from the table's JSON string and gives null
     * when that string is null or empty, and toTable writes each back with JsonUtils.toJson.
     */
    var imgUrl: List<MediaBean>? = null
    var videoUrl: List<MediaBean>? = null
    var audioUrl: List<MediaBean>? = null

    /**
     * Never set by toDTO, and speciesName reads only this field, so it must be filled by the
     * caller before a name can appear.
     */
    var speciesTable: SpeciesTable? = null
    /**
     * Plain string copied unchanged between the table and the DTO.
     */
    var speciesInfo: String? = null

    /**
     * Read from and written to JSON under the key dataTrackVO; neither toDTO nor toTable copies
     * it, so it never reaches the table.
     */
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null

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

    // 关联轨迹
    var trackUuid: String? = null

    /**
     * The JSON key is patrolMapId while the table field is mapGridId; both conversions copy the
     * value across unchanged.
     */
    @SerializedName("patrolMapId")
    var mapGridId: String? = null

    /**
     * 样线编号
     */
    var sampleLineCode: String? = null

    /**
     * 小样地名称
     */
    var smallSiteName: String? = null


    // Segments of the record code that follow the survey type segment, or the whole code if it has none
    fun getSuffixCode(): String {
        // Only codes that contain a dash followed by the reptile type value are cut. With that
        // value written T, 'A-T-3-7' splits to [A, T, 3, 7], the flag turns on at T, T itself is
        // skipped, and 3 and 7 are joined, giving '3-7'.
        val suffix = "-" + SurveyTypes.instance.reptile
        if (recordCode?.contains(suffix) == true) {
            val buffer = StringBuffer()
            var flag = false
            // The non-null assertion holds because contains can return true only for a non-null
            // code.
            val codeList = recordCode!!.split("-")
            val codeSize = codeList.size
            codeList.forEachIndexed { index, item ->
                if (item == SurveyTypes.instance.reptile) {
                    flag = true
                }
                // Once set, the flag stays on, so every later segment is kept except any segment
                // equal to the type value.
                if (flag) {
                    if (item != SurveyTypes.instance.reptile) {
                        buffer.append(item)
                        // A dash goes after each kept segment except the code's last one, so there
                        // is no trailing dash; 'A-T' yields an empty string.
                        if (index < codeSize - 1) {
                            buffer.append("-")
                        }
                    }
                }
            }
            return buffer.toString()
        }
        // Without the type segment the whole code is returned, or an empty string when the code is
        // null.
        return recordCode ?: ""
    }

    fun spliceRecordCode() : List<String>{
        // An empty suffix still splits into a one-element list holding an empty string.
        return getSuffixCode().split("-")
    }

    fun speciesName():String{
        // name_cn wins when it is non-empty and name_latin is the fallback; with no species table,
        // or both names null or empty, the result is an empty string.
        speciesTable?.let {
            if (!TextUtils.isEmpty(it.name_cn)) {
                return it.name_cn ?: ""
            } else if (!TextUtils.isEmpty(it.name_latin)) {
                return it.name_latin ?: ""
            }
        }
        return ""
    }

    companion object {

        /**
         * Builds a DTO from a stored row; when parseDateTime returns null, recordTime stays null.
         */
        fun toDTO(item: ReptileSurveyRecord): ReptileSurveyRecordDTO {
            val dto = ReptileSurveyRecordDTO()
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
            dto.recordTime = DateTimeUtils.parseDateTime(item.recordTime)?.time
            dto.recordCode = item.recordCode
            dto.speciesId = item.speciesId
            // TextUtils.isEmpty is true for both null and an empty string, so no JSON parse is
            // attempted on either.
            dto.imgUrl =
                if (TextUtils.isEmpty(item.imgUrl)) null else JsonUtils.fromJsonList(item.imgUrl, MediaBean::class.java)
            dto.videoUrl = if (TextUtils.isEmpty(item.videoUrl)) {
                null
            } else {
                JsonUtils.fromJsonList(item.videoUrl, MediaBean::class.java)
            }
            dto.audioUrl = if (TextUtils.isEmpty(item.audioUrl)) {
                null
            } else {
                JsonUtils.fromJsonList(item.audioUrl, MediaBean::class.java)
            }
            dto.speciesInfo = item.speciesInfo
            dto.habitatType = item.habitatType
            dto.adultCount = item.adultCount
            dto.subadultCount = item.subadultCount
            dto.larvaeCount = item.larvaeCount
            dto.reptileEggCount = item.reptileEggCount
            dto.altitude = item.altitude
            dto.longitude = item.longitude
            dto.latitude = item.latitude
            dto.trackUuid = item.trackUuid
            dto.mapGridId = item.mapGridId
            dto.sampleLineCode = item.sampleLineCode
            dto.smallSiteName = item.smallSiteName
            return dto
        }

        /**
         * A null input list gives a new empty list, and the input order is kept.
         */
        fun toDTOS(list: MutableList<ReptileSurveyRecord>?): MutableList<ReptileSurveyRecordDTO> {
            val voList = mutableListOf<ReptileSurveyRecordDTO>()
            list?.forEach {
                voList.add(toDTO(it))
            }
            return voList
        }

        /**
         * Reverse of toDTO: pcId, uuid, recordCode and speciesId get an empty string when null,
         * and a null tenantId falls back to the tenant held in UserCache.
         */
        fun toTable(item: ReptileSurveyRecordDTO): ReptileSurveyRecord {
            val table = ReptileSurveyRecord()
            table.pcId = item.id ?: ""
            table.remark = item.remark
            table.uuid = item.uuid ?: ""
            table.create_time = item.createTime
            table.create_dept = item.createDept
            table.create_user = item.createUser
            table.update_time = item.updateTime
            table.update_user = item.updateUser
            table.sync = item.sync
            table.tenant_id = item.tenantId ?: UserCache.instance.tenantId
            // Formats the Long time back into the table's string form, the counterpart of
            // parseDateTime in toDTO.
            table.recordTime = DateTimeUtils.formatDateTime(item.recordTime)
            table.recordCode = item.recordCode ?: ""
            table.speciesId = item.speciesId ?: ""
            table.imgUrl = JsonUtils.toJson(item.imgUrl)
            table.videoUrl = JsonUtils.toJson(item.videoUrl)
            table.audioUrl = JsonUtils.toJson(item.audioUrl)
            table.speciesInfo = item.speciesInfo
            table.habitatType = item.habitatType
            table.adultCount = item.adultCount
            table.subadultCount = item.subadultCount
            table.larvaeCount = item.larvaeCount
            table.reptileEggCount = item.reptileEggCount
            table.altitude = item.altitude
            table.longitude = item.longitude
            table.latitude = item.latitude
            table.trackUuid = item.trackUuid
            table.mapGridId = item.mapGridId
            table.sampleLineCode = item.sampleLineCode
            table.smallSiteName = item.smallSiteName
            return table
        }

        /**
         * Follows the same null and ordering rules as toDTOS.
         */
        fun toTables(list: MutableList<ReptileSurveyRecordDTO>?): MutableList<ReptileSurveyRecord> {
            val voList = mutableListOf<ReptileSurveyRecord>()
            list?.forEach {
                voList.add(toTable(it))
            }
            return voList
        }

    }


}
