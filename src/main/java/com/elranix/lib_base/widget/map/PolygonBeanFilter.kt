/*
 * Matches osmdroid Polygon overlays whose id equals the bean's uuid, so markers and other overlays
 * give false.
 */
package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polygon
import patrol.model.PatrolMapUiModel

class PolygonBeanFilter(private val bean: PatrolMapUiModel) :
    (Overlay) -> Boolean {
    override fun invoke(overlay: Overlay): Boolean {
        return overlay is Polygon && overlay.id == bean.uuid
    }
}
