/*
 * Converts the coordinates of the first feature of a map layer's GeoJSON, held as LayerData, into
 * osmdroid GeoPoints. Each reader casts the untyped coordinates to the nesting depth it expects,
 * so each suits one geometry shape: a point, a line, a polygon or a list of polygons. GeoJSON
 * stores positions as [longitude, latitude] while GeoPoint takes latitude first, so every
 * conversion swaps indices 1 and 0. The center helpers flatten rings into one point list for
 * LocationUtils.polygonInteriorPoint.
 */
package com.elranix.lib_base.util

import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.data.bean.LayerData
import com.google.gson.Gson
import org.osmdroid.util.GeoPoint

object GeoJsonUtil {
    /**
     * A null json returns null without calling the parser.
     */
    fun parseLayerData(json: String?): LayerData? {
        return json?.let { JsonUtils.fromJsonQuietly(it, LayerData::class.java) }
    }

    fun getLinePoints(layerData: LayerData?): List<GeoPoint> {
        // Coordinates are read as a line of [lon, lat] pairs; e.g. [[116.4, 39.9]] gives
        // GeoPoint(39.9, 116.4), and any missing link in the chain gives an empty list.
        return (layerData?.features?.firstOrNull()?.geometry?.coordinates as List<List<Double>>?)
            ?.map { coord -> GeoPoint(coord[1], coord[0]) }
            ?: ArrayList()
    }

    // 每个多边形只取外环（第一个环）的坐标
    fun getPolygonRings(layerData: LayerData?): List<List<GeoPoint>> {
        // Coordinates are read as a list of polygons, each a list of rings, so the result has one
        // point list per polygon.
        return layerData?.features?.firstOrNull()?.geometry?.coordinates
            ?.map { ring ->
                val outerRing = (ring as List<List<List<Double>>>).get(0)
                outerRing.map { coord -> GeoPoint(coord[1], coord[0]) }
            }
            ?: ArrayList()
    }

    fun getFirstPoint(layerData: LayerData?): GeoPoint? {
        // Here coordinates is a single [lon, lat] position; the Number casts accept integer and
        // floating values.
        layerData?.features?.firstOrNull()?.geometry?.coordinates?.let { coordinates ->
            return GeoPoint(
                (coordinates[1] as Number).toDouble(),
                (coordinates[0] as Number).toDouble()
            )
        }
        return null
    }

    // 计算多边形中心点
    fun getCentroid(layerData: LayerData?): GeoPoint? {
        layerData?.features?.firstOrNull()?.geometry?.coordinates?.let { coordinates ->
            val points = mutableListOf<GeoPoint>()
            // Each item is one ring, and the points of all rings, inner ones included, go into one
            // list in order.
            for (item in coordinates) {
                val coordinateList = item as List<List<Double>>
                for (coordinate in coordinateList) {
                    val point =
                        GeoPoint(
                            coordinate[1].toDouble(),
                            coordinate[0].toDouble()
                        )
                    points.add(point)
                }
            }
            return LocationUtils.polygonInteriorPoint(points)
        }
        return null
    }

    /**
     * @Description: 根据 json 数据 计算中心点。
     * @param json 地图图层的 geojson 数据
     * @return 中心点坐标
     */
    fun getCentroidFromJson(json: String?): GeoPoint {
        // Unlike the LayerData? readers, this needs json to parse and to hold at least one feature
        // with polygon coordinates.
        val geoJson = Gson().fromJson(json, LayerData::class.java)
        val coordinates = geoJson.features[0].geometry.coordinates as List<List<List<Double>>>
        val points = mutableListOf<GeoPoint>()
        for (item in coordinates) {
            val coordinateList = item as List<List<Double>>
            for (coordinate in coordinateList) {
                val point =
                    GeoPoint(
                        coordinate[1].toDouble(),
                        coordinate[0].toDouble()
                    )
                points.add(point)
            }
        }
        return LocationUtils.polygonInteriorPoint(points)
    }

    /**
     * @Description 根据多边形坐标点集合计算中心点
     * @param points 点坐标集合
     * @return 中心点坐标
     */
    fun getCentroidOfPoints(points: List<GeoPoint>): GeoPoint? {
        return LocationUtils.polygonInteriorPoint(points)
    }

    // 获取第一个环的所有点
    fun getFirstRingPoints(layerData: LayerData?): List<GeoPoint> {
        return layerData?.features?.firstOrNull()?.geometry?.coordinates
            ?.let { coordinates -> (coordinates[0] as List<List<Double>>).map { GeoPoint(it[1], it[0]) } }
            ?: ArrayList()
    }

    // 获取中点
    fun getMidPoint(json: String?): GeoPoint {
        // Coordinates are read as a line, and index size / 2 picks the middle point, e.g. index 2
        // for both 4 and 5 points, so at least one point is needed.
        val geoJson = Gson().fromJson(json, LayerData::class.java)
        val coordinates = geoJson.features[0].geometry.coordinates as List<List<Double>>
        coordinates[coordinates.size / 2].let {
            return GeoPoint(
                it[1],
                it[0]
            )
        }
    }

}
