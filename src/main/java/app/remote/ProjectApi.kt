/*
 * Suspend project reads: form detail with an optional form id, paged and id-based lists, a date's
 * schedule as a BaseBean-wrapped map of lists, and unended or all projects limited by default to
 * Int.MAX_VALUE.
 */
package app.remote

import app.form.model.FormUiModel
import app.form.model.ProjectUiModel
import app.form.model.ScheduleUiModel
import com.elranix.lib_base.data.bean.BaseBean

interface ProjectApi {
    suspend fun getProjectFormDetail(projectId: String, formId: String? = null): FormUiModel
    suspend fun getProjects(page: Int, pageSize: Int): List<ProjectUiModel>
    suspend fun getProjectSchedule(date: String): BaseBean<Map<String, List<ScheduleUiModel>>>
    suspend fun getUnEndProjects(limit: Int = Int.MAX_VALUE): List<ProjectUiModel>
    suspend fun getForms(): List<FormUiModel>
    suspend fun getProject(id: String): ProjectUiModel
    suspend fun getProjectsByIds(ids: List<String>): List<ProjectUiModel>
    suspend fun getAllProjects(limit: Int = Int.MAX_VALUE): List<ProjectUiModel>
}
