/*
 * Models one map layer tree node that Gson fills by field name, with children nesting recursively
 * and value doubling as picker text.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.contrarywind.interfaces.IPickerViewData

/**
 * @Description:   地图图层管理树形结构
 */
class MapLayerTreeBean: Serializable, IPickerViewData {
    @field:SerializedName("isShow")
    var isShow:Boolean=false
        /**
         * The setter is private, so outside code can only read isShow.
         */
        private set

    @field:SerializedName("id")
   val id: String=""
   @field:SerializedName("key")
   val key: String=""
   @field:SerializedName("parent")
   val parent: String=""
    @field:SerializedName("value")
    val value: String=""
    @field:SerializedName("children")
    var children: List<MapLayerTreeBean> = emptyList()

    /**
     * Picker wheels label this node with its value.
     */
    override val pickerViewText: String
        get() = value


}
