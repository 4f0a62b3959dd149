/*
 * Builds query-string tile URLs by appending upper-case X, Y and L parameters to a base URL that
 * already carries its own query.
 */
package com.elranix.lib_base.data.source

import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.MapTileIndex

/**
 * @Description: 拼接型链接（X/Y/L：必须大写）
 * 例如：https://t0.tianditu.gov.cn/cta_w/wmts?service=wmts&request=GetTile&version=1.0.0&layer=cta&style=default&tilematrixset=w&format=tiles&tk=you_token&X=99&Y=47&L=10
 */
class ParamTileSource(name: String, minZoom: Int, maxZoom: Int, tileSize: Int, baseUrl: Array<String>) :
        XYTileSource(name, minZoom, maxZoom, tileSize, "", baseUrl) {

    override fun getTileURLString(index: Long): String {
        // Every URL starts with a base URL, so each given URL must already contain a query; y is
        // used as-is, without flipping.
        return "${baseUrl}&X=${MapTileIndex.getX(index)}&Y=${MapTileIndex.getY(index)}&L=${MapTileIndex.getZoom(index)}"
    }
}
