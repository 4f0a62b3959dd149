/*
 * Puts patrol data access behind one IDataRepository, with two sources. The save methods write
 * lists of ORMLite table rows through a LocalDataImpl. The get methods ask the server for one page
 * of records through an HttpDataImpl and return RxJava Observables wrapped in BaseBean and
 * PageBean. Both sources are built lazily on first use and then reused by every later call on the
 * same instance. Callers pass page, size and query plus two auth values, and the repository
 * reorders them for the remote source.
 */
package com.dravivia.base.repo

import app.api.ApiService
import app.net.RetrofitClient
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.bean.PatrolMissionBean
import com.elranix.lib_base.data.bean.PatrolMissionFormBean
import com.elranix.lib_base.data.bean.PatrolMissionInfoBean
import com.elranix.lib_base.data.bean.PatrolRecordBean
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.data.ormlite_db.table.FileCache
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import io.reactivex.Observable

class PatrolDataRepository : IDataRepository {

    private val localSource: LocalDataImpl by lazy { LocalDataImpl() }

    /**
     * The Retrofit ApiService is created only when a remote method first touches remoteSource, so
     * an instance used only for saving never builds it.
     */
    private val remoteSource: HttpDataImpl by lazy {
        val api = RetrofitClient.retrofit().create(ApiService::class.java)
        HttpDataImpl(api)
    }

    fun saveSegments(items: List<FileCache>) {
        localSource.saveFileCaches(items)
    }

    fun saveTaskItems(items: List<DataForm>) {
        localSource.saveDataForms(items)
    }

    /**
     * Four of the save methods take an overwrite flag that defaults to true and is handed to the
     * local source unchanged.
     */
    fun saveMissionInfos(items: List<PatrolMissionMap>, overwrite: Boolean = true) {
        localSource.savePatrolMissionMaps(items, overwrite)
    }

    fun saveMissions(items: List<PatrolMissionFormRel2>, overwrite: Boolean = true) {
        localSource.saveOrUpdatePatrolMissionFormRels(items, overwrite)
    }

    fun saveCheckpoints(items: List<PatrolMissionInfo>, overwrite: Boolean = true) {
        localSource.saveOrUpdatePatrolMissionInfos(items, overwrite)
    }

    fun saveEvents(items: List<PatrolMission>, overwrite: Boolean = true) {
        localSource.saveOrUpdatePatrolMissions(items, overwrite)
    }

    /**
     * Unlike the other flagged save methods, overwrite defaults to false here. A caller wanting
     * the same behaviour as the others must pass true explicitly.
     */
    fun saveFences(items: List<FormRecord>, overwrite: Boolean = false) {
        localSource.saveOrUpdateSurveyAreas(items, overwrite)
    }

    fun getForms(
        page: Int,
        size: Int,
        query: String?,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<PageBean<FormBean>>> {
        // The arguments are reordered: the remote source takes token and bladeAuth first, then
        // page, size and query, and the sibling page methods below follow the same order.
        return remoteSource.getFormPage(token, bladeAuth, page, size, query)
    }

    fun getPatrolMaps(
        page: Int,
        size: Int,
        query: String?,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<PageBean<PatrolMapBean>>> {
        return remoteSource.getPatrolMapPage(token, bladeAuth, page, size, query)
    }

    fun getPatrolMissionForms(
        page: Int,
        size: Int,
        query: String?,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<PageBean<PatrolMissionFormBean>>> {
        return remoteSource.pagePatrolMissionForms(token, bladeAuth, page, size, query)
    }

    fun getPatrolMissionInfos(
        page: Int,
        size: Int,
        query: String?,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<PageBean<PatrolMissionInfoBean>>> {
        return remoteSource.pagePatrolMissionInfos(token, bladeAuth, page, size, query)
    }

    fun getPatrolMissions(
        page: Int,
        size: Int,
        query: String?,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<PageBean<PatrolMissionBean>>> {
        return remoteSource.pagePatrolMissions(token, bladeAuth, page, size, query)
    }

    /**
     * Default arguments are evaluated at each call that omits them, so token and bladeAuth both
     * get the result of a fresh getAuthToken() call. The from and to bounds default to empty
     * strings rather than null.
     */
    fun getPatrolRecords(
        page: Int,
        size: Int,
        query: String? = null,
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
        from: String? = "",
        to: String? = ""
    ): Observable<BaseBean<PageBean<PatrolRecordBean>>> {
        // The date bounds sit between the auth values and the paging arguments, an order that
        // differs from the other page requests.
        return remoteSource.pagePatrolRecords(token, bladeAuth, from, to, page, size, query)
    }
}
