/*
 * Builds TMS tile URLs at a fixed 256-pixel size, flipping y so that row 0 is at the bottom,
 * either through a template or as base/z/x/y.
 */
package com.elranix.lib_base.data.source

import kotlin.math.pow
import org.osmdroid.tileprovider.tilesource.TMSOnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

/**
 * 模板TMS链接 tms/{z}/{x}/{y}@jpeg
 * 如果地址包含 /{z} 将使用模板链接形式，否则使用拼接形式；
 * 地址结尾的 @jpeg、@png、@webp 决定文件后缀。
 */
class TmsTileSource(
    name: String?,
    minZoomLevel: Int,
    maxZoomLevel: Int,
    private val extension: String,
    private val useZ: Boolean,
    private val template: String,
    baseUrl: Array<String>
) : TMSOnlineTileSourceBase(
    name, minZoomLevel, maxZoomLevel, 256, extension, baseUrl
) {
    override fun getTileURLString(index: Long): String {
        val x = MapTileIndex.getX(index)
        val y = MapTileIndex.getY(index)
        val z = MapTileIndex.getZoom(index)
        // Zoom z has 2^z rows, so at z = 2, y = 0 becomes 4 - 1 - 0 = 3.
        val tempY = (2.0.pow(z * 1.0) - 1 - y).toInt()

        if (useZ) {
            val path = template.replace("{z}", "$z")
                .replace("{x}", "$x")
                .replace("{y}", "${tempY}")
            return "$path${extension}"
        }

        // Unlike the XY variant, this path always inserts a slash after baseUrl.
        return "${baseUrl}/$z/$x/$tempY${extension}"
    }
}
