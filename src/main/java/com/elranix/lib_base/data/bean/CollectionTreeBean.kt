package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable

/**
 * Recursive node whose children is null when absent, with no depth limit.
 */
data class CollectionTreeBean(
    @JsonFieldName("id") val id: Int = 0,
    @JsonFieldName("col_name_cn") val col_name_cn: String = "",
    @JsonFieldName("col_rank_cn") val col_rank_cn: String = "",
    @JsonFieldName("children") val children: List<CollectionTreeBean>? = null
) : Serializable
