/*
 * Holds one event report type's id and name, which Gson reads from the JSON keys of the same
 * names.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventReportTypesBean(
    @SerializedName(value = "id")
    var id: String = "",
    @SerializedName(value = "name")
    var name: String = ""
) : Serializable
