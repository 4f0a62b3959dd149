/*
 * Pairs a token key and value with the url they belong to.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName

/**
 * url has no default, so every construction must supply it.
 */
data class DjiAirportProTokenDTO(
    @SerializedName("tokenKey")
    var tokenKey: String? = null,
    @SerializedName("tokenValue")
    var tokenValue: String? = null,
    var url: String
)
