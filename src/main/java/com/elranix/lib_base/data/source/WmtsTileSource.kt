/*
 * Builds WMTS GetTile URLs for zooms 1 to 18 with 512-pixel tiles, appending the tile column, row
 * and matrix to a base query URL.
 */
package com.elranix.lib_base.data.source

import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.MapTileIndex

/**
 * 例如：地址
 * https://t0.tianditu.gov.cn/cta_w/wmts?service=wmts&request=GetTile&version=1.0.0&layer=cta&style=default&tilematrixset=w&format=tiles&tk=you_token
 */
class WmtsTileSource(name: String, baseUrl: Array<String>) :
    XYTileSource(name, 1, 18, 512, ".png", baseUrl) {

    override fun getTileURLString(index: Long): String {
        // The column is x, the row is y unflipped, and the matrix is the zoom level.
        return "${baseUrl}&TILECOL=${MapTileIndex.getX(index)}&TILEROW=${MapTileIndex.getY(index)}&TILEMATRIX=${MapTileIndex.getZoom(index)}"
    }
}
