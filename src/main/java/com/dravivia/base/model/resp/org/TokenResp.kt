package com.dravivia.base.model.resp.org

import androidx.annotation.Keep
import json.JsonFieldName
import java.io.Serializable

/**
 * JSON key "id" fills userid, not uid; every field has a default, so missing keys leave empty
 * strings, zero or null.
 */
@Keep
data class TokenResp(
    @JsonFieldName("uid")
    val uid: String = "",
    @JsonFieldName("token")
    val token: String = "",
    @JsonFieldName("exp")
    val exp: String = "",
    @JsonFieldName("exptime")
    val exptime: String = "",
    @JsonFieldName("tenant")
    var tenant : String = "",
    @JsonFieldName("dept")
    var dept: String = "",
    @JsonFieldName("avatar")
    var avatar: String = "",
    @JsonFieldName("id")
    var userid: String = "",
    @JsonFieldName("mobile")
    var mobile: String = "",
    @JsonFieldName("name")
    var name: String = "",
    @JsonFieldName("post")
    var post: String = "",
    @JsonFieldName("rank")
    var rank: Int = 0,
    @JsonFieldName("office_hours") //上班时间
    var workTimeStart: String = "",
    @JsonFieldName("close_hours") //下班时间
    var workTimeEnd: String = "",
    @JsonFieldName("role_name")
    var roleNames: String = "",
    @JsonFieldName("role_alias")
    var roleAlias : List<String>? = null,
    @JsonFieldName("domain")
    var domainCode : String? = null,
) : Serializable {
    /**
     * Declared outside the constructor, so these two fields are left out of equals, hashCode,
     * toString and copy, and a copied token loses them.
     */
    var invisibleWorkbench: String? = null
    var realName: String? = null
}
