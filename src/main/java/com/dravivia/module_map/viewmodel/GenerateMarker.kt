/*
 * Converts track points to osmdroid GeoPoints in order and posts them to trackPoints, dropping
 * altitude and time.
 */
package com.dravivia.module_map.viewmodel

import android.util.Log
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import org.osmdroid.util.GeoPoint

internal fun TrackRecordViewModel.generateMarker(polylineList: List<TrackPoint>) {
    val pts = polylineList.map { GeoPoint(it.lat, it.lng) }
    Log.e(tag, "==generateMarker===")
    trackPoints.postValue(pts)
}
