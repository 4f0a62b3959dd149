/*
 * Holds a custom map record whose JSON "id" key maps to map_id through Gson, and converts records
 * into CustomMapSource table rows. The list converter runs the single-record converter on each
 * element in order, and gives an empty list for null input.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.ormlite_db.table.CustomMapSource
import java.io.Serializable

data class CustomMapBean(
    @SerializedName("id")
    val map_id: String? = null,
    val image_date: String? = null,
    val name: String? = null,
    val remark: String? = null,
    val type: String? = null,
    val url: String? = null,
    val zoom: Int = 0,

) : Serializable{

    var updateTime: String? = null

    var updateTimeLong: Long? = null

    //自定义地图信息版本号
    var version: Int = 1

    var localMapPath : String? = null

    companion object{
        /**
         * Copies only the constructor fields; updateTime, updateTimeLong, version and localMapPath
         * are not carried into the row.
         */
        fun toCustomMapTable(bean: CustomMapBean): CustomMapSource{
            val table = CustomMapSource()
            table.map_id = bean.map_id
            // uuid falls back to an empty string when map_id is null, so it is never null.
            table.uuid = bean.map_id ?: ""
            table.image_date = bean.image_date
            table.name = bean.name
            table.remark = bean.remark
            table.type = bean.type
            table.url = bean.url
            table.zoom = bean.zoom
            return table
        }
        fun toCustomMapTable(dList: List<CustomMapBean>?):List<CustomMapSource>{
            val tList = mutableListOf<CustomMapSource>()
            if (dList != null){
                for (data in dList){
                    tList.add(toCustomMapTable(data))
                }
            }
            return tList
        }
    }

}
