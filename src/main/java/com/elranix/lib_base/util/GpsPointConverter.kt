/*
 * Copies latitude and longitude one-to-one between osmdroid GeoPoint, GpsPoint and TrackPoint
 * lists, keeping order and size.
 */
package com.elranix.lib_base.util

import com.elranix.lib_base.data.bean.GpsPoint
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import org.osmdroid.util.GeoPoint

/**
 * 描述: 地图坐标转换  osmdroid的点是GeoPoint
 */
object GpsPointConverter {
    fun toGpsPoints(points: List<GeoPoint>): List<GpsPoint> {
        return points.map { GpsPoint(it.latitude, it.longitude) }
    }

    fun toGeoPoints(points: List<GpsPoint>): List<GeoPoint> {
        return points.map { GeoPoint(it.latitude, it.longitude) }
    }

    /**
     * 跟方法toGeoPoints类似
     */
    fun toGeoPointsFromEntities(points: List<TrackPoint>): List<GeoPoint> {
        // TrackPoint's lat and lng map to GeoPoint's latitude and longitude.
        return points.map { GeoPoint(it.lat, it.lng) }
    }
}
