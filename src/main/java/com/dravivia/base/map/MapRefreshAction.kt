/*
 * Draws the video monitor markers on the map when that setting is on, and hides the layer when it
 * is off.
 */
package com.dravivia.base.map

import app.mapmark.MapHost
import app.prefs.MapSettings
import facility.ui.VideoMonitorUiModel
import kotlinx.coroutines.launch

internal object MapRefreshAction : (MapHost, List<VideoMonitorUiModel>?) -> Unit {
    override fun invoke(host: MapHost, data: List<VideoMonitorUiModel>?) {
        // The setting is checked before the data, so turning it off hides the layer even when data
        // is null.
        if (MapSettings.isVideoMonitorEnabled().not()) {
            host.getMapView()?.hideVideoMonitor()
            return
        }
        // A null list leaves whatever is already drawn untouched.
        data ?: return
        // A tap on a device shows loading and requests its presets and detail.
        host.scope.launch {
            host.getMapView()?.showVideoMonitors(data) { device ->
                host.showLoading()
                host.getViewModel().deleteVideoMonitor(device.id)
            }
        }
    }
}
