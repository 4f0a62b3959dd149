/*
 * Ties the map lifecycle to the tracking session. initMap restarts the tracking service if
 * tracking is on but the service is stopped. releaseMap plays a reminder sound if the service is
 * still running. Both need init to have stored a context first; if it is null they skip the
 * tracking step.
 */
package com.dravivia.module_map.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.IMapProvider
import com.elranix.lib_base.util.SoundPlayer as AudioPlayer
import com.dravivia.module_map.R
import com.dravivia.module_map.util.ServiceUtil

import com.elranix.lib_base.base.BaseApplication

import app.tracking.TrackingSession as TrackingState

@Route(path = "/map/provider")
class MapProvider : IMapProvider {
    var context: Context? = null

    override fun initMap() {
        BaseApplication.requireInstance.initOsmdroid()
        // Osmdroid is set up before this check, so it runs even when no context is stored.
        if (TrackingState.isTracking() && context != null && !ServiceUtil.isServiceRunning(context!!)) {
            ServiceUtil.startTrackingService(context!!)
        }
    }

    override fun releaseMap() {
        if (TrackingState.isTracking() && context != null && ServiceUtil.isServiceRunning(context!!)) {
            AudioPlayer.play(context!!, R.raw.tracking_remind)
        }
    }

    override fun init(context: Context?) {
        this.context = context
    }

    /**
     * Reads only the tracking session, not the map's own state.
     */
    override fun isMapReady(): Boolean {
        return TrackingState.isTracking() && TrackingState.getTrack() != null
    }
}
