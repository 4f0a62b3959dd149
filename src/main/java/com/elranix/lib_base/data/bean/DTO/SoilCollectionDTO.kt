/*
 * Carries one soil collection record between the SoilCollection table row and its JSON form, where
 * dataTrack and mapGridId use the keys dataTrackVO and patrolMapId. The companion converts rows to
 * DTOs and back field by field, turning the stored collection time string into a Long and the
 * image JSON string into a MediaBean list. Its list variants map each element in order.
 * getSuffixCode trims the collection code to the parts after its soil type segment, and
 * spliceRecordCode splits the result.
 */
package com.elranix.lib_base.data.bean.DTO

import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils

class SoilCollectionDTO : PojoBean() {

    var uuid: String? = null
    var collectionCode: String? = null
    /**
     * Held as a Long here and stored as a formatted string in the table.
     */
    var collectionTime: Long? = null
    var soilType: String? = null
    var deadwoodDeepth: Float? = null
    /**
     * The only media field of this record; toMediaBeans returns it unchanged.
     */
    var imgUrl: List<MediaBean>? = null
    var altitude: Double? = null
    var longitude: Double? = 0.0
    var latitude: Double? = 0.0

    /**
     * Neither conversion copies this field, so it exists only in the JSON form.
     */
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null

    // 关联轨迹
    var trackUuid: String? = null

    @SerializedName("patrolMapId")
    var mapGridId: String? = null

    // Segments of the collection code that follow the survey type segment, or the whole code if it has none
    fun getSuffixCode(): String {
        // Same cut as the reptile record but on the soil type value: with that value written S,
        // 'B-S-12' gives '12' and 'B-S' gives an empty string.
        val suffix = "-" + SurveyTypes.instance.soil
        if (collectionCode?.contains(suffix) == true) {
            val buffer = StringBuffer()
            var flag = false
            val codeList = collectionCode!!.split("-")
            val codeSize = codeList.size
            codeList.forEachIndexed { index, item ->
                if (item == SurveyTypes.instance.soil) {
                    flag = true
                }
                if (flag) {
                    if (item != SurveyTypes.instance.soil) {
                        buffer.append(item)
                        if (index < codeSize - 1) {
                            buffer.append("-")
                        }
                    }
                }
            }
            return buffer.toString()
        }
        // A null code gives an empty string; a code without the segment is returned whole.
        return collectionCode ?: ""
    }

    fun spliceRecordCode() : List<String>{
        // Splitting an empty suffix yields a list holding one empty string, never an empty list.
        return getSuffixCode().split("-")
    }

    fun toMediaBeans() : List<MediaBean>?{
        // Returns the same reference as imgUrl, so the result is null when no images were parsed
        // or set.
        return imgUrl
    }

    companion object {

        /**
         * pcId, uuid, soilType and collectionCode are stored as empty strings when null, and a
         * null tenantId is replaced by the one in UserCache.
         */
        fun toSoilCollectionTable(item: SoilCollectionDTO): SoilCollection {
            val table = SoilCollection()
            table.pcId = item.id ?: ""
            table.remark = item.remark
            table.uuid = item.uuid ?: ""
            table.create_time = item.createTime
            table.create_dept = item.createDept
            table.create_user = item.createUser
            table.update_time = item.updateTime
            table.update_user = item.updateUser
            table.tenant_id = item.tenantId ?: UserCache.instance.tenantId
            table.collectionTime = DateTimeUtils.formatDateTime(item.collectionTime)
            table.soilType = item.soilType ?: ""
            table.collectionCode = item.collectionCode ?: ""
            table.deadwoodDeepth = item.deadwoodDeepth
            table.imgUrl = JsonUtils.toJson(item.imgUrl)
            table.altitude = item.altitude
            table.longitude = item.longitude
            table.latitude = item.latitude
            table.sync = item.sync
            table.trackUuid = item.trackUuid
            table.mapGridId = item.mapGridId
            return table
        }

        /**
         * Unlike the reptile record, the image string goes to JsonUtils.fromJsonList with no empty
         * check, so the result for a null or empty column depends on that method.
         */
        fun toSoilCollectionVO(item: SoilCollection): SoilCollectionDTO {
            val vo = SoilCollectionDTO()
            vo.id = item.pcId
            vo.remark = item.remark
            vo.uuid = item.uuid
            vo.createTime = item.create_time
            vo.createDept = item.create_dept
            vo.createUser = item.create_user
            vo.updateTime = item.update_time
            vo.updateUser = item.update_user
            vo.tenantId = item.tenant_id
            // When parseDateTime returns null, collectionTime is left null.
            vo.collectionTime = DateTimeUtils.parseDateTime(item.collectionTime)?.time
            vo.collectionCode = item.collectionCode
            vo.deadwoodDeepth = item.deadwoodDeepth
            vo.soilType = item.soilType
            vo.imgUrl = JsonUtils.fromJsonList(item.imgUrl, MediaBean::class.java)
            vo.altitude = item.altitude
            vo.longitude = item.longitude
            vo.latitude = item.latitude
            vo.sync = item.sync
            vo.trackUuid = item.trackUuid
            vo.mapGridId = item.mapGridId
            return vo
        }

        /**
         * A null list gives an empty ArrayList, and elements keep their order.
         */
        fun toSoilCollectionsTable(mutableList: MutableList<SoilCollectionDTO>?): MutableList<SoilCollection> {
            val list: MutableList<SoilCollection> = ArrayList()
            mutableList?.forEach {
                list.add(toSoilCollectionTable(it))
            }
            return list
        }

        /**
         * Mirror of toSoilCollectionsTable for the row-to-DTO direction.
         */
        fun toSoilCollectionsVO(mutableList: MutableList<SoilCollection>?): MutableList<SoilCollectionDTO> {
            val list: MutableList<SoilCollectionDTO> = ArrayList()
            mutableList?.forEach {
                list.add(toSoilCollectionVO(it))
            }
            return list
        }
    }


}
