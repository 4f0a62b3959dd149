/*
 * Opens the track detail page for a chosen track id, passed as a serializable under "track_id".
 */
package com.dravivia.module_map.ui.fragment

import android.os.Bundle

class TrackSelectedHandler(var fragment: MapFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        val bundle = Bundle()
        bundle.putSerializable("track_id", it)
        fragment.navigateTo("/map/TrackDetailFragment", bundle)
    }
}
