/*
 * Converts an insect survey record between its JSON form and the InsectSurveyRecord database row,
 * where Gson uses the key names given in SerializedName. The companion converters copy the
 * bookkeeping fields, the plot and track links, the species data and the measurement ranges one
 * field at a time. They turn the image list into JSON text on the way to the table and parse it
 * back on the way out. The list converters run the single-item converters in input order and treat
 * a null list as empty. suffixCode and spliceRecordCode read recordCode: they drop everything up
 * to the insect-record marker and split the rest on dashes.
 */
package com.elranix.lib_base.data.bean.DTO

import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyRecord
import com.elranix.lib_base.util.JsonUtils as JsonUtil

/**
 * 对应表对象：InsectSurveyRecord
 */
class InsectSurveyRecordDTO : PojoBean() {
    var uuid: String? = null

    // 关联样地Id
    @SerializedName("plotId")
    var plotPcId: String? = null

    // 关联样地uuid
    @SerializedName("plotUuid")
    var plotUuid: String? = null

    // 关联轨迹uuid
    var trackUuid: String? = null

    // 调查编号
    var recordCode: String? = null

    //图片列表
    var imgUrl: List<MediaBean>? = null

    /**
     * Sent in JSON as species; toTable stores an empty string in place of null.
     */
    @SerializedName("species")
    var speciesId: String? = null

    // 物种信息
    var speciesInfo: String? = null

    // 总数量
    @SerializedName("quantity")
    var totalMantissa: Long? = null

    // 总重量
    @SerializedName("weight")
    var totalWeight: Double? = null

    // 重量
    var weightMax: Double? = null
    /**
     * Weight, body length and length are each kept as a max and min pair, and both converters copy
     * these unchanged.
     */
    var weightMin: Double? = null

    // 体长
    var lengthBodyMax: Double? = null
    var lengthBodyMin: Double? = null

    // 长度
    var lengthMax: Double? = null
    var lengthMin: Double? = null

    // 联系人
    var insectCreateUser: Contact? = null

    // 关联样地
    var fmateV4DataInsectPlotVO: InsectSurveyPlotDTO? = null

    /**
     * Neither direction fills insectCreateUser or fmateV4DataInsectPlotVO, so these two fields
     * survive only through JSON.
     */
    companion object {
        /**
         * 数据表对象转变接口对象
         */
        fun toInsectSurveyRecordVo(item: InsectSurveyRecord): InsectSurveyRecordDTO {
            // Null uuid, plotUuid, plotPcId and recordCode become empty strings, but pcId is
            // copied as stored, so a missing server id stays null here. Image JSON text is parsed
            // from the column, with null read as an empty string.
            val vo = InsectSurveyRecordDTO()
            vo.id = item.pcId
            vo.remark = item.remark
            vo.uuid = item.uuid.orEmpty()
            vo.createTime = item.create_time
            vo.createDept = item.create_dept
            vo.createUser = item.create_user
            vo.updateTime = item.update_time
            vo.updateUser = item.update_user
            vo.isDeleted = item.is_deleted
            vo.sync = item.sync
            // A row with no tenant takes the cached current user's tenant, the same fallback that
            // toTable applies.
            vo.tenantId = item.tenant_id ?: UserCache.instance.tenantId
            vo.plotUuid = item.plotUuid.orEmpty()
            vo.plotPcId = item.plotPcId.orEmpty()
            vo.trackUuid = item.trackUuid
            vo.recordCode = item.recordCode.orEmpty()
            vo.imgUrl = JsonUtil.fromJsonList(item.imgUrl.orEmpty(), MediaBean::class.java)
            vo.speciesId = item.speciesId
            vo.speciesInfo = item.speciesInfo
            vo.totalMantissa = item.totalMantissa
            vo.totalWeight = item.totalWeight
            vo.weightMax = item.weightMax
            vo.weightMin = item.weightMin
            vo.lengthBodyMax = item.lengthBodyMax
            vo.lengthBodyMin = item.lengthBodyMin
            vo.lengthMax = item.lengthMax
            vo.lengthMin = item.lengthMin
            return vo
        }

        /**
         * 数据表列表转变接口列表
         */
        fun toInsectSurveyRecordVos(list: List<InsectSurveyRecord>?): MutableList<InsectSurveyRecordDTO> {
            // A null input list gives an empty mutable list, and items keep their input order.
            val vos: MutableList<InsectSurveyRecordDTO> = ArrayList()
            list?.forEach {
                val vo = toInsectSurveyRecordVo(it)
                if (vo != null) {
                    vos.add(vo)
                }
            }
            return vos
        }

        /**
         * 接口对象转变数据表对象
         */
        fun toTable(item: InsectSurveyRecordDTO): InsectSurveyRecord {
            // Null id, uuid, plot links, recordCode and speciesId become empty strings and a null
            // isDeleted becomes 0, so these columns never receive null from this path.
            val table = InsectSurveyRecord()
            table.pcId = item.id.orEmpty()
            table.remark = item.remark
            table.uuid = item.uuid.orEmpty()
            table.create_time = item.createTime
            table.create_dept = item.createDept
            table.create_user = item.createUser
            table.update_time = item.updateTime
            table.update_user = item.updateUser
            table.is_deleted = item.isDeleted ?: 0
            table.sync = item.sync
            table.tenant_id = item.tenantId ?: UserCache.instance.tenantId
            table.plotUuid = item.plotUuid.orEmpty()
            table.plotPcId = item.plotPcId.orEmpty()
            table.trackUuid = item.trackUuid
            table.recordCode = item.recordCode.orEmpty()
            table.speciesId = item.speciesId.orEmpty()
            // The image list is written as JSON text, which toInsectSurveyRecordVo parses back
            // into MediaBean items.
            table.imgUrl = JsonUtil.toJson(item.imgUrl)
            table.speciesId = item.speciesId.orEmpty()
            table.speciesInfo = item.speciesInfo
            table.totalMantissa = item.totalMantissa
            table.totalWeight = item.totalWeight
            table.weightMax = item.weightMax
            table.weightMin = item.weightMin
            table.lengthBodyMax = item.lengthBodyMax
            table.lengthBodyMin = item.lengthBodyMin
            table.lengthMax = item.lengthMax
            table.lengthMin = item.lengthMin
            return table
        }

        /**
         * 接口列表转变数据表列表
         */
        fun toTables(list: List<InsectSurveyRecordDTO>?): MutableList<InsectSurveyRecord> {
            val tables: MutableList<InsectSurveyRecord> = ArrayList()
            list?.forEach {
                val table = toTable(it)
                if (table != null) {
                    tables.add(table)
                }
            }
            return tables
        }
    }

    // 编号中调查类型标识之后的部分，不匹配时返回原编号
    val suffixCode: String
        get() {
            var tmpCode = ""
            // This only applies when recordCode has the insect-record marker as a whole piece after a "-".
            // Otherwise the full code is returned, or "" when it is null.
            if (recordCode != null && (recordCode!! + "-").contains("-${SurveyTypes.instance.insectRecord}-")) {
                // With marker M, the code "A-M-5-7" gives "5-7": each kept piece is followed by a
                // dash unless it is the last piece of the whole code. The code "A-M" passes the
                // check, since "A-M-" contains "-M-", and gives "". The code "M-5" fails the
                // check, so it is returned whole.
                val sb = StringBuffer()
                val temps = recordCode!!.split("-")
                var flag = false
                for ((seq, el) in temps.withIndex()) {
                    if (el == SurveyTypes.instance.insectRecord) {
                        flag = true
                    }
                    if (flag && el != SurveyTypes.instance.insectRecord) {
                        sb.append(el)
                        if (seq < temps.size - 1) {
                            sb.append("-")
                        }
                    }
                }
                tmpCode = sb.toString()
            } else {
                tmpCode = recordCode ?: ""
            }
            return tmpCode
        }

    /**
     * Splits the suffix on dashes, so "5-7" gives the two pieces 5 and 7. An empty suffix yields
     * one empty piece, because splitting an empty string returns a single element.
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
