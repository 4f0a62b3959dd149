/*
 * Returns -1 when the first overlay is a TaggedTilesOverlay and 1 otherwise, ignoring the second
 * argument.
 */
package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Overlay

val OverlayOrderComparator: (Overlay, Overlay) -> Int = { overlay, _ ->
    if (overlay is TaggedTilesOverlay) {
        -1
    } else {
        1
    }
}
