/*
 * Serves 512-pixel tiles for zooms 1 to 24 from a base URL that points at a single .mbtiles file.
 */
package com.elranix.lib_base.data.source

import kotlin.math.pow
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.MapTileIndex

class MbTilesTileSource(name: String, baseUrl: Array<String>) : XYTileSource(name, 1, 24, 512, ".webp", baseUrl) {

    override fun getTileURLString(index: Long): String {
        // 获取瓦片所在的x,y,z 即 给定缩放级别按比例把地球切片后的第x行和y列id
        val x = MapTileIndex.getX(index)
        val z = MapTileIndex.getZoom(index)
        val y = MapTileIndex.getY(index)
        val dest = 2.0.pow(z.toDouble())
        // Appends zoom, x and y as path segments, without flipping y and without adding the .webp
        // extension.
        return baseUrl + "/" + z + "/" + x + "/" + y
    }
}
