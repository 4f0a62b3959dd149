/*
 * A serializable community tree node whose geo is a flat string list holding longitude, latitude
 * and an optional address. addGeo fills that list from a Gps value, and toCommunityBean reads it
 * back into a CommunityBean with a Geo.
 */
package com.elranix.lib_base.data.bean

import android.text.TextUtils
import com.elranix.lib_base.data.bean.form.Geo
import java.io.Serializable
import java.util.ArrayList

data class CommunityTreeBean(
    val id: String? = null,
    var name: String? = "",
    var geo: ArrayList<String>? = null,
    var children: ArrayList<CommunityTreeBean>? = null,
    var parentId: String? = null,
    var level: Int = 0,
) : Serializable {

    // Appends longitude, latitude and, if present, the address
    fun addGeo(gps: Gps?) {
        // A null gps leaves geo unchanged. Repeated calls append more entries, but toCommunityBean
        // reads only the first three.
        gps?.let {
            if (geo == null) {
                geo = arrayListOf()
            }
            arrayListOf<String>()
            geo?.let {
                it.add(gps.lng.toString())
                it.add(gps.lat.toString())
                if (!TextUtils.isEmpty(gps.address)) {
                    it.add(gps.address ?: "")
                }
            }
        }
    }

    fun toCommunityBean(): CommunityBean {
        val table = CommunityBean(id, name, level = level, parent = parentId)
        table.parentId = parentId
        geo?.let { geoB ->
            if (geoB.size >= 2) {
                val lng = geoB[0]?.toDouble() ?: 0.0
                val lat = geoB[1]?.toDouble() ?: 0.0
                val address = geoB.getOrNull(2)
                table.geo = Geo(lat, lng)
                table.geo?.name = address
            }
        }
        return table
    }
}
