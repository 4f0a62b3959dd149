/*
 * Holds one calendar day: its number, date string, current-day and current-month flags, and its
 * tasks, shifts, missions and mission infos; the calendar adapter reads only the tasks' shifts.
 */
package com.dravivia.patrol.adapter

import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift

data class PatrolTaskCalendarItem(
    val day: Int,
    val yearMonthDay: String,
    val isCurrentDay: Boolean = false,
    val isCurrentMonth: Boolean = false,
    val tasks: MutableList<MissionInfoShift> = mutableListOf(),
    val shiftList: MutableList<PatrolShift> = mutableListOf(),
    val missionList: MutableList<PatrolMission> = mutableListOf(),
    val missionInfoList: MutableList<PatrolMissionInfo> = mutableListOf()
)
