/*
 * Holds a track's id, its distance and duration totals, the drone serial and the ordered point
 * list.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 轨迹点详情DTO
 */
class DjiAirportFlightTrackDetailDTO : Serializable {
    @SerializedName("track_id")
    var trackId: String? = null
    @SerializedName("flight_distance")
    var flightDistance: Int? = null
    @SerializedName("flight_duration")
    var flightDuration: Int? = null
    /**
     * Has no SerializedName, so the JSON key is "droneSn"; empty, not null, when absent.
     */
    var droneSn: String = ""
    var points: List<DjiAirportFlightTrackPointDTO>? = null
}
