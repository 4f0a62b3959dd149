/*
 * Holds one fish survey plot record and converts it between the JSON form used by the server and
 * the FishSurveyPlot table row. The SerializedName annotations give the JSON names, and the
 * companion functions copy fields in both directions, singly or in lists. The table keeps images
 * as a JSON string and the set and receive times as formatted strings. This object keeps images as
 * a MediaBean list and times as epoch milliseconds. getSuffixCode trims plotCode to the part after
 * the fish site marker segment, and spliceRecordCode splits that part into segments.
 */
package com.elranix.lib_base.data.bean.DTO

import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.DateTimeUtils as DateUtil

class FishSurveyPlotDTO : PojoBean() {

    var uuid: String? = null //唯一uuid

    var trackUuid: String? = null //轨迹对象uuid
    /**
     * Sent and received in JSON as captureCode.
     */
    @SerializedName("captureCode")
    var plotCode: String? = null //样地编码

    // P3样带大运河-2023-WL-FS-010-015-9d44-8254-4a80-b77b-90984b6caaa3

    //取编码中调查类型标识之后的部分
    fun getSuffixCode(): String {
        // Only codes holding "-" followed by the fish site marker are trimmed. Every other code is
        // returned whole at the end, and a null code comes back as "".
        if (plotCode?.contains("-" + SurveyTypes.instance.fishSite) == true) {
            val buffer = StringBuffer()
            val split = plotCode?.split("-")
            var isStart = false
            split?.let {
                val size = it.size
                // Example: with marker X, "A-B-X-c1-c2" splits into A, B, X, c1, c2. Segments
                // before X are dropped, c1 is appended with "-", and c2 is appended without it,
                // giving "c1-c2".
                split.forEachIndexed { index, s ->
                    if (s == SurveyTypes.instance.fishSite) isStart = true
                    // The marker segment is never copied, even when it appears again later. If the
                    // marker text only begins a longer segment, no segment equals it and the
                    // result is "".
                    if (isStart && s != SurveyTypes.instance.fishSite) {
                        buffer.append(s)
                        // A separator follows every copied segment except the final one, so a
                        // marker in the last position gives "".
                        if (index < size - 1) buffer.append("-")
                    }
                }
                return buffer.toString()
            }
        }
        return plotCode ?: ""
    }

    var imgUrl: List<MediaBean>? = null //图片

    //物种鱼调查的 fish——capture 的信息。
    //栖息地水体类型
    var habitatWaterType: String? = null //鱼塘、河流、湖泊

    //干扰状态：
    var interferenceState: String? = null //有、无

    //干扰鱼类类型：
    @SerializedName("interferenceFishType")
    var interferenceType: String? = null //外来鱼、非外来鱼

    //干扰程度：
    var interferenceStrength: String? = null //一般、严重

    //收网时间
    var recTime: Long? = null //TIMESTAMP

    //下网类型：
    var fishSurveyType: String? = null //鱼塘下网（Fh）、断面下网（FS）

    //下网频率：
    var fishingFreq: Int? = null //Int

    //下网时长：
    var fishingTime: Long? = null //TIMESTAMP  下网时长

    //下网时刻
    var setTime: Long? = null //下网时间

    //样地调查中的 row——capture 的信息。
    @SerializedName("patrolMapId")
    var mapGridId: String? = null //巡护地图网格外键uuid

    var altitude: Double? = null //海拔
    /**
     * Longitude and latitude start at 0.0 while altitude starts null, so an unset position reads
     * as 0,0.
     */
    var longitude: Double? = 0.0 //经度
    var latitude: Double? = 0.0 //纬度

    //statistics
    var fishStatisticsCount: Long = 0 //样本

    var fishSpecimenCount: Long = 0 // 登记样本

    //样带中dataTrack 的信息。
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null

    //物种调查 拼接名称
    fun spliceRecordCode(): List<String> {
        // getSuffixCode never returns null, and splitting "" gives one empty segment, so an empty
        // code yields [""] rather than an empty list.
        return getSuffixCode()?.split("-") ?: emptyList()
    }

    companion object {
        /**
         * Builds the object from a table row. Missing id, uuid and plotCode become "", and
         * tenantId is copied with no fallback.
         */
        fun toFishSurveyPlotVo(item: FishSurveyPlot): FishSurveyPlotDTO {
            return FishSurveyPlotDTO().apply {
                id = item.pcId ?: ""
                remark = item.remark
                uuid = item.uuid ?: ""
                createTime = item.create_time
                createDept = item.create_dept
                createUser = item.create_user
                updateTime = item.update_time
                updateUser = item.update_user
                isDeleted = item.is_deleted
                sync = item.sync
                tenantId = item.tenant_id
                trackUuid = item.trackUuid
                plotCode = item.plotCode ?: ""
                // The table stores the images as a JSON string, and a null string is passed on as
                // "".
                imgUrl = JsonUtil.fromJsonList(item.imgUrl ?: "",MediaBean::class.java)

                fishSurveyType = item.fishSurveyType
                fishingFreq = item.fishingFreq
                fishingTime = item.fishingTime
                habitatWaterType = item.habitatWaterType
                interferenceState = item.interferenceState
                interferenceType = item.interferenceType
                interferenceStrength = item.interferenceStrength

                // parseDateTime turns the stored text into a Date, and its time in milliseconds is
                // kept. A null result leaves the field null.
                setTime = DateUtil.parseDateTime(item.setTime)?.time
                recTime = DateUtil.parseDateTime(item.recTime)?.time

                altitude = item.altitude
                longitude = item.longitude
                latitude = item.latitude
                mapGridId = item.mapGridId
            }
        }

        /**
         * A null list gives an empty list, and input order is kept.
         */
        fun toFishSurveyPlotVos(list: List<FishSurveyPlot>?): List<FishSurveyPlotDTO> {
            return arrayListOf<FishSurveyPlotDTO>().apply {
                list?.forEach {
                    add(toFishSurveyPlotVo(it))
                }
            }
        }


        /**
         * The reverse of toFishSurveyPlotVo. The counts and dataTrack have no table column here
         * and are dropped.
         */
        fun toTable(item: FishSurveyPlotDTO): FishSurveyPlot {
            return FishSurveyPlot().apply {
                pcId = item.id ?: ""
                remark = item.remark
                uuid = item.uuid ?: ""
                create_time = item.createTime
                create_dept = item.createDept
                create_user = item.createUser
                update_time = item.updateTime
                update_user = item.updateUser
                // A missing deleted flag is stored as 0.
                is_deleted = item.isDeleted ?: 0
                sync = item.sync
                // A missing tenant falls back to the current user's tenant from UserCache.
                tenant_id = item.tenantId ?: UserCache.instance.tenantId
                trackUuid = item.trackUuid
                plotCode = item.plotCode ?: ""
                imgUrl = JsonUtil.toJson(item.imgUrl)
                fishSurveyType = item.fishSurveyType
                fishingFreq = item.fishingFreq
                fishingTime = item.fishingTime
                habitatWaterType = item.habitatWaterType
                interferenceState = item.interferenceState
                interferenceType = item.interferenceType
                interferenceStrength = item.interferenceStrength

                // Epoch milliseconds are written back as formatted date-time text, the form
                // parseDateTime reads on the way back.
                setTime = DateUtil.formatDateTime(item.setTime)
                recTime = DateUtil.formatDateTime(item.recTime)
                altitude = item.altitude
                longitude = item.longitude
                latitude = item.latitude
                mapGridId = item.mapGridId
            }
        }

        /**
         * A null list gives an empty list, one row per item in order.
         */
        fun toTables(list: List<FishSurveyPlotDTO>?): List<FishSurveyPlot> {
            return arrayListOf<FishSurveyPlot>().apply {
                list?.forEach {
                    add(toTable(it))
                }
            }
        }
    }

}
