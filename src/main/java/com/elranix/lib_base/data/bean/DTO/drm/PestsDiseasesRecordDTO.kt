/*
 * Converts pest and disease records between the stored PestsDiseasesRecord entity and this
 * transfer object, and reads the part of a record code that follows its pest type segment. The two
 * single-item converters map the same fields in opposite directions. recordTime is a formatted
 * date-time string on the entity and epoch milliseconds here, and the image and video lists are
 * stored on the entity as JSON strings. The list converters run the single-item converters over
 * each element. spliceRecordCode depends on getSuffixCode, which only reads recordCode.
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
import record.PestsDiseasesRecord

/**
 * Transfer object for a pest and disease record. Several properties use SerializedName, so renaming
 * them here does not change their JSON keys.
 */
class PestsDiseasesRecordDTO : PojoBean() {
    /**
     * 记录时间
     */
    var recordTime: Long? = null

    /**
     * 记录编号
     */
    var recordCode: String? = null

    /**
     * 树种(编码)
     * */
    @SerializedName("species")
    var speciesId: String? = null

    /**
     * 图片信息
     * */
    var imgUrl: List<MediaBean>? = null

    /**
     * 视频信息
     * */
    var videoUrl: List<MediaBean>? = null

    /**
     * 发病/被害等级
     * */
    var speciesInfo: String? = null

    /**
     * 受害树种
     * */
    @SerializedName("affectedSpecies")
    var victimSpecies: String? = null

    /**
     * 海拔
     * */
    var altitude: Double? = null

    /**
     * 经度
     * */
    var longitude: Double? = 0.0

    /**
     * 纬度
     * */
    var latitude: Double? = 0.0

    /**
     * 生境描述
     * */
    var habitat: String? = null

    /**
     * 危害动态指标
     * */
    @SerializedName("trendComparison")
    var trends: String? = null

    /**
     * 防治措施
     */
    @SerializedName("handlingStatus")
    var onsiteHandle: String? = null

    /**
     * 扩散情况
     * */
    var distributionType: String? = null

    /**
     * 分布面积
     * */
    var distributionArea: Float? = null

    /**
     * 病原/虫种信息
     */
    @SerializedName("pathogenicSpecies")
    var pestSpeciesInfo: String? = null

    /**
     * 补充说明
     */
    var supplementaryNote: String? = null

    /**
     * 调查人(协作人)
     */
    var collectorUserIds: String? = null

    /**
     * 轨迹uuid
     */
    var trackUuid: String? = null

    /**对象关联*/
    var speciesTable: SpeciesTable? = null

    /**
     * 轨迹信息
     */
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null

    /**
     * Both converters replace a null uuid with an empty string, so a converted object never
     * carries null here.
     */
    var uuid: String? = null // 唯一标识

    /**
     * With a null recordCode the suffix is empty, and splitting an empty string gives a single
     * empty element, not an empty list.
     */
    fun spliceRecordCode(): List<String> {
        return getSuffixCode().split("-")
    }

    // Returns the part of recordCode that follows the pest type segment, or the whole code
    fun getSuffixCode(): String {
        recordCode?.let {
            // The marker needs a "-" before the pest type, so a code that begins with the pest
            // type has no match and is returned whole.
            val startStr = "-" + SurveyTypes.instance.pest
            if (it.contains(startStr)) {
                val pathSegments = it.split("-")
                val size = pathSegments.size
                val sb = StringBuffer()
                // show turns on at the first segment equal to the pest type, and from then on
                // every segment except the pest type itself is kept. With pest type P, "R-P-12-7"
                // gives "12-7".
                var show = false
                for ((i, p) in pathSegments.withIndex()) {
                    if (p == SurveyTypes.instance.pest) {
                        show = true
                    }
                    if (show && p != SurveyTypes.instance.pest) {
                        sb.append(p)
                        // A separator follows each kept segment except the one at the last index
                        // of the whole split list.
                        if (i < size - 1) {
                            sb.append("-")
                        }
                    }
                }
                return sb.toString()
            }
        }
        // Reached when recordCode is null, which gives an empty string, or when it lacks the "-"
        // plus pest type marker.
        return recordCode ?: ""
    }

    companion object {
        /**
         * A null list gives an empty result; otherwise there is one DTO per entity, in the same
         * order.
         */
        inline fun toPestsDiseasesRecordListGet(items: List<PestsDiseasesRecord>?): List<PestsDiseasesRecordDTO> {
            val sourceAll = mutableListOf<PestsDiseasesRecordDTO>()
            items?.let {
                for (item in it) {
                    sourceAll.add(toPestsDiseasesRecordGet(item))
                }
            }
            return sourceAll
        }

        /**
         * A null list gives an empty result; otherwise there is one entity per DTO, in the same
         * order.
         */
        inline fun toPestsDiseasesRecordListTable(items: List<PestsDiseasesRecordDTO>?): List<PestsDiseasesRecord> {
            val sourceAll = mutableListOf<PestsDiseasesRecord>()
            items?.let {
                for (item in it) {
                    sourceAll.add(toPestsDiseasesRecordTable(item))
                }
            }
            return sourceAll
        }

        /**
         * Copies the base bookkeeping fields and the record fields from the entity. id, uuid,
         * recordCode and speciesId become empty strings when null.
         */
        fun toPestsDiseasesRecordGet(item: PestsDiseasesRecord): PestsDiseasesRecordDTO {
            val dto = PestsDiseasesRecordDTO()
            dto.apply {
                this.id = item.pcId ?: ""
                this.remark = item.remark
                this.uuid = item.uuid ?: ""
                this.createTime = item.create_time
                this.createDept = item.create_dept
                this.createUser = item.create_user
                this.updateTime = item.update_time
                this.updateUser = item.update_user
                this.sync = item.sync
                this.tenantId = item.tenant_id
                // The entity's date-time string is parsed into epoch milliseconds, and recordTime
                // stays null when parseDateTime returns null.
                this.recordTime = DateUtil.parseDateTime(item.recordTime)?.time
                this.recordCode = item.recordCode ?: ""
                this.speciesId = item.speciesId ?: ""
                // A null or empty JSON string gives a null list, not an empty one, and the video
                // list below follows the same rule.
                this.imgUrl = if (item.imgUrl.isNullOrEmpty()) null else JsonUtil.fromJsonList(item.imgUrl, MediaBean::class.java)
                this.videoUrl = if (item.videoUrl.isNullOrEmpty()) null else JsonUtil.fromJsonList(item.videoUrl, MediaBean::class.java)
                this.speciesInfo = item.speciesInfo
                this.victimSpecies = item.victimSpecies
                this.habitat = item.habitat
                this.trends = item.trends
                this.onsiteHandle = item.onsiteHandle
                this.distributionType = item.distributionType
                this.distributionArea = item.distributionArea
                this.pestSpeciesInfo = item.pestSpeciesInfo
                this.supplementaryNote = item.supplementaryNote
                this.collectorUserIds = item.collectorUserIds
                this.altitude = item.altitude
                this.longitude = item.longitude
                this.latitude = item.latitude
                // speciesTable and dataTrack are not filled by this mapping, so callers must set
                // them separately.
                this.trackUuid = item.trackUuid
            }
            return dto
        }

        /**
         * Reverse of toPestsDiseasesRecordGet. It also turns a null tenantId into an empty string,
         * which the read direction does not do.
         */
        fun toPestsDiseasesRecordTable(item: PestsDiseasesRecordDTO): PestsDiseasesRecord {
            val dto = PestsDiseasesRecord()
            dto.apply {
                this.pcId = item.id ?: ""
                this.remark = item.remark
                this.uuid = item.uuid ?: ""
                this.create_time = item.createTime
                this.create_dept = item.createDept
                this.create_user = item.createUser
                this.update_time = item.updateTime
                this.update_user = item.updateUser
                this.sync = item.sync
                this.tenant_id = item.tenantId ?: ""
                // Turns the millisecond timestamp back into the string form that
                // toPestsDiseasesRecordGet parses.
                this.recordTime = DateUtil.formatDateTime(item.recordTime)
                this.recordCode = item.recordCode ?: ""
                this.speciesId = item.speciesId ?: ""
                // The lists go to toJson with no empty check. Reading back maps only a null or
                // empty string to a null list.
                this.imgUrl = JsonUtil.toJson(item.imgUrl)
                this.videoUrl = JsonUtil.toJson(item.videoUrl)
                this.speciesInfo = item.speciesInfo
                this.victimSpecies = item.victimSpecies
                this.habitat = item.habitat
                this.trends = item.trends
                this.onsiteHandle = item.onsiteHandle
                this.distributionType = item.distributionType
                this.distributionArea = item.distributionArea
                this.pestSpeciesInfo = item.pestSpeciesInfo
                this.supplementaryNote = item.supplementaryNote
                this.collectorUserIds = item.collectorUserIds
                this.altitude = item.altitude
                this.longitude = item.longitude
                this.latitude = item.latitude
                this.trackUuid = item.trackUuid
            }
            return dto
        }


    }
}
