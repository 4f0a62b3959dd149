/*
 * Team member row stored through LitePal and Serializable, carrying team_id and tenant_id; only
 * avatar may be null.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 *
 * 项目中班组成员的表
 *
 * 创建实体类的步骤
 * 1.继承 LitePalSuport
 *
 *
 */
data class TeamMemberEntity(
    var tenant_id: String = "",
    var team_id: String = "",
    var name: String = "",
    var role: String = "",
    var user_id: String = "",
    var avatar: String? = ""
) : LitePalSupport(), Serializable {
    /**
     * Outside data-class equality and copy; is_deleted and sync start at 0, status at 1.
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
