/*
 * Holds one location reading for upload, and Gson maps each property to the JSON key given in its
 * SerializedName annotation.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and has a default, so an empty constructor call gives zero
 * coordinates, empty speed and time strings, is_share 2 and an empty map for geom.
 */
data class UploadGpsBean(
    @SerializedName("lng")var lng:Double? = 0.0,
    @SerializedName("lat")var lat:Double? = 0.0,
    @SerializedName("alt")var alt:Double? = 0.0,
    @SerializedName("direction")var direction:Int? = 0,
    @SerializedName("accuracy")var accuracy:Double? = 0.0,
    @SerializedName("speed")var speed:String? = "",
    @SerializedName("time")var time:String? = "",
    @SerializedName("is_share")var is_share:Int? = 2,
    @SerializedName("geom")var geom:Any? = HashMap<String, Any>()
): Serializable
