/*
 * Carries one insect survey specimen between server JSON and the local InsectSurveySpecimen table,
 * with PojoBean supplying the shared id, audit, sync and tenant fields. The companion converters
 * copy fields one by one in each direction. They turn the image list into a JSON string for the
 * table and back, replace null text keys with empty strings, and fill a missing tenant from
 * UserCache. getSuffixCode cuts the specimen code down to the segments after the insectSp marker
 * segment, and spliceRecordCode splits that result into its parts.
 */
package com.elranix.lib_base.data.bean.DTO

import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen
import com.elranix.lib_base.util.JsonUtils
import com.j256.ormlite.field.DatabaseField

/**
 * The SerializedName keys make plotPcId and speciesId appear in JSON as plotId and species. uuid
 * also carries an ORMLite DatabaseField annotation for a column named uuid.
 */
class InsectSurveySpecimenDTO : PojoBean() {
    /**
     * 唯一 uuid
     */
    @DatabaseField(columnName = "uuid")
    var uuid: String? = null

    /**
     * 轨迹编号
     */
    var trackUuid: String? = null

    /**
     * 区域唯一标识编号
     */
    @SerializedName(value = "plotUuid")
    var plotUuid: String? = null

    /**
     * 区域id
     */
    @SerializedName(value = "plotId")
    var plotPcId: String? = null

    /**
     * 标本编码
     */
    var specimenCode: String? = null

    /**
     * 虫种ID
     */
    @SerializedName(value = "species")
    var speciesId: String? = null

    /**
     * 虫种信息
     */
    var speciesInfo: String? = null

    /**
     * Held as a list here but stored in the table as one JSON string: toTable writes it with
     * JsonUtils.toJson and the reverse converter parses it back with JsonUtils.fromJsonList.
     */
    var imgUrl: List<MediaBean>? = null

    /**
     * Neither this nor fmateV4DataInsectPlotVO is set or written by the converters below, so both
     * stay null after a table-to-DTO conversion and are never saved to the table.
     */
    var insectCreateUser: Contact? = null

    var fmateV4DataInsectPlotVO: InsectSurveyPlotDTO? = null

    // 多段编码，取 insectSp 标识段之后的各段
    fun getSuffixCode(): String {
        val code = specimenCode
        if (code != null) {
            // The marker needs a leading dash, so an insectSp segment that opens the code is not
            // matched. Take A-M-B-C, where M equals insectSp: the split gives A, M, B and C, and
            // found turns true at M. B and C are then appended, with a dash after B because it is
            // not the last index, which gives B-C. Segments before the marker, and any later
            // segment equal to insectSp, are left out.
            val marker = "-" + SurveyTypes.insectSp
            if (code.contains(marker)) {
                val buffer = StringBuffer()
                val parts = code.split("-")
                val size = parts.size
                var found = false
                parts.forEachIndexed { index, part ->
                    if (part == SurveyTypes.insectSp) {
                        found = true
                    }
                    if (found && part != SurveyTypes.insectSp) {
                        buffer.append(part)
                        if (index < size - 1) {
                            buffer.append("-")
                        }
                    }
                }
                return buffer.toString()
            }
        }
        // A null code, or one without the marker, is returned unchanged, except that null becomes
        // an empty string.
        return specimenCode ?: ""
    }

    // 拆分并返回各段记录编码的集合
    fun spliceRecordCode(): List<String> {
        // Kotlin's split on an empty suffix yields a list holding one empty string, not an empty
        // list.
        return getSuffixCode().split("-")

    }

    companion object {

        // 实例转换-table to vo
        fun toInsectSurveySpecimenVo(item: InsectSurveySpecimen): InsectSurveySpecimenDTO {
            val vo = InsectSurveySpecimenDTO()
            vo.id = item.pcId
            vo.remark = item.remark
            // Null uuid and key fields become empty strings here, and a missing tenant falls back
            // to the current tenant from UserCache.
            vo.uuid = item.uuid ?: ""
            vo.createTime = item.create_time
            vo.createDept = item.create_dept
            vo.createUser = item.create_user
            vo.updateTime = item.update_time
            vo.updateUser = item.update_user
            vo.isDeleted = item.is_deleted
            vo.sync = item.sync
            vo.tenantId = item.tenant_id ?: UserCache.getTenantId()

            vo.plotUuid = item.plotUuid ?: ""
            vo.plotPcId = item.plotPcId ?: ""
            vo.trackUuid = item.trackUuid
            vo.specimenCode = item.specimenCode ?: ""
            vo.speciesId = item.speciesId ?: ""
            // A null image column is parsed as an empty string.
            vo.imgUrl = JsonUtils.fromJsonList(item.imgUrl ?: "", MediaBean::class.java)
            vo.speciesId = item.speciesId
            vo.speciesInfo = item.speciesInfo
            return vo
        }

        // 实例转换-table list to vo list
        fun toInsectSurveySpecimenVos(items: List<InsectSurveySpecimen>?): List<InsectSurveySpecimenDTO> {
            // A null input list gives an empty result.
            val vos: MutableList<InsectSurveySpecimenDTO> = ArrayList<InsectSurveySpecimenDTO>()
            if (items != null) {
                for (item in items) {
                    val vo = toInsectSurveySpecimenVo(item)
                    if (vo != null) {
                        vos.add(vo)
                    }
                }
            }
            return vos
        }

        // 实例转换-vo to table
        fun toTable(item: InsectSurveySpecimenDTO): InsectSurveySpecimen {
            val table = InsectSurveySpecimen()
            table.pcId = item.id ?: ""
            table.remark = item.remark
            table.uuid = item.uuid ?: ""
            table.create_time = item.createTime
            table.create_dept = item.createDept
            table.create_user = item.createUser
            table.update_time = item.updateTime
            table.update_user = item.updateUser
            // A null deleted flag is stored as 0.
            table.is_deleted = item.isDeleted ?: 0
            table.sync = item.sync
            table.tenant_id = item.tenantId ?: UserCache.getTenantId()

            table.plotUuid = item.plotUuid ?: ""
            table.plotPcId = item.plotPcId ?: ""
            table.trackUuid = item.trackUuid
            table.specimenCode = item.specimenCode ?: ""
            table.speciesId = item.speciesId ?: ""
            table.imgUrl = JsonUtils.toJson(item.imgUrl)
            table.speciesId = item.speciesId ?: ""
            table.speciesInfo = item.speciesInfo

            return table
        }

        // 实例转换-vo list to table list
        fun toTables(vos: List<InsectSurveySpecimenDTO>?): List<InsectSurveySpecimen> {
            // A null input list gives an empty result.
            val tables: MutableList<InsectSurveySpecimen> = ArrayList<InsectSurveySpecimen>()
            if (vos != null) {
                for (vo in vos) {
                    val item = toTable(vo)
                    if (item != null) {
                        tables.add(item)
                    }
                }
            }
            return tables
        }
    }
}
