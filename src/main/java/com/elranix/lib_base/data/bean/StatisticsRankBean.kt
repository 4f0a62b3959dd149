package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @description: 统计排行榜
 */
data class StatisticsRankBean(
        val avatar: String,
        @SerializedName("value")
        var count: String,
        val createUser: String,
        @SerializedName("userName")
        val name: String,
        val sort: String
) : Serializable
