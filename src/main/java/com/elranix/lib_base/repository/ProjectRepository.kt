/*
 * Serves project, form, record and schedule data, reading local projects and records through two
 * lazily built DAOs and fetching patrol records, form details and schedules from a Retrofit
 * ProjectService made per call. Remote calls go through tryCatchApi from BaseRepository. Local
 * results come back as entities or become UI models through ProjectMapper and FormMapper. Single
 * project or form lookups throw NoSuchElementException when nothing maps.
 */
package com.elranix.lib_base.repository

import app.dao.BaseDao
import app.dao.FormDao
import app.data.mapper.FormMapper
import app.data.mapper.ProjectMapper
import app.form.model.FormUiModel
import app.form.model.ProjectUiModel
import app.form.model.ScheduleUiModel
import app.net.RetrofitClient
import app.remote.ProjectApi
import service.ProjectService
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.util.EntityConverter

class ProjectRepository : BaseRepository(), ProjectApi {
    /**
     * Each DAO is built by its factory object on first use and then kept for this repository
     * instance.
     */
    private val projectDao by lazy(ProjectDaoFactory)
    private val projectRecordDao by lazy(ProjectRecordDaoFactory)

    /**
     * A new service proxy is created on every remote call, and none is cached.
     */
    private fun createProjectApi(): ProjectService {
        return RetrofitClient.retrofit().create(ProjectService::class.java)
    }

    suspend fun getPatrolProjRecordListV4(
        start: String?,
        end: String?,
        current: Int,
        size: Int,
        isSelf: Boolean,
        formIds: String?,
        targetIds: String?,
        userIds: String?,
        targetType: String?
    ): BaseBean<PageBean<PatrolProjRecord>> {
        // All nine filters go to the service unchanged and in the order they arrive.
        return tryCatchApi {
            createProjectApi().getPatrolProjRecordListV4(
                start,
                end,
                current,
                size,
                isSelf,
                formIds,
                targetIds,
                userIds,
                targetType
            )
        }
    }

    /**
     * Page 1 with the default Int.MAX_VALUE limit asks for every row in one page, and a null from
     * the DAO becomes an empty list.
     */
    suspend fun getProjectsPage(limit: Int = Int.MAX_VALUE): List<com.elranix.lib_base.data.ormlite_db.table.ProjectEntity> {
        return projectDao.queryPage(1, limit) ?: emptyList()
    }

    suspend fun getRecordAndTaskList(
        pageNo: Int,
        pageSize: Int,
        recordId: List<String>?,
        startTime: String?,
        endTime: String?,
        recordOrTask: String?,
        missionId: String?,
        projectIds: List<String>?,
        formIds: List<String>?,
        username: List<String>?,
        scope: String?
    ): List<RecordAndTaskBean> {
        // Passed on in the DAO's order: mission/project ids, time range, record type, post type,
        // form names, form ids, contact ids, scope.
        return projectRecordDao.searchRecordDetails(
            pageNo,
            pageSize,
            recordId,
            startTime,
            endTime,
            recordOrTask,
            // missionId is not passed on to the query
            null,
            projectIds,
            formIds,
            username,
            scope
        ) ?: emptyList()
    }

    /**
     * Uses queryOngoingPage instead of queryPage and has no default limit, and null still becomes
     * an empty list.
     */
    suspend fun getProjectPageRaw(limit: Int): List<com.elranix.lib_base.data.ormlite_db.table.ProjectEntity> {
        return projectDao.queryOngoingPage(1, limit) ?: emptyList()
    }

    /**
     * Unlike the raw variants, page is passed through and any null DAO result is handed to
     * ProjectMapper as is.
     */
    override suspend fun getProjects(page: Int, size: Int): List<ProjectUiModel> {
        return ProjectMapper.toModelList(projectDao.queryPage(page, size))
    }

    override suspend fun getUnEndProjects(limit: Int): List<ProjectUiModel> {
        return ProjectMapper.toModelList(projectDao.queryOngoingPage(1, limit))
    }

    override suspend fun getAllProjects(limit: Int): List<ProjectUiModel> {
        return ProjectMapper.toModelList(projectDao.queryGroupedPage(1, limit))
    }


    override suspend fun getProject(projectId: String): ProjectUiModel {
        // A null or empty query result gives null through firstOrNull, and that null goes to the
        // mapper; ProjectApi declares no null result, so a missing project is an error.
        return ProjectMapper.toModel(projectDao.queryByField("project_id", projectId)?.firstOrNull())
            ?: throw NoSuchElementException("no project $projectId")
    }

    /**
     * Looks up by a one-item id list and takes the first match, or null if there is no match or
     * the DAO gives null.
     */
    suspend fun getProjectById(projectId: String): com.elranix.lib_base.data.ormlite_db.table.ProjectEntity? {
        return projectDao.queryByProjectIds(listOf(projectId))?.firstOrNull()
    }

    override suspend fun getProjectsByIds(projectIds: List<String>): List<ProjectUiModel> {
        val entities = projectDao.queryByProjectIds(projectIds)
        // distinctBy keeps the first model for each projectId in list order, so entities with ids
        // A, B, A yield models for A and B.
        return ProjectMapper.toModelList(entities).distinctBy { it.projectId }
    }

    override suspend fun getForms(): List<FormUiModel> {
        // Collects each distinct form_id used by local projects: forms F1, F2, F1 give [F1, F2],
        // and a null project list leaves it empty.
        val formIds = ArrayList<String>()
        val projects = projectDao.queryAll()
        projects?.distinctBy { it.form_id }?.forEach { formIds.add(it.form_id) }
        // A fresh FormDao is made on each call rather than kept in a lazy field.
        val dataFormDao: BaseDao<DataForm, String> = FormDao()
        val forms = dataFormDao.queryByIds(formIds)
        // Forms are deduplicated again by form_id before conversion, keeping the first of each.
        val uniqueForms = forms?.distinctBy { it.form_id }
        return FormMapper.toFormModels(EntityConverter.toFormEntities(uniqueForms))
    }

    override suspend fun getProjectFormDetail(
        formId: String,
        version: String?
    ): FormUiModel {
        val response = tryCatchApi {
            createProjectApi().getFormDetail(
                formId = formId,
                version = version
            )
        }
        // Any failed or empty response is an error: ProjectApi declares no null result.
        return if (!response.ok() || response.data == null) {
            throw NoSuchElementException("no form $formId")
        } else {
            // data was checked non-null above, and a null from the mapper also counts as a missing
            // form.
            FormMapper.toFormModelFromBean(response.data!!)
                ?: throw NoSuchElementException("no form $formId")
        }
    }

    override suspend fun getProjectSchedule(date: String): BaseBean<Map<String, List<ScheduleUiModel>>> {
        return getProjectScheduleInternal(date)
    }

    private suspend fun getProjectScheduleInternal(date: String): BaseBean<Map<String, List<ScheduleUiModel>>> {
        val response = tryCatchApi {
            createProjectApi().getSchedule(date = date)
        }
        val source = response.data
        // The new BaseBean copies the response's code, success flag, message and error code, so
        // callers see the same status alongside mapped data.
        val mapped = BaseBean<Map<String, List<ScheduleUiModel>>>().also {
            it.code = response.code
            it.success = response.success
            it.msg = response.msg
            it.errorCode = response.errorCode
        }
        // With no data, the status fields still come back and data is null.
        if (source == null) {
            mapped.data = null
            return mapped
        }
        // LinkedHashMap keeps the source's key iteration order and is sized to its entry count.
        val out = LinkedHashMap<String, List<ScheduleUiModel>>(source.size)
        // Each list under a key is mapped item by item: fifteen fields go through the constructor
        // and seven audit and status fields are set after it.
        source.forEach { (k, v) ->
            val items = v.map { m ->
                ScheduleUiModel(
                    m.id,
                    m.proj_id,
                    m.proj_name,
                    m.team_id,
                    m.start_date,
                    m.end_date,
                    m.start_time,
                    m.end_time,
                    m.time,
                    m.cycle_intv,
                    m.cycle_unit,
                    m.weekdays,
                    m.map_id,
                    m.map_name,
                    m.cycle_text
                ).also { sm ->
                    sm.createDept = m.create_dept
                    sm.createUser = m.create_user
                    sm.createTime = m.create_time
                    sm.updateUser = m.update_user
                    sm.updateTime = m.update_time
                    sm.status = m.status
                    sm.isDeleted = m.is_deleted
                }
            }
            out[k] = items
        }
        // This is only reached when source was non-null, so data is always a map, possibly empty.
        mapped.data = out
        return mapped
    }
}
