/*
 * Holds one page of a paged JSON response: the total, current and size counters and the data list,
 * filled by Gson.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class MultiBean<T>(
    @SerializedName("total")  val total:Int,
    @SerializedName("current")  val current:Int,
    @SerializedName("size") val size:Int,
    @SerializedName("data") val dataList:List<T>
) : Serializable {
}
