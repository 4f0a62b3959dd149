/*
 * Matches any overlay that is a LocusMarker whose caption equals the stored marker's caption; null
 * and other overlay types never match.
 */
package com.dravivia.module_map.ui.fragment

import com.elranix.lib_base.widget.map.LocusMarker
import org.osmdroid.views.overlay.Overlay

class MatchingKeyOverlayFilter(private var targetOverlay: LocusMarker): (Overlay?) -> Boolean {
    override fun invoke(overlay: Overlay?): Boolean {
        if (overlay !is LocusMarker) return false
        return overlay.caption == targetOverlay.caption
    }
}
