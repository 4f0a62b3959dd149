package com.elranix.lib_base.data.bean

import bf.c_2
import java.io.Serializable

/**
 * All fields default to zero or empty, except is_share, which starts at 2.
 */
data class UploadGpsBean(
    @c_2("lng")var lng:Double? = 0.0,
    @c_2("lat")var lat:Double? = 0.0,
    @c_2("alt")var alt:Double? = 0.0,
    @c_2("direction")var direction:Int? = 0,
    @c_2("accuracy")var accuracy:Double? = 0.0,
    @c_2("speed")var speed:String? = "",
    @c_2("time")var time:String? = "",
    @c_2("is_share")var is_share:Int? = 2,
    @c_2("geom")var geom:Any? = Any()
): Serializable
