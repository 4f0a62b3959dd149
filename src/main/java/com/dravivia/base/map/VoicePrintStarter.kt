/*
 * Marks "voicePrint" as loaded in the repository, then requests the first voice-print deploy page
 * with page size 200; the event is not read.
 */
package com.dravivia.base.map

import app.mapmark.MapHost
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent

internal object VoicePrintStarter : (MapHost, MapMarkOpenOrCloseEvent) -> Unit {
    override fun invoke(host: MapHost, data: MapMarkOpenOrCloseEvent) {
        host.repository.markLoaded("voicePrint")
        host.viewModel.loadVoicePrintDeploy(1, 200)
    }
}
