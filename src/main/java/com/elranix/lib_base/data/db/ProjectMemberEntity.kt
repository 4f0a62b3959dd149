/*
 * Defines a project member row that is persisted through LitePal and is Serializable, holding
 * user, contact and role values plus audit and sync fields.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * As a data class, its equals, hashCode and copy use only the constructor properties and ignore
 * the body fields such as sync and status.
 */
data class ProjectMemberEntity(
    var tenant_id: String = "",
    var proj_id: String = "",
    var dept: String = "",
    var mobile: String = "",
    var name: String = "",
    var role: String = "",
    var user_id: String = "",
    var avatar: String = "",
) : LitePalSupport(), Serializable {
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted = 0
    var sync = 0
    var update_time: String? = null
    var update_user: String? = null
    var status = 1

}
