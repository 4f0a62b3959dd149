/*
 * Models a department tree in which each node lists its child departments as the same type, nested
 * to any depth, and children may be null.
 */
package com.dravivia.base.model.resp.org

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class DepartmentResp(
    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("parent")
    var parent: String,

    @SerializedName("children")
    var children: List<DepartmentResp>?,

    @SerializedName("tenantId")
    var tenantId: String? = null
) : Serializable
