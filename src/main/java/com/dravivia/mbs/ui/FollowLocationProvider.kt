/*
 * A GPS location provider that recenters the map on each fix while map mode and follow-location
 * are both on, then calls updateLocating(false) on the fragment.
 */
package com.dravivia.mbs.ui

import android.content.Context
import android.location.Location
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider

class FollowLocationProvider(
    private val fragment: MbsDeviceMapFragment,
    context: Context
) : GpsMyLocationProvider(context) {
    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        // Keep user centered if auto-follow is enabled
        if (fragment.mapModeOn && fragment.mapHost()?.isFollowLocationEnabled() == true) {
            fragment.binding.includeMapView.commonMap?.let {
                it.centerAt(GeoPoint(location))
            }
        }
        // This runs on every fix, whether or not the map was recentered.
        fragment.updateLocating(false)
    }
}
