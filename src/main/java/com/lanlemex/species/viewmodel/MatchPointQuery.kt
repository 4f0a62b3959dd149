/*
 * Asks TrackApi for the point of trackUuid at recordTime and returns its result unchanged, null
 * included.
 */
package com.lanlemex.species.viewmodel

import com.dravivia.base.service.ServiceRegistry
import java.util.Date
import app.remote.TrackApi
import track.TrackPointUiModel

class MatchPointQuery(
    private val trackUuid: String,
    private val recordTime: Date,
) {

    suspend fun invoke(): TrackPointUiModel? {
        val api = ServiceRegistry.requireService(
            TrackApi::class.java
        )
        return api.getPointByTime(
            trackUuid,
            recordTime,
        )
    }
}
