package com.elranix.lib_base.data.bean.DTO

import java.io.Serializable

/**
 * 轨迹点DTO
 */
data class DjiAirportFlightTrackPointDTO(
    var longitude: Double,
    var latitude: Double,
    var height: Int,
    var timestamp: Long = 0L
) : Serializable
