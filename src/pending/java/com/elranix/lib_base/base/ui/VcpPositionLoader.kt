/*
 * Draws one page of VCP positions on the map, with clicks opening the voice print deploy screen,
 * and requests the next page while pages are full.
 */
package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.bean.VcpPositionTablePage
import com.elranix.lib_base.data.ormlite_db.table.VcpPositionEntity

class VcpPositionLoader(private val activity: BaseMapActivity, private val list: List<VcpPositionEntity>, private val page: VcpPositionTablePage) {
    fun run() {
        activity.mapView?.showVcpPositions(list, onMyMarkerClickListener = VoicePrintPositionOpener(activity))
        activity.setupMapView()
        // With pageSize 10, 10 positions on page 3 request page 4; 9 stop paging.
        if (list.size >= page.pageSize) activity.viewModel.loadVcpPage(page.currentPage + 1, page.pageSize)
    }
}
