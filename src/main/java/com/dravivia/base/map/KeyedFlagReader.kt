/*
 * Answers every key with the route-enabled setting from MapSettings.
 */
package com.dravivia.base.map

import app.prefs.MapSettings

internal object KeyedFlagReader : (String) -> Boolean {
    override fun invoke(key: String): Boolean = MapSettings.isRouteEnabled()
}
