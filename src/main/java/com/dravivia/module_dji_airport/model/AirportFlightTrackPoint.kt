package com.dravivia.module_dji_airport.model

import org.osmdroid.util.GeoPoint

/**
 * 航轨点
 */
data class AirportFlightTrackPoint(
    var timestamp: Long = 0,
    var point:GeoPoint
    )
