/*
 * On a mark open/close event, requests the first device page with page size 200; the event is not
 * read.
 */
package com.dravivia.base.map

import app.mapmark.MapHost
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent

internal object MarkOpenRefresher : (MapHost, MapMarkOpenOrCloseEvent) -> Unit {
    override fun invoke(host: MapHost, data: MapMarkOpenOrCloseEvent) {
        host.viewModel.loadDevices(1, 200)
    }
}
