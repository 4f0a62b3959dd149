/*
 * Carries one plant survey record of a quadrat between its JSON form and the local database row
 * SelleNexRecord, and builds or splits dash-joined codes. toDTO and toTable copy every field one
 * by one in opposite directions, and toDTOs and toTables apply them to lists. The media list is a
 * parsed list in the DTO but JSON text in the table, converted through JsonUtils. toTable fills
 * defaults for deletion flag, status and tenant when they are null; toDTO does not, so a round
 * trip can turn those nulls into values. The companion spliceRecordCode builds a code that the
 * instance splice methods split back on "-".
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.util.JsonUtils

/**
 * The id, remark, create/update, isDeleted, status, sync and tenantId properties used by toDTO and
 * toTable are not declared here and come from PojoBean.
 */
class SelleNexRecordDTO:PojoBean() {
    var recordCode: String? = null // 样方植物调查记录编号
    var groundId: String? = null // 地面样地ID（关联 ground_info.id）
    var groundUuid: String? = null // 地面样地UUID (关联 ground_info.uuid)
    var quadratId: String? = null // 地面样方ID（关联 quadrat.id）
    var quadratUuid: String? = null // 地面样方UUID(关联 quadrat.uuid)
    var quadratCode: Int? = null // 样方编号
    var subQuadratCode: Int? = null // 亚样方编号
    var formId: String? = null // 调查表ID
    /**
     * Gson reads and writes this under the key "species", so renaming the Kotlin property leaves
     * the JSON unchanged, but changing the annotation breaks the mapping.
     */
    @SerializedName("species")
    var speciesId: String? = null // 植物种类id
    var speciesInfo: String? = null // 植物种类冗余
    var wetplantType: String? = null // 水生植物类型【pool:泳池，biofilter:生物过滤器，ditch:沟渠，paddyfield:稻田，lake:湖泊，swamp:沼泽，other:其它】
    var treeSn: String? = null // 乔木个体id自编号
    var heightTree: Float? = null // 树高
    var heightUnderBranches: Float? = null // 枝下高
    var heightClimb: Float? = null // 攀援高
    var height: Float? = null // 高度(m)
    var heightAverage: Float? = null // 平均高
    var heightMaximum: Float? = null // 最高
    var heightMinimum: Float? = null // 最低
    var dbh: Float? = null // 胸径
    var diameterAverage: Float? = null // 平均直径
    var diameter: Float? = null // 直径
    var quantity: Int? = null // 数量
    var plantsNum: Int? = null // 实际植株数
    var saplingNumUnder33: Int? = null // <3.3m幼苗数量
    var saplingNumAbove33: Int? = null // ≥3.3m幼苗数量
    var branchesNum: Int? = null // 枝条数
    var biomass: Float? = null // 生物量
    /**
     * Serialized under "speciesHost", in the same way as speciesId.
     */
    @SerializedName("speciesHost")
    var speciesHostId: String? = null // 寄主植物种类ID
    var speciesHostInfo: String? = null // 寄主植物信息冗余
    var crownWidth: Float? = null // 冠幅
    var crownLength: Float? = null // 冠长
    var goodness: String? = null // 干通直度
    var clustering: String? = null // 聚集性
    var coverage: Int? = null // 盖度
    var abundance: Int? = null //多度
    var coordX: Float? = null // x坐标
    var coordY: Float? = null // y坐标
    var phenological: String? = null // 物候期
    var healthStatus: String? = null // 健康状况 【healthy:健康，slight:轻度，moderate:中度，severe:重度，dead:死亡】
    var specimenNum: String? = null // 标本ID
    /**
     * Held as a list here, but stored in the table as one JSON string; see toDTO and toTable.
     */
    var imgUrl: List<MediaBean>? = null // 图像
    var trackUuid: String? = null //轨迹uuid
    var uuid: String? = null // 唯一ID

    /**
     * Splits on every "-": "P-3-TREE-2-007" gives [P, 3, TREE, 2, 007], a code with no dash gives
     * one element, and null gives an empty list. A prefix or record code that itself contains "-"
     * shifts the positions of all later parts.
     */
    fun spliceRecordCode(): List<String> {
        return recordCode?.split("-") ?: emptyList()
    }
    /**
     * Same splitting rule as spliceRecordCode, applied to specimenNum; null gives an empty list.
     */
    fun spliceSpecimenNum(): List<String> {
        return specimenNum?.split("-") ?: emptyList()
    }
    companion object{

        /**
         * 拼接标本编号
         * 拼接部分根据formId来拼接，非本对象使用
         * @param formId 样方调查表id
         * @param pecimenNum 前缀编号，为空时不拼接
         * @param number 编号
         * @param subNumber 子编号，为空或-1时不拼接
         * @param recordCode recordCode
         */
        fun spliceRecordCode(formId:String,pecimenNum:String?,number: Int,subNumber: Int?,recordCode: String):String{
            // Parts are joined in a fixed order: prefix, number, form tag, sub number, recordCode,
            // each followed by "-" except the last. Example: formId "1", prefix "P", number 3,
            // subNumber 2, recordCode "007" gives "P-3-TREE-2-007"; with a null prefix, formId
            // "13" and subNumber -1 it gives "3-007".
            val stringBuilder=StringBuilder()
            // Only null skips the prefix; any non-null value is appended with its separator.
            if (pecimenNum!=null){
                stringBuilder.append(pecimenNum).append("-")
            }
            stringBuilder.append(number)
                .append("-")
            // formId is matched as an exact string; an id outside "1" to "12" adds neither a tag
            // nor a separator. Several ids share a tag ("3", "7", "10", "12" give BUSH; "4", "8"
            // give GRASS; "9", "11" give PLANT), so the tag cannot be mapped back to a single
            // formId.
            when(formId){
                "1"->{
                    stringBuilder.append("TREE").append("-")
                }
                "2"->{
                    stringBuilder.append("SAPLING").append("-")
                }
                "3"->{
                    stringBuilder.append("BUSH").append("-")
                }
                "4"->{
                    stringBuilder.append("GRASS").append("-")
                }
                "5"->{
                    stringBuilder.append("FUJI").append("-")
                }
                "6"->{
                    stringBuilder.append("PARAS").append("-")
                }
                "7"->{
                    stringBuilder.append("BUSH").append("-")
                }
                "8"->{
                    stringBuilder.append("GRASS").append("-")
                }
                "9"->{
                    stringBuilder.append("PLANT").append("-")
                }
                "10"->{
                    stringBuilder.append("BUSH").append("-")
                }
                "11"->{
                    stringBuilder.append("PLANT").append("-")
                }
                "12"->{
                    stringBuilder.append("BUSH").append("-")
                }
            }
            // Both null and -1 leave out the sub number, but 0 is appended as "0-".
            if (subNumber!=null && subNumber!=-1){
                stringBuilder.append(subNumber).append("-")
            }
            // recordCode is always the final part and gets no trailing separator.
            stringBuilder.append(recordCode)
            return stringBuilder.toString()
        }

        //灌木幼苗<=3.3m
        const val LEVEL_BUSH = "bush"
        //乔木幼苗<=3.3m
        const val LEVEL_INTERLAYER = "interlayer"
        //草本层
        const val LEVEL_HERBACEOUS = "herbaceous"

        fun toDTO(table: SelleNexRecord): SelleNexRecordDTO {
            // Builds a new DTO from a database row without changing the row.
            val dto=SelleNexRecordDTO()
            // A null row pcId becomes an empty id, and the same applies to uuid below.
            dto.id=table.pcId?:""
            dto.remark=table.remark
            dto.uuid=table.uuid?:""
            // The remaining base fields are copied as they are, including nulls.
            dto.createTime=table.create_time
            dto.createDept=table.create_dept
            dto.createUser=table.create_user
            dto.updateTime=table.update_time
            dto.updateUser=table.update_user
            dto.isDeleted=table.is_deleted
            dto.status=table.status
            dto.sync=table.sync
            dto.tenantId=table.tenant_id
            dto.recordCode=table.recordCode
            dto.groundId=table.groundId
            dto.groundUuid=table.groundUuid
            dto.quadratId=table.quadratId
            dto.quadratUuid=table.quadratUuid
            dto.quadratCode=table.quadratCode
            dto.subQuadratCode=table.subQuadratCode
            dto.formId=table.formId
            dto.speciesId=table.speciesId
            dto.speciesInfo=table.speciesInfo
            dto.wetplantType=table.wetplantType
            dto.treeSn=table.treeSn
            dto.heightTree=table.heightTree
            dto.heightUnderBranches=table.heightUnderBranches
            dto.heightClimb=table.heightClimb
            dto.height=table.height
            dto.heightAverage=table.heightAverage
            dto.heightMaximum=table.heightMaximum
            dto.heightMinimum=table.heightMinimum
            dto.dbh=table.dbh
            dto.diameterAverage=table.diameterAverage
            dto.diameter=table.diameter
            dto.quantity=table.quantity
            dto.plantsNum=table.plantsNum
            dto.saplingNumUnder33=table.saplingNumUnder33
            dto.saplingNumAbove33=table.saplingNumAbove33
            dto.branchesNum=table.branchesNum
            dto.biomass=table.biomass
            dto.speciesHostId=table.speciesHostId
            dto.speciesHostInfo=table.speciesHostInfo
            dto.crownWidth=table.crownWidth
            dto.crownLength=table.crownLength
            dto.goodness=table.goodness
            dto.clustering=table.clustering
            dto.coverage=table.coverage
            dto.abundance=table.abundance
            dto.coordX=table.coordX
            dto.coordY=table.coordY
            dto.phenological=table.phenological
            dto.healthStatus=table.healthStatus
            dto.specimenNum=table.specimenNum
            // The row keeps images as JSON text, which is parsed here into MediaBean objects.
            dto.imgUrl=JsonUtils.fromJsonList(table.imgUrl,MediaBean::class.java)
            dto.trackUuid=table.trackUuid
            return dto
        }
        /**
         * A null input gives an empty list; the order of the rows is kept, and each call returns a
         * new list.
         */
        fun toDTOs(tables: List<SelleNexRecord>?): List<SelleNexRecordDTO> {
            val resultList:MutableList<SelleNexRecordDTO> = ArrayList()

                tables?.forEach {
                    resultList.add(toDTO(it))
                }

            return resultList
        }

        /**
         * 构建 SelleNexRecordTable
         */
        fun toTable(dto: SelleNexRecordDTO): SelleNexRecord {
            // Builds a new row from the DTO; together with toDTO it must list the same fields, or
            // a field is lost on one side.
            val table= SelleNexRecord()
            // A null id is stored as an empty pcId, and a null uuid likewise.
            table.pcId=dto.id?:""
            table.remark=dto.remark
            table.uuid=dto.uuid?:""
            table.create_time=dto.createTime
            table.create_dept=dto.createDept
            table.create_user=dto.createUser
            table.update_time=dto.updateTime
            table.update_user=dto.updateUser
            // Defaults for missing values: isDeleted 0 and status 2. The tenant falls back to
            // UserCache.tenantId as read at call time.
            table.is_deleted=dto.isDeleted?:0
            table.status=dto.status?:2
            // sync has no default and stays null if the DTO has none.
            table.sync=dto.sync
            table.tenant_id=dto.tenantId?:UserCache.tenantId
            table.recordCode=dto.recordCode
            table.groundId=dto.groundId
            table.groundUuid=dto.groundUuid
            table.quadratId=dto.quadratId
            table.quadratUuid=dto.quadratUuid
            table.quadratCode=dto.quadratCode
            table.subQuadratCode=dto.subQuadratCode
            table.formId=dto.formId
            table.speciesId=dto.speciesId
            table.speciesInfo=dto.speciesInfo
            table.wetplantType=dto.wetplantType
            table.treeSn=dto.treeSn
            table.heightTree=dto.heightTree
            table.heightUnderBranches=dto.heightUnderBranches
            table.heightClimb=dto.heightClimb
            table.height=dto.height
            table.heightAverage=dto.heightAverage
            table.heightMaximum=dto.heightMaximum
            table.heightMinimum=dto.heightMinimum
            table.dbh=dto.dbh
            table.diameterAverage=dto.diameterAverage
            table.diameter=dto.diameter
            table.quantity=dto.quantity
            table.plantsNum=dto.plantsNum
            table.saplingNumUnder33=dto.saplingNumUnder33
            table.saplingNumAbove33=dto.saplingNumAbove33
            table.branchesNum=dto.branchesNum
            table.biomass=dto.biomass
            table.speciesHostId=dto.speciesHostId
            table.speciesHostInfo=dto.speciesHostInfo
            table.crownWidth=dto.crownWidth
            table.crownLength=dto.crownLength
            table.goodness=dto.goodness
            table.clustering=dto.clustering
            table.coverage=dto.coverage
            table.abundance=dto.abundance
            table.coordX=dto.coordX
            table.coordY=dto.coordY
            table.phenological=dto.phenological
            table.healthStatus=dto.healthStatus
            table.specimenNum=dto.specimenNum
            // A null list stays null in the row; any non-null list, even an empty one, is written
            // as JSON text.
            table.imgUrl=dto.imgUrl?.let { JsonUtils.toJson(it)}
            table.trackUuid=dto.trackUuid
            return table
        }
        /**
         * A null input gives an empty list; each DTO is converted in order by toTable.
         */
        fun toTables(dtos: List<SelleNexRecordDTO>?): List<SelleNexRecord> {
            val resultList:MutableList<SelleNexRecord> = ArrayList()

            dtos?.forEach {
                resultList.add(toTable(it))
            }
            return resultList
        }
    }
}
