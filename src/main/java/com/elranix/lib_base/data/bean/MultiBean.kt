package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable

/**
 * A page of results where dataList is read from the JSON key "data".
 */
abstract class MultiBean<T>(
    @JsonFieldName("total")  val total:Int,
    @JsonFieldName("current")  val current:Int,
    @JsonFieldName("size") val size:Int,
    @JsonFieldName("data") val dataList:List<T>
) : Serializable {
}
