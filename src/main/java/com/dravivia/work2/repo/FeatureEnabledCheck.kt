/*
 * Wraps MapSettings.isEsaFishRecordEnabled() as a callable Boolean provider.
 */
package com.dravivia.work2.repo

import app.prefs.MapSettings

internal object FeatureEnabledCheck : () -> Boolean {
    override fun invoke(): Boolean = MapSettings.isEsaFishRecordEnabled()
}
