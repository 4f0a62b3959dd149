/*
 * Holds a polyline as an ordered list of points for Gson. Each point takes lng, lat and time in
 * its constructor, while alt, speed and accuracy are set afterwards, and accuracy stays null
 * unless given.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PolyLines : Serializable {
    @SerializedName("points")
    val points: ArrayList<Point> = ArrayList()

    class Point(
        @SerializedName("lng")
        var lng: Double = 0.0,
        @SerializedName("lat")
        var lat: Double = 0.0,
        @SerializedName("time")
        var time: String = ""
    ) : Serializable {

        @SerializedName("alt")
        var alt: Double = 0.0

        @SerializedName("speed")
        var speed: Float = 0f
        var accuracy: Double? = null
    }
}
