/*
 * Gives callers the fragment's current map view on demand; null passes through unchanged.
 */
package com.dravivia.module_map.ui.fragment

import com.dravivia.module_map.widget.MainMap

class MainMapProvider(private val fragment: MapFragment) : () -> MainMap? {
    override fun invoke(): MainMap? {
        return fragment.mapView
    }
}
