/*
 * Draws one page of facilities, links each marker to its detail screen, and keeps asking for
 * further pages while pages come back full.
 */
package com.dravivia.base.map

import android.os.Bundle
import com.elranix.lib_base.data.bean.FacilityPage
import facility.ui.FacilityUiModel
import app.mapmark.MapHost

internal fun MapHost.facilityPageHandler(
    list: List<FacilityUiModel>,
    ftPage: FacilityPage,
    categCode: String
) {
    mapView?.showFacility(list) { facility ->
        val currentBundle = Bundle().apply {
            putString("uuid", facility.uuid)
        }
        startContainerActivity("/facility/FacilityDetailFragment", currentBundle)
    }
    clearOverlays()
    // A full page means more may follow: with pageSize 200 and 200 items, page currentPage + 1 is
    // requested in the same category, while 150 items stops.
    if (list.size >= ftPage.pageSize) {
        viewModel.loadFacilitys(
            currentPage = ftPage.currentPage + 1,
            pageSize = ftPage.pageSize,
            categCode = categCode
        )
    }
}
