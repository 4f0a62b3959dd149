/*
 * Requests WebP imagery tiles from one fixed endpoint, building base/zoom/x/y followed by format,
 * tile-matrix and token queries, over zoom levels 1 to 18.
 */
package com.elranix.lib_base.data.source

import org.osmdroid.tileprovider.tilesource.MapBoxTileSource
import org.osmdroid.util.MapTileIndex

class ImgTileSource : MapBoxTileSource("Zkxt_img",1,18,256,".webp","w","https://api.open.geovisearth.com/pj/base/v1/img") {

    override fun getTileURLString(index: Long): String {
        return "${baseUrl}/${MapTileIndex.getZoom(index)}/${MapTileIndex.getX(index)}/${MapTileIndex.getY(index)}?format=webp&tmsIds=w&token=YOUR_GEOVIS_TOKEN"
    }
}
