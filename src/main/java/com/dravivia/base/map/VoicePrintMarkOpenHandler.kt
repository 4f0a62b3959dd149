/*
 * Records the voicePrint key in the repository at once, then hides voice print markers on the host
 * scope; VoicePrintPageHandler checks that key before drawing.
 */
package com.dravivia.base.map

import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import kotlinx.coroutines.launch
import app.mapmark.MapHost

internal object VoicePrintMarkOpenHandler : (MapHost, MapMarkOpenOrCloseEvent) -> Unit {
    override fun invoke(host: MapHost, event: MapMarkOpenOrCloseEvent) {
        host.repository.markLoaded("voicePrint")
        host.scope.launch {
            host.mapView?.hideVoicePrint()
        }
    }
}
