/*
 * Maps rows of the ORMLite table patrol_shift, one patrol shift per row, with snake_case column
 * names set explicitly for the camelCase fields.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "patrol_shift")
class PatrolShift : BaseEntity() {

    @DatabaseField(columnName = "shift_id")
    var shiftId: String = "" //  任务ID

    @DatabaseField(columnName = "shift_type")
    var shiftType: String = "" //   巡护任务类型

    @DatabaseField
    var name: String = ""   //   任务名称

    @DatabaseField(columnName = "conflict_types")
    var conflictTypes: String? = null   //  方案与其他方案时间重合  (互斥)

    /**
     * Start and end times are nullable text with no format enforced here, so any ordering or
     * overlap check must parse them first.
     */
    @DatabaseField(columnName = "start_time")
    var startTime: String? = null // 开始时间

    @DatabaseField(columnName = "end_time")
    var endTime: String? = null   // 结束时间

    /**
     * sort is a non-null Int that defaults to 0, so rows saved without setting it all share that
     * value.
     */
    @DatabaseField(columnName = "sort")
    var sort: Int = 0

    @DatabaseField(columnName = "colour")
    var colour: String? = null
    
}
