/*
 * Reads a GPX file with a pull parser into one shared TrackInfo holding a name, begin and end
 * times and a list of Gps points. parseTrackGpxFile hands each metadata, trk or extensions start
 * tag to a reader; each reader begins on its own start tag, loops until the matching end tag and
 * leaves the parser there so the caller's next() moves past it. Parsing stops after the first trk,
 * so metadata and extensions count only when they come before it.
 */
package com.elranix.lib_base.xml

import android.util.Log
import android.util.Xml
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.util.DateTimeUtils as DateUtil2
import com.elranix.lib_base.xml.TrackFileParser.TrackInfo
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.xmlpull.v1.XmlPullParser

object GpxTrackParser {
    val TAG = "GpxTrackFileParser"

    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)

    private val localDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * Turns an ISO-8601 instant with a zone, such as one ending in Z, into system-zone local time
     * as yyyy-MM-dd HH:mm:ss; unparsable input yields an empty string rather than an exception.
     */
    fun formatTime(s: String): String {
        return try {
            val instant = Instant.parse(s)
            val dateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
            dateTime.format(dateTimeFormatter)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns the TrackInfo once the first trk is read, null if the document ends without a trk,
     * and null on any error such as a missing file, malformed XML or a non-numeric coordinate or
     * time; use closes the stream on every path.
     */
    fun parseTrackGpxFile(filePath: String): TrackInfo? {
        try {
            FileInputStream(filePath).use { inputStream ->
                val parser = Xml.newPullParser().apply {
                    // With namespace processing off, tag names are matched exactly as written,
                    // prefixes included.
                    setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                    // A null encoding lets the parser detect it from the stream.
                    setInput(inputStream, null)
                }
                val trackInfo = TrackInfo()
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        when (parser.name) {
                            "metadata" -> {
                                readMetadata(parser, trackInfo)
                            }

                            "trk" -> {
                                readTrack(parser, trackInfo)
                                // Any later trk elements are never read.
                                return trackInfo
                            }

                            "extensions" -> {
                                readExtensions(parser, trackInfo)
                            }
                        }
                    }
                    eventType = parser.next()
                }
                return null
            }
        } catch (e: Exception) {
            Log.e(TAG, "====parseTrackGpxFile==${e.message}")
            return null
        }
    }

    fun readExtensions(parser: XmlPullParser, trackInfo: TrackInfo) {
        var eventType = parser.next()
        while (!(eventType == XmlPullParser.END_TAG && parser.name == "extensions")) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "TrackTags" -> {
                        // TrackTags and TrackId text is consumed and dropped, so only name and
                        // times are kept.
                        parser.nextText()
                    }
                    "name" -> {
                        // Overwrites any name already set, such as one taken from the metadata
                        // author.
                        trackInfo.name = parser.nextText()
                    }
                    "BeginTime" -> {
                        parser.nextText()?.let {
                            // The text must be an integer passed to DateUtil2.formatDateTime;
                            // anything else throws NumberFormatException and the whole parse
                            // returns null.
                            trackInfo.beginTime = DateUtil2.formatDateTime(it.toLong())
                        }
                    }
                    "EndTime" -> {
                        parser.nextText()?.let {
                            trackInfo.endTime = DateUtil2.formatDateTime(it.toLong())
                        }
                    }
                    "TrackId" -> {
                        parser.nextText()
                    }
                }
            }
            eventType = parser.next()
        }

    }


    /**
     * Points from every trkseg in the trk go into the same tracks list; other children are walked
     * past.
     */
    fun readTrack(parser: XmlPullParser, trackInfo: TrackInfo) {
        var eventType = parser.next()
        while (!(eventType == XmlPullParser.END_TAG && parser.name == "trk")) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "trkseg" -> {
                        readTrackSegment(parser, trackInfo)
                    }
                }
            }
            eventType = parser.next()
        }
    }

    fun readTrackSegment(parser: XmlPullParser, trackInfo: TrackInfo) {
        var eventType = parser.next()
        while (!(eventType == XmlPullParser.END_TAG && parser.name == "trkseg")) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "trkpt" -> {
                        readTrackPoint(parser, trackInfo)
                    }
                }
            }
            eventType = parser.next()
        }
        // Fall back to the point times when the file carries no explicit begin/end time
        if (trackInfo.endTime.isNullOrEmpty() && trackInfo.tracks.isNotEmpty()) {
            // The check runs after each segment, so times filled in after the first segment are
            // kept while later segments are read.
            trackInfo.endTime = trackInfo.tracks.last().time
        }
        if (trackInfo.beginTime.isNullOrEmpty() && trackInfo.tracks.isNotEmpty()) {
            trackInfo.beginTime = trackInfo.tracks.first().time
        }
    }

    /**
     * A trkpt without non-empty lat and lon adds nothing and leaves its children to the segment
     * loop, which ignores them; otherwise the point is added first and its ele and time fill in
     * that same object. Non-numeric coordinates throw and abort the parse.
     */
    fun readTrackPoint(parser: XmlPullParser, trackInfo: TrackInfo) {
        parser.getAttributeValue(null, "lat")?.takeIf { it.isNotEmpty() }?.let { lat ->
            parser.getAttributeValue(null, "lon")?.takeIf { it.isNotEmpty() }?.let { lon ->
                val latitude = lat.toDouble()
                val longitude = lon.toDouble()
                val gps = Gps(lat = latitude, lng = longitude)
                trackInfo.tracks.add(gps)
                var eventType = parser.next()
                while (!(eventType == XmlPullParser.END_TAG && parser.name == "trkpt")) {
                    if (eventType == XmlPullParser.START_TAG) {
                        when (parser.name) {
                            "ele" -> {
                                // Unparsable elevation becomes null instead of failing.
                                gps.alt = parser.nextText().toDoubleOrNull()
                            }
                            "time" -> {
                                parser.nextText()?.let {
                                    gps.time = formatTime(it)
                                }
                            }
                        }
                    }
                    eventType = parser.next()
                }

            }
        }
    }


    /**
     * Only the author's name is taken from metadata; other children are walked past.
     */
    fun readMetadata(parser: XmlPullParser, trackInfo: TrackInfo) {
        var eventType = parser.next()
        while (!(eventType == XmlPullParser.END_TAG && parser.name == "metadata")) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "author" -> {
                        readAuthor(parser, trackInfo)
                    }
                }
            }
            eventType = parser.next()
        }
    }


    fun readAuthor(parser: XmlPullParser, trackInfo: TrackInfo) {
        var eventType = parser.next()
        while (!(eventType == XmlPullParser.END_TAG && parser.name == "author")) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "name" -> {
                        // Kept only when no name is set yet; otherwise its text is left unread and
                        // the loop steps over it as a text event.
                        if (trackInfo.name.isNullOrEmpty()) {
                            trackInfo.name = parser.nextText()
                        }
                    }
                }
            }
            eventType = parser.next()
        }
    }


}
