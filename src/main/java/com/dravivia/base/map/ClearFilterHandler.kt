/*
 * Responds to a map mark event by requesting patrol map lines with an empty string argument,
 * without reading the event.
 */
package com.dravivia.base.map

import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import app.mapmark.MapHost

internal object ClearFilterHandler : (MapHost, MapMarkOpenOrCloseEvent) -> Unit {
    override fun invoke(host: MapHost, event: MapMarkOpenOrCloseEvent) {
        host.viewModel.getPatrolMapLines("")
    }
}
