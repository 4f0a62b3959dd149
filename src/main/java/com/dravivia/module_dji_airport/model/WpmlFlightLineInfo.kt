/*
 * Wayline data: template type, take-off point, flight points and polygons. wpml and kml are
 * declared outside the constructor, so equals, hashCode and copy ignore them.
 */
package com.dravivia.module_dji_airport.model

import com.dravivia.module_dji_airport.wpml.domain.kml.KmlInfo

import org.osmdroid.util.GeoPoint

data class WpmlFlightLineInfo(
    var templateType: String? = "",
    var takeOffRefPoint: GeoPoint? = null,
    var flightPoints: List<PlanFlightLinePoint> = emptyList(),
    var polygons: List<List<GeoPoint>> = emptyList()
) {
    var wpml :KmlInfo?=null
    var kml :KmlInfo?=null
}
