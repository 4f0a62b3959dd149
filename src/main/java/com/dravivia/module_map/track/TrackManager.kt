/*
 * Holds one shared location StateFlow, starting at null, and hands out only its read-only view, so
 * callers can collect but not set it.
 */
package com.dravivia.module_map.track

import android.location.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object TrackManager {
    private const val TAG = "TrackManager"
    private val locationFlow = MutableStateFlow<Location?>(null)
    private val locationStateFlow: StateFlow<Location?> = locationFlow

    fun getLocationFlow(): StateFlow<Location?> = locationStateFlow
}
