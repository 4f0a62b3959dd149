/*
 * Turns each location from TrackManager into UI state: while TrackingSession names a recording
 * track, the track and all its points are fetched through TrackApi, converted and published with
 * that location as Recording on state. The collector is launched in init on viewModelScope, so it
 * lives as long as the ViewModel; state starts as Idle.
 */
package com.dravivia.module_map.track

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.repository.DataRepository
import app.tracking.TrackingSession

open class TrackingViewModel(application: BaseApplication, model: DataRepository) :
    BaseMapViewModel(application, model) {

    private val trackManager = TrackManager

    private val stateFlow = MutableStateFlow<TrackingState?>(TrackingState.Idle)

    val state: StateFlow<TrackingState?> get() = stateFlow

    init {
        viewModelScope.launch {
            // A StateFlow hands a new collector its current value first, so emit runs once right
            // away with the held location, which may be null.
            trackManager.getLocationFlow().collect(LocationCollector(this@TrackingViewModel))
        }
    }

    // Loads the recording track and its points for every location update.
    private class LocationCollector(private val viewModel: TrackingViewModel) : FlowCollector<Location?> {
        override suspend fun emit(value: Location?) {
            // A missing or empty uuid, or a track that converts to null, returns without touching
            // state, so the previous Idle or Recording value stays.
            val trackId = TrackingSession.getRecordingTrackUuid() ?: return
            if (trackId.isEmpty()) return
            val track = TrackConverter.toTrackTable(
                ServiceRegistry.requireService(TrackApi::class.java)
                    .getTrackById(trackId)
            ) ?: return
            val points = TrackConverter.toPointTableList(
                ServiceRegistry.requireService(TrackApi::class.java)
                    .getAllPointsByTrack(trackId)
            )

            viewModel.stateFlow.value = TrackingState.Recording(value, track, points.toMutableList())
        }
    }
}
