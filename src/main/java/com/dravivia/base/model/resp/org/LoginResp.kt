package com.dravivia.base.model.resp.org

import androidx.annotation.Keep
import serialization.JsonFieldName
import java.io.Serializable

/**
 * Constructor defaults let every field be missing from the response, leaving empty strings, zeros,
 * an empty list or null.
 */
@Keep
data class LoginResp(
    @JsonFieldName("tenant_id")
    val tenant_id: String = "",
    @JsonFieldName("tenant_name")
    val tenant_name: String = "",
    @JsonFieldName("logo")
    val logo: String = "",
    @JsonFieldName("zoom")
    val zoom: Double = 0.0,
    @JsonFieldName("center")
    val center: List<Double> = mutableListOf(),
    @JsonFieldName("map_box_pk")
    val map_box_pk: String = "",
    @JsonFieldName("uuid")
    val uuid: String = "",
    @JsonFieldName("token")
    val token: String = "",
    @JsonFieldName("exp")
    val exp: Long = 0,

    @JsonFieldName("user_id")
    var userId: String? = null,
    @JsonFieldName("realName")
    var realName: String? = null,
    @JsonFieldName("nick_name")
    var nickName: String? = null,
    var avatar: String? = null,
    var account: String? = null,

    @JsonFieldName("dept_id")
    var deptId: String? = null,

    @JsonFieldName("role_id")
    var roleId: String? = null,
    @JsonFieldName("domain")
    var domainCode: String? = null
) : Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore this value;
     * a copied instance starts with null here.
     */
    var invisibleWorkbench: String? = null
}
