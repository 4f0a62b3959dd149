package com.elranix.lib_base.widget.map

import facility.ui.DeviceUiModel
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

class TrackMarkerFilter(private val device: DeviceUiModel) :
    (Overlay) -> Boolean {
    override fun invoke(p1: Overlay): Boolean {
        // Matches Marker overlays whose id equals the device's current uuid.
        return p1 is Marker && p1.id == device.uuid
    }
}
