/*
 * Ignores its argument and answers with the voice-print setting from MapSettings.
 */
package com.dravivia.base.map

import app.prefs.MapSettings

internal object DeployEnabledChecker : (String) -> Boolean {
    override fun invoke(p1: String) = MapSettings.isVoicePrintEnabled()
}
