/*
 * Holds one sample plot survey record in a form that Gson reads and writes, and converts it to and
 * from the SelleNexGround database row. toDTO and toTable copy the same plot fields one by one.
 * They fill in defaults for missing ids, codes and a few bookkeeping values. The image list is
 * JSON text in the row and a MediaBean list here. toDTOs and toTables apply those single
 * conversions to whole lists, while suffixCode and spliceRecordCode derive a shortened code from
 * siteCode by cutting it at a survey type segment.
 */
package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.util.JsonUtils

/**
 * 样地调查信息DTO
 */
class SelleNexGroundDTO : PojoBean() {
    /** 类型 */
    @SerializedName(value = "type")
    var groundType: String? = null

    /** 唯一ID */
    var uuid: String? = null

    /** 调查点编码/样地编码 */
    var siteCode: String? = null
    /** 样地、样方名称 */
    var siteName: String? = null
    /** 样地图片列表 */
    var imgUrl: List<MediaBean>? = null
    /** 地势 */
    var terrain: String? = null
    /** 坡位 */
    var slopePosition: String? = null
    /** 坡度 */
    var slope: String? = null
    /** 坡向 */
    var aspect: String? = null
    /** 四周情况 */
    var surround: String? = null
    /** 林地起源 */
    var forestOrigin: String? = null
    /** 是否更新过调查 */
    var updateStatus: String? = null
    /** 干扰类型 */
    var interferenceType: String? = null
    /** 干扰强度 */
    var interferenceStrength: String? = null
    /** 植被亚型 */
    var vegeSubtypes: String? = null
    /** 样地生物群系 */
    var biomes: String? = null
    /** 林木特征 */
    var features: String? = null
    /** 生态现象 */
    var ecoPhenomenon: String? = null
    /** 土壤覆盖 */
    var soilCover: String? = null
    /** 地被物覆盖 */
    var groundCover: String? = null
    /** 动物活动 */
    var animalActivity: String? = null
    /** 样地边长 */
    var siteLength: Int? = null
    /** 样地边宽 */
    var siteWidth: Int? = null
    /** 样方边长 */
    var quadratLength: Int? = null
    /** 样方边宽 */
    var quadratWidth: Int? = null
    /** 起点定义 */
    var startPoint: String? = null
    /** 海拔 */
    var altitude: Double? = null
    /** 经度 */
    var longitude: Double? = 0.0
    /** 纬度 */
    var latitude: Double? = 0.0
    /** 群落高度 */
    var heightCommunity: Float? = null
    /** 冠层密度 */
    var canopyDensity: Int? = null
    /** 轨迹UUID */
    var trackUuid: String? = null

    /**
     * Read and written under the JSON key dataTrackVO. Neither toDTO nor toTable sets or copies
     * it, so an object built by toDTO has it null and its content never reaches the row.
     */
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null

    /** 样地编码中调查类型标识之后的部分，无类型标识时为完整编码 */
    val suffixCode:String get(){
        // siteCode is split on "-" and its first segment is dropped before the search, so a type
        // marker only counts from the second segment on. The four markers are tried in the order
        // forest, grass, wetland, bush, and the first one found decides the cut even if another
        // marker also appears.
        if(siteCode != null && (siteCode ?:"")!!.split("-").drop(1).any { it.equals(SurveyTypes.forestSite) }){
            val sb = StringBuffer()
            val strings = siteCode!!.split("-")
            // jump turns true at the first segment equal to the marker and stays true. After that,
            // every segment except further copies of the marker is kept. Example with marker M:
            // "P-M-01-02" splits into P, M, 01, 02; P is skipped as it comes before the marker, M
            // is skipped as the marker itself, and the result is "01-02".
            var jump = false
            strings.forEachIndexed { index, string ->
                if (string.equals(SurveyTypes.forestSite)) {
                    jump = true
                }
                // The check above and this one both need an exact segment, so "A-Tx-01" does not
                // take this branch.
                if (jump && !string.equals(SurveyTypes.forestSite)) {
                    sb.append(string)
                    // A dash follows each kept segment except one at the last index, so a code
                    // ending in an ordinary segment gives no trailing dash. A code ending right at
                    // the marker, such as "P-M", gives an empty string.
                    if(index< strings.size-1){
                        sb.append("-")
                    }
                }
            }
            return sb.toString()
        }else if(siteCode != null && (siteCode ?:"")!!.split("-").drop(1).any { it.equals(SurveyTypes.grassSite) }){
            val sb = StringBuffer()
            val strings = siteCode!!.split("-")
            var jump = false
            strings.forEachIndexed { index, string ->
                if (string.equals(SurveyTypes.grassSite)) {
                    jump = true
                }
                if (jump && !string.equals(SurveyTypes.grassSite)) {
                    sb.append(string)
                    if(index< strings.size-1){
                        sb.append("-")
                    }
                }
            }
            return sb.toString()
        }else if(siteCode != null && (siteCode ?:"")!!.split("-").drop(1).any { it.equals(SurveyTypes.wetlandSite) }){
            val sb = StringBuffer()
            val strings = siteCode!!.split("-")
            var jump = false
            strings.forEachIndexed { index, string ->
                if (string.equals(SurveyTypes.wetlandSite)) {
                    jump = true
                }
                if (jump && !string.equals(SurveyTypes.wetlandSite)) {
                    sb.append(string)
                    if(index< strings.size-1){
                        sb.append("-")
                    }
                }
            }
            return sb.toString()
        }
        else if(siteCode != null && (siteCode ?:"")!!.split("-").drop(1).any { it.equals(SurveyTypes.bushSite) }){
            val sb = StringBuffer()
            val strings = siteCode!!.split("-")
            var jump = false
            strings.forEachIndexed { index, string ->
                if (string.equals(SurveyTypes.bushSite)) {
                    jump = true
                }
                if (jump && !string.equals(SurveyTypes.bushSite)) {
                    sb.append(string)
                    if(index< strings.size-1){
                        sb.append("-")
                    }
                }
            }
            return sb.toString()
        }else{
            // With no marker after the first segment, the whole siteCode is returned unchanged,
            // and a null siteCode gives an empty string, so the getter never returns null.
            return siteCode ?:""
        }
    }

    /**
     * Splits the shortened code back into its parts. An empty suffixCode yields a one-element list
     * holding an empty string, never an empty list.
     */
    fun spliceRecordCode(): List<String> {
        return suffixCode.split("-")
    }
    companion object{
        /**
         * Copies a stored row into a new DTO. A null pcId, uuid or siteCode becomes an empty
         * string, so these three are never null on the result, while every other field keeps its
         * null as is.
         */
        fun toDTO(item: SelleNexGround): SelleNexGroundDTO {
            val dto = SelleNexGroundDTO()
            dto.id = item.pcId?:""
            dto.groundType = item.groundType
            dto.remark = item.remark


            dto.uuid = item.uuid?:""
            dto.createTime = item.create_time
            dto.createDept = item.create_dept
            dto.createUser = item.create_user
            dto.updateTime = item.update_time
            dto.updateUser = item.update_user
            dto.isDeleted = item.is_deleted
            dto.status = item.status
            dto.sync = item.sync
            dto.tenantId = item.tenant_id


            dto.siteCode = item.siteCode?:""
            dto.siteName = item.siteName
            // The row keeps the images as JSON text. TextUtils.isEmpty is true for null or zero
            // length, which gives a null list; any other text is parsed as a list of MediaBean.
            dto.imgUrl = if(TextUtils.isEmpty(item.imgUrl)) null else JsonUtils.fromJsonList(item.imgUrl, MediaBean::class.java)
            dto.terrain = item.terrain
            dto.slopePosition = item.slopePosition
            dto.slope = item.slope
            dto.aspect = item.aspect
            dto.surround = item.surround
            dto.vegeSubtypes = item.vegeSubtypes
            dto.biomes = item.biomes
            dto.canopyDensity = item.canopyDensity

            dto.heightCommunity = item.heightCommunity
            dto.forestOrigin = item.forestOrigin
            dto.updateStatus = item.updateStatus
            dto.interferenceType = item.interferenceType
            dto.interferenceStrength = item.interferenceStrength
            dto.features = item.features
            dto.ecoPhenomenon = item.ecoPhenomenon
            dto.soilCover = item.soilCover
            dto.groundCover = item.groundCover
            dto.animalActivity = item.animalActivity
            dto.siteLength = item.siteLength
            dto.siteWidth = item.siteWidth
            dto.quadratLength = item.quadratLength
            dto.quadratWidth = item.quadratWidth
            dto.startPoint = item.startPoint
            dto.altitude = item.altitude
            dto.longitude = item.longitude
            dto.latitude = item.latitude

            dto.trackUuid = item.trackUuid
            return dto
        }
        /**
         * Converts each row in order, one DTO per row. A null input list gives an empty result,
         * not null.
         */
        fun toDTOs(items: List<SelleNexGround>?): List<SelleNexGroundDTO> {
            val dtos = mutableListOf<SelleNexGroundDTO>()
            for (item in items?: listOf()) {
                dtos.add(toDTO(item))
            }
            return dtos
        }

        /**
         * Builds a new row from a DTO, the reverse of toDTO for the same fields. Like toDTO, it
         * turns a null id, uuid or siteCode into an empty string.
         */
        fun toTable(item: SelleNexGroundDTO): SelleNexGround {
            val table = SelleNexGround()
            table.pcId = item.id?: ""
            table.groundType = item.groundType
            table.remark = item.remark
            table.uuid = item.uuid?:""

            table.create_time = item.createTime
            table.create_dept = item.createDept
            table.create_user = item.createUser
            table.update_time = item.updateTime
            table.update_user = item.updateUser
            // A missing delete flag is stored as 0 and a missing status as 2. The row takes these
            // values even for a DTO created locally with neither set.
            table.is_deleted = item.isDeleted?:0
            table.status = item.status?:2
            table.sync = item.sync
            // A DTO without its own tenant id takes the one currently held in UserCache, so the
            // stored tenant depends on that cache at the time of conversion.
            table.tenant_id = item.tenantId?: UserCache.tenantId

            table.siteCode = item.siteCode?:""
            table.siteName = item.siteName
            // The image list is written back as JSON text, which toDTO parses into MediaBean
            // objects again when the row is read.
            table.imgUrl = JsonUtils.toJson(item.imgUrl)
            table.terrain = item.terrain
            table.slopePosition = item.slopePosition
            table.slope = item.slope
            table.aspect = item.aspect
            table.surround = item.surround
            table.vegeSubtypes = item.vegeSubtypes
            table.biomes = item.biomes
            table.canopyDensity = item.canopyDensity

            table.heightCommunity = item.heightCommunity
            table.forestOrigin = item.forestOrigin
            table.updateStatus = item.updateStatus
            table.interferenceType = item.interferenceType
            table.interferenceStrength = item.interferenceStrength
            table.features = item.features
            table.ecoPhenomenon = item.ecoPhenomenon
            table.soilCover = item.soilCover
            table.groundCover = item.groundCover
            table.animalActivity = item.animalActivity
            table.siteLength = item.siteLength
            table.siteWidth = item.siteWidth
            table.quadratLength = item.quadratLength
            table.quadratWidth = item.quadratWidth
            table.startPoint = item.startPoint
            table.altitude = item.altitude
            table.longitude = item.longitude
            table.latitude = item.latitude

            table.trackUuid = item.trackUuid
            return table
        }
        /**
         * Converts each DTO in order, one row per DTO. A null input list gives an empty result,
         * not null.
         */
        fun toTables(items: List<SelleNexGroundDTO>?): List<SelleNexGround> {
            val tables = mutableListOf<SelleNexGround>()
            for (item in items?: listOf()) {
                tables.add(toTable(item))
            }
            return tables
        }
    }

}
