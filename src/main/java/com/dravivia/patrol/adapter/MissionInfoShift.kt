/*
 * Groups a patrol mission info with its optional mission and shift; being a data class gives value
 * equality and copy.
 */
package com.dravivia.patrol.adapter

import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift

data class MissionInfoShift(
    var info: PatrolMissionInfo,
    var mission: PatrolMission?,
    var shift: PatrolShift?,
)
