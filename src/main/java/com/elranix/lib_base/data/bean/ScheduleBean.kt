/*
 * Holds one schedule record as a serializable data class; every field is mutable and has a
 * default, so an instance can be built with no arguments.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

/**
 * Data-class equals and copy use every constructor field, both lists included.
 */
data class ScheduleBean(
    var create_dept: String = "",
    var create_time: String = "",
    var create_user: String = "",
    var cycle_intv: Int = 0,
    var cycle_unit: Int = 0,
    var end_date: String = "",
    var end_time: String = "",
    var id: String = "",
    var is_deleted: Int = 0,
    var map_id: List<String> = emptyList(),
    var map_name: List<String> = emptyList(),
    var proj_id: String = "",
    var proj_name: String = "",
    var start_date: String = "",
    var start_time: String = "",
    var status: Int = 0,
    var team_id: String = "",
    var time: String = "",
    var update_time: String = "",
    var update_user: String = "",
    var weekdays: String = "",
    var cycle_text: String = "",
):Serializable
