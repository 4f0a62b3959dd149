/*
 * Converts a local track entity and saves or updates it through TrackApi, passing false as the
 * flag.
 */
package com.dravivia.module_map.viewmodel

import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.base.service.ServiceRegistry
import app.data.mapper.TrackConverter
import app.remote.TrackApi

internal suspend fun saveTrackByNet(track: TrackEntity2) {
    // The !! throws if the conversion returns null.
    ServiceRegistry.requireService(TrackApi::class.java)
        .saveOrUpdateTrack(TrackConverter.instance.fromTrackTable(track)!!, false)
}
