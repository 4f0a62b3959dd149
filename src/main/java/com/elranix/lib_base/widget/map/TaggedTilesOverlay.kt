/*
 * Adds a read-only string tag to an osmdroid TilesOverlay and leaves all tile drawing to the base
 * class.
 */
package com.elranix.lib_base.widget.map

import android.content.Context
import org.osmdroid.tileprovider.MapTileProviderBase
import org.osmdroid.views.overlay.TilesOverlay

class TaggedTilesOverlay(
    aTileProvider: MapTileProviderBase, context: Context,
    val tag: String
) :
    TilesOverlay(aTileProvider, context)
