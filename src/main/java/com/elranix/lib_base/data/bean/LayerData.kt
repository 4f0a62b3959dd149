package com.elranix.lib_base.data.bean

import bf.c_2
import java.io.Serializable

/**
 * GeoJSON FeatureCollection; type defaults to that name.
 */
data class LayerData(
    @c_2("features")
    var features: ArrayList<Feature> = arrayListOf(),
    @c_2("type")
    var type: String = "FeatureCollection"
) : Serializable {
    data class Feature(
        @c_2("id")
        var id: String? = null,
        @c_2("type")
        var type: String = "Feature",
        @c_2("properties")
        var properties: Properties? = null,
        @c_2("geometry")
        var geometry: Geometry
    ) : Serializable {
        /**
         * How deeply coordinates nest depends on type, e.g. a Point holds numbers and a Polygon
         * holds lists of rings, hence List<Any>.
         */
        data class Geometry(
            @c_2("coordinates")
            var coordinates: List<Any>,
            @c_2("type")
            var type: String
        ) : Serializable

        data class Properties(
            var name: String?,
            var level: String?,
            var center: List<Double>?
        ) : Serializable
    }
}
