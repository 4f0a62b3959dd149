/*
 * Loads project detail data on IO coroutines from the repository and a sample DAO, and publishes
 * each result through single-shot live events held in one ProjectLiveData instance. getProjectInfo
 * turns a project's entries into form entities, the project itself and an existence flag.
 * getProjectScheduleInfo fetches team members, schedule entries and samples, then joins them into
 * one group per team. getProjects posts one page of project selections. Every method posts with
 * postValue because it runs off the main thread, and the methods do not depend on each other's
 * calls.
 */
package com.dravivia.project.viewmodel

import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.db.TeamEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectSchedule
import com.elranix.lib_base.data.ormlite_db.table.Sample
import com.elranix.lib_base.data.ormlite_db.table.TeamMemberTable
import com.elranix.lib_base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.data.mapper.SampleMapper
import app.dao.SampleDao
import app.repository.DataRepository
import schedule.TeamScheduleGroup

class ProjectDetailViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Single holder shared by all loader methods; observers subscribe to its fields.
     */
    val liveData:ProjectLiveData = ProjectLiveData()

    fun getProjectInfo(projectId: String, filterSubFrom: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val forms = ArrayList<FormEntity>()
            val projects: List<ProjectEntity>? = model.findByProjectId(projectId)
            // When filterSubFrom is true, entries whose form_type is "SUBRECORD" are dropped from
            // the form list only; project and flag below still use the unfiltered list.
            val formProjects = if (filterSubFrom) {
                projects?.filter { it.form_type != "SUBRECORD" }
            } else {
                projects
            }
            // A null result from findByProjectId still posts an empty form list and a null
            // project.
            if (formProjects != null) {
                for (project in formProjects) {
                    // One FormEntity per remaining entry, in repository order, with a null fifth
                    // argument and an empty seventh.
                    forms.add(
                        FormEntity(
                            project.tenant_id, project.form_id, project.form_prop, project.form_name, null, project.form_type,
                            "", project.icon
                        )
                    )
                }
            }
            liveData.forms.postValue(forms)
            // the first entry of the unfiltered list describes the project
            liveData.project.postValue(projects?.getOrNull(0))
            // The existence check is a separate repository call made after forms and project are
            // already posted.
            liveData.flag.postValue(model.existsByProjectId(projectId))
        }
    }

    fun getProjectScheduleInfo(
        projectId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each async is awaited at once, so the three queries run one after another, not in
            // parallel.
            val teamMembers = async {
                model.findLocalByProjectId(projectId)
            }.await()
            val schedules = async {
                model.listProjectEntries(projectId)
            }.await()
            val maps = async {
                SampleDao().queryByField("proj_id", projectId)
            }.await()

            // samples grouped by their schedule id
            val mapMap = LinkedHashMap<String?, ArrayList<Sample>>()
            if (maps != null)
                for (sample in maps) {
                    // Samples with a null schedule_id all collect under the null key.
                    var scheduleSamples = mapMap[sample.schedule_id]
                    if (mapMap[sample.schedule_id] == null) {
                        scheduleSamples = ArrayList()
                        mapMap[sample.schedule_id] = scheduleSamples
                    }
                    scheduleSamples?.add(sample)
                }

            val scheduleGroups = ArrayList<TeamScheduleGroup>()
            val teams = LinkedHashMap<String, TeamEntity>()
            val teamMember: LinkedHashMap<String, ArrayList<TeamMemberTable>> = LinkedHashMap()
            if (teamMembers != null)
                for (member in teamMembers) {
                    // The first member seen for a team creates its TeamEntity from that member's
                    // fields, plus an empty list; later members only append. Example: members
                    // A(t1), B(t2), C(t1) give t1:[A,C], t2:[B], in first-seen order.
                    if (teams[member.team_id] == null) {
                        teams[member.team_id] = TeamEntity(
                            member.tenant_id, member.proj_id, member.team_id, member.team_name
                        )
                        teamMember[member.team_id] = ArrayList()
                    }
                    val memberFoId = teamMember[member.team_id]
                    memberFoId?.add(member)
                }
            // Exactly one group per team that has members; a schedule whose team has no members
            // yields no group.
            teamMember.forEach { teamId, members ->
                val group = TeamScheduleGroup()
                group.team = teams[teamId]
                group.members = members
                // Each matching schedule overwrites group.schedule, so the last match in list
                // order is kept; group.samples is set only when that schedule has entries in
                // mapMap.
                schedules?.forEach {
                    if (it.team_id == teamId) {
                        group.schedule = it
                        val scheduleSamples = mapMap[it.schedule_id]
                        if (scheduleSamples != null) {
                            group.samples = SampleMapper.toModelList(scheduleSamples)
                        }
                    }
                }
                scheduleGroups.add(group)
            }
            liveData.scheduleGroups.postValue(scheduleGroups)
        }
    }

    /**
     * Paging arguments and the optional filter pass straight to the repository.
     */
    fun getProjects(curPage: Int, pageSize: Int, queryConfig: ProjectEntity.ProjectFilter?) {
        viewModelScope.launch(Dispatchers.IO) {
            liveData.projectItems.postValue(
                model.listPagedSurveys(curPage, pageSize, queryConfig)
            )
        }
    }

    /**
     * project, forms and flag are filled by getProjectInfo, scheduleGroups by
     * getProjectScheduleInfo, and projectItems by getProjects.
     */
    inner class ProjectLiveData {
        val project = SingleLiveEvent<ProjectEntity?>()
        private val teams = SingleLiveEvent<List<TeamEntity?>?>()
        private val schedules = SingleLiveEvent<MutableList<ProjectSchedule?>>()
        val projectItems = SingleLiveEvent<List<ProjectEntity.ProjectSelection>?>()
        val scheduleGroups =
            SingleLiveEvent<List<TeamScheduleGroup?>?>()
        val forms = SingleLiveEvent<List<FormEntity?>>()
        val flag = SingleLiveEvent<Boolean?>()
    }
}
