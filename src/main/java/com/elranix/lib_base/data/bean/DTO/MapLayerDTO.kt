/*
 * Holds one map layer in the JSON shape used by Gson and builds it from a stored MapLayerTable
 * row. toDTO parses the row's JSON text columns for tags, pictures and layer data, reads a
 * per-layer map visibility flag from MmkvStore, and then fills the fields that sit outside the
 * constructor. toDTOList applies the same conversion to a whole list.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.LayerData
import com.elranix.lib_base.data.bean.PictureBean
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.gson.TypeToken
import com.google.gson.Gson
import java.io.Serializable

data class MapLayerDTO(
    @field:SerializedName("id")
    var id: String? = null,
    @field:SerializedName("tenant_id")
    var tenantId: String? = null,
    @field:SerializedName("name")
    var name: String? = null,
    @field:SerializedName("type")
    var type: String? = null,
    @field:SerializedName("classify")
    var classify: List<String>? = null,
    @field:SerializedName("json_data")
    var jsonData: LayerData? = null,
    @field:SerializedName("geom_type")
    var geomType: String? = null,
    var tag: List<String> = emptyList(),
    var create_time: String? = null,
    var update_time: String? = null,
    var create_user: String? = null,
    var userName: String? = null,
    var is_open: Int = 0,
    var remark: String? = null,
    var pictures: List<PictureBean>? = null
) : Serializable {
    /**
     * These three properties are outside the primary constructor, so data-class equals, hashCode,
     * copy and toString ignore them.
     */
    var uuid: String? = null
    var is_deleted: Int = 0

    /**
     * Defaults to true here, and toDTO replaces it with the stored flag.
     */
    var show_on_map: Boolean = true

    companion object {
        fun toDTO(item: MapLayerTable): MapLayerDTO {
            val layerDataType = object : TypeToken<LayerData>() {}.type
            // If the tag text is null, Gson returns null and the !! throws. That exception is
            // caught like any parse error, so the result is an empty list.
            val tagsList: List<String> = try {
                val tagType = object : TypeToken<List<String>>() {}.type
                Gson().fromJson<List<String>>(item.tag, tagType)!!
            } catch (e: Exception) {
                emptyList()
            }
            // A null pictures column stays null rather than an empty list, and a parse error here
            // is not caught.
            val picList: List<PictureBean>? = if (item.pictures != null) {
                val picType = object : TypeToken<List<PictureBean>>() {}.type
                Gson().fromJson(item.pictures, picType)
            } else {
                null
            }
            // 读取该图层的地图显示状态，默认为 true
            val showOnMap = MmkvStore.getBoolean("marker_usr" + item.layer_id, true)
            return MapLayerDTO(
                id = item.layer_id,
                tenantId = item.tenant_id!!,
                name = item.layer_name,
                type = item.type,
                classify = item.getClassifyList(),
                jsonData = Gson().fromJson(item.json_data, layerDataType),
                geomType = item.geom_type,
                tag = tagsList,
                create_time = item.create_time,
                update_time = item.update_time,
                create_user = item.create_user,
                userName = item.user_name,
                is_open = item.is_open,
                remark = item.remark,
                pictures = picList
            ).apply {
                uuid = item.uuid
                is_deleted = item.is_deleted
                show_on_map = showOnMap
            }
        }

        /**
         * A null input list gives an empty list, and item order is kept.
         */
        fun toDTOList(list: List<MapLayerTable>?): List<MapLayerDTO> {
            val result = mutableListOf<MapLayerDTO>()
            list?.forEach { item ->
                result.add(toDTO(item))
            }
            return result
        }
    }
}
