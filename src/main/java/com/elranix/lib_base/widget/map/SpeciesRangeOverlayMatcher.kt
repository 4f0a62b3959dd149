/*
 * Stateless overlay predicate that matches every AreaPolygon, plus NamedMarker overlays whose
 * remark equals SpeciesColRangeMapBean.javaClass.name.
 */
package com.elranix.lib_base.widget.map

import com.elranix.lib_base.data.bean.SpeciesColRangeMapBean
import org.osmdroid.views.overlay.Overlay

internal object SpeciesRangeOverlayMatcher : (Overlay) -> Boolean {
    override fun invoke(overlay: Overlay): Boolean =
        overlay is AreaPolygon
            || (overlay is NamedMarker && overlay.remark == SpeciesColRangeMapBean.javaClass.name)
}
