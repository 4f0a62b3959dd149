/*
 * Holds a map layer record read from JSON through Gson, with its keys mapped by @SerializedName,
 * and turns it into a MapLayerBean for other code. fromJson parses a string and repairs the tag
 * list, and toMapLayerBean then flattens jsonData back into a JSON string.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.util.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class MapLayerUserBean(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("tenant_id")
    val tenantId: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("type")
    var type: String?,  //网格、环网、线路、点、线、面
    @SerializedName("classify")
    var classify: List<String>?,  //大类、小类
    @SerializedName("json_data")
    var jsonData: LayerData?,
    @SerializedName("geom_type")
    var geomType: String?,
    @SerializedName("tag")
    var tag: List<String> = emptyList(),
    @SerializedName("status")
    var status: Int?,  //状态（1使用  0未使用）
    @SerializedName("flag")
    var flag: Int?,  //服务点标志，1是2否
    @SerializedName("userName")
    var userName: String? = "",
    @SerializedName("create_time")
    var create_time: String? = "",
    @SerializedName("is_open")
    var is_open: Int = 0,
    @SerializedName("remark")
    var remark: String? = "",
    @SerializedName("isShowOnMap")
    var isShowOnMap: Boolean = false,
    @SerializedName("pictures")
    var pictures: List<PictureBean>? = null,
) : Serializable {

    /**
     * Builds the MapLayerBean by position, so the argument order must match its constructor.
     * status, flag, create_time and isShowOnMap are not carried over, three empty strings fill the
     * slots between tag and userName, and jsonData is passed through JsonUtils only when it is
     * non-null.
     */
    fun toMapLayerBean(): MapLayerBean {
        val mapLayerBean = MapLayerBean(
            id,
            tenantId,
            name,
            type,
            classify,
            jsonData?.let { JsonUtils.toJson(it) },
            geomType,
            tag,
            "",
            "",
            "",
            userName,
            is_open,
            remark,
            pictures
        )

        return mapLayerBean
    }

    companion object {
        fun fromJson(jsonStr: String): MapLayerUserBean {
            val type = object : TypeToken<MapLayerUserBean>() {}.type
            val bean = Gson().fromJson<MapLayerUserBean>(jsonStr, type)
            // Gson sets fields by reflection, so tag can come back null despite its non-null type
            // and default value; this resets it to an empty list.
            @Suppress("SENSELESS_COMPARISON")
            if (bean != null && bean.tag == null) bean.tag = emptyList()
            return bean
        }
    }

}
