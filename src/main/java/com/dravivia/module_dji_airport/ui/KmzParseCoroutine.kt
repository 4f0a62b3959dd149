/*
 * Passes a downloaded way-line file to the activity, which loads it onto the screen's map view.
 */
package com.dravivia.module_dji_airport.ui

import android.util.Log
import com.dravivia.module_dji_airport.model.AirportDownloadFlightLineResult
import java.io.File

internal fun KmzParseCoroutine(
    activity: AirportProjectVirtualCabinActivity,
    it: File,
    result: AirportDownloadFlightLineResult,
) {
    Log.e(activity.tag, "====downloadFlightLineEvent==parseKmz==")
    // A null wayLineId is passed on as an empty string.
    activity.loadWayLine(it, result.wayLineId.orEmpty(), activity.binding.mapView)
}
