/*
 * Carries a token, its expiry values and the user's profile fields, filled by Gson from the JSON
 * keys named in @SerializedName, so property names such as userid can differ from keys such as id.
 */
package com.dravivia.base.model.resp.org

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TokenResp(
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("token")
    val token: String = "",
    @SerializedName("exp")
    val exp: String = "",
    @SerializedName("exptime")
    val exptime: String = "",
    @SerializedName("tenant")
    var tenant : String = "",
    @SerializedName("dept")
    var dept: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("id")
    var userid: String = "",
    @SerializedName("mobile")
    var mobile: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("post")
    var post: String = "",
    @SerializedName("rank")
    var rank: Int = 0,
    @SerializedName("office_hours") //上班时间
    var workTimeStart: String = "",
    @SerializedName("close_hours") //下班时间
    var workTimeEnd: String = "",
    @SerializedName("role_name")
    var roleNames: String = "",
    @SerializedName("role_alias")
    var roleAlias : List<String>? = null,
    @SerializedName("domain")
    var domainCode : String? = null,
) : Serializable {
    var invisibleWorkbench: String? = null
    var realName: String? = null
}
