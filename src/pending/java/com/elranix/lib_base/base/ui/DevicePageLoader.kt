/*
 * Draws one page of devices on the map, with clicks opening the micro-station popup, then requests
 * the next page while pages come back full.
 */
package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.bean.DeviceTablePage
import com.elranix.lib_base.data.ormlite_db.table.DeviceEntity

class DevicePageLoader(private val activity: BaseMapActivity, private val list: List<DeviceEntity>, private val page: DeviceTablePage) {

    fun run() {
        activity.mapView?.showDevices(list, onMyMarkerClickListener = MicroStationDetailPopupShower(activity))
        activity.setupMapView()
        // Only a full page asks for more: 20 items with pageSize 20 on page 1 request page 2 of
        // "microbase".
        if (list.size >= page.pageSize)
            activity.viewModel.loadDevicePage(page.currentPage + 1, page.pageSize, "microbase")
    }

}
