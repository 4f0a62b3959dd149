/*
 * Records a user's favored species per tenant as a LitePal row, with audit, sync and status fields
 * defaulted in the body.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

class FavorEntity(
    var species_id: String="",
    var user_id: String="",
    var tenant_id: String,
) : LitePalSupport(), Serializable {
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted: Int = 0
    var sync: Int = 0

    var update_time: String? = null
    var update_user: String? = null

    var status: Int = 1

}
