/*
 * Models one contact that Gson maps from JSON. Only id is non-nullable; every other constructor
 * field is optional.
 */
package com.dravivia.base.model.resp.org

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ContactsResp(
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
    var createTime: String? = null
    var realName: String? = null
    var recordPrefix: String? = null
    var updateTime: String? = null
}
