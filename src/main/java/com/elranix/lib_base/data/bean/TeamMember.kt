package com.elranix.lib_base.data.bean

import serialization.JsonFieldName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class TeamMember(
    @JsonFieldName("user_id")
    val user_id: String = "",
    @JsonFieldName("name")
    val name: String = "",
    @JsonFieldName("role")
    val role: String = "",
    @JsonFieldName("avatar")
    val avatar: String = "") : Serializable
