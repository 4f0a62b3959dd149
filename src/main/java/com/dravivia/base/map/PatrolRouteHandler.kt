/*
 * Hides the patrol map named by the event's first parameter on the host scope; a null or empty
 * parameter list passes an empty string.
 */
package com.dravivia.base.map

import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import kotlinx.coroutines.launch
import app.mapmark.MapHost

internal object PatrolRouteHandler : (MapHost, MapMarkOpenOrCloseEvent) -> Unit {
    override fun invoke(host: MapHost, event: MapMarkOpenOrCloseEvent) {
        host.scope.launch {
            host.mapView?.hidePatrolMap(event.params?.getOrNull(0) ?: "")
        }
    }
}
