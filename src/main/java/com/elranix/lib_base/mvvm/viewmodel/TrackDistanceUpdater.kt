/*
 * Updates a track entity's distance and duration from a measurement callback.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

class TrackDistanceUpdater(private val trackBean: TrackEntity2) :
    (Float, Long) -> Unit {
    override fun invoke(distance: Float, duration: Long) {
        if (distance > 0) {
            trackBean.distance = distance
        } else if (distance == 0f && duration < 2 * 60) {
            trackBean.distance = distance
        }
        trackBean.duration = Math.abs(duration)
    }
}
