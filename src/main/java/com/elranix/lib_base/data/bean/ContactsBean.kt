package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactsBean constructor(

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("dept")
    var dept: String? = null,

    @SerializedName("dept_id")
    var dept_id: String? = null,

    @SerializedName("id")
    var id: String,

    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("posts")
    var posts: List<String>? = null,

    @SerializedName("status")
    var status: Int? = 1,
    @SerializedName("is_deleted")
    var deleted: Int? = 0
) : Serializable {

    /**
     * Declared outside the constructor, so these fields play no part in equals, hashCode, toString
     * or copy, and carry no SerializedName mapping.
     */
    var realName: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var recordPrefix: String? = null
}
