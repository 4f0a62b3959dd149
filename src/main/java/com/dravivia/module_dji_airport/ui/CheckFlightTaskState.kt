/*
 * Holds mutable state for checking one flight task of an airport and drone: task and wayline ids,
 * history track points and two success flags.
 */
package com.dravivia.module_dji_airport.ui

import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTrackPointDTO

data class CheckFlightTaskState(
    val airportSn: String,
    val droneSn: String,
    var taskId: String,
    var wayLineId: String = "",
    var checkTrackSuccess: Boolean = false,
    val historyTrackPoints: ArrayList<DjiAirportFlightTrackPointDTO> = arrayListOf(),
    var checkFlightLineSuccess: Boolean = false,
)
