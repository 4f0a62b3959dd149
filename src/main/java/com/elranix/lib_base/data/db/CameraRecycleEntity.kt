/*
 * LitePal-persisted record of tenant, uuid and content, with audit fields and flags defaulting to
 * sync 0, status 1 and is_deleted 0.
 */
package com.elranix.lib_base.data.db

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 数字生物相机
 */
class CameraRecycleEntity(val tenant_id: String, val uuid: String, val content: String) : LitePalSupport(), Serializable {
    var create_dept: String? = null
    var create_user: String? = null
    var create_time: String? = null
    var update_user: String? = null
    var update_time: String? = null
    var sync = 0
    var status = 1
    var is_deleted = 0
}
