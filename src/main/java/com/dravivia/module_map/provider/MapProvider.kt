package com.dravivia.module_map.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.IMapProvider
import com.elranix.lib_base.util.AudioPlayer
import com.dravivia.module_map.R
import com.dravivia.module_map.util.ServiceRestarter

import mapsdk.MapInitializer

import tracking.TrackingState

@Route(path = "/map/provider")
class MapProvider : IMapProvider {
    /**
     * Null until init runs; then both map calls skip the service work.
     */
    var context: Context? = null

    override fun prepareMap() {
        MapInitializer.initialize()
        // The running check stops repeated prepare calls starting the service twice.
        if (TrackingState.isTracking() && context != null && !ServiceRestarter.isRunning(context!!)) {
            ServiceRestarter.start(context!!)
        }
    }

    override fun releaseMap() {
        // Reminds by sound when tracking continues after map release.
        if (TrackingState.isTracking() && context != null && ServiceRestarter.isRunning(context!!)) {
            AudioPlayer.play(context!!, R.raw.tracking_remind)
        }
    }

    override fun init(context: Context?) {
        this.context = context
    }

    override fun isMapReady(): Boolean {
        return TrackingState.isTracking() && TrackingState.currentRecord() != null
    }
}
