package com.dravivia.base.map

import app.mapmark.MapHost
import app.prefs.MapSettings
import facility.ui.VideoMonitorUiModel
import kotlinx.coroutines.launch

internal object MapRefreshAction : (MapHost, List<VideoMonitorUiModel>?) -> Unit {
    override fun invoke(host: MapHost, data: List<VideoMonitorUiModel>?) {
        // A disabled setting clears existing markers even when data is null; null data otherwise
        // leaves the map untouched.
        if (MapSettings.isVideoMonitorEnabled().not()) {
            host.getMapView()?.hideVideoMonitor()
            return
        }
        data ?: return
        val coroutine = VideoMonitorDevicesCoroutine(host, data)
        host.scope.launch(block = coroutine)
    }
}
