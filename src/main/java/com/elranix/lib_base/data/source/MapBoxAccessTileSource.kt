/*
 * Turns a style URL into a 256-pixel PNG source for zooms 1 to 22, appending the tile index's text
 * form and an access-token query.
 */
package com.elranix.lib_base.data.source

import org.osmdroid.tileprovider.tilesource.MapBoxTileSource
import org.osmdroid.util.MapTileIndex

class MapBoxAccessTileSource(
    name: String, accessToken: String
) : MapBoxTileSource(
    name,
    1,
    22,
    256,
    ".png",
    "",
    accessToken
) {
    override fun getTileURLString(index: Long): String {
        return baseUrl + MapTileIndex.toString(index) +"?access_token=YOUR_MAPBOX_ACCESS_TOKEN"
    }
}
