package com.dravivia.module_map.track

import android.util.Log
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.RxTimerUtil
import com.dravivia.module_map.viewmodel.MapViewModel

/**
 * Periodic location reporter + user-list refresher.
 *
 * - **Report timer** reads the current location every [gpsIntervalMs] and
 *   passes it to `viewModel.uploadLocation` while location permission is
 *   granted.
 * - **Refresh timer** calls `viewModel.refreshUsersGps` every
 *   [usersRefreshIntervalMs].
 */
class LocationReportTicker(
    private val viewModel: MapViewModel,
    private val hasLocationPermission: () -> Boolean
) {

    /**
     * 后台 GPS 上报间隔：debug 包 30 秒、release 包 60 秒。
     */
    private val gpsIntervalMs: Long = if (BaseApplication.requireInstance.isDebug) 30_000L else 60_000L
    /**
     * 3 * 60_000 = 180_000 ms, so the user list refreshes every three minutes.
     */
    private val usersRefreshIntervalMs: Long = 3 * 60_000L

    private val reportTimer: RxTimerUtil? = RxTimerUtil()
    private val usersRefreshTimer: RxTimerUtil? = RxTimerUtil()

    /**
     * Start both timers. Safe to call multiple times; the existing
     * timer is cancelled before re-subscribing so we never double-tick.
     */
    fun start() {
        reportTimer?.cancel()
        reportTimer?.startInterval(gpsIntervalMs) { reportLocation(it) }
        usersRefreshTimer?.cancel()
        usersRefreshTimer?.startInterval(usersRefreshIntervalMs) { refreshUsers(it) }
    }

    /** Cancel both timers. */
    fun stop() {
        // Timers can be started again later through start().
        reportTimer?.cancel()
        usersRefreshTimer?.cancel()
    }

    /**
     * Permission is checked on every tick, so revoking it pauses uploads while the timer keeps
     * running. A null location skips that tick.
     */
    private fun reportLocation(ignored: Long) {
        if (!hasLocationPermission()) return
        LocationUtils.getCurrentLocation()?.let { viewModel.uploadLocation(it) }
    }

    private fun refreshUsers(ignored: Long) {
        // Logs at error level on every refresh.
        Log.e("LocationReportTicker", "===refreshUsersGps====")
        viewModel.refreshUsersGps()
    }

    companion object
}
