/*
 * Holds one raster map record read by Gson from JSON, with its tile metadata nested in Meta.
 * Because every constructor parameter has a default, Kotlin gives both classes a no-argument
 * constructor, so keys absent from the JSON keep these defaults.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Three properties are named differently from their JSON keys: remark reads "descr", time reads
 * "create_time" and a_time reads "aerial_time".
 */
data class RasterBean(
    @SerializedName("file_name")
    var file_name: String = "",

    @SerializedName("id")
    var id: String = "",

    @SerializedName("mbtiles_app")
    var mbtiles_app: String = "",

    @SerializedName("mbtiles_url")
    var mbtiles_url: String = "",

    @SerializedName("meta")
    var meta: Meta = Meta(),

    @SerializedName("name")
    var name: String = "",

    @SerializedName("descr")
    var remark: String = "",

    @SerializedName("tag")
    var tag: String = "",

    @SerializedName("create_time")
    var time: String = "",

    @SerializedName("oss_url")
    var oss_url: String = "",

    @SerializedName("tenant_id")
    var tenant_id: String = "",

    @SerializedName("wtms_url")
    var wtms_url: String = "",

    @SerializedName("tms_url")
    var tms_url: String = "",

    @SerializedName("aerial_time")
    var a_time: String = ""

) : Serializable {
    /**
     * Zoom levels stay strings defaulting to "3" and "10", so callers must convert them to numbers
     * themselves.
     */
    data class Meta(
        @SerializedName("bounds")
        var bounds: String = "",

        @SerializedName("maxzoom")
        var maxzoom: String = "10",

        @SerializedName("minzoom")
        var minzoom: String = "3",

        @SerializedName("name")
        var name: String = "",

        @SerializedName("type")
        var type: String = "",

        @SerializedName("version")
        var version: String = ""
    ) : Serializable
}
