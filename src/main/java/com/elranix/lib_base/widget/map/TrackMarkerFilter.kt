/*
 * Matches Marker overlays whose id equals the device's uuid, so non-Marker overlays give false
 * whatever their id.
 */
package com.elranix.lib_base.widget.map

import facility.ui.DeviceUiModel
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

class TrackMarkerFilter(private val device: DeviceUiModel) :
    (Overlay) -> Boolean {
    override fun invoke(overlay: Overlay): Boolean {
        return overlay is Marker && overlay.id == device.uuid
    }
}
