/*
 * Holds one location reading, or a bare message, as a loggable record built through companion
 * factories. One factory copies coordinates, accuracy, altitude, speed, bearing, provider and
 * message from a filter result. Another logs only a message stamped with the current time, filling
 * every location field with zeros and an empty provider.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.LocationCache
import com.elranix.lib_base.util.LocationFilter
import java.util.Date

data class LocationLog(
    var timeStr: String,
    var lat: Double,
    var lng: Double,
    var acc: Float?,
    var alt: Double,
    var speed: Float?,
    var bearing: Float?,
    var privider: String?,
    var time: Long,
    var msg: String
) {
    companion object {
        fun buildLocationLog(locResult: LocationCache): LocationLog {
            throw NullPointerException()
        }

        /**
         * timeStr is formatted from loc.time, so the text and numeric timestamps always match.
         */
        fun buildLocationLog(locResult: LocationFilter.LocFilterResult): LocationLog {
            return LocationLog(
                timeStr = DateUtil.formatDateTime(locResult.loc.time),
                lat = locResult.loc.latitude,
                lng = locResult.loc.longitude,
                acc = locResult.loc.accuracy,
                alt = locResult.loc.altitude,
                speed = locResult.loc.speed,
                bearing = locResult.loc.bearing,
                privider = locResult.loc.provider,
                time = locResult.loc.time,
                msg = locResult.msg
            )
        }

        fun buildLocationLog(msg: String): LocationLog {
            // The clock is read once, so timeStr and time describe the same instant.
            val time = Date()
            return LocationLog(
                timeStr = DateUtil.formatDateTime(time),
                lat = 0.0,
                lng = 0.0,
                acc = 0f,
                alt = 0.0,
                speed = 0f,
                bearing = 0f,
                privider = "",
                time = time.time,
                msg = msg
            )
        }
    }
}
