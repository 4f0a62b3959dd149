package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Overlay

class NewIdsOverlayFilter(private val newIds: Set<Any?>) :
    (Overlay) -> Boolean {
    override fun invoke(p1: Overlay): Boolean {
        // Only TextMarker overlays match, and only by id membership in newIds.
        return p1 is TextMarker && newIds.contains(p1.id)
    }
}
