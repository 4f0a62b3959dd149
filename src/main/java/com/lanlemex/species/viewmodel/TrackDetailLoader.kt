/*
 * Loads a track by uuid from TrackApi and hands it first to the optional callback, then to the
 * view model's track LiveData.
 */
package com.lanlemex.species.viewmodel

import com.dravivia.base.service.ServiceRegistry
import app.remote.TrackApi
import track.TrackUiModel

class TrackDetailLoader(
    private val uuid: String,
    private val callTrackBack: ((TrackUiModel) -> Unit)?,
    private val model: RecordViewModel,
) {

    suspend fun invoke() {
        val api = ServiceRegistry.requireService(
            TrackApi::class.java
        )
        // A missing track returns early, so neither the callback nor the LiveData receives
        // anything.
        val dbTrack = api.getTrackById(uuid) ?: return
        callTrackBack?.invoke(dbTrack)
        model.trackLiveData()?.postValue(dbTrack)
    }

}
