package com.elranix.lib_base.data.bean.DTO

import serialization.JsonFieldName
import java.io.Serializable

/**
 * Coordinates default to 0.0, altitude to null and waypointIndex to 1.
 */
class DjiAirportFlightTaskCreateMbsDTO : Serializable {
    @JsonFieldName("altitude")
    var altitude:Double? = null
    @JsonFieldName("latitude")
    var latitude:Double = 0.0
    var longitude:Double = 0.0
    var sn:String = ""
    @JsonFieldName(value = "waypoint_index")
    var waypointIndex: Int = 1
}
