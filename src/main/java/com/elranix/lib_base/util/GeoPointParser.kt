/*
 * Turns a GeoJSON-like string into osmdroid GeoPoints. parseCoordinates reads the coordinates of
 * the first feature's geometry, and each public method casts that untyped list into the shape it
 * expects: a single pair, a list of pairs, or a list of lists of pairs. Coordinates may arrive as
 * JSON strings or as numbers, so each method first reads them as strings. When a
 * ClassCastException shows they are numbers, it reads them again in its catch branch. Each pair is
 * taken as [longitude, latitude] and swapped into GeoPoint(latitude, longitude).
 */
package com.elranix.lib_base.util

import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.google.gson.Gson
import org.osmdroid.util.GeoPoint

/**
 * 描述: 统一处理巡护相关的地图点
 */
object GeoPointParser {
    /**
     * Returns null when there is no coordinate list or it is empty; otherwise it expects at least
     * two entries, e.g. ["116.4","39.9"] gives GeoPoint(39.9, 116.4), and a null entry becomes
     * 0.0.
     */
    fun parseSimplePoint(data: String?): GeoPoint? {
        val coordinates = parseCoordinates(data)
        return if (coordinates != null && coordinates.isNotEmpty()) {
            try {
                val points = coordinates as List<String?>
                val x = points[1]?.toDouble()
                val y = points[0]?.toDouble()
                GeoPoint(x ?: 0.0, y ?: 0.0)
            } catch (e: ClassCastException) {
                // Gson gives numeric JSON values as Double, so the String cast above fails and the
                // entries are read as Number instead.
                val x = (coordinates[1] as Number).toDouble()
                val y = (coordinates[0] as Number).toDouble()
                GeoPoint(x, y)
            }
        } else null
    }

    /**
     * Flattens every point of every part, such as each ring of a polygon, into one list and hands
     * it to LocationUtils.polygonInteriorPoint; with null or unparsable data that list is empty.
     */
    fun parseCentroid(data: String?): GeoPoint {
        val coordinates = parseCoordinates(data)
        val points = mutableListOf<GeoPoint>()
        if (coordinates != null) {
            try {
                coordinates.forEach { part ->
                    (part as List<List<String?>>).forEach { coord ->
                        // 解析每个坐标点 [x, y]
                        val x = coord.getOrNull(1)?.toDouble()
                        val y = coord.getOrNull(0)?.toDouble()
                        points.add(GeoPoint(x ?: 0.0, y ?: 0.0))
                    }
                }
            } catch (e: ClassCastException) {
                coordinates.forEach { part ->
                    (part as List<List<Double?>>).forEach { coord ->
                        val x = coord.getOrNull(1)
                        val y = coord.getOrNull(0)
                        points.add(GeoPoint(x ?: 0.0, y ?: 0.0))
                    }
                }
            }
        }
        return LocationUtils.polygonInteriorPoint(points)
    }

    // 解析坐标列表中间位置的点
    fun parseMiddlePoint(data: String?): GeoPoint {
        val coordinates = parseCoordinates(data)
        // No data yields GeoPoint(0.0, 0.0) rather than null, unlike parseSimplePoint.
        if (coordinates == null || coordinates.isEmpty()) {
            return GeoPoint(0.0, 0.0)
        }
        return try {
            // Integer division picks the middle entry, or the upper of the two middles for an even
            // count: 5 entries give index 2, and 4 entries also give index 2.
            val center = (coordinates.size / 2)
            val yValue = (coordinates.getOrNull(center) as List<String?>?)?.getOrNull(1)?.toDouble() ?: 0.0
            val xValue = (coordinates.getOrNull(center) as List<String?>?)?.getOrNull(0)?.toDouble() ?: 0.0
            GeoPoint(yValue, xValue)
        } catch (e: ClassCastException) {
            val center = (coordinates.size / 2)
            val yValue = (coordinates.getOrNull(center) as List<Double?>?)?.getOrNull(1) ?: 0.0
            val xValue = (coordinates.getOrNull(center) as List<Double?>?)?.getOrNull(0) ?: 0.0
            GeoPoint(yValue, xValue)
        }
    }

    /**
     * Reads only the first entry of the coordinate list as a [longitude, latitude] pair; missing
     * values become 0.0, and an empty or absent list gives null.
     */
    fun parseFirstNestedPoint(data: String?): GeoPoint? {
        val coordinates = parseCoordinates(data)
        return if (coordinates != null && coordinates.isNotEmpty()) {
            try {
                val yValue = (coordinates.first() as List<String?>).getOrNull(1)?.toDouble() ?: 0.0
                val xValue = (coordinates.first() as List<String?>).getOrNull(0)?.toDouble() ?: 0.0
                GeoPoint(yValue, xValue)
            } catch (e: ClassCastException) {
                val yValue = (coordinates.first() as List<Double?>).getOrNull(1) ?: 0.0
                val xValue = (coordinates.first() as List<Double?>).getOrNull(0) ?: 0.0
                GeoPoint(yValue, xValue)
            }
        } else null
    }


    /**
     * Builds one point list per line part and drops parts that produce no points; null or
     * unparsable data gives an empty result rather than null.
     */
    fun parseMultiLine(data: String?): List<List<GeoPoint>> {
        val result = mutableListOf<List<GeoPoint>>()
        val coordinates = parseCoordinates(data)
        if (coordinates != null) {
            try {
                coordinates.forEach { linePart ->
                    val pathPoints = mutableListOf<GeoPoint>()
                    (linePart as List<List<String?>>).forEach { coord ->
                        // 解析每个坐标点 [x, y]
                        val x = coord.getOrNull(1)?.toDouble()
                        val y = coord.getOrNull(0)?.toDouble()
                        pathPoints.add(GeoPoint(x ?: 0.0, y ?: 0.0))
                    }
                    if (pathPoints.isNotEmpty()) {
                        result.add(pathPoints)
                    }
                }
            } catch (e: ClassCastException) {
                coordinates.forEach { linePart ->
                    val pathPoints = mutableListOf<GeoPoint>()
                    (linePart as List<List<Double?>>).forEach { coord ->
                        val x = coord.getOrNull(1)
                        val y = coord.getOrNull(0)
                        pathPoints.add(GeoPoint(x ?: 0.0, y ?: 0.0))
                    }
                    if (pathPoints.isNotEmpty()) {
                        result.add(pathPoints)
                    }
                }
            }
        }

        return result
    }

    // 解析线串坐标
    fun parseLineString(data: String?): List<GeoPoint> {
        val result = mutableListOf<GeoPoint>()
        val coordinates = parseCoordinates(data)
        // Each entry is tried as strings and, failing that, as numbers on its own, so string and
        // numeric pairs may be mixed within one list.
        coordinates?.forEach { point ->
            try {
                val points = point as List<String?>
                val pointX = points[1]?.toDouble() ?: 0.0
                val pointY = points[0]?.toDouble() ?: 0.0
                result.add(GeoPoint(pointX, pointY))
            } catch (e: ClassCastException){
                val points = point as List<*>
                val pointX = (points[1] as Number).toDouble()
                val pointY = (points[0] as Number).toDouble()
                result.add(GeoPoint(pointX, pointY))
            }
        }
        return result
    }

    // 通用坐标解析方法
    private fun parseCoordinates(data: String?): List<Any?>? {
        // Any Gson failure, a missing feature list or an absent geometry yields null; only the
        // first feature is read.
        return try {
            Gson().fromJson(
                data?.let {
                    // An empty string is replaced with an empty JSON object, so it parses to a
                    // bean without features.
                    if (it == "") {
                        "{}"
                    } else {
                        it
                    }
                }, PatrolMapBean.JsonData::class.java
            )?.features?.getOrNull(0)?.geometry?.coordinates
        } catch (e: Exception) {
            null
        }
    }

}
