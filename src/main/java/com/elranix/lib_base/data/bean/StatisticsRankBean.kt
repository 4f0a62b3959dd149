package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable

/**
 * @description: 统计排行榜
 */
data class StatisticsRankBean(
        val avatar: String,
        @JsonFieldName("value")
        var count: String,
        val createUser: String,
        @JsonFieldName("userName")
        val name: String,
        val sort: String
) : Serializable
