/*
 * Suspending close step that only asks the activity to close its video stream.
 */
package com.dravivia.module_dji_airport.ui

internal suspend fun AwaitCloseCoroutine(
    activity: AirportProjectVirtualCabinActivity,
) {
    activity.closeVideoStream()
}
