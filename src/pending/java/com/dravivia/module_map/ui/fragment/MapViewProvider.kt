/*
 * Returns the fragment's current map host when called; null passes through.
 */
package com.dravivia.module_map.ui.fragment

import com.elranix.lib_base.widget.map.MapHost

class MapViewProvider(private val fragment: MapFragment) : () -> MapHost? {
    override fun invoke(): MapHost? {
        return fragment.mapHost
    }
}
