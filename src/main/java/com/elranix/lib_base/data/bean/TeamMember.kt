/*
 * Describes one team member as a Serializable value that Gson maps from JSON.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to empty text, so the class also gets a no-argument constructor.
 */
data class TeamMember(
    @SerializedName("user_id")
    val user_id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("role")
    val role: String = "",
    @SerializedName("avatar")
    val avatar: String = "") : Serializable
