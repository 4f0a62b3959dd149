package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable

/**
 * 项目成员
 */
data class ProjectMember(
    @JsonFieldName(value = "user_id")
    val user_id: String = "",
    @JsonFieldName(value = "name")
    val name: String = "",
    @JsonFieldName(value = "mobile")
    val mobile: String = "",
    @JsonFieldName(value = "dept")
    val dept: String = "",
    @JsonFieldName(value = "post")
    val post: String = "",
    @JsonFieldName(value = "role")
    val role: String = "",
    @JsonFieldName(value = "avatar")
    val avatar: String = ""
) : Serializable
