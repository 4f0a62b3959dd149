/*
 * Puts a MapMarkList's marks on the map with LineMarkDetailOpener for clicks, first clearing the
 * "LineString" layer if facilityBoundaryOpen is set.
 */
package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.bean.MapMarkList

class LineStringMarkUpdater(private val activity: BaseMapActivity, private val list: MapMarkList) {
    fun run() {
        if (activity.facilityBoundaryOpen) {
            activity.mapView?.clearLayer("LineString")
            // Resetting the flag makes later runs skip the clear.
            activity.facilityBoundaryOpen = false
        }
        activity.mapView?.setMarks(list.marks, list.centerMarkId, LineMarkDetailOpener(activity))
        activity.setupMapView()
    }
}
