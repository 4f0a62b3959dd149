/*
 * Represents one GPS fix with position, time and optional motion data, and can turn it into a Geo
 * or parse it from JSON.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.form.Geo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class Gps(
    var alt: Double? = null,

    //latitudinal  纬度
    var lat: Double = 0.0,
    var lng: Double = 0.0, //longitudinal  经度

    var time: String? = null,
) : Serializable {
    var speed: Float? = 0f
    var direction: Float? = null

    var accuracy: Float? = null

    // 解析的位置信息
    var address: String? = null
    var polylineUuid: String? = null

    /**
     * Only alt, lat, lng and time decide equality. Coordinates are compared with compareTo, so NaN
     * equals NaN, and 0.0 differs from -0.0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Gps) return false
        if (alt != other.alt) {
            return false
        }
        if (lat.compareTo(other.lat) != 0) {
            return false
        }
        if (lng.compareTo(other.lng) != 0) {
            return false
        }
        if (time != other.time) {
            return false
        }
        return true
    }

    /**
     * Hashes the same four fields equals uses, so equal fixes get equal hashes.
     */
    override fun hashCode(): Int {
        var result = alt?.hashCode() ?: 0
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + (time?.hashCode() ?: 0)
        return result
    }

    /**
     * 是否获取 定位到经度信息
     */
    fun locOk(): Boolean {
        // An exact 0.0 in either coordinate counts as no fix; lat 31.2 with lng 0.0 returns false.
        return !(lat == 0.0 || lng == 0.0)
    }

    fun toGeo(): Geo {
        // A missing altitude becomes 0.0, and a missing address becomes an empty name.
        val geo = Geo(lat, lng, alt ?: 0.0)
        geo.name = address ?: ""
        return geo
    }
    companion object {
        fun objectFromData(str: String?): Gps? {
            // A null or empty string returns null without calling Gson.
            return if (str.isNullOrEmpty()) null
            else Gson().fromJson(str, object : TypeToken<Gps>() {}.type)
        }
    }

    override fun toString(): String {
        return "Gps(lng=$lng, lat=$lat, alt=$alt, time=$time)"
    }

}
