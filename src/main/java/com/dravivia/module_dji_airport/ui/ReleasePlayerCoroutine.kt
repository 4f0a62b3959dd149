/*
 * Tears down video playback. It releases the airport player if the binding holds one, then closes
 * the airport video stream.
 */
package com.dravivia.module_dji_airport.ui

import com.dravivia.dji.airport.databinding.DjiairportProjectAirVideoLineActivityBinding

internal suspend fun ReleasePlayerCoroutine(
    binding: DjiairportProjectAirVideoLineActivityBinding,
    activity: AirportProjectVirtualCabinActivity,
) {
    binding.airportPlayer?.release()
    activity.closeAirportVideoStream()
}
