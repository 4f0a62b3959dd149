/*
 * Draws the communities on the activity's map, first clearing community markers and resetting
 * microStationOpen if it is set; tapping a community navigates to the detail route with the bean
 * in a Bundle.
 */
package com.elranix.lib_base.base.ui

import android.os.Bundle
import com.elranix.lib_base.data.bean.CommunityBean

// 文件级扩展函数
suspend fun BaseMapActivity.ShowCommunitiesCoroutine(list: List<CommunityBean>) {
    if (microStationOpen) {
        mapView?.clearCommunityMarkers()
        microStationOpen = false
    }
    mapView?.showCommunities(list, true) { community: CommunityBean ->
        val bundle = Bundle()
        bundle.putSerializable("serializable_bean", community)
        navigateTo("/community/CommunityDetailTabFragment", bundle)
    }

    setupMapView()
}
