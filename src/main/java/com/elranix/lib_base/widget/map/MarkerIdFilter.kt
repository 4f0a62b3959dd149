/*
 * Matches Marker overlays whose id equals the given uuid string, and other overlay types never
 * match.
 */
package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

class MarkerIdFilter(private val uuid: String) :
    (Overlay) -> Boolean {

    override fun invoke(overlay: Overlay): Boolean {
        return overlay is Marker && overlay.id == uuid
    }
}
