/*
 * Groups patrol missions, mission infos and shifts as three mutable, nullable lists, each
 * defaulting to null so an empty instance can be filled later.
 */
package model

import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift

data class  TaskCalenderData constructor(
    var tasks: MutableList<PatrolMission>? = null,
    var infos: MutableList<PatrolMissionInfo>? = null,
    var shifts: MutableList<PatrolShift>? = null
)
