/*
 * Fills {z}, {x} and {y} in a 256-pixel PNG URL template for zooms 1 to 22, matching placeholders
 * case-insensitively.
 */
package com.elranix.lib_base.data.source

import kotlin.math.pow
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.MapTileIndex

/**
 * png链接模板，链接中的 {z}、{x}、{y} 会被替换，{y} 按 TMS 方向翻转。
 * 使用：https://tiles.example/{z}/{x}/{y}.png
 */
class PngUrlTemplateTileSource(name: String, baseUrl: Array<String>) : XYTileSource(name, 1, 22, 256, ".png", baseUrl) {

    override fun getTileURLString(index: Long): String {
        val x = MapTileIndex.getX(index)
        val z = MapTileIndex.getZoom(index)
        val y = MapTileIndex.getY(index)

        val dest = 2.0.pow(z.toDouble())

        // Flips y from XYZ to TMS order: at z = 3 there are 8 rows, so y = 2 becomes 8 - 2 - 1 =
        // 5.
        val tempY = dest - y - 1

        var path = baseUrl

        if (path.contains("{z}", true)) {
            path = path.replace("{z}", "$z", true)
        }
        if (path.contains("{x}", true)) {
            path = path.replace("{x}", "$x", true)
        }
        if (path.contains("{y}", true)) {
            path = path.replace("{y}", "${tempY.toInt()}", true)
        }
        // An absent placeholder is simply skipped, and no extension is appended.
        return path
    }
}
