package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 项目成员
 */
data class ProjectMember(
    @SerializedName(value = "user_id")
    val user_id: String = "",
    @SerializedName(value = "name")
    val name: String = "",
    @SerializedName(value = "mobile")
    val mobile: String = "",
    @SerializedName(value = "dept")
    val dept: String = "",
    @SerializedName(value = "post")
    val post: String = "",
    @SerializedName(value = "role")
    val role: String = "",
    @SerializedName(value = "avatar")
    val avatar: String = ""
) : Serializable
