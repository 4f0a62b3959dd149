package com.elranix.lib_base.data.bean

/**
 * A plain latitude/longitude pair in degrees (osmdroid's GeoPoint without altitude), used by the
 * track simplification in GeoMath and converted by GpsPointConverter.
 */
data class GpsPoint(
    var latitude: Double,
    var longitude: Double
)
