/*
 * Puts a MapMarkList's marks on the map with PointMarkDetailOpener for clicks, first clearing the
 * "Point" layer once when rasterOpen is set.
 */
package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.bean.MapMarkList

class PointMarkListUpdater(private val activity: BaseMapActivity, private val list: MapMarkList) {
    fun run() {
        if (activity.rasterOpen) {
            activity.mapView?.clearLayer("Point")
            activity.rasterOpen = false
        }
        // A null centerMarkId is passed as an empty string.
        activity.mapView?.setMarks(list.marks, list.centerMarkId ?: "", PointMarkDetailOpener(activity))
        activity.setupMapView()
    }
}
