/*
 * Maps rows of the facility_inst table through ORMLite and offers companion helpers that decode
 * JSON text held in string columns. parseGps reads a JSON string array of the form [longitude,
 * latitude] into a Gps. parseMediaBeans accepts either a JSON array of MediaBean objects or a JSON
 * array of plain URL strings, and returns MediaBean objects in both cases. Neither helper touches
 * instance state, so they can be called on any stored string.
 */
package com.elranix.lib_base.data.ormlite_db.table

import android.text.TextUtils
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "facility_inst")
class FacilityInst : BaseEntity() {

    @DatabaseField()
    var facility_id: String? = ""

    @DatabaseField()
    var categ_type: String = ""

    @DatabaseField()
    var name: String = ""

    @DatabaseField()
    var code: String = ""

    @DatabaseField()
    var categ_code: String? = null

    @DatabaseField()
    var location: String? = null

    @DatabaseField()
    var setup_time: String? = null

    @DatabaseField()
    var maintainer_id: String? = null

    companion object {
        val BOUNDARY = "boundary"

        val SIGN = "sign"

        var FACILITY_STATUS = "facility_status"

        var FACILITY_CATEGORY = "facility_category"

        /**
         * Example: "[\"116.4\",\"39.9\"]" gives latitude 39.9 and longitude 116.4, with a null
         * first Gps argument; empty input, fewer than two items, a blank entry or a non-numeric
         * entry gives null, and text that is not valid JSON makes Gson throw.
         */
        fun parseGps(coordinatesString: String?): Gps? {
            if (coordinatesString.isNullOrEmpty()) return null
            val typeToken = object : TypeToken<List<String>>() {}
            val urls: List<String?>? = Gson().fromJson(coordinatesString, typeToken.type)

            if (!urls.isNullOrEmpty() && urls.size >= 2) {
                // Index 1 holds latitude and index 0 longitude, so the stored order is reversed
                // from the Gps argument order.
                val lat = urls[1]
                val lon = urls[0]

                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                    return Gps(
                            null,
                            lat?.toDoubleOrNull() ?: return null,
                            lon?.toDoubleOrNull() ?: return null
                    )
                }
            }

            return null
        }

        fun parseMediaBeans(data: String?):List<MediaBean>?{
           if( data.isNullOrEmpty() ) return null

           // Any input containing "[{" is treated as an object array; all other non-empty input is
           // parsed as a string array.
           if (data.contains("[{")) { // 检查是否是JSON数组
               val list =ArrayList<String?>()
               val typeToken = object : TypeToken<List<MediaBean>>() {}
               val mediaBeans: List<MediaBean>? = Gson().fromJson(data, typeToken.type)
               mediaBeans?.forEach {
                   list.add(it.url)
               }
               // Gson yields null for JSON such as "null", in which case an empty list is returned
               // instead.
               return mediaBeans ?: ArrayList()
           }

            val typeToken = object : TypeToken<List<String>>() {}
            val res=ArrayList<MediaBean>()
            val urls: List<String?>? = Gson().fromJson(data, typeToken.type)
            urls?.forEach {
                // A null URL in the array becomes a MediaBean with an empty url, so the result
                // keeps one entry per array element.
                res.add(MediaBean(url = it ?: ""))
            }
            return res
        }
    }




}
