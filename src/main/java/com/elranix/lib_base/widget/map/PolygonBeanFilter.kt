package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polygon
import patrol.model.PatrolMapUiModel

class PolygonBeanFilter(private val bean: PatrolMapUiModel) :
    (Overlay) -> Boolean {
    override fun invoke(p1: Overlay): Boolean {
        // Only Polygon overlays match; markers with the same uuid do not.
        return p1 is Polygon && p1.id == bean.uuid
    }
}
