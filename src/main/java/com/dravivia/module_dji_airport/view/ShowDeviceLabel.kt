/*
 * Shows a picked host as "deviceName-name", both taken from its device model, and writes the
 * host's serial into both of the factory's task DTOs.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesHostDTO
import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateViewBinding
import com.dravivia.module_dji_airport.model.FlightTaskFactory

internal class ShowDeviceLabel(
    private val binding: DjiairportOneKeyFlightTaskCreateViewBinding,
    private val flightTaskFactory: FlightTaskFactory,
) : Function1<DjiFhTopologiesHostDTO, Unit> {
    override fun invoke(it: DjiFhTopologiesHostDTO) {
        // Missing parts become empty strings, so a host with no device model shows just "-".
        binding.tvFlightDevice?.text =
            (it.deviceModel?.deviceName ?: "") + "-" + (it.deviceModel?.name ?: "")
        flightTaskFactory.flightTaskCreateDTO.sn = it.deviceSn ?: ""
        flightTaskFactory.flightTaskCreateDTO2.sn = it.deviceSn ?: ""
    }
}
