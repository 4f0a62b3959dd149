/*
 * On a mark open/close event, hides the micro station layer in the host's coroutine scope, calling
 * hideMicroStation with no layer name.
 */
package com.dravivia.base.map

import app.mapmark.MapHost
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import kotlinx.coroutines.launch

internal object MicroStationEventHandler : (MapHost, MapMarkOpenOrCloseEvent) -> Unit {
    override fun invoke(host: MapHost, data: MapMarkOpenOrCloseEvent) {
        host.scope.launch {
            host.getMapView()?.hideMicroStation()
        }
    }
}
