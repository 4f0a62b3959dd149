/*
 * Holds one contact as a LitePal table row: inheriting LitePalSupport gives it save and query
 * calls, and Serializable allows Java serialization of an instance.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

class ContactsEntity(
    var contacts_id: String = "",
    val tenant_id: String,
    var name: String = "",
    var mobile: String = "",
    var posts: String,
    var avatar: String,
    var dept: String,
    var dept_id: String
): LitePalSupport(), Serializable {
    /**
     * These columns are not constructor parameters; they are assigned after construction and start
     * null, or at 0, 1 and 0.
     */
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted: Int = 0
    var status: Int = 1
    var sync: Int = 0
    var update_time: String? = null
    var update_user: String? = null
    var nickName: String = ""

    companion object
}
