/*
 * Stores dictionary key/value entries in a LitePal table that Gson can fill from JSON; the
 * companion exposes one dictionary code constant.
 */
package com.elranix.lib_base.data.db

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 */
class DicDataEntity(
    @SerializedName("did") val did: String? = "",
    @SerializedName("parent_id") val parent_id: String? = "",
    val code: String? = "",
    @SerializedName("dict_key") val dic_key: String? = "",
    @SerializedName("dict_value") val dic_value: String? = "",
) : LitePalSupport(), Serializable {
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted: Int = 0
    var sync: Int = 0

    var update_time: String? = null
    var update_user: String? = null

    var status: Int = 1

    companion object {
        fun getDemUrl(): String {
            return DIC_CODE_DEM_URL
        }

        private const val DIC_CODE_DEM_URL: String = "dem_url"
    }
}
