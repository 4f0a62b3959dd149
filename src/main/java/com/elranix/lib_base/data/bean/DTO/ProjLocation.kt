/*
 * Carries a latitude and longitude pair as doubles, Serializable so it can be passed through Java
 * serialization.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProjLocation(
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double
) : Serializable
