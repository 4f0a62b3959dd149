/*
 * Stores a device type through LitePal with tenant_id, mid, name and code. Its flags default to
 * is_deleted 0, status 1 and sync 0.
 */
package com.elranix.lib_base.data.db

import org.litepal.crud.LitePalSupport
import java.io.Serializable

class DevTypeEntity(
    val tenant_id: String,
    val mid: String,
    val name: String,
    val code: String
) : LitePalSupport(), Serializable {
    /**
     * 创建人
     */
    var create_user: String? = null

    var create_time: String? = null
    var update_user: String? = null
    var update_time: String? = null

    var is_deleted = 0

    var status = 1

    var sync = 0

    /**
     * 创建部门
     */
    var create_dept: String? = null
}
