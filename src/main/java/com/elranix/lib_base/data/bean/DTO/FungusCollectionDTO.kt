/*
 * Holds one fungus collection record in the form exchanged as JSON, and converts it to and from
 * the FungusCollection database row. The companion converters copy it field by field. On the way
 * to the table, missing keys become empty strings or the cached tenant, the Long collection time
 * becomes formatted date text, and the media list becomes a JSON string. The reverse converter
 * undoes those three conversions. Instance helpers give a display species name and the trailing
 * segments of the record code.
 */
package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import app.config.SurveyTypes
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.FungusCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil

/**
 * Base fields such as id, remark, sync and the create and update audit values come from PojoBean,
 * and both converters copy them.
 */
class FungusCollectionDTO : PojoBean() {
    var uuid: String? = null
    var collectionTime: Long? = null

    var collectionCode: String? = null
    var imgUrl: List<MediaBean>? = null

    /**
     * Gson reads and writes this field under the JSON key species, so the Kotlin name differs from
     * the wire name.
     */
    @SerializedName("species")
    var speciesId: String? = null
    var speciesInfo: String? = null
    var habitatType: String? = null
    var habitatBase: String? = null
    var ecotype: String? = null
    var sporocarpDesc: String? = null

    var altitude: Double? = null
    /**
     * Longitude and latitude default to 0.0 while altitude defaults to null, so an unset
     * coordinate reaches the table as zero.
     */
    var longitude: Double? = 0.toDouble()
    var latitude: Double? = 0.toDouble()

    var trackUuid: String? = null
    @SerializedName("patrolMapId")
    var mapGridId: String? = null

    var smallSiteName: String? = null
    var sampleLineCode: String? = null
    @SerializedName("dataTrackVO")
    var dataTrack: TrackVO? = null
    /**
     * The converters below copy neither dataTrack nor speciesTable, and speciesTable is read only
     * by speciesName.
     */
    var speciesTable: SpeciesTable? = null

    // Returns the segments of the collection code that follow the survey suffix segment
    fun getSuffixCode(): String {
        // Only codes that contain a hyphen followed by the fungi survey type are trimmed; for
        // example, with that type written as T, A-B-T-001-02 yields 001-02.
        if (collectionCode != null && collectionCode!!.contains("-" + SurveyTypes.instance.fungi)) {
            val buffer = StringBuffer()
            val codeNode = collectionCode!!.split("-")

            var isAdd = false
            val length = codeNode.size

            for ((index, node) in codeNode.withIndex()) {
                // Every segment after the first type segment is kept, and any segment equal to the
                // type is skipped; a hyphen follows each kept segment unless it is the last
                // element of the split.
                if (node == SurveyTypes.instance.fungi) isAdd = true

                if (isAdd) {
                    if (node != SurveyTypes.instance.fungi) {
                        buffer.append(node)
                        if (index < length - 1) buffer.append("-")
                    }
                }
            }
            return buffer.toString()
        }
        // A code without the marker comes back whole, and a null code gives an empty string.
        return if (collectionCode != null) collectionCode!! else ""
    }

    fun speciesName(): String {
        var name = ""
        if (speciesTable != null) {
            // The first non-empty value of name_cn and name_latin wins; with no speciesTable, or
            // with both names empty, the result is an empty string.
            name = if (!TextUtils.isEmpty(speciesTable!!.name_cn))
                speciesTable!!.name_cn!!
            else
                if (!TextUtils.isEmpty(speciesTable!!.name_latin))
                    speciesTable!!.name_latin!!
                else name
        }
        return name
    }

    /**
     * When the suffix is empty, the split yields a list holding one empty string rather than an
     * empty list.
     */
    fun spliceRecordCode() = getSuffixCode().split("-")

    fun toMediaBeans(): List<MediaBean>? {
        return imgUrl
    }

    companion object {
        fun toFungusCollectionTable(item: FungusCollectionDTO): FungusCollection {
            val fungusCollectionTable = FungusCollection()
            // Null id, uuid, collectionCode and speciesId are stored as empty strings, while a
            // null tenantId falls back to the tenant held in UserCache.
            fungusCollectionTable.pcId = if (item.id != null) item.id!! else ""
            fungusCollectionTable.remark = item.remark
            fungusCollectionTable.uuid = if (item.uuid != null) item.uuid!! else ""
            fungusCollectionTable.create_time = item.createTime
            fungusCollectionTable.create_dept = item.createDept
            fungusCollectionTable.create_user = item.createUser
            fungusCollectionTable.update_time = item.updateTime
            fungusCollectionTable.update_user = item.updateUser
            fungusCollectionTable.sync = item.sync
            fungusCollectionTable.tenant_id = if (item.tenantId != null) item.tenantId!! else UserCache.instance.tenantId
            // The Long time is stored as text through formatDateTime, and toFungusCollectionVO
            // turns it back into a Long with parseDateTime.
            fungusCollectionTable.collectionTime = DateUtil.formatDateTime(item.collectionTime)
            fungusCollectionTable.collectionCode = if (item.collectionCode != null) item.collectionCode!! else ""
            fungusCollectionTable.speciesId = if (item.speciesId != null) item.speciesId!! else ""
            // The media list is stored as one JSON string, which toFungusCollectionVO parses back
            // into MediaBean items.
            fungusCollectionTable.imgUrl = JsonUtil.toJson(item.imgUrl)
            fungusCollectionTable.speciesInfo = item.speciesInfo
            fungusCollectionTable.habitatType = item.habitatType
            fungusCollectionTable.habitatBase = item.habitatBase
            fungusCollectionTable.ecotype = item.ecotype
            fungusCollectionTable.sporocarpDesc = item.sporocarpDesc
            fungusCollectionTable.altitude = item.altitude
            fungusCollectionTable.longitude = item.longitude
            fungusCollectionTable.latitude = item.latitude
            fungusCollectionTable.trackUuid = item.trackUuid
            fungusCollectionTable.mapGridId = item.mapGridId
            fungusCollectionTable.smallSiteName = item.smallSiteName
            fungusCollectionTable.sampleLineCode = item.sampleLineCode
            return fungusCollectionTable
        }

        fun toFungusCollectionVO(item: FungusCollection): FungusCollectionDTO {
            val fungusCollectionVO = FungusCollectionDTO()
            fungusCollectionVO.id = item.pcId
            fungusCollectionVO.remark = item.remark
            fungusCollectionVO.uuid = item.uuid
            fungusCollectionVO.createTime = item.create_time
            fungusCollectionVO.createDept = item.create_dept
            fungusCollectionVO.createUser = item.create_user
            fungusCollectionVO.updateTime = item.update_time
            fungusCollectionVO.updateUser = item.update_user
            fungusCollectionVO.sync = item.sync
            fungusCollectionVO.tenantId = item.tenant_id
            // If parseDateTime returns null, the ?. call leaves collectionTime null instead of
            // throwing.
            fungusCollectionVO.collectionTime = DateUtil.parseDateTime(item.collectionTime)?.time
            fungusCollectionVO.collectionCode = item.collectionCode
            fungusCollectionVO.speciesId = item.speciesId
            // A null or empty stored string gives a null list, not an empty one.
            fungusCollectionVO.imgUrl = if (!TextUtils.isEmpty(item.imgUrl))
                JsonUtil.fromJsonList(item.imgUrl, MediaBean::class.java)
            else
                null
            fungusCollectionVO.speciesInfo = item.speciesInfo
            fungusCollectionVO.habitatType = item.habitatType
            fungusCollectionVO.habitatBase = item.habitatBase
            fungusCollectionVO.ecotype = item.ecotype
            fungusCollectionVO.sporocarpDesc = item.sporocarpDesc
            fungusCollectionVO.altitude = item.altitude
            fungusCollectionVO.longitude = item.longitude
            fungusCollectionVO.latitude = item.latitude
            fungusCollectionVO.trackUuid = item.trackUuid
            fungusCollectionVO.mapGridId = item.mapGridId
            fungusCollectionVO.smallSiteName = item.smallSiteName
            fungusCollectionVO.sampleLineCode = item.sampleLineCode
            return fungusCollectionVO
        }

        /**
         * A null input list gives an empty result; otherwise each item is converted in input
         * order.
         */
        fun toFungusCollectionsTable(list: List<FungusCollectionDTO>?): List<FungusCollection> {
            val tables = ArrayList<FungusCollection>()
            list?.forEach {
                tables.add(toFungusCollectionTable(it))
            }
            return tables
        }

        fun toFungusCollectionsVO(list: List<FungusCollection>?): List<FungusCollectionDTO> {
            val dtos = ArrayList<FungusCollectionDTO>()
            list?.forEach {
                dtos.add(toFungusCollectionVO(it))
            }
            return dtos
        }
    }
}
