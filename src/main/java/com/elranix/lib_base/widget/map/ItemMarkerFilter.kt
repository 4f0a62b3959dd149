/*
 * Matches osmdroid Marker overlays whose id equals the facility's uuid, and any other overlay type
 * yields false.
 */
package com.elranix.lib_base.widget.map

import facility.ui.FacilityUiModel
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

class ItemMarkerFilter(private val facility: FacilityUiModel) :
    (Overlay) -> Boolean {
    override fun invoke(overlay: Overlay): Boolean {
        return overlay is Marker && overlay.id == facility.uuid
    }
}
