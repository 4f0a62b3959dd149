/*
 * Fills a 512-pixel WebP URL template for zooms 1 to 24, replacing {z}, {x} and {y}
 * case-insensitively and adding no extension.
 */
package com.elranix.lib_base.data.source

import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.MapTileIndex

/**
 * webp链接模板，链接中的 {z}、{x}、{y} 会被替换。
 */
class WebpUrlTemplateTileSource(name: String, baseUrl: Array<String>) : XYTileSource(name, 1, 24, 512, ".webp", baseUrl) {

    override fun getTileURLString(index: Long): String {
        val x = MapTileIndex.getX(index)
        val z = MapTileIndex.getZoom(index)
        val y = MapTileIndex.getY(index)

        var path = baseUrl

        if (path.contains("{z}", true)) {
            path = path.replace("{z}", "$z", true)
        }
        if (path.contains("{x}", true)) {
            path = path.replace("{x}", "$x", true)
        }
        if (path.contains("{y}", true)) {
            // Unlike the PNG template source, y keeps XYZ order here, so rows count from the top.
            path = path.replace("{y}", "${y}", true)
        }
        return path
    }
}
