/*
 * A predicate over map overlays that returns true only for a LocusMarker with the stored marker's
 * caption, and false for null or any other overlay type.
 */
package com.dravivia.module_map.ui.fragment

import com.elranix.lib_base.widget.map.LocusMarker
import org.osmdroid.views.overlay.Overlay

class SameKeyOverlayFilter(private var thisOverlay: LocusMarker): (Overlay?) -> Boolean {
    override fun invoke(overlay: Overlay?): Boolean {
        if (overlay !is LocusMarker) return false
        return overlay.caption == thisOverlay.caption
    }
}
