/*
 * Holds one project schedule record as a LitePal model that can also be Java-serialized, with
 * dates and times stored as strings.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable
import org.litepal.crud.LitePalSupport

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ProjectScheduleEntity(
    var tenant_id: String = "",
    var schedule_id: String = "",
    var proj_id: String = "",
    var team_id: String? = "",
    var team_name: String? = "",
    var start_date: String = "",
    var end_date: String = "",
    var start_time: String = "",
    var end_time: String = "",
    var cycle_unit_name: String = "",
    var cycle_unit: Int = 0,
    var cycle_intv: Int = 1,
) : LitePalSupport(), Serializable {
    /**
     * Body properties are left out of the data class equals, hashCode, toString and copy, so two
     * schedules differing only in these compare equal.
     */
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted: Int = 0
    var sync: Int = 0
    var update_time: String? = null
    var update_user: String? = null
    var status: Int = 1
}
