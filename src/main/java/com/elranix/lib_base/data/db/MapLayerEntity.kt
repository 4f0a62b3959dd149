/*
 * Stores one map layer as a LitePal database row, keeping its geometry, classification, tags and
 * pictures as JSON text that Gson parses again on every getter call. Each geometry getter reads
 * only the first feature of json_data and swaps each [longitude, latitude] pair into an osmdroid
 * GeoPoint. The caller must pick the getter that matches the coordinate nesting: one pair for a
 * point, a list of pairs for a line, or a list of rings for a polygon.
 */
package com.elranix.lib_base.data.db

import com.elranix.lib_base.data.bean.LayerData
import com.elranix.lib_base.data.bean.PictureBean
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport
import org.osmdroid.util.GeoPoint
import java.io.Serializable
import java.lang.reflect.Type

/* 地图图层
 * */
data class MapLayerEntity (
    @Column(index = true)
    var layer_id : String,
    var tenant_id : String,    // tenant_id
    var layer_name : String?,   // 功能包名称（中文名称）
    var type : String?, // 功能包名称（英文名称）
    var classify : String?,
    var json_data : String?, // 图层数据
    var geom_type : String?,    // 图层类型
    var tag : String?,   // 标签
    var remark : String?,    // 图层标注
    var pictures : String?,  // 图层相关图片
    var create_time : String?,  // 创建时间
    var update_time : String?,   // 更新时间
    var create_user : String?,  // 上传用户id
    var user_name : String?,    // 更新用户name
    var is_open: Int = 1,       // 是否公开后台，1公开，0私有
    var is_deleted : Int = 0    // 删除标记
    ) : LitePalSupport(), Serializable {
    /**
     * These fields are declared in the class body rather than the constructor, so Kotlin leaves
     * them out of the data class equals, hashCode, toString and copy.
     */
    var create_dept : String? = null   // 上传组织
    var sync : Int = 0    // 数据同步标记
    var update_user : String? = null  // 更新用户id
    var status : Int = 1     // 审批状态

    // 获取分类list
    fun getClassifyList(): List<String> {
        val listType: Type = object : TypeToken<List<String?>?>() {}.type
        // Gson returns null for a null classify, so the result is then an empty list.
        return Gson().fromJson(classify, listType) ?: emptyList()
    }

    // 抽出线的点集
    fun getGeoLines(): List<GeoPoint> {
        val list:MutableList<GeoPoint> = arrayListOf()
        val layerGSON: LayerData = Gson().fromJson(json_data, LayerData::class.java)
        // Each element is a [longitude, latitude] pair, so [116.4, 39.9] becomes GeoPoint(39.9,
        // 116.4).
        val point = layerGSON.features[0].geometry.coordinates as List<List<Double>>
        point.forEach { p ->
            val xLatitude = p[1]
            val yLongitude = p[0]
            list.add(GeoPoint(xLatitude, yLongitude))
        }
        return list
    }

    // 抽线的中心点
    fun getGeoLinesMiddle(): GeoPoint {
        val layerGSON: LayerData = Gson().fromJson(json_data, LayerData::class.java)
        val point = layerGSON.features[0].geometry.coordinates as List<List<Double>>
        // Integer division picks the middle point: 5 points give index 2, and 4 points also give
        // index 2, the later of the two middle points. An empty line throws.
        val p: List<Double> = point[point.size / 2]
        return GeoPoint(p[1], p[0])
    }

    // 抽线的起点
    fun getGeoLinesStart(): GeoPoint {
        val layerGSON: LayerData = Gson().fromJson(json_data, LayerData::class.java)
        val point = layerGSON.features[0].geometry.coordinates as List<List<Double>>
        // first() throws on an empty coordinate list.
        val p: List<Double> = point.first()
        return GeoPoint(p[1], p[0])
    }

    // 抽出点
    fun getGeoPoint(): GeoPoint {
        val layerGSON: LayerData = Gson().fromJson(json_data, LayerData::class.java)
        // A point geometry is a single flat pair, not a list of pairs.
        val point = layerGSON.features[0].geometry.coordinates as List<Double>
        return GeoPoint(point[1], point[0])
    }

    // 抽出面的中心点
    fun getGeoPolygonCenter(): GeoPoint {
        val layerGSON: LayerData = Gson().fromJson(json_data, LayerData::class.java)
        val polygon = layerGSON.features[0].geometry.coordinates
        val list: MutableList<GeoPoint> = arrayListOf()
        var listX: MutableList<Double> = mutableListOf()
        var listY: MutableList<Double> = mutableListOf()
        (polygon as List<List<List<Double>>>).forEach { value ->
            value.forEach { subValue ->
                listX.add(subValue[1])
                listY.add(subValue[0])
                // Points from every ring, holes included, go into the list passed to
                // polygonInteriorPoint.
                list.add(GeoPoint(subValue[1], subValue[0]))
            }
        }
        return LocationUtils.polygonInteriorPoint(list)
    }

    // 抽出面
    fun getGeoPolygons(): List<GeoPoint> {
        val list:MutableList<GeoPoint> = arrayListOf()
        val layerGSON: LayerData = Gson().fromJson(json_data, LayerData::class.java)
        // Only ring 0, the outer boundary, is returned here; the other rings come from getHoles.
        val polygon = (layerGSON.features[0].geometry.coordinates as List<List<List<Double>>>)[0]
        polygon.forEach { p ->
            val xLatitude = p[1]
            val yLongitude = p[0]
            list.add(GeoPoint(xLatitude, yLongitude))
        }
        return list
    }

    // 获取面的内环
    fun getHoles(): List<MutableList<GeoPoint>>? {
        val layerGSON: LayerData = Gson().fromJson(json_data, LayerData::class.java)
        val polygon = layerGSON.features[0].geometry.coordinates
        // The size counts rings, so a polygon with only an outer ring gives null rather than an
        // empty list. With 3 rings, holes are built from rings 1 and 2.
        return if (polygon.size > 1) {
                val rings = polygon as List<List<List<Double>>>
                val holes : MutableList<MutableList<GeoPoint>> = mutableListOf()
                for(i in 1..rings.lastIndex) {
                    val ring = rings[i]
                    val hole: MutableList<GeoPoint> = arrayListOf()
                    ring.forEach {
                        hole.add(GeoPoint(it[1], it[0]))
                    }
                    holes.add(hole)
                }
                holes
            } else null
    }

    fun latitudeOk(d: Double): Boolean {
        // The bounds are inclusive, so -90 and 90 both pass.
        return !(d < -90 || 90 < d)
    }

    fun longitudeOk(d: Double): Boolean {
        return !(d < -180 || 180 < d)
    }

    fun getLayerData() : LayerData? {
        // A null or blank json_data returns null before Gson is called.
        if(json_data.isNullOrBlank()) return null
        val listType: Type = object : TypeToken<LayerData>() {}.type
        return Gson().fromJson(json_data, listType)
    }

    /**
     * Gives the same result as getClassifyList.
     */
    fun getClassifyAlt(): List<String> {
        val listType: Type = object : TypeToken<List<String?>?>() {}.type
        return Gson().fromJson(classify, listType) ?: emptyList()
    }

    fun getPictureList(): List<PictureBean>? {
        // A null pictures value gives null here, while a null tag or classify gives an empty list.
        if(pictures == null) return null
        val listType: Type = object : TypeToken<List<PictureBean?>?>() {}.type
        return Gson().fromJson(pictures, listType) ?: emptyList()
    }

    fun getTagList(): List<String> {
        val listType: Type = object : TypeToken<List<String?>?>() {}.type
        return Gson().fromJson(tag, listType) ?: emptyList()
    }
}
