/*
 * LitePal-persisted data class for a collection; equals, hashCode and copy cover only the six
 * constructor properties, not the audit fields or flags declared in the body.
 */
package com.elranix.lib_base.data.db

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 收集箱
 */
data class CollectionEntity(
    var collection_id: String,
    val collection_name: String,
    val collection_desc: String,
    val cover_img: String,
    val species: String,
    val tenant_id: String) : LitePalSupport(), Serializable {
    var create_dept: String? = null
    var create_user: String? = null
    var create_time: String? = null
    var update_user: String? = null
    var update_time: String? = null
    var sync = 0
    var status = 1
    var is_deleted = 0

    companion object
}
