/*
 * Holds a longitude and latitude pair, with ver defaulting to 1.
 */
package com.elranix.lib_base.data.bean

data class GeoLoc(
    var lon: Double,
    var lat: Double,
    val ver: Int = 1
)
