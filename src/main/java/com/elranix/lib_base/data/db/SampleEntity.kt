/*
 * Stores one project sample as a LitePal table row that can also be serialized, with its geometry
 * kept as a JSON string in json. Each of the three getters parses json with Gson into SampleJson
 * on every call, with nothing cached. It then turns the coordinates into osmdroid GeoPoints,
 * swapping the stored [longitude, latitude] order. The companion constants name the polygon, line
 * and point kinds of sample.
 */
package com.elranix.lib_base.data.db

import com.elranix.lib_base.data.bean.ProjectBean
import com.google.gson.Gson
import org.litepal.crud.LitePalSupport
import org.osmdroid.util.GeoPoint
import java.io.Serializable

class SampleEntity : LitePalSupport, Serializable {

    companion object {

        const val POLYGON = "POLYGON"
        const val LINE = "LINE"
        const val POINT = "POINT"
    }

    val tenant_id: String
    var proj_id: String
    val proj_name: String
    var sample_id: String
    val name: String
    val type: String
    val json: String
    var create_dept: String? = null
    var create_user: String? = null
    var create_time: String? = null
    var update_user: String? = null
    var update_time: String? = null
    var is_deleted: Int = 0
    var status: Int = 1
    var main_biz_id: String? = null
    var second_biz_id: String? = null
    var stat: String? = null
    var sync: Int = 0
    var show_on_map: Boolean = true

    constructor(
        tenant_id: String, proj_id: String, proj_name: String, sample_id: String,
        name: String, type: String, json: String
    ) {
        this.tenant_id = tenant_id
        this.proj_id = proj_id
        this.proj_name = proj_name
        this.sample_id = sample_id
        this.name = name
        this.type = type
        this.json = json
    }


    // Coordinates are stored as [longitude, latitude]
    fun getGeoLines(): List<GeoPoint> {
        val geo = arrayListOf<GeoPoint>()
        val js = Gson().fromJson(json, ProjectBean.ProjectSample.SampleJson::class.java)

        // Only MultiLineString and LineString are handled; any other type returns an empty list.
        when (js.type) {
            "MultiLineString" -> {
                val lines = js.coordinates as List<List<List<Double>>>
                // All lines are appended into one flat list, so the breaks between separate lines
                // are lost.
                for (line in lines) {
                    for (point in line) {
                        // A position [120.5, 30.2] becomes GeoPoint(latitude 30.2, longitude
                        // 120.5).
                        geo.add(GeoPoint(point[1], point[0]))
                    }
                }
            }
            "LineString" -> {
                val points = js.coordinates as List<List<Double>>
                for (point in points) {
                    geo.add(GeoPoint(point[1], point[0]))
                }
            }
        }
        return geo
    }

    fun getGeoPolygons(): List<GeoPoint> {
        val geo = arrayListOf<GeoPoint>()
        val js = Gson().fromJson(json, ProjectBean.ProjectSample.SampleJson::class.java)
        // Coordinates are read as a list of rings, and every ring's points are appended in order
        // into one flat list.
        val lines = js.coordinates as List<List<List<Double>>>
        for (line in lines) {
            for (point in line) {
                val gp = GeoPoint(point[1], point[0])
                geo.add(gp)
            }
        }
        return geo
    }

    fun getPoint(): GeoPoint {
        val js = Gson().fromJson(json, ProjectBean.ProjectSample.SampleJson::class.java)
        // Coordinates here must be a single position, read as [longitude, latitude].
        val coordinates = js.coordinates as List<Double>
        return GeoPoint(coordinates[1], coordinates[0])
    }

}
