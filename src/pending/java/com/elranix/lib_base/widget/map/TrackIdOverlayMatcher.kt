/*
 * Matches TextMarker overlays whose trackId equals the given track id.
 */
package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Overlay

internal class TrackIdOverlayMatcher(
    private val trackId: String,
) : (Overlay) -> Boolean { override fun invoke(overlay: Overlay): Boolean = overlay is TextMarker && overlay.trackId == trackId }
