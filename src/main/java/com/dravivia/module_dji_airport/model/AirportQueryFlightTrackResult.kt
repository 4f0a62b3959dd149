/*
 * Holds a flight-track lookup result for one drone serial and task; the track may be null.
 */
package com.dravivia.module_dji_airport.model

import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTrackDTO

data class AirportQueryFlightTrackResult(
    var success: Boolean = false,
    var droneSn: String,
    var taskUuid: String,
    var flightTrackDTO: DjiAirportFlightTrackDTO?
)
