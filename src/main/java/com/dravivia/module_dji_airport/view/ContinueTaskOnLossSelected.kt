/*
 * Checks the clicked box, unchecks the return-home loss-signal box, and writes the matching
 * out-of-control action to both task DTOs: a numeric code on the first, a string on the second.
 */
package com.dravivia.module_dji_airport.view

import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateViewBinding

internal class ContinueTaskOnLossSelected(private val binding: DjiairportOneKeyFlightTaskCreateViewBinding, private val view: TaskCreateFlightView) : (TextViewBox) -> Unit {
    override fun invoke(it: TextViewBox) {
        with(binding) {
            it.checked = true
            boxLossSignalReturn.checked = false
            view.flightTaskFactory.flightTaskCreateDTO.outOfControlActionInFlight =
                2
            view.flightTaskFactory.flightTaskCreateDTO2.outOfControlActionInFlight = "continue_task"
        }
    }
}
