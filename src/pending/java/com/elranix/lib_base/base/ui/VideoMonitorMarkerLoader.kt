/*
 * Shows video monitor markers when the map exists, with clicks going to VideoMonitorDeviceHandler;
 * unlike the page loaders, it neither pages nor calls setupMapView.
 */
package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.bean.VideoMonitorBean

class VideoMonitorMarkerLoader(private val activity: BaseMapActivity, private val list: List<VideoMonitorBean>) {
    fun run() {
        activity.mapView?.showVideoMonitors(list, onMyMarkerClickListener = VideoMonitorDeviceHandler(activity))
    }
}
