/*
 * Holds one natural-disaster survey record for Gson (de)serialisation and converts it to and from
 * the NaturalDisasterRecord storage entity. The companion converters copy the base fields
 * inherited from PojoBean along with the survey fields. Two fields change form on the way:
 * recordTime is a Long here but a formatted string in the entity, through DateUtil, and the image
 * and video lists are List<MediaBean> here but JSON strings in the entity, through JsonUtil.
 * getSuffixCode and spliceRecordCode only read recordCode and change no state.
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
import record.NaturalDisasterRecord

class NaturalDisasterRecordDTO : PojoBean() {


    var recordCode: String? = null //业务编号

    // 返回编号中灾害类型段之后的部分，不含该类型段
    fun getSuffixCode(): String {
        // Example, with D standing for SurveyTypes.disaster: "A-D-X-7" splits into [A, D, X, 7].
        // Copying starts at D, which is itself skipped, so X, "-" and 7 are appended. No dash
        // follows 7 because it is the last index, giving "X-7". A code that starts with D ("D-X")
        // has no "-D" and is returned whole by the fallback below. If "-D" only begins a longer
        // segment, no segment equals D and the result is "".
        recordCode?.apply {
            val disasterType = "-" + SurveyTypes.disaster
            if (contains(disasterType)) {
                val sb = StringBuffer()
                val check = this.split("-")
                var startRecord = false
                val length = check.size
                for ((index, entity) in check.withIndex()) {
                    if (entity == SurveyTypes.disaster) {
                        startRecord = true
                    }

                    if (startRecord && entity != SurveyTypes.disaster) {
                        sb.append(entity)
                        if (index < length - 1) {
                            sb.append("-")
                        }
                    }
                }
                return sb.toString()
            }
        }

        // A null recordCode yields "". A code without the "-" + disaster marker is returned
        // unchanged.
        return recordCode ?: ""
    }


    /**
     * An empty suffix still gives a one-element list holding "", because Kotlin's split on an
     * empty string returns [""].
     */
    fun spliceRecordCode(): List<String> {
        return getSuffixCode().split("-")
    }

    /**
     * Neither companion converter fills or reads this field, so it only carries data through JSON.
     */
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null//轨迹数据，没有时为null

    @SerializedName("handlingStatus")
    var onsiteHandle: String? = null//现场处理状态，是否立即现场处理，字典编码
    /**
     * longitude and latitude default to 0.0, while altitude defaults to null. Both converters
     * overwrite all three with the source values.
     */
    var longitude: Double? = 0.0//经度
    var latitude: Double? = 0.0//纬度
    var altitude: Double? = null//高程
    var trackUuid: String? = null//轨迹UUID 标识
    var uuid: String? = null

    /**
     * In JSON this value travels under the key "species".
     */
    @SerializedName("species") var speciesId: String? = null //调查树种id
    /**
     * This field is neither filled nor read by the converters, so it is set elsewhere or stays
     * null.
     */
    var speciesTable: SpeciesTable? = null
    var vegetationHabitatDamage: String? = null//植被或生境损伤等状况
    @SerializedName("trendComparison")
    var trends: String? = null//危害与趋势  即   趋势比较
    var impactCommunity: String? = null//受灾群落类型
    var wildlifeActivityImpact: String? = null//对野生动物活动的影响

    var recordTime: Long? = null//调查时间
    var impactType: String? = null//影响类型
    @SerializedName("affectedSpecies")
    var specificPopulation: String? = null//具体种群
    var speciesInfo: String? = null//调查树种详细
    var collectorUserIds: String? = null//调查人员id集合

    var disasterType: String? = null//灾害类型
    var severityLevel: String? = null//危害程度
    var impactArea: Float? = null//影响面积
    var handlingAdvice: String? = null//处理建议
    var supplementaryNote: String? = null//补充说明
    var videoUrl: List<MediaBean>? = null//视频地址
    var imgUrl: List<MediaBean>? = null//图片地址

    companion object {
        /**
         * A null input list gives an empty list, never null. Each element passes through
         * toNaturalDisasterRecordGet in order.
         */
        fun toInvasiveSpeciesRecordListGet(list: List<NaturalDisasterRecord>?): List<NaturalDisasterRecordDTO> {
            val result: MutableList<NaturalDisasterRecordDTO> = ArrayList()
            if (list != null) {
                for (item in list) result.add(toNaturalDisasterRecordGet(item))
            }
            return result
        }

        fun toNaturalDisasterRecordGet(item: NaturalDisasterRecord): NaturalDisasterRecordDTO {
            val data = NaturalDisasterRecordDTO()

            // A null pcId or uuid becomes "", so the DTO's id and uuid are non-null after
            // conversion.
            data.id = item.pcId ?: ""
            data.remark = item.remark
            data.uuid = item.uuid ?: ""
            data.createTime = item.create_time
            data.createDept = item.create_dept
            data.createUser = item.create_user
            data.updateTime = item.update_time
            data.updateUser = item.update_user
            data.sync = item.sync
            data.tenantId = item.tenant_id
            // If the stored string does not parse, the safe call leaves recordTime null instead of
            // throwing here.
            data.recordTime = DateUtil.parseDateTime(item.recordTime)?.time
            data.recordCode = item.recordCode ?: ""
            data.speciesId = item.speciesId ?: ""

            // A null or empty stored string maps to a null list, not an empty one. Any other
            // string is parsed as a JSON array of MediaBean.
            data.imgUrl =
                if (item.imgUrl.isNullOrEmpty()) null else JsonUtil.fromJsonList<MediaBean>(
                    item.imgUrl, MediaBean::class.java
                )
            data.videoUrl =
                if (item.videoUrl.isNullOrEmpty()) null else JsonUtil.fromJsonList<MediaBean>(
                    item.videoUrl, MediaBean::class.java
                )

            data.speciesInfo = item.speciesInfo
            data.disasterType = item.disasterType
            data.severityLevel = item.severityLevel
            data.specificPopulation = item.specificPopulation
            data.impactType = item.impactType
            data.impactCommunity = item.impactCommunity
            data.impactArea = item.impactArea
            data.trends = item.trends
            data.supplementaryNote = item.supplementaryNote
            data.vegetationHabitatDamage = item.vegetationHabitatDamage
            data.wildlifeActivityImpact = item.wildlifeActivityImpact
            data.handlingAdvice = item.handlingAdvice
            data.onsiteHandle = item.onsiteHandle
            data.collectorUserIds = item.collectorUserIds
            data.altitude = item.altitude
            data.longitude = item.longitude
            data.latitude = item.latitude
            data.trackUuid = item.trackUuid

            return data
        }


        /**
         * This is the reverse of toNaturalDisasterRecordGet and copies the same field set.
         * dataTrack and speciesTable are not carried into the entity.
         */
        fun toNaturalDisasterRecordTable(item: NaturalDisasterRecordDTO): NaturalDisasterRecord {
            val data = NaturalDisasterRecord()

            data.pcId = item.id ?: ""
            data.remark = item.remark
            data.uuid = item.uuid ?: ""
            data.create_time = item.createTime
            data.create_dept = item.createDept
            data.create_user = item.createUser
            data.update_time = item.updateTime
            data.update_user = item.updateUser
            data.sync = item.sync
            // tenantId is defaulted to "" in this direction only. toNaturalDisasterRecordGet
            // copies tenant_id as it is.
            data.tenant_id = item.tenantId ?: ""
            // This turns the Long timestamp back into the string form that
            // toNaturalDisasterRecordGet parses with DateUtil.parseDateTime.
            data.recordTime = DateUtil.formatDateTime(item.recordTime)
            data.recordCode = item.recordCode ?: ""
            data.speciesId = item.speciesId ?: ""

            data.speciesInfo = item.speciesInfo

            // The lists are serialised as they are, including when null. On reading, only a null
            // or empty string becomes a null list.
            data.imgUrl = JsonUtil.toJson(item.imgUrl)
            data.videoUrl = JsonUtil.toJson(item.videoUrl)


            data.disasterType = item.disasterType
            data.severityLevel = item.severityLevel
            data.specificPopulation = item.specificPopulation
            data.impactType = item.impactType
            data.impactCommunity = item.impactCommunity
            data.impactArea = item.impactArea
            data.trends = item.trends
            data.supplementaryNote = item.supplementaryNote
            data.vegetationHabitatDamage = item.vegetationHabitatDamage
            data.wildlifeActivityImpact = item.wildlifeActivityImpact
            data.handlingAdvice = item.handlingAdvice
            data.onsiteHandle = item.onsiteHandle
            data.collectorUserIds = item.collectorUserIds

            data.altitude = item.altitude
            data.longitude = item.longitude
            data.latitude = item.latitude
            data.trackUuid = item.trackUuid

            return data
        }


        /**
         * This mirrors toInvasiveSpeciesRecordListGet: null input gives an empty list, and the
         * order of elements is kept.
         */
        fun toNaturalDisasterRecordTableList(list: List<NaturalDisasterRecordDTO>?): List<NaturalDisasterRecord> {
            val result: MutableList<NaturalDisasterRecord> = ArrayList()
            if (list != null) {
                for (item in list) result.add(toNaturalDisasterRecordTable(item))
            }
            return result
        }
    }

}
