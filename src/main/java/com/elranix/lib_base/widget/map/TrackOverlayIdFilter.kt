package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

class TrackOverlayIdFilter(private val trackId: String) :
    (Overlay) -> Boolean {

    /**
     * Matches the overlay kinds a track draws by the shared track id, so one filter finds all of
     * them.
     */
    override fun invoke(p1: Overlay): Boolean {
        return p1 is TaggedPolyline && p1.id == trackId ||
                p1 is LocusMarker && p1.id == trackId ||
                p1 is Marker && p1.id == trackId
    }
}
