/*
 * Builds XYZ tile URLs either by filling a template or by appending zoom/x/y to a base URL, then
 * adds the extension chosen by the caller.
 */
package com.elranix.lib_base.data.source

import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.MapTileIndex

/**
 * 模板XY链接 xy/{z}/{x}/{y}/@jpeg
 * 如果地址包含 /{z} 将使用模板链接形式，否则使用拼接形式；
 * 地址结尾的 @jpeg、@png、@webp 决定文件后缀。
 */
class TemplateXYTileSource(
    name: String?,
    minZoomLevel: Int,
    maxZoomLevel: Int,
    tileSize: Int,
    private val extension: String,
    private val useZ: Boolean,
    private val template: String,
    baseUrl: Array<String>
) : XYTileSource(
    name, minZoomLevel, maxZoomLevel, tileSize, extension, baseUrl
) {
    override fun getTileURLString(index: Long): String {
        val x = MapTileIndex.getX(index)
        val y = MapTileIndex.getY(index)
        val z = MapTileIndex.getZoom(index)

        // Template mode replaces placeholders case-sensitively in the stored template, not in
        // baseUrl, and leaves y unflipped.
        if (useZ) {
            val path = template.replace("{z}", "$z")
                .replace("{x}", "$x")
                .replace("{y}", "${y}")
            return "$path${extension}"
        }
        val urlPath = "${baseUrl}/${MapTileIndex.getZoom(index)}/${MapTileIndex.getX(index)}/${MapTileIndex.getY(index)}"

        // 地址已以 / 结尾时不再补 /
        val flag = baseUrl.endsWith("/")
        // For baseUrl "h/xy/" at z = 5, x = 3, y = 7 this gives "h/xy/5/3/7" rather than a double
        // slash.
        val path = if(flag)  "${baseUrl}${MapTileIndex.getZoom(index)}/${MapTileIndex.getX(index)}/${MapTileIndex.getY(index)}" else urlPath

        return "${path}${extension}"
    }
}
