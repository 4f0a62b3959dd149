/*
 * Groups a project's schedule, team, members and sample list. Each one is nullable and starts as
 * null.
 */
package com.dravivia.module_work.db

import com.elranix.lib_base.data.db.TeamEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectSchedule
import com.elranix.lib_base.data.ormlite_db.table.TeamMemberTable
import sample.SampleModel

class ProjectInfo{
    var projectSchedule :ProjectSchedule? = null
    var teamMembers :List<TeamMemberTable>? =null
    var team:TeamEntity? = null
    var maps:List<SampleModel>? = null
}
