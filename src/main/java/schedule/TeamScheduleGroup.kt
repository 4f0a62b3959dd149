package schedule

import com.elranix.lib_base.data.db.TeamEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectSchedule
import com.elranix.lib_base.data.ormlite_db.table.TeamMemberTable
import sample.SampleModel

/**
 * One team of a project with its members, its schedule and the samples of that schedule.
 * samples stays empty when the schedule has none.
 */
class TeamScheduleGroup {
    var team: TeamEntity? = null
    var members: List<TeamMemberTable>? = null
    var schedule: ProjectSchedule? = null
    var samples: List<SampleModel> = emptyList()
}
