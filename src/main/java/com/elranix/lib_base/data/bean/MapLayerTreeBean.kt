package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable
import picker.PickerViewItem

/**
 * @Description:   地图图层管理树形结构
 */
class MapLayerTreeBean: Serializable, PickerViewItem {
    @field:JsonFieldName("isShow")
    var isShow:Boolean=false
        private set

    @field:JsonFieldName("id")
   val id: String=""
   @field:JsonFieldName("key")
   val key: String=""
   @field:JsonFieldName("parent")
   val parent: String=""
    @field:JsonFieldName("value")
    val value: String=""
    @field:JsonFieldName("children")
    var children: List<MapLayerTreeBean> = emptyList()

    override val pickerViewText: String
        get() = value


}
