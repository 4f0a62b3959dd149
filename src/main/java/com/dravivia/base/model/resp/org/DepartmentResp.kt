package com.dravivia.base.model.resp.org

import androidx.annotation.Keep
import serialization.JsonFieldName
import java.io.Serializable

/**
 * Recursive tree: children holds nested departments and may be null, so treat null as a leaf.
 */
@Keep
data class DepartmentResp(
    @JsonFieldName("id")
    var id: String,

    @JsonFieldName("name")
    var name: String,

    @JsonFieldName("parent")
    var parent: String,

    @JsonFieldName("children")
    var children: List<DepartmentResp>?,

    @JsonFieldName("tenantId")
    var tenantId: String? = null
) : Serializable
