/*
 * Applies a wayline picked from the wayline popup: its name goes to the flight-line label and its
 * id to both of the factory's task DTOs.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.dravivia.module_dji_airport.model.FlightTaskFactory

internal class ApplyWaylineSelection(
    private val view: TaskCreateFlightView,
    private val flightTaskFactory: FlightTaskFactory,
) : Function1<DjiAirportFlightWaylineDTO, Unit> {
    override fun invoke(it: DjiAirportFlightWaylineDTO) {
        view.binding.tvFlightLine?.text = it.name
        // A null id is stored as an empty string in both DTOs, so the two copies never differ.
        flightTaskFactory.flightTaskCreateDTO.waylineUuid = it.id ?: ""
        flightTaskFactory.flightTaskCreateDTO2.waylineUuid = it.id ?: ""
    }
}
