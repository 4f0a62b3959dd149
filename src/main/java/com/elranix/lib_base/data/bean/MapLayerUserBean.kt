package com.elranix.lib_base.data.bean

import bf.c_2
import com.elranix.lib_base.util.JsonUtils
import com.google.gson.Gson
import ef.a_2
import java.io.Serializable

data class MapLayerUserBean(
    @c_2("id")
    var id: String? = "",
    @c_2("tenant_id")
    val tenantId: String? = "",
    @c_2("name")
    var name: String? = "",
    @c_2("type")
    var type: String?,  //网格、环网、线路、点、线、面
    @c_2("classify")
    var classify: List<String>?,  //大类、小类
    @c_2("json_data")
    var jsonData: LayerData?,
    @c_2("geom_type")
    var geomType: String?,
    @c_2("tag")
    var tag: List<String> = emptyList(),
    @c_2("status")
    var status: Int?,  //状态（1使用  0未使用）
    @c_2("flag")
    var flag: Int?,  //服务点标志，1是2否
    @c_2("userName")
    var userName: String? = "",
    @c_2("create_time")
    var create_time: String? = "",
    @c_2("is_open")
    var is_open: Int = 0,
    @c_2("remark")
    var remark: String? = "",
    @c_2("isShowOnMap")
    var isShowOnMap: Boolean = false,
    @c_2("pictures")
    var pictures: List<PictureBean>? = null,
) : Serializable {

    fun toMapLayerBean(): MapLayerBean {
        // Arguments are positional, so this order must match the MapLayerBean constructor. status,
        // flag, create_time and isShowOnMap are not carried over.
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
        /**
         * Gson throws on malformed JSON rather than returning a partly filled bean.
         */
        fun fromJson(jsonStr: String): MapLayerUserBean {
            val type = object : a_2<MapLayerUserBean>() {}.type
            return Gson().fromJson<MapLayerUserBean>(jsonStr, type)
        }
    }

}
