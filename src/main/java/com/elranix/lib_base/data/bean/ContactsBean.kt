package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable

data class ContactsBean constructor(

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
     * Declared outside the constructor, so these fields play no part in equals, hashCode, toString
     * or copy, and carry no JsonFieldName mapping.
     */
    var realName: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var recordPrefix: String? = null
}
