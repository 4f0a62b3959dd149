/*
 * Matches Marker overlays whose id equals the DeployUiModel's uuid, and every other overlay type
 * gives false.
 */
package com.elranix.lib_base.widget.map

import facility.ui.DeployUiModel
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

class MarkerUuidFilter(private val model: DeployUiModel) :
    (Overlay) -> Boolean {
    override fun invoke(overlay: Overlay): Boolean {
        return overlay is Marker && overlay.id == model.uuid
    }
}
