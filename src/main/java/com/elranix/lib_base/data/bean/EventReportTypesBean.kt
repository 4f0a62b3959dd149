package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable

/**
 * Both fields default to an empty string, so an absent value reads as "" rather than null.
 */
data class EventReportTypesBean(
    @JsonFieldName(value = "id")
    var id: String = "",
    @JsonFieldName(value = "name")
    var name: String = ""
) : Serializable
