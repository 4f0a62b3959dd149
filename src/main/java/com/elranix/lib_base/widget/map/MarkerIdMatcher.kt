package com.elranix.lib_base.widget.map

import facility.ui.VcpPositionUiModel
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

/** Matches a [Marker] whose id equals the item's uuid. */
internal class MarkerIdMatcher(
    private val item: VcpPositionUiModel,
) : (Overlay) -> Boolean { override fun invoke(overlay: Overlay): Boolean = overlay is Marker && overlay.id == item.uuid }
