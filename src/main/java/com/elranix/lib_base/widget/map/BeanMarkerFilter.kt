/*
 * Matches only osmdroid Marker overlays whose id equals the uuid of the given PatrolMapUiModel.
 */
package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import patrol.model.PatrolMapUiModel

class BeanMarkerFilter(private val bean: PatrolMapUiModel) :
    (Overlay) -> Boolean {
    override fun invoke(overlay: Overlay): Boolean {
        return overlay is Marker && overlay.id == bean.uuid
    }
}
