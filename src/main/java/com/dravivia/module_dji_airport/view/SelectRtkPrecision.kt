package com.dravivia.module_dji_airport.view

import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateViewBinding

internal class SelectRtkPrecision(
    private val binding: DjiairportOneKeyFlightTaskCreateViewBinding,
    private val view: TaskCreateFlightView,
) : Function1<TextViewBox, Unit> {
    /**
     * Both DTOs are written together so the numeric and text fields always name the same
     * precision: 1 goes with "rtk".
     */
    override fun invoke(it: TextViewBox) {
        it.checked = true
        binding.boxAccuracyGNSS.checked = false
        view.flightTaskFactory.flightTaskCreateDTO.waylinePrecisionType = 1
        view.flightTaskFactory.flightTaskCreateDTO2.waylinePrecisionType = "rtk"
    }
}
