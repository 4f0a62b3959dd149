/*
 * Reacts to a map mark event by loading the first page of 200 facilities for the category that
 * GroundLayerCatalog maps the event key to.
 */
package com.dravivia.base.map

import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import app.mapmark.MapHost

internal object MarkerCategoryHandler : (MapHost, MapMarkOpenOrCloseEvent) -> Unit {
    override fun invoke(host: MapHost, event: MapMarkOpenOrCloseEvent) {
        host.viewModel.loadFacilitys(
            currentPage = 1,
            pageSize = 200,
            categCode = GroundLayerCatalog.layerKeyFor(event.key)
        )
    }
}
