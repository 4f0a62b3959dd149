package com.elranix.lib_base.data.bean.DTO

import bf.c_2
import java.io.Serializable

class PolyLines : Serializable {
    @c_2("points")
    val points: ArrayList<Point> = ArrayList()

    /**
     * lng, lat and time come from the constructor. alt, speed and accuracy are set afterwards, and
     * accuracy stays null unless set.
     */
    class Point(
        @c_2("lng")
        var lng: Double = 0.0,
        @c_2("lat")
        var lat: Double = 0.0,
        @c_2("time")
        var time: String = ""
    ) : Serializable {

        @c_2("alt")
        var alt: Double = 0.0

        @c_2("speed")
        var speed: Float = 0f
        var accuracy: Double? = null
    }
}
