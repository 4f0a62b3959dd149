package com.dravivia.base.model.resp.org

import androidx.annotation.Keep
import json.JsonFieldName
import com.elranix.lib_base.data.bean.DepartmentBean
import java.io.Serializable

/**
 * Several JSON keys differ from the property names: "id" fills userid, "office_hours" fills
 * workTimeStart.
 */
@Keep
data class UserResp(
    @JsonFieldName("tenant") var tenant: String = "",
    @JsonFieldName("dept") var dept: String? = "",
    @JsonFieldName("avatar") var avatar: String? = "",
    @JsonFieldName("id") var userid: String? = "",
    @JsonFieldName("mobile") var mobile: String? = "",
    @JsonFieldName("name") var name: String? = "",
    @JsonFieldName("post") var post: String = "",
    @JsonFieldName("rank") var rank: Int = 0,
    @JsonFieldName("office_hours") var workTimeStart: String = "",
    @JsonFieldName("close_hours") var workTimeEnd: String = "",
    @JsonFieldName("role_name") var roleNames: String = "",
    @JsonFieldName("role_alias") var roleAlias: List<String>? = null,
    @JsonFieldName("realName") var realName: String? = "",
    @JsonFieldName("domain") var domainCode: String? = null,
) : Serializable {
    /**
     * Body properties are outside the constructor, so equals, hashCode, toString and copy ignore
     * them.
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

    /**
     * Java serialization fails here unless every element of a non-null depts list is Serializable.
     */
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
