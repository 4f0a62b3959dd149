/*
 * Models the login response parsed by Gson, which matches each annotated field to its JSON key.
 * Every constructor parameter has a default, so an absent key leaves an empty string, zero, an
 * empty list or null. Serializable lets the whole bean be passed or stored as one object.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * avatar and account carry no annotation, so Gson reads them under their own names; userId through
 * domainCode are var and can be reassigned after parsing.
 */
data class LoginBean (
    @SerializedName("tenant_id") val tenant_id: String = "",
    @SerializedName("tenant_name") val tenant_name: String = "",
    @SerializedName("logo") val logo: String = "",
    @SerializedName("zoom") val zoom: Double = 0.0,
    @SerializedName("center") val center: List<Double> = arrayListOf(),
    @SerializedName("map_box_pk") val map_box_pk: String = "",
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("token") val token: String = "",
    @SerializedName("exp") val exp: Long = 0,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("realName") var realName: String? = null,
    @SerializedName("nick_name") var nickName: String? = null,
    var avatar: String? = null,
    var account: String? = null,
    @SerializedName("dept_id") var deptId: String? = null,
    @SerializedName("role_id") var roleId: String? = null,
    @SerializedName("domain") var domainCode: String? = null
) : Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    var invisibleWorkbench: String? = null
}
