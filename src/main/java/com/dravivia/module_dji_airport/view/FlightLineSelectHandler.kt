/*
 * Shows the picked wayline's name and stores its id as waylineUuid in both task DTOs, so they
 * always carry the same wayline.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateViewBinding

/**
 * 航线选择事件处理
 */
internal class FlightLineSelectHandler(private val binding: DjiairportOneKeyFlightTaskCreateViewBinding, private val view: TaskCreateFlightView) : (DjiAirportFlightWaylineDTO) -> Unit {
    override fun invoke(flightLineDto: DjiAirportFlightWaylineDTO) {
        with(binding) {
            tvFlightLine.text = flightLineDto.name
            // A wayline with no id stores an empty string rather than null.
            view.flightTaskFactory.flightTaskCreateDTO.waylineUuid = flightLineDto.id ?: ""
            view.flightTaskFactory.flightTaskCreateDTO2.waylineUuid = flightLineDto.id ?: ""
        }
    }
}
