package com.elranix.lib_base.data.bean.DTO

import bf.JsonFieldName
import java.io.Serializable

/**
 * Both coordinates are required Doubles; no range check is applied here.
 */
data class ProjLocation(
    @JsonFieldName("latitude")
    var latitude: Double,
    @JsonFieldName("longitude")
    var longitude: Double
) : Serializable
