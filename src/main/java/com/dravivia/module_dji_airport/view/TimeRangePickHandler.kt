/*
 * Receives the picker's result and writes only the start date: a minute-precision label in
 * tvSingleStrategyTimeRange and beginAt on flightTaskCreateDTO2.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateViewBinding

internal class TimeRangePickHandler(
    private val binding: DjiairportOneKeyFlightTaskCreateViewBinding,
    private val view: TaskCreateFlightView
) : (EjDateTimePicker.EjDate, EjDateTimePicker.EjDate) -> Unit {
    override fun invoke(startDate: EjDateTimePicker.EjDate, endDate: EjDateTimePicker.EjDate) {
        with(binding) {
            tvSingleStrategyTimeRange.text = DateTimeUtils.formatMinute(startDate.toDate())
            // beginAt is stored in seconds via millisToSeconds, which matches the ×1000 that
            // DateTimePickerLauncher applies when it opens the picker again.
            view.flightTaskFactory.flightTaskCreateDTO2.beginAt = DateTimeUtils.millisToSeconds(startDate.toDate()!!.time)
        }
    }
}
