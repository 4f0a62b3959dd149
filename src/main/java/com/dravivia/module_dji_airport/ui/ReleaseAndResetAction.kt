/*
 * Leaves the cabin screen. If control has not been released yet, it first schedules automatic
 * release of control.
 */
package com.dravivia.module_dji_airport.ui

import dji.airport.cache.DjiAirportCache
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlDTO

internal class ReleaseAndResetAction(
    private val released: Boolean,
    private val releasePost: DjiAirportDroneControlDTO?,
    private val activity: AirportProjectVirtualCabinActivity,
) : () -> Unit {
    override fun invoke() {
        // When releasePost is null, no release is scheduled, but the screen still goes back.
        if (!released) {
            releasePost?.let { DjiAirportCache.startAutoRelease(it) }
        }
        activity.goBack()
    }
}
