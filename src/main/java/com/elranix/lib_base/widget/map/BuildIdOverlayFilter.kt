/*
 * Matches TextMarker overlays whose id equals the ref's current element, which is read again on
 * every call.
 */
package com.elranix.lib_base.widget.map

import kotlin.jvm.internal.Ref
import org.osmdroid.views.overlay.Overlay

class BuildIdOverlayFilter(private val buildId: Ref.ObjectRef<String>) :
    (Overlay) -> Boolean {
    override fun invoke(overlay: Overlay): Boolean {
        return overlay is TextMarker && overlay.id == buildId.element
    }
}
