/*
 * Maps a layer key to a visibility setting: exactly "FacilityBoundary" reads the boundary flag,
 * and every other key reads the sign flag.
 */
package com.dravivia.base.map

import app.prefs.MapSettings

internal object FacilityBoundaryFlagSelector : (String) -> Boolean {
    override fun invoke(key: String): Boolean = when (key) {
        "FacilityBoundary" -> MapSettings.isBoundaryEnabled()
        else -> MapSettings.isSignEnabled()
    }
}
