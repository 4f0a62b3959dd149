/*
 * Collects placemarks from a KML document during SAX parsing and appends them to a caller-supplied
 * list. startElement arms text collection and records the geometry type, characters buffers text
 * only while armed, and endElement turns that text into a name, a description or a point list.
 * Each coordinates block and each non-empty gx:Track adds its own KmlInfo copy, so one Placemark
 * holding a MultiGeometry yields several entries sharing its name and description. Tags are
 * matched by qName, so the tag text, including any gx: prefix, must match exactly.
 */
package com.dravivia.module_map.util

import android.util.Log
import com.elranix.lib_base.data.bean.Gps
import java.io.Serializable
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

class KmlSaxParser(private val results: ArrayList<KmlInfo>) : DefaultHandler() {

    private val logTag = KmlSaxParser::class.java.simpleName
    /**
     * Non-null only between a Placemark start and end; name, description and point writes made
     * while it is null are dropped.
     */
    private var currentPlacemark: KmlInfo? = null

    /**
     * One buffer shared by every text element; it is reset at most element starts and ends so
     * leftover text is not carried into the next element.
     */
    private val textBuffer = StringBuilder()
    private var collectingText = false

    /**
     * Points of the gx:Track being read; filled at each gx:coord end and emptied when a track
     * closes with at least one point.
     */
    private val trackPoints: MutableList<Gps> = mutableListOf()        // gx:Track 点位容器

    private var inMultiGeometry: Boolean = false
    private var inMultiTrack: Boolean = false
    private var currentGeometryType: String? = null


    data class KmlInfo(
        var name: String? = null,
        var description: String? = null,
        var geometryType: String? = null,
        var coordinates: MutableList<Gps>? = null,
    ) : Serializable

    /**
     * Copies the fields but not the point list, so the copy shares the list object; callers then
     * assign null to the field instead of clearing the list, which keeps the copy's points intact.
     */
    fun copyKmlInfo(info: KmlInfo?): KmlInfo? {
        return info?.let {
            KmlInfo(
                name = it.name,
                description = it.description,
                geometryType = it.geometryType,
                coordinates = it.coordinates,
            )
        }
    }


    /**
     * A SAX parser may split one text node across several calls, so chunks are appended rather
     * than assigned.
     */
    override fun characters(ch: CharArray, start: Int, length: Int) {
        if (collectingText) {
            textBuffer.append(String(ch, start, length))
        }
    }


    override fun endElement(uri: String?, localName: String?, qName: String) {

        // Both geometry paths below null the coordinates after copying, so this add only runs for
        // points still attached here; the whole results list is logged at every Placemark end.
        if (qName == "Placemark") {
            currentPlacemark?.let {
                if (it.coordinates?.isNotEmpty()==true){
                    results.add(copyKmlInfo(it)?:return)
                }
            }
            results.forEach {
                Log.e(logTag, "=endElement====kmlInfo=$it")
            }
            currentPlacemark = null
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "Name".lowercase()) {
            currentPlacemark?.name = textBuffer.toString()
            collectingText = false
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "Description".lowercase()) {
            // Drops <div> and turns </div> into a space, so "<div>a</div><div>b</div>" becomes "a
            // b " with a trailing space.
            var originalText = textBuffer.toString()
            originalText = originalText.replace("<div>", "")
            originalText = originalText.replace("</div>", " ")
            currentPlacemark?.description = originalText
            collectingText = false
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "Point") {
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "LineString") {
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "Polygon") {
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "MultiGeometry") {
            inMultiGeometry = false
        }
        else if (qName == "gx:MultiTrack") {
            inMultiTrack = false
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "gx:Track") {
            // 🌟 将 trackPoints 的内容复制到当前 Placemark 并加入结果，
            //    然后清理 trackPoints
            if (trackPoints.isNotEmpty()) {
                // toMutableList makes a new list, so clearing trackPoints below leaves this
                // entry's points untouched.
                currentPlacemark?.coordinates = trackPoints.toMutableList() // 复制点位信息
                copyKmlInfo(currentPlacemark)?.let {
                    results.add(it)
                }
                currentPlacemark?.coordinates = null // 清除 currentPlacemark 中的累积数据
                trackPoints.clear() // 清理用于收集 gx:coord 点位的成员变量
            }
            textBuffer.setLength(0) // 清理 StringBuilder
        } else if (qName == "gx:coord") {
            // gx:coord 点位收集到成员变量 trackPoints
            var tokens = textBuffer.toString().split(" ")
            // Tokens come from single-space splits, e.g. "116.3 39.9 50" gives lon 116.3, lat
            // 39.9, alt 50; a token that is not a number, including an empty one from doubled
            // spaces, throws NumberFormatException and ends the parse.
            if (tokens.size >= 2) {
                var lon = tokens.getOrNull(0)?.toDouble() ?: 0.0
                var lat = tokens.getOrNull(1)?.toDouble() ?: 0.0
                var alt = tokens.getOrNull(2)?.toDouble()
                // Arguments go in as altitude, latitude, longitude; altitude is null when the
                // third token is missing.
                var gps = Gps(
                    alt,
                    lat,
                    lon
                )
                trackPoints.add(gps)
            }
            textBuffer.setLength(0)
            collectingText = false
        } else if (qName == "coordinates") {
            val coordString = textBuffer.toString()
            // "\n 116.3,39.9,0 116.4,39.8\n" splits into "", two tuples and "", and the empty
            // strings fail the size check below, leaving two points, the second with null
            // altitude.
            val points = coordString.split(Regex("\\s+"))

            var list = mutableListOf<Gps>()
            points.forEach { point ->
                val coords = point.split(",")
                if (coords.size >= 2) {
                    var p = Gps(
                        coords.getOrNull(2)?.toDouble(),
                        coords.getOrNull(1)?.toDouble() ?: 0.0,
                        coords.getOrNull(0)?.toDouble() ?: 0.0
                    )
                    list.add(p)
                }
            }
            currentPlacemark?.coordinates = list
            collectingText = false
            textBuffer.setLength(0)
            // Outside a Placemark the copy is null and this returns early, so stray coordinates
            // add nothing.
            results.add(copyKmlInfo(currentPlacemark)?:return)
            currentPlacemark?.coordinates = null
        }
    }

    override fun startElement(uri: String?, localName: String?, qName: String, attributes: Attributes?) {
        if (qName == "Placemark") {
            currentPlacemark = KmlInfo()
            textBuffer.setLength(0) // 🌟 清理成员变量，防止旧数据残留
            currentPlacemark?.geometryType = null
        } else if (qName == "Name".lowercase()) {
            collectingText = true
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "Description".lowercase()) {
            collectingText = true
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "Point") {
            // Each later copy carries the type set by the latest geometry start, so every ring of
            // a Polygon is tagged Polygon.
            currentGeometryType = "Point"
            currentPlacemark?.geometryType = "Point"
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "LineString") {
            currentGeometryType = "LineString"
            currentPlacemark?.geometryType = "LineString"
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "Polygon") {
            currentGeometryType = "Polygon"
            currentPlacemark?.geometryType = "Polygon"
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "LinearRing") {
            textBuffer.setLength(0) // 🌟 清理成员变量
        }
        else if (qName == "MultiGeometry") {
            inMultiGeometry = true
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "gx:MultiTrack") {
            // Tracks are reported as LineString; their points come from gx:coord, not coordinates.
            currentGeometryType = "LineString"
            currentPlacemark?.geometryType = "LineString"
            inMultiTrack = true
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "gx:Track") {
            currentGeometryType = "LineString"
            currentPlacemark?.geometryType = "LineString"
            // 重置 trackPoints 已经在 endElement("gx:Track") 中完成
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "gx:coord") {
            collectingText = true
            textBuffer.setLength(0) // 🌟 清理成员变量
        } else if (qName == "coordinates") {
            // 如果 coordinates 是 gx:MultiTrack 中的一部分，可以在这里忽略
            // 但由于我们使用 trackPoints 接收 gx:coord，所以可以安全地在这里收集 coordinates
            collectingText = true
            textBuffer.setLength(0) // 🌟 清理成员变量
        }
    }
}
