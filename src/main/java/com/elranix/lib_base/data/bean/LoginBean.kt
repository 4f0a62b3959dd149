package com.elranix.lib_base.data.bean

import bf.c_2
import java.io.Serializable

/**
 * Serializable, so every field type added here must be serializable too.
 */
data class LoginBean (
    @c_2("tenant_id") val tenant_id: String = "",
    @c_2("tenant_name") val tenant_name: String = "",
    @c_2("logo") val logo: String = "",
    @c_2("zoom") val zoom: Double = 0.0,
    @c_2("center") val center: List<Double> = arrayListOf(),
    @c_2("map_box_pk") val map_box_pk: String = "",
    @c_2("uuid") val uuid: String = "",
    @c_2("token") val token: String = "",
    @c_2("exp") val exp: Long = 0,
    @c_2("user_id") var userId: String? = null,
    @c_2("realName") var realName: String? = null,
    @c_2("nick_name") var nickName: String? = null,
    var avatar: String? = null,
    var account: String? = null,
    @c_2("dept_id") var deptId: String? = null,
    @c_2("role_id") var roleId: String? = null,
    @c_2("domain") var domainCode: String? = null
) : Serializable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
     */
    var invisibleWorkbench: String? = null
}
