/*
 * Pairs a commander organization's callsign, kept in the field called name, with the commander's
 * user id, both strings.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProjCommander(
    /** 项目指挥机构*/
    @SerializedName("project_commander_organization_callsign")
    var name: String,

    /** 项目指挥人*/
    @SerializedName("project_commander_user_id")
    var userId: String
) : Serializable
