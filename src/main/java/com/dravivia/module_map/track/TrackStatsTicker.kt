/*
 * Runs a repeating loop that refreshes the active track from TrackingSession every 10 seconds and
 * passes its elapsed hours, minutes, formatted distance and name to the caller. start() launches
 * one job in the supplied scope, and stop() cancels and clears it. Each tick does its reading,
 * updating and saving on the IO dispatcher and returns a Stats snapshot. It then invokes
 * onEnsureRecordingUi followed by onTick in the scope's own context.
 */
package com.dravivia.module_map.track

import android.util.Log
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.DistanceFormatter
import com.elranix.lib_base.util.LocationCache
import com.dravivia.module_map.util.TrackUtil
import com.dravivia.module_map.viewmodel.MapViewModel
import app.tracking.TrackingSession
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackStatsTicker(
    private val scope: CoroutineScope,
    private val viewModel: MapViewModel,
    private val onTick: (hour: Long, minute: Long, distanceText: String, trackName: String?) -> Unit,
    private val onEnsureRecordingUi: () -> Unit,
) {
    private var tickJob: Job? = null

    fun isRunning(): Boolean = tickJob?.isActive == true

    fun start() {
        // Keeps a single loop; once stop() clears the job, start() launches a fresh one.
        if (isRunning()) return
        tickJob = scope.launch {
            while (isActive) {
                tick()
                // The first tick runs at once, and each later tick starts 10 seconds after the
                // previous one finished.
                delay(10000)
            }
        }
    }

    fun stop() {
        tickJob?.cancel()
        tickJob = null
    }

    private suspend fun tick() {
        // With no UI model or no track, the tick does nothing, but the loop keeps going.
        val ui = TrackingSession.getTrackingUiModel() ?: return
        val start = ui.track ?: return

        try {
            val result = withContext(Dispatchers.IO) {
                TrackUtil.updateTrackDuration()

                val lastLocation = LocationCache.lastLocation
                // Without a cached location, the previous finish point is kept.
                if (lastLocation != null) {
                    start.finishPoint = Gps(
                        lastLocation.altitude,
                        lastLocation.latitude,
                        lastLocation.longitude,
                        DateUtil.getNowDateTime()
                    )
                }
                // The track is saved only while the session reports started, but the stats are
                // reported either way.
                if (TrackingSession.isStarted()) {
                    start.updateTime = DateUtil.getNowDateTime()
                    viewModel.saveTrackTable(TrackVO.toTrackTable(start))
                }

                val duration = start.duration ?: 0L
                // Duration is held in seconds, so 90 becomes 90000 ms before conversion.
                val durationMillis = duration * 1000L
                val hour = DateUtil.convertDuration(durationMillis, TimeUnit.HOURS).toLong()
                val minute = DateUtil.convertDuration(durationMillis, TimeUnit.MINUTES).toLong()
                val distanceText = DistanceFormatter.formatKilometers(start.distance ?: 0f)
                Stats(hour, minute, distanceText, start.trackName)
            }
            onEnsureRecordingUi()
            onTick(result.hour, result.minute, result.distanceText, result.trackName)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "====TrackStatsTicker tick======${e.message}")
        }

    }

    private data class Stats(
        val hour: Long,
        val minute: Long,
        val distanceText: String,
        val trackName: String?
    )

    private companion object {
        private const val TAG = "TrackStatsTicker"
    }
}
