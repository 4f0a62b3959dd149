package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable

/**
 * Several properties are named differently from their JSON keys (remark is "descr", time is
 * "create_time", a_time is "aerial_time"). Every string defaults to "".
 */
data class RasterBean(
    @JsonFieldName("file_name")
    var file_name: String = "",

    @JsonFieldName("id")
    var id: String = "",

    @JsonFieldName("mbtiles_app")
    var mbtiles_app: String = "",

    @JsonFieldName("mbtiles_url")
    var mbtiles_url: String = "",

    @JsonFieldName("meta")
    var meta: Meta = Meta(),

    @JsonFieldName("name")
    var name: String = "",

    @JsonFieldName("descr")
    var remark: String = "",

    @JsonFieldName("tag")
    var tag: String = "",

    @JsonFieldName("create_time")
    var time: String = "",

    @JsonFieldName("oss_url")
    var oss_url: String = "",

    @JsonFieldName("tenant_id")
    var tenant_id: String = "",

    @JsonFieldName("wtms_url")
    var wtms_url: String = "",

    @JsonFieldName("tms_url")
    var tms_url: String = "",

    @JsonFieldName("aerial_time")
    var a_time: String = ""

) : Serializable {
    /**
     * Must stay Serializable because RasterBean holds it, or serializing a RasterBean fails. Zoom
     * levels are strings, defaulting to "10" and "3" when not set.
     */
    data class Meta(
        @JsonFieldName("bounds")
        var bounds: String = "",

        @JsonFieldName("maxzoom")
        var maxzoom: String = "10",

        @JsonFieldName("minzoom")
        var minzoom: String = "3",

        @JsonFieldName("name")
        var name: String = "",

        @JsonFieldName("type")
        var type: String = "",

        @JsonFieldName("version")
        var version: String = ""
    ) : Serializable
}
