/*
 * Draws one page of micro station devices on the map and opens a right-side detail popup when a
 * device is tapped. After drawing, it clears the host's overlays. When a page comes back full, it
 * calls loadDevices for the next page under the "microbase" tag. Paging therefore continues until
 * a short page arrives.
 */
package com.dravivia.base.map

import app.mapmark.MapHost
import app.prefs.MapSettings
import com.elranix.lib_base.data.bean.DeviceTablePage
import com.elranix.lib_base.mvvm.ui.MicroStationMapDetailPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.launch

internal object MicroStationShower : (MapHost, DeviceTablePage) -> Unit {
    override fun invoke(host: MapHost, data: DeviceTablePage) {
        // True when the layer was already loaded or the setting is off. When the layer is loaded
        // and enabled, the old "microbase" markers are hidden and redrawn. When the setting is
        // disabled, they are hidden and nothing more happens.
        val fromCache = host.repository.contains("microStation") || !MapSettings.isMicroStationEnabled()
        if (fromCache)
            host.getMapView()?.hideMicroStation("microbase")
        if (fromCache && !MapSettings.isMicroStationEnabled()) {
            return
        }
        // A null ps draws nothing and requests no further page.
        data.ps?.let { resp ->
            host.scope.launch {
                host.getMapView()?.showDevice(resp) {
                    // Read when a device is tapped, not when it is drawn, so the popup gets the
                    // dictionaries current at that moment; a null value becomes an empty list.
                    val systemDicts = host.viewModel.mapLiveData.systemDicts.get()
                    XPopup.Builder(host.context)
                        .popupPosition(PopupPosition.Right)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            MicroStationMapDetailPopup(
                                host.context,
                                it,
                                systemDicts ?: emptyList()
                            )
                        )
                        .show()

                }
                host.clearOverlays()
                // A full page asks for the next page: 200 items on page 1 at pageSize 200 calls
                // loadDevices(2, 200, "microbase").
                if (resp.size >= data.pageSize)
                    host.viewModel.loadDevices(data.currentPage + 1, data.pageSize, "microbase")
            }
        }
    }
}
