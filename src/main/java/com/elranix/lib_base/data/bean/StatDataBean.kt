package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable

data class StatDataBean(
    @JsonFieldName("result")
    val unit: String,

    @JsonFieldName("stat")
    val statList: List<Stat>
) : Serializable {
    /**
     * count is kept as the String received. month has an empty default but count has none.
     */
    data class Stat(
        @JsonFieldName("mon")
        var month: String = "",

        @JsonFieldName("num")
        var count: String
    ) : Serializable
}
