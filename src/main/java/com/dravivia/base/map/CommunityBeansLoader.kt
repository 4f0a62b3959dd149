/*
 * Draws the community markers on the map inside the host's coroutine scope. Markers already drawn
 * are hidden first when the repository holds "community". Tapping a marker opens the community
 * detail screen for that marker.
 */
package com.dravivia.base.map

import android.os.Bundle
import app.community.CommunityUiModel
import app.mapmark.MapHost
import kotlinx.coroutines.launch

internal object CommunityBeansLoader : (MapHost, List<CommunityUiModel>) -> Unit {
    override fun invoke(host: MapHost, data: List<CommunityUiModel>) {
        host.scope.launch {
            if (host.repository.contains("community")) {
                host.getMapView()?.hideCommunity()
            }
            // A tap puts the tapped bean in a Bundle under "serializable_bean" and navigates to
            // the community detail route.
            host.getMapView()?.showCommunities(data, true) { popViewBean ->
                val bundle = Bundle()
                bundle.putSerializable("serializable_bean", popViewBean)
                host.navigate("/community/CommunityDetailTabFragment", bundle)
            }
            // Runs even when getMapView() returns null and nothing was drawn.
            host.clearOverlays()
        }
    }
}
