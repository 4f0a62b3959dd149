package com.dravivia.module_map.ui.fragment

import com.elranix.lib_base.event.LiveBusCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Queries the polylines on the IO dispatcher, shows a toast if there are none, otherwise publishes
 * the track id, posts a close-UI event and navigates back.
 */
internal suspend fun TrackDetailFragment.loadTracks() {
    val lines = withContext(Dispatchers.IO) { loadPolylines() }
    if (lines.isNullOrEmpty()) {
        showToast("没有查询到轨迹")
        return
    }
    LiveBusCenter.showTrackEvent(trackId)
    LiveBusCenter.postCloseUiEvent(null, 0)
    handleBackNavigation()
}
