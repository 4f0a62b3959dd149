package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import patrol.model.PatrolMapUiModel

class BeanMarkerFilter(private val bean: PatrolMapUiModel) :
    (Overlay) -> Boolean {
    override fun invoke(p1: Overlay): Boolean {
        // Only Marker overlays match; a polygon with the same uuid is excluded.
        return p1 is Marker && p1.id == bean.uuid
    }
}
