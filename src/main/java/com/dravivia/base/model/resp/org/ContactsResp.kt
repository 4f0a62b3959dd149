package com.dravivia.base.model.resp.org

import androidx.annotation.Keep
import serialization.JsonFieldName
import java.io.Serializable

/**
 * Only id is required; status defaults to 1 and deleted to 0 when not passed.
 */
@Keep
data class ContactsResp(
    @JsonFieldName("avatar")
    var avatar: String? = null,

    @JsonFieldName("dept")
    var dept: String? = null,

    @JsonFieldName("dept_id")
    var dept_id: String? = null,

    @JsonFieldName("id")
    var id: String,

    @JsonFieldName("mobile")
    var mobile: String? = null,

    @JsonFieldName("name")
    var name: String? = null,

    @JsonFieldName("posts")
    var posts: List<String>? = null,

    @JsonFieldName("status")
    var status: Int? = 1,

    @JsonFieldName("is_deleted")
    var deleted: Int? = 0
) : Serializable {
    /**
     * These properties are outside the constructor, so equals, hashCode, toString and copy ignore
     * them.
     */
    var createTime: String? = null
    var realName: String? = null
    var recordPrefix: String? = null
    var updateTime: String? = null
}
