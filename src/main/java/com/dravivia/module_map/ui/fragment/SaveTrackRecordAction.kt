/*
 * Shows loading, then passes the fragment's track, points and date range to showTrackPolyline; a
 * null track or pointList throws.
 */
package com.dravivia.module_map.ui.fragment

class SaveTrackRecordAction(private val fragment: TrackDetailFragment): () -> Unit {
    override fun invoke() {
        fragment.showLoading()
        fragment.getViewModel().showTrackPolyline(fragment.track!!, fragment.pointList!!, fragment.startDate, fragment.endDate)
    }
}
