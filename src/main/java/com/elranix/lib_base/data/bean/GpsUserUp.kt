/*
 * Serializable location fix whose latitude and longitude default to 0.0 and other readings to
 * null.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class GpsUserUp(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var altitude: Double? = null, //海拔
    var accuracy: Float? = null,
    var speed: Float? = null,
    var direction: Double? = null, //方向
) : Serializable
