package com.elranix.lib_base.data.bean.DTO

import json.JsonFieldName

/**
 * Only url must be passed; both token fields default to null.
 */
data class DjiAirportProTokenDTO(
    @JsonFieldName("tokenKey")
    var tokenKey: String? = null,
    @JsonFieldName("tokenValue")
    var tokenValue: String? = null,
    var url: String
)
