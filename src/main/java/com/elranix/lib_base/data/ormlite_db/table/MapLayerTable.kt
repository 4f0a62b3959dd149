/*
 * Stores one map layer as an ORMLite row whose geometry is kept as GeoJSON-style text in
 * json_data, and turns that text into osmdroid GeoPoints for points, lines, polygons and holes.
 * Most geometry readers come in pairs. One form takes no arguments and reparses json_data on every
 * call. The other takes an already parsed LayerData, and several of those hand off to GeoJsonUtil.
 * Calling fromJsonLayerData once caches the parsed object in layerData for the second form.
 * Coordinates are read in [longitude, latitude] order, so index 1 always becomes the latitude.
 */
package com.elranix.lib_base.data.ormlite_db.table

import android.util.Log
import com.elranix.lib_base.data.bean.LayerData
import com.elranix.lib_base.data.bean.PictureBean
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.GeoJsonUtil
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import org.osmdroid.util.GeoPoint
import java.io.StringReader

@DatabaseTable(tableName = "map_layer")
class MapLayerTable : BaseEntity() {

    @DatabaseField
    var layer_id: String = ""

    @DatabaseField
    var layer_name: String? = null

    @DatabaseField
    var user_name: String? = null

    /**
     * JSON array of strings, decoded on demand by getClassifyList and getClassify_2.
     */
    @DatabaseField
    var classify: String? = null

    /**
     * JSON array of PictureBean objects, decoded by getPictures_2.
     */
    @DatabaseField
    var pictures: String? = null

    /**
     * JSON array of strings, decoded by getTag_2.
     */
    @DatabaseField
    var tag: String? = null

    /**
     * JSON text with a features list; the no-argument readers other than getGeoLines use only
     * features[0] and throw when features or its geometry is absent.
     */
    @DatabaseField
    var json_data: String? = null

    @DatabaseField
    var geom_type: String? = null

    @DatabaseField
    var type: String? = null

    // 0是关闭，1是开启
    @DatabaseField
    var is_open: Int = 1

    /**
     * Has no DatabaseField, so it is never persisted; it stays null until fromJsonLayerData fills
     * it.
     */
    var layerData: LayerData? = null

    /**
     * Returns result whether or not reading succeeds; exceptions are logged rather than thrown, so
     * a failure cannot be told apart from an empty object.
     */
    suspend fun parseLayerData(json: String): LayerData {
        var reader: JsonReader? = null
        val result = LayerData()
        try {
            reader = JsonReader(StringReader(json))
            reader.use {
                it.beginObject()
                while (it.hasNext()) {
                    when (it.nextName()) {
                        // features 的值不在这里读取
                        "features" -> {
                        }

                        else -> it.skipValue()
                    }
                }
                it.endObject()
            }
            return result
        } catch (exception: Exception) {
            Log.e("MapLayerTable", "=======fromJsonLayerData== Exception===" + exception.message)
        } finally {
            reader?.close()
        }
        return result
    }


    /**
     * Sets layerData to null when json_data is null; call this before handing layerData to the
     * overloads that take a parsed object.
     */
    fun fromJsonLayerData() {
        val json = this.json_data
        this.layerData = if (json != null) {
            JsonUtils.fromJsonQuietly<LayerData>(json, LayerData::class.java)
        } else {
            null
        }
    }


    /**
     * Gson returns null for a null string, so a null classify column yields an empty list instead
     * of an exception.
     */
    fun getClassifyList(): List<String> {
        val clsType = ClassifyListTypeToken().type
        return Gson().fromJson(classify, clsType) ?: listOf()
    }

    fun getClassify_2(): List<String> {
        val clsType = ClassifyTypeToken().type
        return Gson().fromJson(classify, clsType) ?: listOf()
    }

    //PolyLine
    fun getGeoLines(layerData: LayerData?): List<GeoPoint> {
        return GeoJsonUtil.getLinePoints(layerData)
    }

    //PolyLine
    fun getGeoLines(): List<GeoPoint> {
        // Parses on every call; a null column or a null parse result gives an empty list, never
        // null.
        return if (this.json_data != null) {
            val layerData =
                JsonUtils.fromJsonQuietly<LayerData>(this.json_data!!, LayerData::class.java)
            if (layerData != null) {
                this.getGeoLines(layerData)
            } else {
                mutableListOf()
            }
        } else {
            mutableListOf()
        }
    }

    fun getPictures_2(): List<PictureBean>? {
        // Unlike the other list getters, a null column gives null here instead of an empty list.
        if (null == this.pictures) return null
        val clsType = object :
            TypeToken<List<PictureBean>>() {}.type
        return Gson().fromJson(pictures, clsType) ?: listOf()
    }

    fun getTag_2(): List<String> {
        val clsType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(tag, clsType) ?: listOf()

    }


    /**
     * TypeToken subclasses keep the generic List<String> type at runtime so Gson can build the
     * list; both tokens resolve to the same type.
     */
    class ClassifyListTypeToken : TypeToken<List<String>>()
    class ClassifyTypeToken : TypeToken<List<String>>()

    //Point
    fun getGeoPoint(): GeoPoint {
        val layerData =
            Gson().fromJson<LayerData>(json_data, LayerData::class.java)
        /**
         * GeoJSON order is [lng, lat], so [116.4, 39.9] becomes GeoPoint(39.9, 116.4).
         */
        val coordinates = layerData.features!![0].geometry!!.coordinates as List<Double>
        val lat = coordinates[1]
        val lng = coordinates[0]
        return GeoPoint(lat, lng)
    }

    //Point
    fun getGeoPoint(data: LayerData?): GeoPoint? {
        return GeoJsonUtil.getFirstPoint(data)
    }

    //Polygon
    fun getGeoPolygonCenter(): GeoPoint {
        val networkGsonBuilder =
            Gson().fromJson<LayerData>(json_data, LayerData::class.java)
        val coordinates = networkGsonBuilder.features!![0].geometry!!.coordinates
        val points: MutableList<GeoPoint> = mutableListOf<GeoPoint>()
        var latList: MutableList<Double> = mutableListOf()
        var lngList: MutableList<Double> = mutableListOf()
        (coordinates as List<List<List<Double>>>).forEach {
            val firstList: List<List<Double>> = it
            firstList.forEach {
                latList.add(it[1])
                lngList.add(it[0])
                val lat = it[1]
                val lng = it[0]
                val point = GeoPoint(lat, lng)
                points.add(point)
            }
        }
        val result =
            LocationUtils.polygonInteriorPoint(points)
        return result
    }

    //Polygon
    fun getGeoPolygonCenter(data: LayerData?): GeoPoint? {
        return GeoJsonUtil.getCentroid(data)
    }

    //Polygon
    fun getGeoPolygonCenter(points: List<GeoPoint>): GeoPoint? {
        return GeoJsonUtil.getCentroidOfPoints(points)
    }

    //Polygon
    fun getGeoPolygons(): MutableList<GeoPoint> {
        val geoPoints = mutableListOf<GeoPoint>()
        val coordinates = Gson().fromJson<LayerData>(json_data, LayerData::class.java)
            .features!![0].geometry!!.coordinates as List<List<List<Double>>>
        // Reads only ring 0, the outer boundary; holes come from getHoles.
        coordinates[0].forEach {
            val lat = it[1]
            val lng = it[0]
            val point = GeoPoint(lat, lng)
            geoPoints.add(point)
        }
        return geoPoints
    }

    //Polygon
    fun getGeoPolygons(data: LayerData?): List<GeoPoint> {
        return GeoJsonUtil.getFirstRingPoints(data)
    }

    //Holes
    fun getHoles(): MutableList<MutableList<GeoPoint>>? {
        val holes: MutableList<MutableList<GeoPoint>> = mutableListOf()
        val coordinates = Gson().fromJson<LayerData>(json_data, LayerData::class.java)
            .features!!.get(0).geometry!!.coordinates
        // Ring 0 is the outer boundary, so holes exist only from index 1 on: with three rings the
        // loop covers 1 and 2 and returns two holes, while a single ring returns null rather than
        // an empty list.
        if (coordinates!!.size > 1) {
            val polygons = coordinates as List<List<List<Double>>>
            for (i in 1..(polygons.size - 1)) {
                val otherHoles: MutableList<GeoPoint> = mutableListOf()
                polygons[i].forEach {
                    val lat = it[1]
                    val lng = it[0]
                    val point = GeoPoint(lat, lng)
                    otherHoles.add(point)
                }
                holes.add(otherHoles)
            }
            return holes
        } else {
            return null
        }
    }


    //Holes
    fun getHoles(data: LayerData?): MutableList<MutableList<GeoPoint>>? {
        val holes: MutableList<MutableList<GeoPoint>> = mutableListOf()
        // Same ring rule as the no-argument form, but any null link up to coordinates also yields
        // null.
        val coordinates = data?.features?.firstOrNull()?.geometry?.coordinates
        if (coordinates != null) {
            if (coordinates.size > 1) {
                for (i in 1..(coordinates.size - 1)) {
                    val otherHoles: MutableList<GeoPoint> = mutableListOf()
                    (coordinates[i] as List<List<Double>>).forEach {
                        val lat = it[1]
                        val lng = it[0]
                        val point = GeoPoint(lat, lng)
                        otherHoles.add(point)
                    }
                    holes.add(otherHoles)
                }
                return holes
            } else {
                return null
            }
        } else {
            return null
        }
    }

    //MultiPolygon
    fun getGeoMultiPolygons(data: LayerData?): List<List<GeoPoint>> {
        return GeoJsonUtil.getPolygonRings(data)
    }


    /**
     * 得到 线中间的经纬度
     */
    fun getGeoLinesMiddle(): GeoPoint {
        val coordinates = Gson().fromJson<LayerData>(json_data, LayerData::class.java)
            .features!![0].geometry!!.coordinates as List<List<Double>>
        // Uses index size / 2: with 5 points that is the third point, and with 4 points also index
        // 2, the later of the two middle points.
        val lat = coordinates[coordinates.size / 2][1]
        val lng = coordinates[coordinates.size / 2][0]
        return GeoPoint(lat, lng)
    }

    /**
     * 得到 线最开始的经纬度
     */
    fun getGeoLinesStart(): GeoPoint {
        val coordinates = Gson().fromJson<LayerData>(json_data, LayerData::class.java)
            .features!![0].geometry!!.coordinates as List<List<Double>>
        val lat = coordinates.first()[1]
        val lng = coordinates.first()[0]
        return GeoPoint(lat, lng)
    }

    fun getGeoLinesStart(layerData: LayerData?): GeoPoint? {
        return layerData?.features?.firstOrNull()?.geometry?.coordinates?.let {
            try {
                // For a Point geometry the coordinates are a flat [lng, lat] pair, so casting the
                // first Double to a list throws and the catch handles it.
                val list = it.firstOrNull() as List<Double>?
                if (list != null) {
                    val lat = list[1]
                    val lng = list[0]
                    val start = GeoPoint(lat, lng)
                    start
                } else {
                    null
                }
            } catch (e: Exception) {
                // 坐标是单个点时，第一个元素是 Double
                if (e.message == "java.lang.Double cannot be cast to java.util.List") {
                    val lat = it[1] as Double
                    val lng = it[0] as Double
                    val start = GeoPoint(lat, lng)
                    start
                } else {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    /**
     * 得到 线最后的经纬度
     */
    fun getGeoLinesEnd(): GeoPoint {
        val coordinates = Gson().fromJson<LayerData>(json_data, LayerData::class.java)
            .features!![0].geometry!!.coordinates as List<List<Double>>
        val lat = coordinates.last()[1]
        val lng = coordinates.last()[0]
        return GeoPoint(lat, lng)
    }

    fun getGeoLinesEnd(layerData: LayerData?): GeoPoint? {
        return layerData?.features?.firstOrNull()?.geometry?.coordinates?.let {
            // Has no flat-pair fallback like getGeoLinesStart, so it expects a list of positions.
            val list = it.lastOrNull() as List<Double>?
            if (list != null) {
                val lat = list[1]
                val lng = list[0]
                val start = GeoPoint(lat, lng)
                start
            } else {
                null
            }
        }
    }

    /**
     * Both bounds are inclusive: -90.0 and 90.0 pass, 90.0001 fails; longitudeOk applies the same
     * rule to -180.0 through 180.0.
     */
    fun latitudeOk(latitude: Double): Boolean {
        return latitude >= -90.0 && 90.0 >= latitude
    }

    fun longitudeOk(longitude: Double): Boolean {
        return longitude >= -180.0 && 180.0 >= longitude
    }

    companion object {
        /**
         * A null input reaches Gson, which returns null, so the result is an empty list.
         */
        fun parseStringList(json: String?): List<String> {
            if (json == null) {
                listOf<String>()
            }
            val clsType = object : TypeToken<List<String>>() {}.type
            return Gson().fromJson(json, clsType) ?: listOf()
        }
    }
}
