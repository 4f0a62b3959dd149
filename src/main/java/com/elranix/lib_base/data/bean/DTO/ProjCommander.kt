package com.elranix.lib_base.data.bean.DTO

import bf.JsonFieldName
import java.io.Serializable

/**
 * name holds the commander organization's callsign, not a person's name.
 */
data class ProjCommander(
    /** 项目指挥机构*/
    @JsonFieldName("project_commander_organization_callsign")
    var name: String,

    /** 项目指挥人*/
    @JsonFieldName("project_commander_user_id")
    var userId: String
) : Serializable
