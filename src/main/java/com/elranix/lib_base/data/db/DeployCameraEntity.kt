/*
 * Records one camera deployment as a serializable LitePal row, with deployment settings passed
 * through the constructor and audit fields set later.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

class DeployCameraEntity(
    val tenant_id: String? = null,
    var dep_id: String? = "",
    var device_uuid: String? = "",
    var device_id: String? = null,
    var deploy_time: String? = "",
    var height: String? = "",
    var angle: String? = "",
    var sample_mode: String? = "",
    var shoot_intv: String? = "0",
    var status: Int = 1,
    var recycle_status: Int = 1
) : LitePalSupport(), Serializable {
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted: Int = 0
    var sync: Int = 0
    var update_time: String? = null
    var update_user: String? = null
}
