/*
 * Parses a GPX or KML track file into a TrackInfo holding its name, its points in order, begin and
 * end time, duration and distance. parseFile first calls detectFileType, which opens the file and
 * reads only up to the root element. It then opens the file a second time and hands a fresh pull
 * parser to readGpx or readKml. Both readers walk every event once and append points to
 * info.tracks in document order, and completeInfo then works out the totals from that list. Times
 * go through toLocalTime on the way in and parseLocal on the way out, so both sides rely on the
 * one FORMAT pattern.
 */
package com.elranix.lib_base.xml

import android.location.Location
import android.util.Log
import android.util.Xml
import com.elranix.lib_base.data.bean.Gps
import org.xmlpull.v1.XmlPullParser
import java.io.FileInputStream
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Reads a track file exported by an outdoor GPS app: GPX (trk / trkseg / trkpt with ele and time)
 * or KML (gx:Track with when and gx:coord, or LineString coordinates). Point times are turned
 * into device-local "yyyy-MM-dd HH:mm:ss".
 */
class TrackFileParser {

    /**
     * UN_KNOWN is what detectFileType returns for any other root element or a failed read, and
     * parseFile stops when it gets it.
     */
    enum class FileType { GPX, KML, UN_KNOWN }

    /**
     * One parsed track. duration is in seconds and distance in metres; both are worked out from
     * the points when the file has begin and end times.
     */
    class TrackInfo {
        /**
         * Set from the first name element found. In GPX, a later name inside trk replaces it.
         */
        var name: String? = null
        /**
         * Neither reader sets this, so completeInfo fills it from the first point that has a time.
         */
        var beginTime: String? = null
        var endTime: String? = null
        /**
         * Stays 0 when either end time is missing or can't be parsed.
         */
        var duration: Long = 0L
        var distance: Float = 0f
        /**
         * Points in the order they appear in the file; distance is summed along this order.
         */
        val tracks: MutableList<Gps> = ArrayList()
    }

    /** The type is taken from the root element: gpx or kml. Anything else, or a read error, is UN_KNOWN. */
    fun detectFileType(filePath: String): FileType {
        return try {
            FileInputStream(filePath).use { input ->
                val parser = newParser(input)
                var eventType = parser.eventType
                // The XML declaration, comments and processing instructions are skipped up to the
                // first start tag. If the document ends first, name is null and the type is
                // UN_KNOWN.
                while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT) {
                    eventType = parser.next()
                }
                // Matching ignores case, so a root written as GPX or Kml is accepted too.
                when (parser.name?.lowercase()) {
                    "gpx" -> FileType.GPX
                    "kml" -> FileType.KML
                    else -> FileType.UN_KNOWN
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "====detectFileType==${e.message}")
            FileType.UN_KNOWN
        }
    }

    /** Null when the file is neither GPX nor KML or can't be read. */
    fun parseFile(filePath: String): TrackInfo? {
        val type = detectFileType(filePath)
        if (type == FileType.UN_KNOWN) return null
        return try {
            val info = TrackInfo()
            // The file is opened again because the stream used for detection has already been read
            // past the root.
            FileInputStream(filePath).use { input ->
                val parser = newParser(input)
                if (type == FileType.GPX) readGpx(parser, info) else readKml(parser, info)
            }
            // Runs after the stream is closed and only if reading did not throw. Any exception
            // turns the whole result into null.
            completeInfo(info)
            info
        } catch (e: Exception) {
            Log.e(TAG, "====parseFile==${e.message}")
            null
        }
    }

    private fun newParser(input: FileInputStream): XmlPullParser {
        return Xml.newPullParser().apply {
            // With namespace processing off, prefixed names reach readKml as written, such as
            // gx:Track and gx:coord, so they are matched with their prefix.
            setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            setInput(input, null)
        }
    }

    private fun readGpx(parser: XmlPullParser, info: TrackInfo) {
        // The trkpt being read. ele and time fill it only while it is non-null, so metadata or
        // waypoint times are ignored.
        var point: Gps? = null
        var inTrack = false
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "trk" -> inTrack = true
                    "name" -> {
                        // The track's own name wins over the file's metadata name.
                        val text = parser.nextText()?.trim()
                        // Before any trk, only the first non-empty name is kept. Once a trk has
                        // begun, every later non-empty name replaces it.
                        if (!text.isNullOrEmpty() && (inTrack || info.name.isNullOrEmpty())) info.name = text
                    }
                    "trkpt" -> {
                        val lat = parser.getAttributeValue(null, "lat")?.toDoubleOrNull()
                        val lon = parser.getAttributeValue(null, "lon")?.toDoubleOrNull()
                        // A trkpt whose lat or lon is missing or not a number is not added, and
                        // its ele and time are skipped along with it.
                        point = if (lat != null && lon != null) Gps(null, lat, lon, null).also { info.tracks.add(it) } else null
                    }
                    "ele" -> point?.alt = parser.nextText()?.trim()?.toDoubleOrNull()
                    "time" -> {
                        // nextText is read even when there is no current point, so the parser
                        // moves past the element either way.
                        val text = parser.nextText()?.trim()
                        if (point != null) point.time = toLocalTime(text)
                    }
                }
            } else if (eventType == XmlPullParser.END_TAG && parser.name == "trkpt") {
                // Clearing here stops elements after the point, such as a segment or track time,
                // from landing on it.
                point = null
            }
            eventType = parser.next()
        }
    }

    private fun readKml(parser: XmlPullParser, info: TrackInfo) {
        // gx:Track lists all its when elements first and then the gx:coord elements in the same order.
        val whens = ArrayList<String?>()
        // Index of the next gx:coord. It pairs the nth coord with the nth when of the same track.
        var coordIndex = 0
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "name" -> {
                        val text = parser.nextText()?.trim()
                        if (info.name.isNullOrEmpty() && !text.isNullOrEmpty()) info.name = text
                    }
                    "gx:Track" -> {
                        // Each gx:Track restarts the pairing, so times from an earlier track are
                        // never reused.
                        whens.clear()
                        coordIndex = 0
                    }
                    "when" -> whens.add(toLocalTime(parser.nextText()?.trim()))
                    "gx:coord" -> {
                        val parts = parser.nextText()?.trim()?.split(Regex("\\s+")) ?: emptyList()
                        val lng = parts.getOrNull(0)?.toDoubleOrNull()
                        val lat = parts.getOrNull(1)?.toDoubleOrNull()
                        if (lng != null && lat != null) {
                            // A coord with no matching when gets a null time. For example, three
                            // whens and four coords leave the fourth point without a time.
                            info.tracks.add(Gps(parts.getOrNull(2)?.toDoubleOrNull(), lat, lng, whens.getOrNull(coordIndex)))
                        }
                        // Counted even when the coord is skipped, so the coords after it stay
                        // paired with their own when.
                        coordIndex++
                    }
                    "coordinates" -> {
                        // A LineString without times: "lng,lat[,alt]" tuples separated by blanks.
                        parser.nextText()?.trim()?.split(Regex("\\s+"))?.forEach { tuple ->
                            val values = tuple.split(",")
                            val lng = values.getOrNull(0)?.toDoubleOrNull()
                            val lat = values.getOrNull(1)?.toDoubleOrNull()
                            if (lng != null && lat != null) {
                                // A tuple that fails to parse is dropped on its own, and the rest
                                // of the list is still read.
                                info.tracks.add(Gps(values.getOrNull(2)?.toDoubleOrNull(), lat, lng, null))
                            }
                        }
                    }
                }
            }
            eventType = parser.next()
        }
    }

    /** Fills begin and end time from the points, then duration and distance. */
    private fun completeInfo(info: TrackInfo) {
        // Points without a time are passed over, so a track whose first point lacks one still gets
        // a begin time from the next timed point.
        if (info.beginTime.isNullOrEmpty()) info.beginTime = info.tracks.firstOrNull { !it.time.isNullOrEmpty() }?.time
        if (info.endTime.isNullOrEmpty()) info.endTime = info.tracks.lastOrNull { !it.time.isNullOrEmpty() }?.time
        val begin = parseLocal(info.beginTime)
        val end = parseLocal(info.endTime)
        if (begin != null && end != null) {
            // abs keeps the value positive if the end comes before the begin. For example, a begin
            // of 10:00:00 and an end of 10:30:00 give 1800 seconds.
            info.duration = Math.abs(java.time.Duration.between(begin, end).seconds)
        }
        var distance = 0f
        val result = FloatArray(1)
        // Adds the straight-line length of each leg between neighbouring points, in metres as
        // Location.distanceBetween returns it. With points A, B and C, the total is AB plus BC.
        // Fewer than two points leave 0.
        for (i in 1 until info.tracks.size) {
            val a = info.tracks[i - 1]
            val b = info.tracks[i]
            Location.distanceBetween(a.lat, a.lng, b.lat, b.lng, result)
            distance += result[0]
        }
        info.distance = distance
    }

    private fun toLocalTime(text: String?): String? {
        if (text.isNullOrEmpty()) return null
        return try {
            // Instant.parse takes UTC text ending in Z. Text it rejects is tried again as an
            // offset date-time, such as one ending in +08:00.
            val instant = try {
                Instant.parse(text)
            } catch (e: Exception) {
                OffsetDateTime.parse(text).toInstant()
            }
            // The instant is shown in the device's current zone, so the same file gives different
            // strings on devices in other zones.
            LocalDateTime.ofInstant(instant, ZoneId.systemDefault()).format(FORMAT)
        } catch (e: Exception) {
            // A time in neither form becomes null, which completeInfo treats as no time.
            null
        }
    }

    private fun parseLocal(text: String?): LocalDateTime? {
        if (text.isNullOrEmpty()) return null
        return try {
            // Only text in FORMAT parses, which is the form toLocalTime produces.
            LocalDateTime.parse(text, FORMAT)
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        const val TAG = "TrackFileParser"
        val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
