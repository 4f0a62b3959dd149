/*
 * Copies the serial of a host picked from the topology device popup into the flight-device label
 * and into both of the factory's task DTOs.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesHostDTO
import com.dravivia.module_dji_airport.model.FlightTaskFactory

internal class ApplyTopologySnToForm(
    private val view: TaskCreateFlightView,
    private val flightTaskFactory: FlightTaskFactory,
) : Function1<DjiFhTopologiesHostDTO, Unit> {
    override fun invoke(it: DjiFhTopologiesHostDTO) {
        view.binding.tvFlightDevice?.text = it.deviceSn ?: ""
        // Both DTOs keep the same serial, and a null serial is stored as an empty string.
        flightTaskFactory.flightTaskCreateDTO.sn = it.deviceSn ?: ""
        flightTaskFactory.flightTaskCreateDTO2.sn = it.deviceSn ?: ""
    }
}
