/*
 * Carries one species' catch statistics for a fish survey plot between the JSON wire format and a
 * local FishSurveyStatistics table row. Gson maps the wire keys captureId, captureUuid, species,
 * quantity and weight onto differently named properties. The companion copies fields both ways
 * between rows and DTOs. The instance methods read recordCode to pull out the part after the fish
 * record marker.
 */
package com.elranix.lib_base.data.bean.DTO

import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyStatistics
import com.elranix.lib_base.util.JsonUtils

/**
 *渔获物数量信息统计(如：每个渔获样方列表中含有每条鱼的统计信息)
 */
class FishSurveyStatisticsDTO : PojoBean() {

    /**
     * The JSON key, not the property name, decides what Gson reads and writes, so renaming
     * plotPcId is harmless but editing the annotation changes the wire format.
     */
    @SerializedName("captureId")
    var plotPcId: String? = null//(样方ID)


    @SerializedName("captureUuid")
    var plotUuid: String? = null
    var uuid: String? = null

    var trackUuid: String? = null//(轨迹UUID)
    var recordCode: String? = null//(记录编号)
    var imgUrl: List<MediaBean>? = null//(样本照片(多个拼接上传))
    @SerializedName("species")
    var speciesId: String? = null//(种属String 名称)
    var speciesInfo: String? = null//(种属JsonInfo)
    @SerializedName("quantity")
    var totalMantissa: Long? = null//(总尾数)
    @SerializedName("weight")
    var totalWeight: Double? = null//(总重量)
    var weightMax: Double? = null//(重量最大值)
    var weightMin: Double? = null//(重量最小值)



    var lengthBodyMax: Double? = null//(体长最大值)
    var lengthBodyMin: Double? = null//(体长最小值)
    var lengthMax: Double? = null//(全长最大值)
    var lengthMin: Double? = null//(全长最小值)
    /**
     * Neither companion converter copies this field or fishCaptureVO, so these nested objects
     * exist only on DTOs built from JSON and are lost when a DTO is turned into a table row.
     */
    var fishCaptureCreateUser: Contact? = null
    var fishCaptureVO: FishSurveyPlotDTO? = null



    /**
     * Returns the segments of recordCode that follow the fish record marker, or the whole code
     * when "-" plus the marker is absent, and "" for a null or empty code. With marker F,
     * "A-B-F-1-2" splits into [A, B, F, 1, 2]; appending starts at F, F itself is skipped, and the
     * result is "1-2".
     */
    fun getSuffixCode(): String {
        var result = ""
        var temp = recordCode
        if (!temp.isNullOrEmpty()) {
            // temp is reused as the search text, so the match requires a dash before the marker; a
            // code that begins with the marker takes the else branch and is returned whole.
            temp = "-" + SurveyTypes.fishRecord
            if (temp.let { recordCode!!.contains(it) }) {
                // keep only the segments that follow the fish record marker
                val code = StringBuffer()
                val arr = recordCode!!.split("-")
                val len = arr.size
                var isNext = false
                for ((index, node) in arr.withIndex()) {
                    val curCode = node
                    if (curCode == SurveyTypes.fishRecord) {
                        isNext = true
                    }
                    // Every later segment equal to the marker is also skipped, while all other
                    // segments after the first marker are kept.
                    if (isNext && curCode != SurveyTypes.fishRecord) {
                        code.append(curCode)
                        if (index < len - 1) {
                            code.append("-")
                        }
                    }
                }
                result = code.toString()
            } else {
                result = recordCode ?: ""
            }
        }
        return result
    }

    /**
     * For an empty suffix, Kotlin's split returns a one-element list holding "", not an empty
     * list.
     */
    fun spliceRecordCode(): List<String> {
        return getSuffixCode()?.split("-") ?: emptyList()
    }

    companion object {

        /**
         * 各模块表结构转VO
         */
        fun toFishSurveyStatisticsVo(item: FishSurveyStatistics): FishSurveyStatisticsDTO {
            // Null ids and codes become "" here, and a missing tenant falls back to the logged-in
            // user's UserCache.tenantId, so converted DTOs carry those defaults.
            val result = FishSurveyStatisticsDTO()
            result.apply {
                id = item.pcId
                remark = item.remark
                uuid = item.uuid ?: ""
                createTime = item.create_time
                createDept = item.create_dept
                createUser = item.create_user
                updateTime = item.update_time
                updateUser = item.update_user
                isDeleted = item.is_deleted
                sync = item.sync
                tenantId = item.tenant_id ?: UserCache.tenantId
                plotUuid = item.plotUuid ?: ""
                plotPcId = item.plotPcId ?: ""
                trackUuid = item.trackUuid
                recordCode = item.recordCode ?: ""
                // The row keeps the photo list as a JSON string, which is parsed back into
                // MediaBean objects, with "" passed when the column is null.
                imgUrl = JsonUtils.fromJsonList(item.imgUrl ?: "", MediaBean::class.java)
                speciesId = item.speciesId
                speciesInfo = item.speciesInfo
                totalMantissa = item.totalMantissa
                totalWeight = item.totalWeight
                weightMax = item.weightMax
                weightMin = item.weightMin
                lengthBodyMax = item.lengthBodyMax
                lengthBodyMin = item.lengthBodyMin
                lengthMax = item.lengthMax
                lengthMin = item.lengthMin
            }

            return result
        }

        /**
         * A null input yields an empty list; otherwise the output keeps the input order, one DTO
         * per row.
         */
        fun toFishSurveyStatisticsVos(list: MutableList<FishSurveyStatistics>?): MutableList<FishSurveyStatisticsDTO> {
            val listVo = ArrayList<FishSurveyStatisticsDTO>()
            list?.forEach {
                val output = toFishSurveyStatisticsVo(it)
                listVo.add(output)
            }
            return listVo
        }

        /**
         * Mirrors toFishSurveyStatisticsVo in reverse, additionally defaulting is_deleted to 0 and
         * speciesId to "".
         */
        fun toTable(item: FishSurveyStatisticsDTO): FishSurveyStatistics {
            val result = FishSurveyStatistics()
            result.apply {
                pcId = item.id ?: ""
                remark = item.remark
                uuid = item.uuid ?: ""
                create_time = item.createTime
                create_dept = item.createDept
                create_user = item.createUser
                update_time = item.updateTime
                update_user = item.updateUser
                is_deleted = item.isDeleted ?: 0
                sync = item.sync
                tenant_id = item.tenantId ?: UserCache.tenantId
                plotUuid = item.plotUuid ?: ""
                plotPcId = item.plotPcId ?: ""
                trackUuid = item.trackUuid
                recordCode = item.recordCode ?: ""
                speciesId = item.speciesId ?: ""
                // Serialises the photo list back to the JSON string that toFishSurveyStatisticsVo
                // parses.
                imgUrl = JsonUtils.toJson(item.imgUrl)
                speciesId = item.speciesId ?: ""
                speciesInfo = item.speciesInfo
                totalMantissa = item.totalMantissa
                totalWeight = item.totalWeight
                weightMax = item.weightMax
                weightMin = item.weightMin
                lengthBodyMax = item.lengthBodyMax
                lengthBodyMin = item.lengthBodyMin
                lengthMax = item.lengthMax
                lengthMin = item.lengthMin
            }
            return result
        }

        /**
         * Same null-to-empty handling as toFishSurveyStatisticsVos, producing one row per DTO in
         * order.
         */
        fun toTables(list: MutableList<FishSurveyStatisticsDTO>?): MutableList<FishSurveyStatistics> {
            val listVo = ArrayList<FishSurveyStatistics>()
            list?.forEach {
                val output = toTable(it)
                listVo.add(output)
            }
            return listVo
        }
    }


}
