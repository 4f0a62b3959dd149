/*
 * LitePal-persisted community record that stores a json string with its user and tenant, plus
 * audit fields, flags and naming fields.
 */
package com.elranix.lib_base.data.db

import org.litepal.crud.LitePalSupport
import java.io.Serializable

class CommunityEntity(var json: String = "", var user_id: String = "", var tenant_id: String) : LitePalSupport(), Serializable {
    var create_dept: String? = null
    var create_user: String? = null
    var create_time: String? = null
    var update_user: String? = null
    var update_time: String? = null
    var sync = 0
    var status = 1
    var is_deleted = 0

    /**
     * Coordinates start at 0.0, so an unset location reads as zero rather than null.
     */
    var geo_alt = 0.0
    var geo_lat = 0.0
    var geo_lng = 0.0
    var parent_id: String? = null
    var pc_id = ""
    var type = ""
    var name = ""
}
