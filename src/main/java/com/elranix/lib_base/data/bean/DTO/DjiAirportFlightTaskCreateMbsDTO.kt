/*
 * Describes one extra device attached to a task by serial number, position and waypoint index.
 * Longitude and sn use their field names as JSON keys, and altitude may be null.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DjiAirportFlightTaskCreateMbsDTO : Serializable {
    @SerializedName("altitude")
    var altitude:Double? = null
    @SerializedName("latitude")
    var latitude:Double = 0.0
    var longitude:Double = 0.0
    var sn:String = ""
    @SerializedName(value = "waypoint_index")
    var waypointIndex: Int = 1
}
