/*
 * A tree node parsed by Gson that nests children of its own type; missing fields default to 0, ""
 * or null.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CollectionTreeBean(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("col_name_cn") val col_name_cn: String = "",
    @SerializedName("col_rank_cn") val col_rank_cn: String = "",
    @SerializedName("children") val children: List<CollectionTreeBean>? = null
) : Serializable
