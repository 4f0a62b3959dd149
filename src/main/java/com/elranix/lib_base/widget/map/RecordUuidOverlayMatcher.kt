/*
 * Matches only TextMarker overlays whose id equals the record uuid exactly.
 */
package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Overlay

internal class RecordUuidOverlayMatcher(
    private val recordUuid: String,
) : (Overlay) -> Boolean { override fun invoke(overlay: Overlay): Boolean = overlay is TextMarker && overlay.id == recordUuid }
