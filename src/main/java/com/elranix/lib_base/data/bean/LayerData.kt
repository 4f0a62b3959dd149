/*
 * Models a GeoJSON FeatureCollection for Gson, made of features that each have optional properties
 * and a required geometry.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LayerData(
    @SerializedName("features")
    var features: ArrayList<Feature> = arrayListOf(),
    @SerializedName("type")
    var type: String = "FeatureCollection"
) : Serializable {
    data class Feature(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("type")
        var type: String = "Feature",
        @SerializedName("properties")
        var properties: Properties? = null,
        @SerializedName("geometry")
        var geometry: Geometry
    ) : Serializable {
        /**
         * Coordinates stay untyped because their nesting depth depends on the geometry type, such
         * as a point versus a polygon.
         */
        data class Geometry(
            @SerializedName("coordinates")
            var coordinates: List<Any>,
            @SerializedName("type")
            var type: String
        ) : Serializable

        data class Properties(
            var name: String?,
            var level: String?,
            var center: List<Double>?
        ) : Serializable
    }
}
