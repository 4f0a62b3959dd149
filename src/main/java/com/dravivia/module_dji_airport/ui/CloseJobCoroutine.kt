/*
 * Starts the closing work as async jobs on the receiver scope. Closing the video stream always
 * starts, and releasing control can run alongside it.
 */
package com.dravivia.module_dji_airport.ui

import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal fun CoroutineScope.CloseJobCoroutine(
    releasePost: DjiAirportDroneControlDTO?,
    activity: AirportProjectVirtualCabinActivity,
) {
    // The Deferred is not awaited here, so this function returns without waiting for either job.
    async(block = { AwaitCloseCoroutine(activity) })
    // control is only released when there is a release request
    if (releasePost != null) {
        async(block = { ReleaseControlCoroutine(activity, releasePost) })
    }
}
