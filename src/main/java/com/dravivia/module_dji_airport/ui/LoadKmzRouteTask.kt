/*
 * Defers loading a KMZ route file onto the workbench map until run is called, using the download
 * result's wayLineId, or an empty id if missing.
 */
package com.dravivia.module_dji_airport.ui

import com.dravivia.module_dji_airport.model.AirportDownloadFlightLineResult
import java.io.File

class LoadKmzRouteTask(private val activity: AirportProjectWorkBenchActivity, private val kmzFile: File, private val result: AirportDownloadFlightLineResult) {

    fun run() {
        activity.loadWayLine(kmzFile, result.wayLineId ?: "", activity.binding.mapView)
    }
}
