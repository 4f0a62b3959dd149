/*
 * Matches an overlay whose id equals trackId when it is a TaggedPolyline, LocusMarker or Marker,
 * so one predicate selects all three kinds sharing that id.
 */
package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

class TrackOverlayIdFilter(private val trackId: String) :
    (Overlay) -> Boolean {

    override fun invoke(overlay: Overlay): Boolean {
        return overlay is TaggedPolyline && overlay.id == trackId ||
                overlay is LocusMarker && overlay.id == trackId ||
                overlay is Marker && overlay.id == trackId
    }
}
