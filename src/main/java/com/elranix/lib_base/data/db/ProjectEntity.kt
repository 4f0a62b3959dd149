/*
 * Defines a project row that is persisted through LitePal and is Serializable, with identity, form
 * and schedule values in the constructor and audit, sync and display fields in the body.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * Not a data class, so equality is by reference; tenant_id is a val fixed at construction, while
 * every other property is a var.
 */
class ProjectEntity(
    val tenant_id: String = "",
    var project_id: String = "",
    var project_name: String = "",
    var form_id: String = "",
    var form_name: String = "",
    var form_type: String = "",
    var start_time: String = "",
    var end_time: String = "",
    var icon: String = "",
    var cover: String? = "",
) : LitePalSupport(), Serializable {
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted = 0
    var show = false
    var showTitle = false //显示title
    var sync = 0
    var update_time: String? = null
    var update_user: String? = null
    var managerName: String = "" //负责人
    var managerDept: String = "" //负责人部门
    var managerPost: String = "" //负责人岗位
    var summary: String = "" //项目概述
    var formProp: String = ""  //流程定义
    var form_status = 2
    var status = 1

    companion object {

    }
}
