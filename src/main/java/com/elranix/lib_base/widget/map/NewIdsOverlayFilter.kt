/*
 * Matches TextMarker overlays whose id is contained in the given set, and other types never match.
 */
package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Overlay

class NewIdsOverlayFilter(private val newIds: Set<Any?>) :
    (Overlay) -> Boolean {
    override fun invoke(overlay: Overlay): Boolean {
        return overlay is TextMarker && newIds.contains(overlay.id)
    }
}
