/*
 * Puts an osmdroid marker at a point, centred on it, with a fixed bundled icon and no info window.
 * The marker carries a caller-given integer id.
 */
package com.elranix.lib_base.widget.map

import com.elranix.lib_base.R
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class IconMarker @JvmOverloads constructor(
    mapView: MapView,
    point: GeoPoint,
    val markerId: Int
) : Marker(mapView) {

    init {
        position = point
        setAnchor(0.5f, 0.5f)
        icon = mapView.resources.getDrawable(R.mipmap.map_marker)
        infoWindow = null
    }
}
