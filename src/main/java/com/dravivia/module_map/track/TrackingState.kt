/*
 * Tracking is either Idle or Recording; Recording bundles a possibly null location with a track
 * and point list that stay reassignable.
 */
package com.dravivia.module_map.track

import android.location.Location
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint

sealed class TrackingState {
    object Idle : TrackingState()

    data class Recording(
        val location: Location?,
        var track: TrackEntity2?,
        var pointList: MutableList<TrackPoint>?
    ) : TrackingState()
}
