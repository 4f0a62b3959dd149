package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.bean.FacilityPage
import com.elranix.lib_base.data.ormlite_db.table.FacilityCategory

class FacilityPageLoader(private val activity: BaseMapActivity, private val list: List<FacilityCategory>, private val ftPage: FacilityPage, private val categCode: String) {
    fun run() {
        activity.mapView?.showFacilities(list, onMyMarkerClickListener = FacilityDetailOpener(activity))
        activity.setupMapView()
        // Only a full page asks for more. With pageSize 20, 20 items on page 1 call
        // loadFacilityPage(2, 20, categCode); 19 items stop here.
        if (list.size >= ftPage.pageSize)
            activity.viewModel.loadFacilityPage(ftPage.currentPage + 1, ftPage.pageSize, categCode)
    }
}
