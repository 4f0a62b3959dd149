/*
 * Measures distances on the Earth's surface and thins GPS tracks with a Douglas-Peucker style
 * pass. haversineDistance gives great-circle distance in the units of the radius passed;
 * distanceToSegment projects a point onto a segment in plain degree space and measures to that
 * projection with haversine; simplify uses both with a radius of 6371000, so its tolerances are in
 * meters.
 */
package com.elranix.lib_base.util

import com.elranix.lib_base.data.bean.GpsPoint
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoMath {
    /** GPS 数据默认简化容差，单位：米 */
    const val DEFAULT_TOLERANCE = 0.3f

    /**
     * 计算点到线段的最短距离
     */
    fun distanceToSegment(
        p: GpsPoint,
        s1: GpsPoint,
        s2: GpsPoint,
        r: Double
    ): Double {
        // A zero-length segment would make the divisor below 0, so the distance falls back to
        // point to point.
        if (s1.latitude == s2.latitude && s1.longitude == s2.longitude) {
            return haversineDistance(p.latitude, p.longitude, s1.latitude, s1.longitude, r)
        }

        val dx = s2.longitude - s1.longitude
        val dy = s2.latitude - s1.latitude

        // t is the projection parameter along the segment in raw degrees; clamping keeps the
        // nearest point on the segment, e.g. t = 1.4 becomes 1, so the distance is measured to s2.
        val t = ((p.longitude - s1.longitude) * dx + (p.latitude - s1.latitude) * dy) /
                (dx * dx + dy * dy)
        val tClamped = t.coerceIn(0.0, 1.0)

        val nearLon = s1.longitude + tClamped * dx
        val nearLat = s1.latitude + tClamped * dy
        return haversineDistance(p.latitude, p.longitude, nearLat, nearLon, r)
    }

    /**
     * 使用Haversine公式计算两点间距离
     */
    fun haversineDistance(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double,
        R: Double
    ): Double {
        val latDistance = Math.toRadians(lat2 - lat1)
        val lonDistance = Math.toRadians(lon2 - lon1)
        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(lonDistance / 2) * sin(lonDistance / 2)
        // c is the central angle in radians, so the result comes out in the units of R.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return R * c
    }

    /**
     * 简化路径点
     * @param points 输入的轨迹点列表
     * @param epsilon 简化容差，单位：米
     * @return 简化后的轨迹点列表
     */
    fun simplify(points: List<GpsPoint>, epsilon: Float): List<GpsPoint> {
        if (points.size <= 2) {
            return points.toList()
        }

        val n = points.size
        // Both end points are always kept; the pass only decides interior points.
        val keep = BooleanArray(n)
        keep[0] = true
        keep[n - 1] = true

        // 待处理的区间，first/last 为线段两端点的下标
        val stack = ArrayDeque<IntRange>()
        stack.add(0 until n)

        val epsilonMeter = epsilon.toDouble()
        val R = 6371000.0
        val chordDistanceThreshold = 2 * epsilon
        val chordDistanceThresholdSquared = chordDistanceThreshold * chordDistanceThreshold

        while (stack.isNotEmpty()) {
            // removeFirst with add at the tail handles ranges in FIFO order; results live only in
            // keep, so the order does not change the output.
            val current = stack.removeFirst()
            val start = current.first
            val end = current.last

            if (end - start <= 1) continue

            val startPoint = points[start]
            val endPoint = points[end]

            // Longitude span scaled by the cosine of the mean latitude, giving an approximate
            // east-west distance in meters.
            val dx = Math.toRadians(endPoint.longitude - startPoint.longitude) * R *
                    cos(Math.toRadians((startPoint.latitude + endPoint.latitude) / 2))
            val dy = Math.toRadians(endPoint.latitude - startPoint.latitude) * R
            val chordDistanceSquared = dx * dx + dy * dy

            // Squared values avoid a sqrt. With epsilon 0.3 the threshold is 0.6, and chords under
            // 0.36 squared are skipped only when every interior point lies within epsilon of them.
            if (chordDistanceSquared < chordDistanceThresholdSquared &&
                (start + 1 until end).all { distanceToSegment(points[it], startPoint, endPoint, R) <= epsilonMeter }
            ) continue

            var maxDist = 0.0
            var maxDistIndex = start

            // Strict > keeps the first of equally distant points.
            for (i in start + 1 until end) {
                val dist = distanceToSegment(points[i], startPoint, endPoint, R)
                if (dist > maxDist) {
                    maxDistIndex = i
                    maxDist = dist
                }
            }

            if (maxDist > epsilonMeter) {
                keep[maxDistIndex] = true

                // Sub-ranges share the split point and are queued only if they still have interior
                // points; e.g. splitting 0..4 at 1 queues only 1..4.
                if (maxDistIndex - start > 1) {
                    stack.add(start..maxDistIndex)
                }
                if (end - maxDistIndex > 1) {
                    stack.add(maxDistIndex..end)
                }
            }
        }

        // Kept points are copied into a new list in their original order.
        val result = mutableListOf<GpsPoint>()
        for (i in 0 until n) {
            if (keep[i]) {
                result.add(points[i])
            }
        }
        return result
    }
}
