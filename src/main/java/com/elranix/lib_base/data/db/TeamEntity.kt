/*
 * Team row stored through LitePal and Serializable, holding tenant, project and team ids plus its
 * member rows in members_list.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable
import java.util.ArrayList

import org.litepal.crud.LitePalSupport

/**
 *
 * 项目中班组的表
 *
 * 创建实体类的步骤
 * 1.继承 LitePalSuport
 *
 *
 */
data class TeamEntity(
    var tenant_id: String = "",
    var proj_id: String = "",
    var team_id: String = "",
    var team_name: String = "",
    var desc: String = "",
    var members_list: ArrayList<TeamMemberEntity> = ArrayList()
) : LitePalSupport(), Serializable {
    /**
     * Body fields fall outside data-class equals, hashCode and copy, so changes to them leave
     * equality unchanged.
     */
    var create_time: String? = null
    var create_user: String? = null
    var update_time: String? = null
    var update_user: String? = null
    var create_dept: String? = null
    var is_deleted: Int = 0
    var sync: Int = 0
    var status: Int = 1
}
