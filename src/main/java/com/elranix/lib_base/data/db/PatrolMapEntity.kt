/*
 * Stores a patrol map feature as a LitePal table row and turns its stored json text into osmdroid
 * points for drawing. Each geometry method parses json again with Gson into PatrolMapBean.JsonData
 * and reads only the first feature's coordinates. Every pair is stored as [longitude, latitude]
 * and swapped into GeoPoint(latitude, longitude). Line readers treat coordinates as a flat list of
 * pairs, while polygon readers treat it as a list of rings and merge their pairs. Because
 * coordinates may be strings or numbers, most readers try strings first and fall back to Double
 * when a ClassCastException is thrown.
 */
package com.elranix.lib_base.data.db

import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.google.gson.Gson
import org.litepal.crud.LitePalSupport
import org.osmdroid.util.GeoPoint
import java.io.Serializable

/**
 * map_id is the only constructor parameter without a default, so every instance must be given one.
 */
data class PatrolMapEntity(
    var map_id: String,// 主键ID
    var tenant_id: String = "", // 租户ID
    var name: String? = null, // 名称
    var type: String? = null, // 类型
    var stat: String? = null, // 状态
    var json: String? = null, // json串
    var geom: String? = null, // 图形
    var create_user: String? = "", // 创建人
    var create_dept: String? = "", // 创建部门
    var create_time: String? = null, // 创建时间
    var update_user: String? = null, // 修改人
    var update_time: String? = null, // 修改时间
    var status: Int? = null, // 状态
    var is_deleted: Int = 0, // 删除标记
    var buffer: String? = null, // buffer
    var parent_id: String? = null,
    var geom_type: String? = null,
    ) : LitePalSupport(), Serializable {
    /**
     * sync is declared in the body, so it stays out of the generated copy, toString and hashCode
     * and out of the equals below.
     */
    var sync: Int = 0


    /**
     * Compares exactly the constructor properties, the same set the data class hashCode uses, so
     * equal objects get equal hash codes; sync and fields inherited from LitePalSupport are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {

        if (other == null || other !is PatrolMapEntity) return false

        val that = other

        if (this.map_id != that.map_id) return false
        if (this.tenant_id != that.tenant_id) return false
        if (this.name != that.name) return false
        if (this.type != that.type) return false
        if (this.stat != that.stat) return false
        if (this.json != that.json) return false
        if (this.geom != that.geom) return false
        if (this.create_user != that.create_user) return false
        if (this.create_dept != that.create_dept) return false
        if (this.create_time != that.create_time) return false
        if (this.update_user != that.update_user) return false
        if (this.update_time != that.update_time) return false
        if (this.status != that.status) return false
        if (this.is_deleted != that.is_deleted) return false
        if (this.buffer != that.buffer) return false
        if (this.parent_id != that.parent_id) return false
        if (this.geom_type != that.geom_type) return false

        return true
    }

    // 线的所有点，从json第一个要素的coordinates里面取，坐标为[经度, 纬度]
    fun getGeoLines(): List<GeoPoint> {
        val lines = mutableListOf<GeoPoint>()
        // Gson returns null for empty input, so "" is replaced with "{}", which parses to an
        // object with no features and gives an empty list; a null json also parses to null, skips
        // the let and gives an empty list.
        Gson().fromJson(
            if (json == "") "{}" else json,
            PatrolMapBean.JsonData::class.java
        )?.let {
            (it.features?.getOrNull(0)?.geometry?.coordinates as List<List<Any>>?)?.forEach { lngLat ->
                lines.add(
                    GeoPoint(
                        lngLat[1].toString().toDouble(),
                        lngLat[0].toString().toDouble()
                    )
                )
            }
        }
        return lines
    }

    // 多边形的所有顶点，从json第一个要素的coordinates里面取
    fun getGeoPolygons(): List<GeoPoint> {
        val lines = mutableListOf<GeoPoint>()
        Gson().fromJson(
            if (json == "") "{}" else json,
            PatrolMapBean.JsonData::class.java
        )?.let {
            // The string read fails with ClassCastException once an element is really a number,
            // and the catch then repeats the walk reading Double values.
            try {
                // Polygon coordinates are a list of rings, and the vertices of all rings are
                // merged into one list in order; a missing component becomes 0.0.
                it.features?.getOrNull(0)?.geometry?.coordinates?.forEach { coordinates ->
                    (coordinates as List<List<String>>).forEach { lngLat ->
                        lines.add(
                            GeoPoint(
                                lngLat.getOrNull(1)?.toDouble() ?: 0.0,
                                lngLat.getOrNull(0)?.toDouble() ?: 0.0
                            )
                        )
                    }
                }
            } catch (e: ClassCastException) {
                //有些数据内部没有字符串，保持数据类型一致
                it.features?.getOrNull(0)?.geometry?.coordinates?.forEach { coordinates ->
                    (coordinates as List<List<Double>>).forEach { lngLat ->
                        lines.add(
                            GeoPoint(

                                lngLat.getOrNull(1) ?: 0.0,
                                lngLat.getOrNull(0) ?: 0.0
                            )
                        )
                    }
                }
            }
        }
        return lines
    }

    // 线的起点，没有坐标时返回(0,0)
    fun getGeoLinesStart(): GeoPoint {
        // json is passed unchanged here, so an empty or null json makes Gson return null and the
        // method falls through to (0,0).
        Gson().fromJson(
            json,
            PatrolMapBean.JsonData::class.java
        )?.let {
            val coordinates = it.features?.getOrNull(0)?.geometry?.coordinates
            // The empty check protects the first() calls below from NoSuchElementException.
            if (!coordinates.isNullOrEmpty()) {
                try {
                    val strCoordinates = coordinates as List<List<String>>
                    // Only the first pair is read, and a missing longitude or latitude becomes
                    // 0.0.
                    return GeoPoint(
                        strCoordinates.first().getOrNull(1)?.toDouble() ?: 0.0,
                        strCoordinates.first().getOrNull(0)?.toDouble() ?: 0.0
                    )
                } catch (e: ClassCastException) {
                    //有些数据内部没有字符串，保持数据类型一致
                    val doubleCoordinates = coordinates as List<List<Double>>
                    return GeoPoint(
                        doubleCoordinates.first().getOrNull(1) ?: 0.0,
                        doubleCoordinates.first().getOrNull(0) ?: 0.0
                    )
                }
            }
        }
        return GeoPoint(0.0, 0.0)


    }

    // 线的中间点，没有坐标时返回(0,0)
    fun getGeoLinesCenter(): GeoPoint {
        Gson().fromJson(
            json,
            PatrolMapBean.JsonData::class.java
        )?.let {
            val coordinates = it.features?.getOrNull(0)?.geometry?.coordinates
            if (!coordinates.isNullOrEmpty()) {
                // The middle pair is at index size / 2; with 5 pairs that is index 2, the exact
                // middle, and with 4 pairs it is also index 2, the later of the two middle pairs.
                try {
                    val strCoordinate = coordinates as List<List<String>>
                    return GeoPoint(
                        strCoordinate.getOrNull(strCoordinate.size / 2)?.getOrNull(1)?.toDouble()
                            ?: 0.0,
                        strCoordinate.getOrNull(strCoordinate.size / 2)?.getOrNull(0)?.toDouble()
                            ?: 0.0
                    )
                } catch (e: ClassCastException) {
                    //有些数据内部没有字符串，保持数据类型一致
                    val doubleCoordinate = coordinates as List<List<Double>>
                    return GeoPoint(
                        doubleCoordinate.getOrNull(doubleCoordinate.size / 2)?.getOrNull(1)
                            ?: 0.0,
                        doubleCoordinate.getOrNull(doubleCoordinate.size / 2)?.getOrNull(0) ?: 0.0
                    )
                }
            }
        }
        return  GeoPoint(
            0.0,
            0.0
        )

    }

    // 多边形内部的一个点
    fun getGeoPolygonCenter(): GeoPoint {

        val lats = mutableListOf<Double>()
        val lngs = mutableListOf<Double>()
        val points = mutableListOf<GeoPoint>()

        // Empty json is handled as in getGeoLines, so an empty or missing geometry passes an empty
        // list to polygonInteriorPoint.
        Gson().fromJson(
            if (json == "") "{}" else json,
            PatrolMapBean.JsonData::class.java
        )?.let {
            try {
                // The vertices of every ring are collected into points, with the same
                // string-then-Double fallback as getGeoPolygons.
                it.features?.getOrNull(0)?.geometry?.coordinates?.forEach { coordinate ->
                    (coordinate as List<List<String>>).forEach { strCoordinate ->
                        val lat = strCoordinate.getOrNull(1)?.toDouble() ?: 0.0
                        val lng = strCoordinate.getOrNull(0)?.toDouble() ?: 0.0
                        lats.add(lat)
                        lngs.add(lng)
                        points.add(
                            GeoPoint(
                                lat,
                                lng
                            )
                        )
                    }
                }
            } catch (e: ClassCastException) {
                //有些数据内部没有字符串，保持数据类型一致
                it.features?.getOrNull(0)?.geometry?.coordinates?.forEach { coordinate ->
                    (coordinate as List<List<Double>>).forEach { strCoordinate ->
                        val lat = strCoordinate.getOrNull(1) ?: 0.0
                        val lng = strCoordinate.getOrNull(0) ?: 0.0
                        lats.add(lat)
                        lngs.add(lng)
                        points.add(
                            GeoPoint(
                                lat,
                                lng
                            )
                        )
                    }
                }
            }
        }

        // The result is whatever polygonInteriorPoint returns for the merged vertex list; only
        // points is passed, not lats or lngs.
        return LocationUtils.polygonInteriorPoint(points)
    }
}
