/*
 * Holds one fish specimen record and converts it between its JSON form and the FishSurveySpecimen
 * table row. A specimen points to its survey plot by plotPcId and plotUuid, named captureId and
 * captureUuid in JSON. It can also carry the whole plot as fishCaptureVO. getSuffixCode trims
 * specimenCode to the part after the fish specimen marker segment, as FishSurveyPlotDTO does with
 * its own marker. The companion functions copy fields both ways, keeping images as a JSON string
 * in the table.
 */
package com.elranix.lib_base.data.bean.DTO

import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.j256.ormlite.field.DatabaseField

class FishSurveySpecimenDTO : PojoBean(){
    /**
     * An ORMLite column mapping to "uuid" placed on this JSON object. The table row is built
     * separately by toTable.
     */
    @DatabaseField(columnName = "uuid")
    var uuid: String?=null
    var trackUuid: String?=null//轨迹对象uuid
    @SerializedName("captureId")
    var plotPcId: String?=null//关联调查样地主键id
    @SerializedName("captureUuid")
    var plotUuid: String?=null//关联调查样地uuid
    var specimenCode: String?=null//采样编号  uuid
    //编号全路径如下
    //P2样地大运河-2023-WL-FS-010-015-2397-e8a6-4fd2-8ed5-2f7255cf7de6-2385-b577-4909-a38e-eafda1329e65

    //取编码中调查类型标识之后的部分
    fun getSuffixCode():String{
        // The same trimming as the plot's code, with the fishSp marker. Example: with marker Y,
        // "P-Y-s1-s2" gives "s1-s2", and a code without "-Y" is returned whole.
        if(specimenCode?.contains("-"+SurveyTypes.instance.fishSp)==true){
            val buffer = StringBuffer()
            val split = specimenCode?.split("-")
            var isStart=false
            split?.let {
                val size = it.size
                split.forEachIndexed { index, s ->
                    if(s ==SurveyTypes.instance.fishSp)isStart=true
                    if(isStart&&s!=SurveyTypes.instance.fishSp) {
                        buffer.append(s)
                        // No separator follows the final segment, so a trailing marker leaves "".
                        if (index < size - 1) buffer.append("-")
                    }
                }
                return buffer.toString()
            }
        }
        // A null code comes back as "".
        return specimenCode?:""
    }
    fun spliceRecordCode(): List<String> {
        // An empty code yields [""], because splitting "" gives one empty segment.
        return  getSuffixCode()?.split("-") ?: emptyList()
    }

    @SerializedName("species")
    var speciesId:String?=null//	鱼类物种id
    var imgUrl: List<MediaBean>? = null//	图片

    var speciesInfo: String? = null

    /**
     * The nested plot and the plot creator contact come only from JSON. No converter here sets or
     * stores them.
     */
    var fishCaptureVO: FishSurveyPlotDTO? = null

    var fishCaptureCreateUser:Contact ?=null
    companion object {
        /**
         * Builds the object from a table row. Unlike the plot converter, a missing tenant here
         * falls back to the UserCache tenant.
         */
        fun toFishSurveySpecimenVo(item: FishSurveySpecimen): FishSurveySpecimenDTO {
            return FishSurveySpecimenDTO().apply {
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
                tenantId = item.tenant_id ?: UserCache.instance.tenantId
                plotUuid = item.plotUuid ?: ""
                plotPcId = item.plotPcId ?: ""
                trackUuid= item.trackUuid
                specimenCode = item.specimenCode ?: ""
                // This value is replaced by the plain copy a few lines below, so a null speciesId
                // stays null.
                speciesId = item.speciesId ?: ""
                imgUrl =  JsonUtil.fromJsonList(item.imgUrl ?: "",MediaBean::class.java)
                speciesId=item.speciesId
                speciesInfo=item.speciesInfo

            }
        }

        /**
         * A null list gives an empty list, and input order is kept.
         */
        fun toFishSurveySpecimenVos(list: List<FishSurveySpecimen>?): List<FishSurveySpecimenDTO> {
            return arrayListOf<FishSurveySpecimenDTO>().apply {
                list?.forEach {
                    add(toFishSurveySpecimenVo(it))
                }
            }
        }


        /**
         * The reverse of toFishSurveySpecimenVo. A missing deleted flag becomes 0, and a missing
         * tenant takes the UserCache tenant.
         */
        fun toTable(item: FishSurveySpecimenDTO): FishSurveySpecimen {
            return FishSurveySpecimen().apply {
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
                tenant_id = item.tenantId ?: UserCache.instance.tenantId
                plotUuid = item.plotUuid ?: ""
                plotPcId = item.plotPcId ?: ""
                trackUuid = item.trackUuid
                specimenCode = item.specimenCode ?: ""
                speciesId = item.speciesId ?: ""
                imgUrl = JsonUtil.toJson(item.imgUrl)
                // This later copy wins over the "" fallback above.
                speciesId=item.speciesId
                speciesInfo=item.speciesInfo

            }
        }

        /**
         * A null list gives an empty list, one row per item in order.
         */
        fun toTables(list: List<FishSurveySpecimenDTO>?): List<FishSurveySpecimen> {
            return arrayListOf<FishSurveySpecimen>().apply {
                list?.forEach {
                    add(toTable(it))
                }
            }
        }
    }


}
