/*
 * Converts an insect survey plot between its JSON form and the InsectSurveyPlot database row,
 * where Gson uses the key names given in SerializedName. The companion converters copy the shared
 * bookkeeping fields and the plot fields one by one. Toward the DTO, the stored image JSON text
 * becomes a MediaBean list and the stored date-time strings become Long time values; toTable
 * reverses both. The list converters run the single-item converters in input order. suffixCode and
 * spliceRecordCode both work only on plotCode: they cut away the part up to the insect-site marker
 * and split the rest on dashes.
 */
package com.elranix.lib_base.data.bean.DTO

import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil

// 对应数据库表对象：InsectSurveyPlot
class InsectSurveyPlotDTO : PojoBean() {
    /**
     * Gson reads and writes this field under the key patrolMapId, so the JSON name differs from
     * the Kotlin name, while both converters copy it to and from the row's mapGridId.
     */
    @SerializedName("patrolMapId")
    var mapGridId: String? = null

    /**
     * Sent in JSON as samplePlotCode; suffixCode and spliceRecordCode derive their results only
     * from this value.
     */
    @SerializedName("samplePlotCode")
    var plotCode: String? = null

    // 昆虫调查类型
    var insectSurveyType: String? = null

    // 生境类型
    var habitatType: String? = null

    // 干扰类型
    @SerializedName("interferenceType")
    var interferenceType: String? = null

    // 干扰强度
    var interferenceStrength: String? = null

    // 布设时间
    var setTime: Long? = null

    // 回收时间
    var recTime: Long? = null

    // 海拔
    var altitude: Double? = null

    // 坐标
    var longitude: Double? = 0.0
    /**
     * Both coordinates start at 0.0 rather than null, but both converters overwrite them from the
     * source object.
     */
    var latitude: Double? = 0.0

    // 关联轨迹
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null

    // 图片列表
    var imgUrl: List<MediaBean>? = null

    // 昆虫标本数
    var insectSpecimenCount: Long = 0

    // 昆虫记录数
    var insectRecordCount: Long = 0

    // 关联轨迹uuid
    var trackUuid: String? = null

    var uuid: String? = null

    companion object {
        /**
         * 数据表对象转变接口对象
         */
        fun toInsectSurveySampleSiteVo(item: InsectSurveyPlot): InsectSurveyPlotDTO {
            // Null pcId, uuid and plotCode become empty strings, and a null imgUrl column is
            // parsed as an empty string. dataTrack and the two counts are not set here, so they
            // keep null and 0.
            val vo = InsectSurveyPlotDTO()
            vo.id = item.pcId.orEmpty()
            vo.remark = item.remark
            vo.uuid = item.uuid.orEmpty()
            vo.createTime = item.create_time
            vo.createDept = item.create_dept
            vo.createUser = item.create_user
            vo.updateTime = item.update_time
            vo.updateUser = item.update_user
            vo.isDeleted = item.is_deleted
            vo.sync = item.sync
            // The tenant is copied as stored, with no fallback to the cached user's tenant as
            // toTable applies.
            vo.tenantId = item.tenant_id
            vo.trackUuid = item.trackUuid
            vo.plotCode = item.plotCode.orEmpty()
            vo.imgUrl = JsonUtil.fromJsonList(item.imgUrl.orEmpty(), MediaBean::class.java)
            vo.insectSurveyType = item.insectSurveyType
            vo.habitatType = item.habitatType
            vo.interferenceType = item.interferenceType
            vo.interferenceStrength = item.interferenceStrength
            // Each stored date-time string is parsed and reduced to its time value as a Long; if
            // parsing yields null, the field stays null.
            vo.setTime = DateUtil.parseDateTime(item.setTime)?.time
            vo.recTime = DateUtil.parseDateTime(item.recTime)?.time
            vo.altitude = item.altitude
            vo.longitude = item.longitude
            vo.latitude = item.latitude
            vo.mapGridId = item.mapGridId
            return vo
        }

        /**
         * 数据表列表转变接口列表
         */
        fun toInsectSurveySampleSiteVos(list: List<InsectSurveyPlot>?): MutableList<InsectSurveyPlotDTO> {
            // A null input list gives an empty mutable list, and items keep their input order.
            val vos: MutableList<InsectSurveyPlotDTO> = ArrayList()
            list?.forEach {
                val vo = toInsectSurveySampleSiteVo(it)
                if (vo != null) {
                    vos.add(vo)
                }
            }
            return vos
        }

        /**
         * 接口对象转变数据表对象
         */
        fun toTable(item: InsectSurveyPlotDTO): InsectSurveyPlot {
            // Null id, uuid and plotCode become empty strings and a null isDeleted becomes 0, so
            // the row never holds null in those columns.
            val vo = InsectSurveyPlot()
            vo.pcId = item.id.orEmpty()
            vo.remark = item.remark
            vo.uuid = item.uuid.orEmpty()
            vo.create_time = item.createTime
            vo.create_dept = item.createDept
            vo.create_user = item.createUser
            vo.update_time = item.updateTime
            vo.update_user = item.updateUser
            vo.is_deleted = item.isDeleted ?: 0
            vo.sync = item.sync
            // When the DTO carries no tenant, the cached current user's tenant is stored instead.
            vo.tenant_id = item.tenantId ?: UserCache.instance.tenantId
            vo.trackUuid = item.trackUuid
            vo.plotCode = item.plotCode.orEmpty()
            // The image list is stored as JSON text, the same form the table-to-DTO path parses
            // back.
            vo.imgUrl = JsonUtil.toJson(item.imgUrl)
            vo.insectSurveyType = item.insectSurveyType
            vo.habitatType = item.habitatType
            vo.interferenceType = item.interferenceType
            vo.interferenceStrength = item.interferenceStrength
            // Long times are formatted back to date-time text, the form that parseDateTime reads
            // in the opposite conversion.
            vo.setTime = DateUtil.formatDateTime(item.setTime)
            vo.recTime = DateUtil.formatDateTime(item.recTime)
            vo.altitude = item.altitude
            vo.longitude = item.longitude
            vo.latitude = item.latitude
            vo.mapGridId = item.mapGridId
            return vo
        }

        /**
         * 接口列表转变数据表列表
         */
        fun toTables(list: List<InsectSurveyPlotDTO>?): MutableList<InsectSurveyPlot> {
            val vos: MutableList<InsectSurveyPlot> = ArrayList()
            list?.forEach {
                val vo = toTable(it)
                if (vo != null) {
                    vos.add(vo)
                }
            }
            return vos
        }
    }

    // 编号中调查类型标识之后的部分，不匹配时返回原编号
    val suffixCode: String
        get() {
            var tmpCode = ""
            // This applies only when the insect-site marker is a piece of the code before its final
            // piece. Otherwise the whole code is returned, or "" when it is null.
            if (plotCode != null && plotCode!!.split("-").dropLast(1).contains(SurveyTypes.instance.insectSite)) {
                // With marker M, the code "A-M-12-3" gives "12-3". The code "A-M" fails the check
                // above, because M is its final piece, so the whole code is returned.
                val sb = StringBuffer()
                val temps = plotCode!!.split("-")
                var flag = false
                for ((seq, el) in temps.withIndex()) {
                    if (el == SurveyTypes.instance.insectSite) {
                        flag = true
                    }
                    // Pieces are kept only from the first marker piece onward, and marker pieces
                    // themselves are dropped. Kept pieces are joined with dashes.
                    if (flag && el != SurveyTypes.instance.insectSite) {
                        if (sb.isNotEmpty()) {
                            sb.append("-")
                        }
                        sb.append(el)
                    }
                }
                tmpCode = sb.toString()
            } else {
                tmpCode = plotCode ?: ""
            }
            return tmpCode
        }

    /**
     * Splits the suffix on dashes; a null plotCode gives one empty piece, because splitting an
     * empty string yields a single element.
     */
    fun spliceRecordCode(): List<String> = suffixCode.let {
        if (suffixCode != null) {
            val temps = it.split("-")
            temps
        } else {
            emptyList()
        }
    }
}
