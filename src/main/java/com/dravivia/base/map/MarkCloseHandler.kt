/*
 * On a mark open/close event, reloads the deploy list through the view model; the event itself is
 * not read.
 */
package com.dravivia.base.map

import app.mapmark.MapHost
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent

internal object MarkCloseHandler : (MapHost, MapMarkOpenOrCloseEvent) -> Unit {
    override fun invoke(host: MapHost, data: MapMarkOpenOrCloseEvent) {
        host.viewModel.loadDeploys()
    }
}
