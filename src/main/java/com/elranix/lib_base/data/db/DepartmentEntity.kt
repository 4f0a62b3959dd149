/*
 * Keeps a department as a serializable LitePal row; the constructor sets only tenant_id and json,
 * and every other column is assigned afterwards.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

class DepartmentEntity(
    var tenant_id: String = "",
    var json: String = ""
) : LitePalSupport(), Serializable {
    /**
     * Identity and parent fields start as empty strings, not null.
     */
    var pc_id: String = ""
    var name: String = ""
    var parent_id: String = ""
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted: Int = 0
    var status: Int = 1
    var sync: Int = 0
    var update_time: String? = null
    var update_user: String? = null
}
