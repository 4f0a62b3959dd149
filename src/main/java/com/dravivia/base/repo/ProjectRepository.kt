/*
 * Serves project data in both directions. Projects, schedules, samples, team members and form
 * records are written to the local database through LocalDataImpl, and project lists and paged
 * record details are fetched from the server as Observables. Remote calls take token and
 * bladeAuth, which default to getAuthToken evaluated on each call. Record and position tables can
 * be dropped wholesale, and the HTTP source is created lazily on the first fetch.
 */
package com.dravivia.base.repo

import app.api.ApiService
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.ProjectBean
import com.elranix.lib_base.data.bean.ProjectRecordDetail
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectSchedule
import com.elranix.lib_base.data.ormlite_db.table.Sample
import com.elranix.lib_base.data.ormlite_db.table.TeamMemberTable
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import app.net.RetrofitClient
import io.reactivex.Observable as ResultStream

class ProjectRepository : IDataRepository {
    private val localSource by lazy { LocalDataImpl() }
    private val remoteSource by lazy { HttpDataImpl(RetrofitClient.retrofit().create(ApiService::class.java)) }

    fun hasRecord(type: Int): Boolean = localSource.deleteSamplesBySync(type)
    fun clearRecordTable() = dropTable(ProjectEntity::class.java)
    fun clearPositionTable() = dropTable(TeamMemberTable::class.java)

    fun saveTrackItems(items: List<ProjectSchedule>) {
        localSource.saveOrUpdateProjectSchedules(items, false)
    }

    fun saveProjectItems(items: List<ProjectEntity>) {
        localSource.saveProjects(items)
    }

    fun saveTaskItems(items: List<Sample>) {
        localSource.saveSamples(items)
    }

    fun savePositionItems(items: List<TeamMemberTable>) {
        localSource.saveTeamMembers(items)
    }

    /**
     * version defaults to "v3" and keyword to null, and both are passed through unchanged. A
     * caller who passes null for version explicitly therefore sends null, not "v3".
     */
    fun fetchProjects(
        keyword: String? = null,
        version: String? = "v3",
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken()
    ): ResultStream<BaseBean<List<ProjectBean>>> {
        return remoteSource.listProjects(token, bladeAuth, version, keyword)
    }

    /**
     * pageSize and pageIndex have no defaults and may be null. The remote call takes pageIndex
     * before pageSize, which is the reverse of this signature's order. beginTime and endTime
     * default to empty strings rather than null.
     */
    fun fetchRecordPage(
        pageSize: Int?,
        pageIndex: Int?,
        searchText: String? = null,
        projectId: String? = null,
        formId: String? = null,
        beginTime: String? = "",
        endTime: String? = "",
        hasMyPart: Boolean = false,
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken()
    ): ResultStream<BaseBean<PageBean<ProjectRecordDetail>>> {
        return remoteSource.pageProjectRecords(
            token,
            bladeAuth,
            projectId,
            formId,
            beginTime,
            endTime,
            pageIndex,
            pageSize,
            hasMyPart,
            searchText
        )
    }

    /**
     * forceUpdate is forwarded unchanged, unlike saveTrackItems, which always passes false.
     */
    fun saveRecordItems(items: List<FormRecord>, forceUpdate: Boolean = false) {
        localSource.saveOrUpdateSurveyAreas(items, forceUpdate)
    }
}
