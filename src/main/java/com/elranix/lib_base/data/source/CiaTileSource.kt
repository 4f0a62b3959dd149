/*
 * Builds annotation tile URLs as base/zoom/x/y plus a token query, for a fixed 256-pixel PNG
 * source covering zoom levels 1 to 18.
 */
package com.elranix.lib_base.data.source

import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.MapTileIndex

class CiaTileSource(baseUrl: Array<String>) : XYTileSource("Zkxt_cia", 1, 18, 256, ".png", baseUrl) {

    override fun getTileURLString(index: Long): String {
        return "${baseUrl}/${MapTileIndex.getZoom(index)}/${MapTileIndex.getX(index)}/${MapTileIndex.getY(index)}?token=YOUR_GEOVIS_TOKEN"
    }
}
