/*
 * Ignores its argument and answers with the camera setting from MapSettings.
 */
package com.dravivia.base.map

import app.prefs.MapSettings

internal object LayerAvailabilityChecker : (String) -> Boolean {
    override fun invoke(p1: String) = MapSettings.isCameraEnabled()
}
