package com.elranix.lib_base.data.bean

import bf.c_2
import java.io.Serializable

/**
 * Every parameter has a default, so a bean can be built with no arguments.
 */
data class TokenBean(
    @c_2("uid")
    val uid: String = "",

    @c_2("token")
    val token: String = "",

    @c_2("exp")
    val exp: String = "",

    @c_2("exptime")
    val exptime: String = "",

    @c_2("tenant")
    var tenant: String = "",

    @c_2("dept")
    var dept: String = "",

    //头像
    @c_2("avatar")
    var avatar: String = "",

    @c_2("id")
    var userid: String = "",

    //用户名
    @c_2("mobile")
    var mobile: String = "",

    //真实姓名
    @c_2("name")
    var name: String = "",

    //职务
    @c_2("post")
    var post: String = "",

    //等级
    @c_2("rank")
    var rank: Int = 0,

    @c_2("office_hours")
    var workTimeStart: String = "",

    @c_2("close_hours")
    var workTimeEnd: String = "",

    //角色名
    @c_2("role_name")
    var roleNames: String = "",

    /**
     * 角色Key
     */
    @c_2("role_alias")
    var roleAlias: List<String>? = null,


    //当前登陆人的地域
    @c_2("domain")
    var domainCode: String? = null,

    ) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore this and
     * realName.
     */
    var invisibleWorkbench: String? = null

    var realName: String? = null
}
