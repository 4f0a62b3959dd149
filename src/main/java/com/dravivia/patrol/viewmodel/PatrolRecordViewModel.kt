/*
 * Loads patrol records for list and map screens, statistics rankings and local form and mission
 * data, and publishes results through single-shot LiveData events. loadRecordsTasks reads either
 * the local form-record database on an IO coroutine or the remote record API. It enriches each
 * record with its GPS point and the map area containing it, then posts a QueryRecordResult with
 * the page number and a has-more flag. The mapMode flag picks mapRecordsLiveData or
 * recordsLiveData, so a screen must observe the one matching what it passes. Failed, rejected or
 * offline remote calls still post a result, with a null list.
 */
package com.dravivia.patrol.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.dao.FormRecordDao
import app.data.mapper.FormMapper
import app.remote.ItemDao
import app.repository.DataRepository
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PatrolFormRecordVO
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.StatisticsRankBean
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.source.PatrolProjApi
import com.elranix.lib_base.data.source.PatrolStatisticsDataSource
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.viewmodel.TrackBaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import model.QueryRecordResult
import java.util.Date

class PatrolRecordViewModel(application: BaseApplication, model: DataRepository) :
    TrackBaseViewModel(application, model) {

    /**
     * Receives list-mode results of loadRecordsTasks; mapRecordsLiveData receives the same kind of
     * result when mapMode is true.
     */
    val recordsLiveData = SingleLiveEvent<QueryRecordResult>()
    val mapRecordsLiveData = SingleLiveEvent<QueryRecordResult>()
    val messageLiveData = SingleLiveEvent<String>()
    val formEntitiesLiveData = SingleLiveEvent<List<PatrolFormRecordVO>>()
    /**
     * statisticsRankLiveData is bound to this instance at construction, so reassigning this var
     * later leaves the alias on the old event.
     */
    var statisticsLiveData: SingleLiveEvent<List<StatisticsRankBean>?> = SingleLiveEvent()
    val statisticsRankLiveData: SingleLiveEvent<List<StatisticsRankBean>?> = statisticsLiveData

    /**
     * Maps every form held by the registered ItemDao; when no ItemDao is registered, the mapper is
     * handed null instead of a list.
     */
    suspend fun getAllFormEntity(): List<FormEntity> {
        val itemDao = ServiceRegistry.getService(ItemDao::class.java)
        val forms = itemDao?.getAllForms()
        return FormMapper.toFormEntities(forms)
    }

    /**
     * Int.MAX_VALUE as the limit leaves the recent-mission query effectively uncapped, using the
     * package-wide lazily created repository.
     */
    fun getLocalMissions(): List<PatrolMission>? {
        return PatrolRepoHolder.repo.getRecentMissions(Int.MAX_VALUE)
    }

    /**
     * Parses the record's post_json as a RecordDetail and returns its gps; yields null when the
     * record, its JSON or the parsed detail is null.
     */
    private fun extractGps(record: FormRecord?): Gps? {
        return record?.post_json?.let { json ->
            val detail = JsonUtils.fromJson(json, RecordBean.RecordDetail::class.java)
            detail?.gps
        }
    }

    /**
     * Looks up the PatrolMissionMap whose area contains the point, building the GeoPoint with
     * latitude first; a null gps gives null.
     */
    private fun toMapTable(gps: Gps?): PatrolMissionMap? {
        return gps?.let { PatrolMissionMap.findContaining(GeoPoint(it.lat, it.lng)) }
    }

    /**
     * Both dates are reduced to day strings before the request; on success the ranking list is
     * posted with null entries dropped, and on failure a toast is shown and null is posted so
     * observers can clear the view.
     */
    fun loadStatistics(type: String, startTime: Date, endTime: Date) {
        val dsStatistics: PatrolStatisticsDataSource = model
        val filterStartDate = DateTimeUtils.formatDay(startTime)
        val filterEndDate = DateTimeUtils.formatDay(endTime)
        dsStatistics
            .getStatisticsRank(startTime = type, endTime = filterStartDate, userId = filterEndDate)
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<StatisticsRankBean?>>?>() {
                override fun onFailed(message: String?, code: Int?) {
                    ToastUtils.showLong("请求失败:${message}")
                    statisticsLiveData.postValue(null)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<StatisticsRankBean?>>?) {
                    statisticsLiveData.postValue(t?.data?.dataList?.filterNotNull())
                }
            })
    }

    /**
     * Suppresses the permission lint warning raised by the NetworkUtils.isConnected check in the
     * remote branch.
     */
    @SuppressLint("MissingPermission")
    fun loadRecordsTasks(
        localOnly: Boolean = false,
        currentPage: Int,
        pageSize: Int,
        filterTaskIds: List<String>? = null,
        filterStartDate: String? = null,
        filterEndDate: String? = null,
        missionId: String? = null,
        mapMode: Boolean = false,
        formNames: List<String>? = null,
        formIds: List<String>? = null,
        createUserIds: List<String>? = null,
        targetType: String?
    ) {
        // Local path: runs on Dispatchers.IO and, when no creator ids are given, restricts the
        // search to the current user's records.
        if (localOnly) {
            viewModelScope.launch(Dispatchers.IO) {
                var list = FormRecordDao().searchRecordDetails(
                    currentPage,
                    pageSize,
                    filterTaskIds,
                    filterStartDate,
                    filterEndDate,
                    "RECORD",
                    missionId,
                    formNames,
                    formIds,
                    if (createUserIds.isNullOrEmpty()) listOf(UserCache.getUserId()) else createUserIds,
                    targetType
                )?.toMutableList()
                // Each row is enriched in place with its GPS point and containing map area before
                // posting; postValue is used because this runs off the main thread.
                list?.forEach { item ->
                    item.gps = extractGps(item.record)
                    item.patrolMapTable = toMapTable(item.gps)
                }
                // Local has-more is guessed from a full page: with pageSize 20, 20 rows gives true
                // even if none remain, 15 rows gives false, and a null list counts as 0, so false.
                val hasMore = (list?.size ?: 0) >= pageSize
                if (mapMode) {
                    mapRecordsLiveData.postValue(QueryRecordResult(list, currentPage, hasMore))
                } else {
                    recordsLiveData.postValue(QueryRecordResult(list, currentPage, hasMore))
                }
            }
        } else {
            if (NetworkUtils.isConnected()) {
                val projApi: PatrolProjApi = model
                // Each list filter is joined with commas, and an empty or null list sends null for
                // that parameter.
                projApi.getPatrolProjRecordListV4(
                    name = filterStartDate,
                    type = filterEndDate,
                    pageNum = currentPage,
                    pageSize = pageSize,
                    status = if (formIds.isNullOrEmpty()) null else CommonUtils.joinStrings(formIds, ","),
                    startTime = if (filterTaskIds.isNullOrEmpty()) null else CommonUtils.joinStrings(filterTaskIds, ","),
                    endTime = if (createUserIds.isNullOrEmpty()) null else CommonUtils.joinStrings(createUserIds, ","),
                    plotCode = targetType
                )
                    .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this@PatrolRecordViewModel))
                    .subscribe(object : ApiObserver<BaseBean<PageBean<PatrolProjRecord>>>() {
                        // Network or API failure posts a null list; hasMore is just currentPage >
                        // 1, so page 1 reports false and page 3 reports true.
                        override fun onFailed(message: String?, code: Int?) {
                            if (mapMode) {
                                mapRecordsLiveData.postValue(QueryRecordResult(null, currentPage, currentPage > 1))
                            } else {
                                recordsLiveData.postValue(QueryRecordResult(null, currentPage, currentPage > 1))
                            }
                        }

                        override fun onSuccess(t: BaseBean<PageBean<PatrolProjRecord>>) {
                            // Only responses whose ok() is true are converted; others fall through
                            // to the same null-list result as a failure.
                            if (t.ok()) {
                                val result = ArrayList<RecordAndTaskBean>()
                                // Has-more needs a positive total and fewer items covered than the
                                // total: page 2 with size 20 and total 45 covers 40, so true; page
                                // 3 covers 60, so false; a missing total gives -1 and false.
                                val hasMore =
                                    (t.data?.getTotalCount() ?: -1) > 0 && (currentPage * (t.data?.size
                                        ?: 0)) < (t.data?.getTotalCount() ?: -1)
                                // Collects one creator id per record that has one, duplicates
                                // kept, for the contact lookup after the loop.
                                val userIds = mutableListOf<String>()
                                t.data?.dataList?.forEach { item ->
                                    if (item.create_user != null) {
                                        userIds.add(item.create_user!!)
                                    }
                                    // create_user is copied onto the converted record explicitly,
                                    // and the later contact matching relies on it.
                                    val record = PatrolProjRecord.toRecordTable(item)
                                    record.create_user = item.create_user
                                    var recordAndTask = RecordAndTaskBean(record)
                                    recordAndTask.gps = extractGps(record)
                                    recordAndTask.patrolMapTable = toMapTable(recordAndTask.gps)
                                    recordAndTask.enableEdit = item.enableEdit
                                    // A minimal DataForm is built from the record's form id and
                                    // name; its uuid is the form id just assigned.
                                    recordAndTask.formEntity = DataForm().apply {
                                        this.tenant_id = ""
                                        this.form_id = record.form_id
                                        this.uuid = form_id
                                        this.form_name = record.form_name ?: ""
                                    }
                                    // A non-empty pro_id wins over mission_id: the record gets a
                                    // single project named by the first target name, and only
                                    // otherwise are missions built; with both empty, neither
                                    // projects nor tasks is set.
                                    if (!StringUtils.isEmpty(record.pro_id)) {
                                        val list = mutableListOf<ProjectEntity>()
                                        recordAndTask.projects = list
                                        val pe = ProjectEntity()
                                        list.add(pe)
                                        pe.project_id = record.pro_id ?: ""
                                        pe.uuid = pe.project_id
                                        pe.project_name = item.targetNames?.getOrNull(0) ?: ""
                                    } else if (!StringUtils.isEmpty(record.mission_id)) {
                                        val list = mutableListOf<PatrolMission>()
                                        recordAndTask.tasks = list
                                        // targetId is split on commas and each id is paired with
                                        // the target name at the same index, e.g. ids a,b with
                                        // names [A] give missions a named A and b with an empty
                                        // name.
                                        var ids = item.targetId?.split(",")
                                        if (ids != null) {
                                            for ((index, id) in ids.withIndex()) {
                                                val pm = PatrolMission()
                                                list.add(pm)
                                                pm.uuid = id
                                                pm.mission_id = id
                                                pm.name = item.targetNames?.getOrNull(index) ?: ""
                                            }
                                        }
                                    }
                                    result.add(recordAndTask)
                                }
                                //find contacts
                                val contacts = getContactsDetailData(
                                    userIds
                                )
                                // Creator contacts are fetched inside the callback; every result
                                // whose record creator equals a contact's contacts_id gets that
                                // contact as createUser, and records without a match are left
                                // unchanged.
                                contacts?.forEach { p ->
                                    result.forEach { r ->
                                        if (r.record?.create_user == p.contacts_id) {
                                            r.createUser = p
                                        }
                                    }
                                }
                                if (mapMode) {
                                    mapRecordsLiveData.postValue(QueryRecordResult(result, currentPage, hasMore))
                                } else {
                                    recordsLiveData.postValue(QueryRecordResult(result, currentPage, hasMore))
                                }
                            } else {
                                if (mapMode) {
                                    mapRecordsLiveData.postValue(QueryRecordResult(null, currentPage, currentPage > 1))
                                } else {
                                    recordsLiveData.postValue(QueryRecordResult(null, currentPage, currentPage > 1))
                                }
                            }
                        }
                    })
            } else {
                // Offline: no request is made, and the same null-list result as a failure is
                // posted after the toast.
                ToastUtils.showShort("请检查网络")
                if (mapMode) {
                    mapRecordsLiveData.postValue(QueryRecordResult(null, currentPage, currentPage > 1))
                } else {
                    recordsLiveData.postValue(QueryRecordResult(null, currentPage, currentPage > 1))
                }
            }
        }
    }
}
