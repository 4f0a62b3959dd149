/*
 * Carries one plant collection record between JSON (named through @SerializedName) and the local
 * PlantCollection table, with helpers that read its collection code. The code helpers split
 * collectionCode on "-" around the plant survey type from SurveyTypes: getCodeDomain takes the
 * part before it, getSuffixCode the parts after it, and spliceRecordCode splits that suffix again.
 * The companion converts single records and lists in both directions. On the way to the table,
 * collectionTime millis become a formatted string and imgUrl becomes a JSON string, and both are
 * parsed back on read.
 */
package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil

class PlantCollectionDTO : PojoBean() {

    /**
     * Epoch milliseconds; toPlantCollectionVO fills it from the stored date string through
     * Date.time, and it is null when that parse returns null.
     */
    var collectionTime: Long? = null
    @SerializedName("species")
    var speciesId: String? = null
    var speciesInfo: String? = null
    var collectionCode: String? = null
    /**
     * Kept in the table as one JSON string and parsed back into MediaBean objects on read.
     */
    var imgUrl: List<MediaBean>? = null
    var habitatType: String? = null
    var plantType: String? = null
    var altitude: Double? = null
    var longitude: Double? = 0.0
    /**
     * Starts as 0.0, copied from longitude's initial value when the object is built.
     */
    var latitude: Double? = longitude

    /**
     * Neither table conversion copies dataTrack or speciesTable; only trackUuid ties a stored
     * record to its track.
     */
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null  //导航数据
    var trackUuid: String? = null  //导航数据id
    var uuid: String? = null

    @SerializedName("patrolMapId")
    var mapGridId: String? = null //调查小班格网id
    var sampleLineCode: String? = null
    var speciesTable: SpeciesTable? = null  //数据库物种信息
    var smallSiteName: String? = null
    var lifeStyle: String? = null
    var livingEnvironment: String? = null
    /**
     * Sent as quantity in JSON, defaults to 1 and is stored in the table's collectionCount column.
     */
    @SerializedName("quantity")
    var collectedCount: Int = 1 //本次采集数量


    /**
     * 配置项项目设置了码域，那么从调查编号上自动过滤出码域-后面是数字的编号
     */
    fun getCodeDomain(): String {
        // A domain exists only when the code contains "-" plus the plant survey type. It is the
        // text before the first "-"; otherwise "" is returned.
        if (collectionCode?.contains("-" + SurveyTypes.instance.plant) == true) {
            if (collectionCode?.split("-")?.getOrNull(0) != null) {
                return collectionCode?.split("-")?.getOrNull(0)!!
            }
        }
        return ""
    }

    /**
     * 配置项项目设置了码域，那么从调查编号上自动过滤出码域-后面是数字的编号
     */
    fun getSuffixCode(): String {
        // A code without the plant type as one of its parts is returned whole, or "" when null.
        if (collectionCode?.contains("-" + SurveyTypes.instance.plant) == true) {
            val stringBuffer = StringBuffer()
            // Example with plant type P: A-P-3-7 splits into A, P, 3 and 7, and every item from P
            // onward except P itself is kept, so the result is 3-7.
            val items = collectionCode!!.split("-")
            // Turns true at the first item equal to the plant type and stays true, so every later
            // item other than the plant type is appended.
            var isUU = false
            items.forEachIndexed { index, item ->
                run {
                    if (item == SurveyTypes.instance.plant) {
                        isUU = true
                    }
                    if (isUU) {
                        if (item != SurveyTypes.instance.plant) {
                            stringBuffer.append(item)
                            // A separator follows each kept item except the last item of the whole
                            // list, so if the plant type is the last item the result is empty.
                            if (index < items.size - 1) {
                                stringBuffer.append("-")
                            }
                        }
                    }
                }
            }
            return stringBuffer.toString()
        }
        return collectionCode ?: ""
    }


    /**
     * 将后缀编号按 - 拆分
     */
    fun spliceRecordCode(): List<String> {
        // For example, suffix 3-7 gives [3, 7], and an empty suffix gives a list holding one empty
        // string.
        return getSuffixCode().split("-")
    }

    /**
     * 获取物种中文简称/如没有则使用拉丁文简称
     */
    fun speciesName(): String {
        // Prefers name_cn, then name_latin, and returns "" when there is no species table or both
        // names are empty.
        if (null != speciesTable) {
            return if (!TextUtils.isEmpty(speciesTable!!.name_cn)) {
                speciesTable!!.name_cn ?: ""
            } else if (!TextUtils.isEmpty(speciesTable!!.name_latin)) {
                speciesTable!!.name_latin ?: ""
            } else ""
        }
        return ""
    }

    /**
     * Returns the list held in imgUrl, which is null when there are no images.
     */
    fun toMediaBeans(): List<MediaBean>? {
        return imgUrl
    }

    companion object {

        /**
         * 将 PlantCollectionsTable 转换为 PlantCollectionVO 列表
         */
        fun toFungusCollectionsVO(tables: List<PlantCollection>?): List<PlantCollectionDTO> {
            // Null input yields an empty list; otherwise the output has one record per row, in
            // input order.
            val list: MutableList<PlantCollectionDTO> = ArrayList()
            if (null != tables) {
                for (table in tables) {
                    list.add(toPlantCollectionVO(table))
                }
            }
            return list
        }

        /**
         * 将 PlantCollectionVO 转换为 PlantCollectionsTable
         */
        fun toPlantCollectionTable(item: PlantCollectionDTO): PlantCollection {
            val table = PlantCollection()
            // Null id, uuid, collectionCode and speciesId are stored as empty strings, while other
            // nullable fields are copied as they are.
            table.pcId = item.id ?: ""
            table.remark = item.remark
            table.uuid = item.uuid ?: ""
            table.create_time = item.createTime
            table.create_dept = item.createDept
            table.create_user = item.createUser
            table.update_time = item.updateTime
            table.update_user = item.updateUser
            table.sync = item.sync
            // A record without a tenant takes the current tenant from UserCache.
            table.tenant_id = item.tenantId ?: UserCache.instance.getTenantId()
            // The table keeps the time as a string formatted by DateUtil, and toPlantCollectionVO
            // parses it back.
            table.collectionTime = DateUtil.formatDateTime(item.collectionTime)
            table.collectionCode = item.collectionCode ?: ""
            table.speciesId = item.speciesId ?: ""
            table.imgUrl = JsonUtil.toJson(item.imgUrl)
            table.speciesInfo = item.speciesInfo
            table.habitatType = item.habitatType
            table.plantType = item.plantType
            table.altitude = item.altitude
            table.longitude = item.longitude
            table.latitude = item.latitude
            table.trackUuid = item.trackUuid
            table.mapGridId = item.mapGridId
            table.sampleLineCode = item.sampleLineCode
            table.smallSiteName = item.smallSiteName
            table.lifeStyle = item.lifeStyle
            table.livingEnvironment = item.livingEnvironment
            table.collectionCount = item.collectedCount
            return table
        }

        /**
         * 将 PlantCollectionsTable 转换为 PlantCollectionVO
         */
        fun toPlantCollectionVO(table: PlantCollection): PlantCollectionDTO {
            val vo = PlantCollectionDTO()
            vo.id = table.pcId
            vo.remark = table.remark
            vo.uuid = table.uuid
            vo.createTime = table.create_time
            vo.createDept = table.create_dept
            vo.createUser = table.create_user
            vo.updateTime = table.update_time
            vo.updateUser = table.update_user
            vo.sync = table.sync
            vo.tenantId = table.tenant_id
            vo.collectionTime = DateUtil.parseDateTime(table.collectionTime)?.time
            vo.collectionCode = table.collectionCode
            vo.speciesId = table.speciesId
            // A null or empty stored string yields a null image list rather than an empty one.
            vo.imgUrl = if (!TextUtils.isEmpty(table.imgUrl)) JsonUtil.fromJsonList(
                table.imgUrl,
                MediaBean::class.java
            ) else null
            vo.speciesInfo = table.speciesInfo
            vo.habitatType = table.habitatType
            vo.plantType = table.plantType
            vo.altitude = table.altitude
            vo.longitude = table.longitude
            vo.latitude = table.latitude
            vo.trackUuid = table.trackUuid
            vo.mapGridId = table.mapGridId
            vo.sampleLineCode = table.sampleLineCode
            vo.smallSiteName = table.smallSiteName
            vo.lifeStyle = table.lifeStyle
            vo.livingEnvironment = table.livingEnvironment
            vo.collectedCount = table.collectionCount
            return vo
        }

        /**
         * 将 PlantCollectionVO 列表转换为 PlantCollectionsTable 列表
         */
        fun toPlantCollectionsTable(voList: List<PlantCollectionDTO>?): List<PlantCollection> {
            // Null input yields an empty list; otherwise toPlantCollectionTable converts each
            // item, in order.
            val list: MutableList<PlantCollection> = ArrayList()
            if (null != voList) {
                for (vo in voList) {
                    list.add(toPlantCollectionTable(vo))
                }
            }
            return list
        }

    }

}
