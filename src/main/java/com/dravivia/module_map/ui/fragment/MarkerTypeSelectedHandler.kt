/*
 * Routes a marker-type choice: type 0 opens marker history, any other type opens the add-marker
 * page with the map's centre and zoom.
 */
package com.dravivia.module_map.ui.fragment

import android.os.Bundle
import com.elranix.lib_base.data.bean.Gps

class MarkerTypeSelectedHandler(var fragment: MapFragment) : (Int) -> Unit {
    override fun invoke(type: Int) {
        if (type == 0) {
            fragment.navigateTo("/map/MarkerHistoryFragment")
        } else {

            val bundle = Bundle()
            // Location is left out without a map view or centre, and zoom is likewise optional;
            // marker_type always goes in.
            val gps = fragment.getMapView()?.mapCenter?.let {
                Gps(0.0, it.latitude, it.longitude)
            }
            if (gps != null) {
                bundle.putSerializable("location_in", gps)
            }
            bundle.putInt("marker_type", type)
            fragment.getMapView()?.zoomLevelDouble?.let {
                bundle.putDouble("layer_zoom_level", it.toDouble())
            }

            fragment.navigateTo("/map/MapAddMarkerFragment", bundle)

        }
    }
}
