/*
 * Computes great-circle distances in metres with the haversine formula on a sphere of radius 6371
 * km, and finds the centre of the latitude/longitude bounding box of a point list. totalDistance
 * sends each adjacent pair of track points through segmentDistance into haversineDistance and adds
 * the results, while boundingCenter works on its own. The object keeps no state, so its functions
 * can be called in any order.
 */
package com.elranix.lib_base.util

import org.osmdroid.util.GeoPoint
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 地理度量使用
 */
object GeoDistance {
    // Callers reach this object as GeoDistance.instance.
    val instance get() = this


    // 计算两点间的球面距离（米）
    fun haversineDistance(
        startLat: Double, startLon: Double,
        endLat: Double, endLon: Double
    ): Double {
        val radiusOfEarth = 6371 // 单位：千米

        // Taking the absolute difference does not change the result, because the half-angle sine
        // is squared below.
        val diffLat = Math.toRadians(Math.abs(startLat - endLat))
        val diffLon = Math.toRadians(Math.abs(startLon - endLon))
        val startLatRad = Math.toRadians(startLat)
        val endLatRad = Math.toRadians(endLat)

        val a = sin(diffLat / 2).pow(2.0) + cos(startLatRad) * cos(endLatRad) * sin(diffLon / 2).pow(2.0)
        val c = 2 * Math.atan2(sqrt(a), sqrt(1 - a))
        // Worked example: two points one degree of latitude apart on one meridian give diffLat ≈
        // 0.017453 rad, so c ≈ 0.017453 and the distance ≈ 6371 × 0.017453 × 1000 ≈ 111195 m.
        val distance = radiusOfEarth * c * 1000  // Convert kilometers to meters

        return distance
    }
    
    /**
     * 计算轨迹总长度
     * @param track 轨迹点序列
     * @return 总长度（米）
     */
    fun totalDistance(track: List<GeoPoint>?): Double {
        var cumulative = 0.0
        // A null list, an empty list or a single point returns 0.0.
        if (track.isNullOrEmpty() || track.size < 2)  return cumulative;
        // For n points this adds n − 1 segments: for points A, B and C the result is AB + BC.
        for (i in 1 until track.size ) {
            cumulative += segmentDistance(track[i - 1], track[i])
        }
        return cumulative
    }

    /**
     * 获取两点间距离
     * @param p1 起点
     * @param p2 终点
     * @return 距离（米）
     */
    fun segmentDistance(p1: GeoPoint, p2: GeoPoint): Double {
        return haversineDistance(p1.latitude, p1.longitude, p2.latitude, p2.longitude)
    }

    /**
     * 计算点集外接矩形的中心点
     * @param referencePoints 点集合，每项为 [纬度, 经度]
     * @return 中心点，集合为空时返回 null
     */
    fun boundingCenter(referencePoints: List<List<Double>>?): GeoPoint? {
        // These start values lie outside any valid coordinate, so the first point always replaces
        // them.
        var latMin = 999999.0
        var lonMin = 999999.0
        var latMax = -999999.0
        var lonMax = -999999.0

        // Returning null here keeps an empty input from yielding the midpoint of the start values.
        if (referencePoints == null || referencePoints.isEmpty())  return null
        for (rawPoint in referencePoints) {
            // Each entry must hold latitude at index 0 and longitude at index 1, and an entry with
            // fewer than two values throws.
            if (latMin > rawPoint[0]) latMin = rawPoint[0]
            if (latMax < rawPoint[0]) latMax = rawPoint[0]
            if (lonMin > rawPoint[1]) lonMin = rawPoint[1]
            if (lonMax < rawPoint[1]) lonMax = rawPoint[1]
        }

        // This is the centre of the box, not the mean of the points: (10, 20), (12, 20) and (11,
        // 30) give (11, 25).
        val midLat = (latMin + latMax) / 2
        val midLon = (lonMin + lonMax) / 2
        return GeoPoint(midLat, midLon)
    }
}
