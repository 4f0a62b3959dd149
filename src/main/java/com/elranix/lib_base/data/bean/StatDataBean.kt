/*
 * Models a statistics reply parsed by Gson: a result string kept as unit, plus per-month entries
 * whose month and count stay strings.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StatDataBean(
    @SerializedName("result")
    val unit: String,

    @SerializedName("stat")
    val statList: List<Stat>
) : Serializable {
    data class Stat(
        @SerializedName("mon")
        var month: String = "",

        @SerializedName("num")
        var count: String
    ) : Serializable
}
