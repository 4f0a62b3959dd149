/*
 * Stores one user map layer as a LitePal database row and turns its GeoJSON text into osmdroid
 * points for drawing lines, markers and polygons. Each geometry getter parses json_data again with
 * Gson on every access and reads only the first feature. Coordinates are read with index 0 as
 * longitude and index 1 as latitude. The classify, tag and pictures columns hold JSON arrays, and
 * the properties ending in _2 decode them into lists.
 */
package com.elranix.lib_base.data.db

import com.elranix.lib_base.data.bean.LayerData
import com.elranix.lib_base.data.bean.PictureBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport
import org.osmdroid.util.GeoPoint
import java.io.Serializable

/**
 * As a data class, only the constructor properties take part in equals, hashCode, copy and
 * toString. Inheriting LitePalSupport lets each instance be saved through LitePal.
 */
data class MapLayerUserEntity(
    @Column(index = true)
    var layer_id: String,
    var tenant_id: String,
    var layer_name: String?,
    var type: String?,
    var classify: String?,
    var json_data: String?,
    var geom_type: String?,
    var tag: String?,
    var remark: String?,
    var pictures: String?,
    var create_time: String?,
    var update_time: String?,
    var create_user: String?,
    var user_name: String?,
    var is_open: Int = 1,
    var is_deleted: Int = 0 //标记删除
) : LitePalSupport(), Serializable {

    /**
     * This and the other properties declared in the body are left out of equality and copy. A copy
     * therefore resets them to their defaults unless they are set again.
     */
    var create_dept: String? = null

    var sync: Int = 0
    var update_user: String? = null
    var status: Int = 1

    var show_on_map: Boolean = true

    /**
     * Reads the first feature's coordinates as a list of positions for a line. It swaps each
     * position into latitude-then-longitude order, so [120.1, 30.2] becomes GeoPoint(30.2, 120.1).
     */
    val geoLines: List<GeoPoint>
        get() {
            val list = mutableListOf<GeoPoint>()
            val layerData = Gson().fromJson(json_data, LayerData::class.java)
            val coordinates = layerData.features[0].geometry.coordinates
            for (coordinate in coordinates as List<List<Number>>) {
                list.add(GeoPoint(coordinate[1].toDouble(), coordinate[0].toDouble()))
            }
            return list
        }

    //获取中点
    val geoLinesMiddle: GeoPoint
        get() {
            val layerData = Gson().fromJson(json_data, LayerData::class.java)
            val coordinates =
                layerData.features[0].geometry.coordinates as List<List<Number>>
            // Integer division picks the upper middle when the count is even. With 5 points this
            // is index 2, and with 4 points it is also index 2.
            val middle = coordinates[coordinates.size / 2]
            return GeoPoint(middle[1].toDouble(), middle[0].toDouble())
        }

    //获取起始点
    val geoLinesStart: GeoPoint
        get() {
            val layerData = Gson().fromJson(json_data, LayerData::class.java)
            val coordinates =
                layerData.features[0].geometry.coordinates as List<List<Number>>
            val start = coordinates.first()
            return GeoPoint(start[1].toDouble(), start[0].toDouble())
        }

    /**
     * Reads the coordinates as a single position. Unlike the line getters, it casts each value
     * straight to Double instead of converting a Number.
     */
    val geoPoint: GeoPoint
        get() {
            val layerData = Gson().fromJson(json_data, LayerData::class.java)
            val coordinates = layerData.features[0].geometry.coordinates
            val lat = coordinates[1] as Double
            val lng = coordinates[0] as Double
            return GeoPoint(lat, lng)
        }

    val geoPolygonCenter: GeoPoint
        get() {
            val layerData = Gson().fromJson(json_data, LayerData::class.java)
            val coordinates = layerData.features[0].geometry.coordinates
            val latList = mutableListOf<Double>()
            val lngList = mutableListOf<Double>()
            for (polygon in coordinates as List<List<List<Number>>>) {
                for (point in polygon) {
                    latList.add(point[1].toDouble())
                    lngList.add(point[0].toDouble())
                }
            }
            // Takes the midpoint of the bounding box across every ring, holes included, rather
            // than an area centroid. For latitudes 10, 20 and 30 this gives (30+10)/2 = 20.
            val latCenter = (latList.maxOrNull()!! + latList.minOrNull()!!) / 2
            val lngCenter = (lngList.maxOrNull()!! + lngList.minOrNull()!!) / 2
            return GeoPoint(latCenter, lngCenter)
        }

    val geoPolygons: List<GeoPoint>
        get() {
            val list = mutableListOf<GeoPoint>()
            val layerData = Gson().fromJson(json_data, LayerData::class.java)
            val coordinates = layerData.features[0].geometry.coordinates
            // Only ring 0, the outer boundary, is read here; hole rings are returned by holes.
            for (polygon in (coordinates as List<List<List<Number>>>).take(1)) {
                for (point in polygon) {
                    list.add(GeoPoint(point[1].toDouble(), point[0].toDouble()))
                }
            }
            return list
        }

    /**
     * Returns null, not an empty list, when the polygon has only its outer ring. Each ring from
     * index 1 onward becomes one hole.
     */
    val holes: List<List<GeoPoint>>?
        get() {
            val listHoles = mutableListOf<List<GeoPoint>>()
            val layerData = Gson().fromJson(json_data, LayerData::class.java)
            val coordinates = layerData.features[0].geometry.coordinates
            if (coordinates.size <= 1) {
                return null
            }
            //todo 只处理1层洞
            for (index in 1..coordinates.lastIndex) {
                val list = mutableListOf<GeoPoint>()
                val holeList = coordinates[index] as List<List<Number>>
                for (point in holeList) {
                    list.add(GeoPoint(point[1].toDouble(), point[0].toDouble()))
                }
                listHoles.add(list)
            }
            return listHoles
        }

    val layerData: LayerData?
        get() {
            // Unlike the geometry getters, this getter returns null for null or blank json_data
            // instead of passing it to Gson.
            return if (json_data.isNullOrBlank()) {
                null
            } else {
                Gson().fromJson(
                    json_data,
                    object : TypeToken<LayerData>() {}.type
                )
            }
        }

    //纬度值判断
    fun latitudeOk(latitude: Double): Boolean {
        // Both bounds are inclusive, so -90 and 90 pass. None of the getters here call these
        // checks.
        return latitude >= -90 && 90 >= latitude
    }

    //经度值判断
    fun longitudeOk(longitude: Double): Boolean {
        return longitude >= -180 && 180 >= longitude
    }

    //分类
    val classify_2: List<String>
        get() {
            // A null or blank column, or a null parse result, gives an empty list, so callers
            // never receive null.
            return if (classify.isNullOrBlank()) {
                emptyList()
            } else {
                Gson().fromJson<List<String>>(
                    classify,
                    object : TypeToken<List<String>>() {}.type
                ) ?: emptyList()
            }
        }

    //图片
    val pictures_2: List<PictureBean>?
        get() {
            // A null pictures column yields null, unlike classify_2 and tag_2, which give an empty
            // list. A null parse result becomes an empty list.
            val json = pictures ?: return null
            return Gson().fromJson<List<PictureBean>>(
                json, object : TypeToken<List<PictureBean>>() {}.type
            ) ?: emptyList()
        }

    val tag_2: List<String>
        get() {
            return if (tag.isNullOrBlank()) {
                emptyList()
            } else {
                Gson().fromJson<List<String>>(
                    tag, object : TypeToken<List<String>>() {}.type
                ) ?: emptyList()
            }
        }
}
