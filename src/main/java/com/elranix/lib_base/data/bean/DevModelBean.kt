/*
 * Holds a device model with its manufacturer, category id and a list of labelled photos read from
 * the JSON key "photo", and maps it to DevModel table rows. The single-bean conversion returns
 * null for a null bean, and the list conversion drops those nulls.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.ormlite_db.table.DevModel
import com.elranix.lib_base.util.JsonUtils

class DevModelBean(
    id: String,
    name: String,
    val manufacturer: String,
    val categ_id: String = "",
    @SerializedName("photo")
    val photos: List<Photo> = emptyList()
) :
    IdNameBean(
        id, name
    ) {
    class Photo(
        val label: String, var value: String
    )

    companion object {
        fun toDevModeTable(bean: DevModelBean?): DevModel? {
            return bean?.let {
                DevModel().also { table ->
                    table.uuid = bean.id
                    table.mid = bean.id
                    table.name = bean.name
                    table.manufacturer = bean.manufacturer
                    table.categ_id = bean.categ_id
                    // The photo list is kept in the row as a single JSON string built by
                    // JsonUtils.
                    table.photos = JsonUtils.toJson(bean.photos)
                }
            }
        }

        fun toDevModeTables(list: List<DevModelBean>?): List<DevModel> {
            return list?.mapNotNull { bean -> DevModelBean.toDevModeTable(bean) } ?: ArrayList()
        }
    }
}
