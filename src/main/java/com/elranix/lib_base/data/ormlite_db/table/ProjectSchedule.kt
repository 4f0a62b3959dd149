/*
 * Maps one row of "project_schedule": a project's date range, its daily start and end times, and a
 * repeat cycle, tied to one team. All dates and times are plain strings, so the code checks
 * neither their format nor their order.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "project_schedule")
class ProjectSchedule : BaseEntity() {
    @DatabaseField
    var schedule_id: String = ""

    @DatabaseField
    var proj_id: String = ""//项目id

    @DatabaseField
    var team_id: String? = ""//领队id

    @DatabaseField
    var team_name: String? = ""//领队名称

    @DatabaseField
    var start_date: String = ""//项目开始时间

    @DatabaseField
    var end_date: String = "" //项目结束时间

    @DatabaseField
    var start_time: String = "" //项目当天的开始时间

    @DatabaseField
    var end_time: String = ""//项目当天的结束时间

    @DatabaseField
    var cycle_unit_name: String = ""// 任务周期单位名称

    /**
     * The cycle is interval times unit, with interval 1 and unit code 0 by default.
     */
    @DatabaseField
    var cycle_intv: Int = 1 // 任务周期的间隔，默认为1

    @DatabaseField
    var cycle_unit: Int = 0// 任务周期单位
}
