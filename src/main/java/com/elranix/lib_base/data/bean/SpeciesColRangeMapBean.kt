/*
 * Holds a species collection range response and turns its GeoJSON layer into polygons for osmdroid
 * maps. getGeoPolygons walks each feature and converts its outer rings into GeoPoint lists. It
 * then fills a missing name from the parent bean and a missing center from the first polygon.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.util.CoordinateFormatter
import org.osmdroid.util.GeoPoint

data class SpeciesColRangeMapBean(
    var name: String? = null,
    var type: String? = null,
    var startYear: String? = null,
    var endYear: String? = null,
    @SerializedName("geoJson")
    var geoJson: LayerData?,
) : PojoBean() {

    companion object {

        /** 绘制 */
        const val QUERY_TYPE_DRAW = 1

        /** 省级行政区划 */
        const val QUERY_TYPE_PROVINCE = 2

        /** 市级行政区划 */
        const val QUERY_TYPE_CITY = 3

        /** 县级行政区划 */
        const val QUERY_TYPE_COUNTY = 4

        /**
         * Returns one GeoPointBean per feature, in feature order; a null geoJson or feature list
         * yields an empty list.
         */
        fun getGeoPolygons(item: SpeciesColRangeMapBean): MutableList<GeoPointBean> {
            val list = mutableListOf<GeoPointBean>()
            item.geoJson?.features?.forEach { feature ->
                val polygons = mutableListOf<List<GeoPoint>>()
                // The bean is added holding the same mutable polygons list, so rings appended
                // below still show up in it; features of other geometry types keep an empty list.
                GeoPointBean(polygons).also { bean ->
                    list.add(bean)
                    feature.properties?.let {
                        bean.name = it.name
                        if (it.center != null) {
                            // GeoJSON stores center as [longitude, latitude], so index 1 is
                            // latitude; a missing entry becomes 0.0.
                            bean.center = GeoPoint(it.center!!.getOrNull(1) ?: 0.0, it.center!!.getOrNull(0) ?: 0.0)
                        }
                    }
                }
                if ("MultiPolygon" == feature.geometry.type) {
                    feature.geometry.coordinates?.forEach {
                        // Only the first ring of each polygon, its outer boundary, is kept and
                        // holes are dropped; each [lon, lat] pair is swapped into GeoPoint(lat,
                        // lon).
                        val polygon = mutableListOf<GeoPoint>()
                        ((it as List<List<List<Double>>>)[0]).forEach { ps ->
                            polygon.add(GeoPoint(ps[1], ps[0]))
                        }
                        if (polygon.isNotEmpty()) {
                            polygons.add(polygon)
                        }
                    }
                } else if ("Polygon" == feature.geometry.type) {
                    val polygon = mutableListOf<GeoPoint>()
                    ((feature.geometry.coordinates as List<List<List<Double>>>)[0])?.forEach { ps ->
                        polygon.add(GeoPoint(ps[1], ps[0]))
                    }
                    if (polygon.isNotEmpty()) {
                        polygons.add(polygon)
                    }
                }
            }
            list.forEach {
                if (StringUtils.isEmpty(it.name)) {
                    it.name = item.name
                }
                val points = it.points
                // Without a center from properties, an interior point of the first polygon is
                // computed instead.
                if (it.center == null && points != null && points.getOrNull(0) != null) {
                    it.center = CoordinateFormatter.polygonInteriorPoint(points[0])
                }
            }
            return list
        }

    }

    data class GeoPointBean(var points: List<List<GeoPoint>>? = null, var name: String? = null, var center: GeoPoint? = null)

}
