package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * APP 离线地图数据结构
 */
data class OfflineMapBean(
    /**
     * 离线地图id
     */
    @SerializedName(value = "id")
    val map_offline_id: String? = null,

    /**
     * 自定义地图id
     */
    val map_custom_id: String? = null,

    /**
     * 创建时间
     */
    val create_date: String? = null,

    /**
     * 地图描述
     */
    val remark: String? = null,

    /**
     * 地图类型
     */
    val type: String? = null,

    /**
     * 地图类型值
     */
    val typeValue: String? = null,

    /**
     * 地图下载连接
     */
    val url: String? = null,

    /**
     * 地图版本号
     */
    val version: Int = 1
) : Serializable {

    /**
     * 自定义地图名称
     */
    var map_custom_name: String? = null
}
