/*
 * User session data that Gson fills from JSON via the SerializedName keys and that is Serializable
 * so it can be stored or passed whole.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and JSON keys that
 * are absent keep these defaults.
 */
data class TokenBean(
    @SerializedName("uid")
    val uid: String = "",

    @SerializedName("token")
    val token: String = "",

    @SerializedName("exp")
    val exp: String = "",

    @SerializedName("exptime")
    val exptime: String = "",

    @SerializedName("tenant")
    var tenant: String = "",

    @SerializedName("dept")
    var dept: String = "",

    //头像
    @SerializedName("avatar")
    var avatar: String = "",

    @SerializedName("id")
    var userid: String = "",

    //用户名
    @SerializedName("mobile")
    var mobile: String = "",

    //真实姓名
    @SerializedName("name")
    var name: String = "",

    //职务
    @SerializedName("post")
    var post: String = "",

    //等级
    @SerializedName("rank")
    var rank: Int = 0,

    @SerializedName("office_hours")
    var workTimeStart: String = "",

    @SerializedName("close_hours")
    var workTimeEnd: String = "",

    //角色名
    @SerializedName("role_name")
    var roleNames: String = "",

    /**
     * 角色Key
     */
    @SerializedName("role_alias")
    var roleAlias: List<String>? = null,


    //当前登陆人的地域
    @SerializedName("domain")
    var domainCode: String? = null,

    ) : Serializable {
    /**
     * Body properties sit outside the constructor, so equals, hashCode, toString and copy ignore
     * them; Gson matches them by property name.
     */
    var invisibleWorkbench: String? = null

    var realName: String? = null
}
