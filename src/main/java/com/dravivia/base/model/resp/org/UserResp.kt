/*
 * Holds a user record that Gson fills from JSON, each constructor property reading the key named
 * in its SerializedName, such as "id" into userid. Body properties have no annotation, so Gson
 * matches them by their own names. Serializable lets a whole record pass through Java
 * serialization.
 */
package com.dravivia.base.model.resp.org

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.DepartmentBean
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming fields that Gson finds by reflection.
 */
@Keep
data class UserResp(
    @SerializedName("tenant") var tenant: String = "",
    @SerializedName("dept") var dept: String? = "",
    @SerializedName("avatar") var avatar: String? = "",
    @SerializedName("id") var userid: String? = "",
    @SerializedName("mobile") var mobile: String? = "",
    @SerializedName("name") var name: String? = "",
    @SerializedName("post") var post: String = "",
    @SerializedName("rank") var rank: Int = 0,
    @SerializedName("office_hours") var workTimeStart: String = "",
    @SerializedName("close_hours") var workTimeEnd: String = "",
    @SerializedName("role_name") var roleNames: String = "",
    @SerializedName("role_alias") var roleAlias: List<String>? = null,
    @SerializedName("realName") var realName: String? = "",
    @SerializedName("domain") var domainCode: String? = null,
) : Serializable {
    /**
     * Body properties lie outside the data class constructor, so equals, hashCode, toString and
     * copy ignore them.
     */
    var code: String? = null
    var deptId: String? = null
    var deptName: String? = null
    var email: String? = null
    var phone: String? = null
    var postId: String? = null
    var roleId: String? = null
    var roleName: String? = null
    var tenantId: String? = null

    var depts: List<DepartmentBean>? = null
    var posts: List<String>? = null
    var account: String? = null
    var password: String? = null
    var idCard: String? = null
    var recordPrefix: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var sex: String? = null
    var sexName: String? = null
    var birthday: String? = null
}
