/*
 * Converts invasive-species survey records between the stored InvasiveSpeciesRecord type and this
 * DTO, and derives a short code from the record code. The companion's Get functions build DTOs
 * from stored records, parsing the record time string into epoch milliseconds and media JSON into
 * MediaBean lists. The Table functions go the other way, formatting the time and serializing the
 * media lists back to JSON. The list variants map element by element, keeping order. suffixCode
 * and spliceRecordCode read only recordCode, so set it before calling them.
 */
package com.elranix.lib_base.data.bean.DTO.drm

import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import record.InvasiveSpeciesRecord

class InvasiveSpeciesRecordDTO : PojoBean() {

    var uuid: String? = null
    var recordCode: String? = null
    /**
     * Gson uses these SerializedName keys for both reading and writing, so the JSON names here and
     * below differ from the Kotlin property names.
     */
    @SerializedName("species")
    var speciesId: String? = null
    @SerializedName("handlingStatus")
    var onsiteHandle: String? = null
    @SerializedName("trendComparison")
    var trends: String? = null

    var recordTime: Long? = null
    var imgUrl: List<MediaBean>? = null
    var videoUrl: List<MediaBean>? = null
    var speciesInfo: String? = null
    var identifySpecies: Int? = null
    var habitat: String? = null
    var distributionType: String? = null
    var distributionArea: Float? = null
    var supplementaryNote: String? = null
    var collectorUserIds: String? = null
    var altitude: Double? = null
    /**
     * Coordinates start at 0.0 rather than null, but the Get mapping overwrites them with whatever
     * the stored record holds, including null.
     */
    var longitude: Double? = 0.0
    var latitude: Double? = 0.0

    var trackUuid: String? = null

    /**
     * Neither speciesTable nor dataTrack is copied by the companion mappings, so both are lost on
     * a round trip through InvasiveSpeciesRecord.
     */
    public var speciesTable: SpeciesTable? = null

    @SerializedName("dataTrackVO")
    public var dataTrack: TrackVO? = null


    /**
     * 获取编号后缀
     * Returns the "-"-joined segments that follow the invasive survey type segment,
     * or the whole record code if that segment is not present.
     */
    val suffixCode: String
        get() {
            recordCode?.let {
                // The check is a substring match on "-" plus the segment, so the segment cannot be
                // found when it starts the code, and a longer segment that merely begins with it
                // passes the check; if no segment then equals it exactly, nothing is appended and
                // the result is "".
                if (it.contains("-" + SurveyTypes.invasive)) {
                    val buffer = StringBuffer()
                    var isFindStart = false
                    val list = it.split("-")
                    val totalSize = list.size
                    // Worked example, writing the invasive segment as X: for "P-X-12-3" the parts
                    // are P, X, 12, 3. X sets the flag, 12 is appended with a dash because index 2
                    // < 3, and 3 is appended without one, giving "12-3".
                    list.mapIndexed { index, s ->
                        if (s == SurveyTypes.invasive) {
                            isFindStart = true
                        }
                        if (isFindStart && s != SurveyTypes.invasive) {
                            buffer.append(s)
                            //加个判断 判断是否是最后一个
                            if (index < totalSize - 1) {
                                buffer.append("-")
                            }
                        }
                    }
                    return buffer.toString()
                }

            }
            // Reached when recordCode is null or lacks the segment: null gives "", anything else
            // comes back whole.
            return recordCode ?: ""
        }

    fun spliceRecordCode(): List<String> {
        // Splitting "" yields a one-element list holding "", not an empty list.
        return suffixCode.split("-")
    }


    companion object {

        fun toInvasiveSpeciesRecordGet(item: InvasiveSpeciesRecord): InvasiveSpeciesRecordDTO {
            return InvasiveSpeciesRecordDTO().apply {
                // A missing pcId or uuid becomes "" rather than null; tenantId is copied as-is
                // here but defaulted to "" in the Table direction.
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
                // If the stored string cannot be parsed, the safe call leaves recordTime null
                // instead of failing.
                recordTime = DateTimeUtils.parseDateTime(item.recordTime)?.time
                recordCode = item.recordCode ?: ""
                speciesId = item.speciesId ?: ""
                // Null or empty JSON gives a null list, not an empty one.
                imgUrl =
                    if (item.imgUrl.isNullOrEmpty()) null else JsonUtils.fromJsonList(
                        item.imgUrl,
                        MediaBean::class.java
                    )
                videoUrl =
                    if (item.videoUrl.isNullOrEmpty()) null else JsonUtils.fromJsonList(
                        item.videoUrl,
                        MediaBean::class.java
                    )
                speciesInfo = item.speciesInfo
                identifySpecies = item.identifySpecies
                habitat = item.habitat
                distributionType = item.distributionType
                distributionArea = item.distributionArea
                onsiteHandle = item.onsiteHandle
                trends = item.trends
                supplementaryNote = item.supplementaryNote
                collectorUserIds = item.collectorUserIds
                altitude = item.altitude
                longitude = item.longitude
                latitude = item.latitude

                trackUuid = item.trackUuid
            }
        }

        fun toInvasiveSpeciesRecordListGet(list: List<InvasiveSpeciesRecord>?): List<InvasiveSpeciesRecordDTO> {
            val dataList = mutableListOf<InvasiveSpeciesRecordDTO>()
            // A null input list yields an empty result list.
            list?.forEach {
                dataList.add(toInvasiveSpeciesRecordGet(it))
            }
            return dataList
        }

        fun toInvasiveSpeciesRecordTable(item: InvasiveSpeciesRecordDTO): InvasiveSpeciesRecord {
            return InvasiveSpeciesRecord().apply {
                pcId = item.id ?: ""
                remark = item.remark
                uuid = item.uuid ?: ""
                create_time = item.createTime
                create_dept = item.createDept
                create_user = item.createUser
                update_time = item.updateTime
                update_user = item.updateUser
                sync = item.sync
                tenant_id = item.tenantId ?: ""
                // recordTime is passed to formatDateTime even when null.
                recordTime = DateTimeUtils.formatDateTime(item.recordTime)
                recordCode = item.recordCode ?: ""
                speciesId = item.speciesId ?: ""
                // Media lists are passed to toJson without the null or empty check used in the Get
                // direction.
                imgUrl = JsonUtils.toJson(item.imgUrl)
                videoUrl = JsonUtils.toJson(item.videoUrl)
                speciesInfo = item.speciesInfo
                identifySpecies = item.identifySpecies
                habitat = item.habitat
                distributionType = item.distributionType
                distributionArea = item.distributionArea
                onsiteHandle = item.onsiteHandle
                trends = item.trends
                supplementaryNote = item.supplementaryNote
                collectorUserIds = item.collectorUserIds
                altitude = item.altitude
                longitude = item.longitude
                latitude = item.latitude
                trackUuid = item.trackUuid
            }
        }

        fun toInvasiveSpeciesRecordTableList(list: List<InvasiveSpeciesRecordDTO>?): List<InvasiveSpeciesRecord> {
            val dataList = mutableListOf<InvasiveSpeciesRecord>()
            // As in the Get direction, a null input list produces an empty list.
            list?.forEach {
                dataList.add(toInvasiveSpeciesRecordTable(it))
            }
            return dataList
        }

    }

}
