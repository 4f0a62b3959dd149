/*
 * Draws a page of voice print positions when the layer setting is on, links each marker to its
 * monitor screen, and asks for more pages while results come back full.
 */
package com.dravivia.base.map

import android.os.Bundle
import com.elranix.lib_base.data.bean.VcpPositionTablePage
import kotlinx.coroutines.launch
import app.mapmark.MapHost
import app.prefs.MapSettings

internal object VoicePrintPageHandler : (MapHost, VcpPositionTablePage) -> Unit {
    override fun invoke(host: MapHost, page: VcpPositionTablePage) {
        // Markers are refreshed unless the layer is enabled but not yet marked as opened
        val clearBeforeRender = !host.repository.contains("voicePrint") && MapSettings.isVoicePrintEnabled()
        if (!clearBeforeRender) host.mapView?.hideVoicePrint()
        // Both conditions reduce to the enabled setting: enabled and unmarked draws without
        // hiding, enabled and marked hides and then draws, and disabled only hides.
        if (clearBeforeRender || MapSettings.isVoicePrintEnabled()) {
            // A null ps list draws nothing and stops paging.
            page.ps?.let { positions ->
                host.scope.launch {
                    host.mapView?.showVoicePrints(positions) { position ->
                        val currentBundle = Bundle().apply {
                            putString("position_uuid", position.uuid)
                        }
                        host.startContainerActivity("/work/VoicePrintMonitorDeployParentFragment", currentBundle)
                    }
                    host.clearOverlays()
                    // With pageSize 50 and 50 positions, page currentPage + 1 is requested; fewer
                    // positions end the chain.
                    if (positions.size >= page.pageSize) {
                        host.viewModel.loadVoicePrintDeploy(
                            currentPage = page.currentPage + 1,
                            pageSize = page.pageSize
                        )
                    }
                }
            }
        }
    }
}
