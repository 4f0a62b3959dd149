package com.dravivia.base.map

import app.mapmark.MapHost
import app.prefs.MapSettings
import com.elranix.lib_base.data.bean.DeviceTablePage
import com.elranix.lib_base.mvvm.ui.MicroStationMapDetailPopup
import popup.Dialogs
import enums.PopupPosition
import kotlinx.coroutines.launch

internal object MicroStationShower : (MapHost, DeviceTablePage) -> Unit {
    override fun invoke(host: MapHost, data: DeviceTablePage) {
        // True if the layer is on or the setting is off; either case filters existing markers.
        val fromCache = host.repository.isLayerEnabled("microStation") || !MapSettings.isMicroStationEnabled()
        if (fromCache)
            host.getMapView()?.filterMicroStations("microbase")
        // Same as the setting being off, since that alone makes fromCache true.
        if (fromCache && !MapSettings.isMicroStationEnabled()) {
            return
        }
        // A null list adds no markers and skips the next page request.
        data.ps?.let { resp ->
            host.scope.launch {
                host.getMapView()?.addMicroStationMarkers(resp) {
                    val list2 = host.viewModel.mapLiveData.devices().get()
                    Dialogs.PopupBuilder(host.context)
                        .position(PopupPosition.Right)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            MicroStationMapDetailPopup(
                                host.context,
                                it,
                                list2 ?: emptyList()
                            )
                        )
                        .show()

                }
                host.clearOverlays()
                // A full page asks for more: 200 items at pageSize 200 calls loadDevices(201, 200,
                // "microbase").
                if (resp.size >= data.pageSize)
                    host.viewModel.loadDevices(data.pageSize + 1, data.pageSize, "microbase")
            }
        }
    }
}
