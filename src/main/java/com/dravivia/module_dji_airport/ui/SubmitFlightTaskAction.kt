/*
 * Shows loading and submits a flight task for the activity's project. The request used depends on
 * whether control is currently granted.
 */
package com.dravivia.module_dji_airport.ui

import dji.airport.cache.DjiAirportCache

internal class SubmitFlightTaskAction(
    private val activity: AirportProjectVirtualCabinActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        // With control granted, createFlightTaskV2 receives the second DTO. Otherwise
        // createFlightTask receives the first DTO, and a null projectId is sent as an empty
        // string.
        if (DjiAirportCache.isControlGranted()) activity.viewModel.createFlightTaskV2(
            activity.projectId.orEmpty(),
            activity.flightTaskFactoryOf.flightTaskCreateDTO2,
        ) else activity.viewModel.createFlightTask(
            activity.projectId.orEmpty(),
            activity.flightTaskFactoryOf.flightTaskCreateDTO
        )
    }
}
