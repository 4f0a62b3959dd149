/*
 * Does the same as ContinueTaskOnLossSelected in reverse: it checks the clicked box, unchecks the
 * continue box, and stores the action in both DTOs, numeric on flightTaskCreateDTO and string on
 * flightTaskCreateDTO2.
 */
package com.dravivia.module_dji_airport.view

import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateViewBinding

internal class ReturnHomeOnLossSelected(private val binding: DjiairportOneKeyFlightTaskCreateViewBinding, private val view: TaskCreateFlightView) : (TextViewBox) -> Unit {
    override fun invoke(it: TextViewBox){
        with(binding) {
            it.checked = true
            this.boxLossSignalContinue.checked = false
            view.flightTaskFactory.flightTaskCreateDTO.outOfControlActionInFlight =
                1
            view.flightTaskFactory.flightTaskCreateDTO2.outOfControlActionInFlight = "return_home"
        }
    }
}
