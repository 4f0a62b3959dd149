/*
 * Loads one page of patrol form records, either from the local database or from the remote paged
 * record API. Each record becomes a RecordAndTaskBean with its GPS point and matching patrol map
 * table, and the page is posted as a PageResult on one of two single-fire events chosen by
 * mapMode. The local path runs in a viewModelScope IO coroutine. The remote path runs through an
 * Rx stream and an ApiObserver that also builds form, project or task stubs and attaches creator
 * contacts. Offline, failed and not-ok remote loads post a PageResult with a null list.
 */
package com.dravivia.project.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.bean.ProjFormRecordVO
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.viewmodel.TrackBaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.form.model.FormUiModel
import app.form.model.ProjectUiModel
import org.osmdroid.util.GeoPoint
import model.QueryRecordResult as PageResult
import app.remote.ItemDao
import app.remote.ProjectApi
import app.repository.DataRepository
import app.dao.FormRecordDao

class ProjectRecordVModel(application: BaseApplication, model: DataRepository) :
    TrackBaseViewModel(application, model) {
    /**
     * Pages for the list view are posted here. Map view pages go to _mapRecordsEvent instead,
     * chosen by the mapMode argument of loadRecordsTasks.
     */
    private val _recordsEvent = SingleLiveEvent<PageResult>()
    val recordsEvent: SingleLiveEvent<PageResult> get() = _recordsEvent
    private val _messageEvent = SingleLiveEvent<String>()
    val messageEvent: SingleLiveEvent<String> get() = _messageEvent
    private val _mapRecordsEvent = SingleLiveEvent<PageResult>()
    val mapRecordsEvent: SingleLiveEvent<PageResult> get() = _mapRecordsEvent
    private val _tasksEvent = SingleLiveEvent<List<SystemDict>>()
    val tasksEvent: SingleLiveEvent<List<SystemDict>> get() = _tasksEvent
    private val _loadingEvent = SingleLiveEvent<Boolean>()
    val loadingEvent: SingleLiveEvent<Boolean> get() = _loadingEvent
    private val _formRecordsEvent = SingleLiveEvent<List<ProjFormRecordVO>?>()
    val formRecordsEvent: SingleLiveEvent<List<ProjFormRecordVO>?> get() = _formRecordsEvent

    // Reads the GPS position stored in the record's JSON payload
    private fun parseGps(record: FormRecord?): Gps? {
        // A null record or a null post_json returns null without parsing any JSON; otherwise only
        // the gps field of the parsed RecordDetail is kept.
        return record?.post_json?.let {
            JsonUtils.fromJson(it, RecordBean.RecordDetail::class.java)?.gps
        }
    }

    /**
     * Returns null when there is no GPS. Otherwise it asks PatrolMissionMap.findContaining with a
     * GeoPoint built latitude first, then longitude.
     */
    private fun Gps?.toPatrolMapTable(): PatrolMissionMap? {
        (this ?: return null).run {
            return PatrolMissionMap.findContaining(GeoPoint(lat, lng))
        }
    }

    suspend fun loadUsers(): MutableList<FormUiModel?>? {
        // Copies the forms returned by the ItemDao service into a new mutable list whose element
        // type is nullable FormUiModel.
        return ServiceRegistry.requireService(ItemDao::class.java).getAllForms().toMutableList<FormUiModel?>()
    }

    suspend fun loadContacts(): List<ProjectUiModel?>? {
        // Returns the list from the ProjectApi service as it is, without copying it.
        return ServiceRegistry.requireService(ProjectApi::class.java).getAllProjects()
    }


    /**
     * For each call, either recordsEvent or mapRecordsEvent receives the page, according to
     * mapMode. currentPage is copied into every PageResult, and the remote hasMore formula below
     * treats currentPage as 1-based.
     */
    @SuppressLint("MissingPermission")
    fun loadRecordsTasks(
        loadLocal: Boolean = false, currentPage: Int, pageSize: Int,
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
        if (loadLocal) { //拉取本地数据
            // The database query runs on Dispatchers.IO, so results must be delivered with
            // postValue rather than setValue.
            viewModelScope.launch(Dispatchers.IO) {
                // Searches records of type "RECORD". When no creator filter is given, the query is
                // limited to the current user's id, whereas the remote path then sends no creator
                // filter at all.
                val records = FormRecordDao().searchRecordDetails(
                    currentPage, pageSize, filterTaskIds, filterStartDate, filterEndDate,
                    "RECORD", missionId, formNames, formIds,
                    if (createUserIds.isNullOrEmpty()) mutableListOf(UserCache.getUserId()) else createUserIds,
                    targetType
                )?.toMutableList()
                // The gps is read from each record's own JSON payload and the map table is
                // resolved from that gps, so these two assignments must stay in this order.
                records?.forEach {
                    it.gps = parseGps(it.record)
                    it.patrolMapTable = it.gps.toPatrolMapTable()
                }
                // Elvis binds tighter than >=, so this reads as (size or 0) >= pageSize. With
                // pageSize 20, a page of 20 records gives true, while 13 records or a null result
                // give false. A last page that is exactly full still reports true.
                val hasMore = records?.size ?: 0 >= pageSize
                if (mapMode) {
                    _mapRecordsEvent.postValue(PageResult(records, currentPage, hasMore))
                } else {
                    _recordsEvent.postValue(PageResult(records, currentPage, hasMore))
                }

            }
        } else {
            // When offline, the code shows a toast and posts a null list instead of calling the
            // API. hasMore is currentPage > 1, so page 1 reports false and page 3 reports true.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("请检查网络")
                if (mapMode) {
                    _mapRecordsEvent.postValue(PageResult(null, currentPage, currentPage > 1))
                } else {
                    _recordsEvent.postValue(PageResult(null, currentPage, currentPage > 1))
                }
                return
            }

            // List filters are comma-joined with CommonUtils.joinStrings, and a null or empty list
            // is sent as null. The date filters and targetType pass unchanged into the parameters
            // named here.
            model.getPatrolProjRecordListV4(
                name = filterStartDate,
                type = filterEndDate,
                pageNum = currentPage,
                pageSize = pageSize,
                status = if (formIds.isNullOrEmpty()) null else CommonUtils.joinStrings(
                    formIds,
                    ","
                ),
                startTime = if (filterTaskIds.isNullOrEmpty()) null else CommonUtils.joinStrings(
                    filterTaskIds,
                    ","
                ),
                endTime = if (createUserIds.isNullOrEmpty()) null else CommonUtils.joinStrings(
                    createUserIds,
                    ","
                ),
                plotCode = targetType
            )
                .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<PageBean<PatrolProjRecord>>>() {
                    // Transport failures post the same null-list result as the offline case, to
                    // the event chosen by mapMode.
                    override fun onFailed(msg: String?, code: Int?) {
                        if (mapMode) { //地图视图
                            _mapRecordsEvent.postValue(
                                PageResult(
                                    null,
                                    currentPage,
                                    currentPage > 1
                                )
                            )
                        } else {
                            _recordsEvent.postValue(
                                PageResult(
                                    null,
                                    currentPage,
                                    currentPage > 1
                                )
                            )
                        }

                    }

                    override fun onSuccess(t: BaseBean<PageBean<PatrolProjRecord>>) {
                        // A response that is not ok goes to the else branch and is handled like a
                        // failure.
                        if (t.ok()) {
                            val result = ArrayList<RecordAndTaskBean>()
                            // hasMore needs non-null data, a positive total, and currentPage times
                            // the page's size still below the total. With size 20 and total 45,
                            // page 2 gives 40 < 45 (true) and page 3 gives 60 < 45 (false). A
                            // total of 0 always gives false.
                            val hasMore = t.data != null && t.data!!.getTotalCount() > 0 &&
                                    currentPage * t.data!!.size < t.data!!.getTotalCount()
                            // Gathers one creator id per record, duplicates included, for the
                            // single contact lookup after the loop.
                            val userList = ArrayList<String>()
                            t.data?.dataList?.forEach {
                                it.create_user?.let { createUser ->
                                    userList.add(createUser)
                                }
                                val record = PatrolProjRecord.toRecordTable(it)
                                // The contact matching below compares contacts against this
                                // create_user value on the record, so it is set here after
                                // toRecordTable.
                                record.create_user = it.create_user
                                val entity = RecordAndTaskBean(record)
                                // The GPS point is parsed from the converted record's post_json
                                // and then used to resolve the map table.
                                entity.gps = parseGps(record)
                                entity.patrolMapTable = entity.gps.toPatrolMapTable()
                                entity.enableEdit = it.enableEdit
                                // Only a minimal DataForm is built: an empty tenant id, form_id
                                // reused as uuid, and an empty name when form_name is null.
                                entity.formEntity = DataForm().apply {
                                    tenant_id = ""
                                    form_id = record.form_id
                                    uuid = record.form_id //使用form_id作为uuid
                                    form_name = record.form_name ?: ""
                                }
                                // A project id takes precedence over a mission id. A record with
                                // neither gets no projects list and no tasks list.
                                if (!StringUtils.isEmpty(record.pro_id)) { //归属项目
                                    entity.projects = ArrayList<ProjectEntity>()
                                    (entity.projects as? ArrayList<ProjectEntity>)?.add(
                                        ProjectEntity().apply {
                                            project_id = record.pro_id ?: ""
                                            // The project name comes from the first target name,
                                            // or is empty when there is none.
                                            project_name = it.targetNames?.getOrNull(0) ?: ""
                                        }
                                    )

                                } else if (!StringUtils.isEmpty(record.mission_id)) { //归属任务
                                    entity.tasks = ArrayList<PatrolMission>()
                                    // Task ids and names are paired by position. For example,
                                    // targetId "a,b" with targetNames ["X"] gives task a named X
                                    // and task b with an empty name. A null targetId adds no tasks
                                    // but still leaves an empty list.
                                    val targetIds = it.targetId?.split(",")
                                    targetIds?.forEachIndexed { index, s ->
                                        (entity.tasks as? ArrayList<PatrolMission>)?.add(
                                            PatrolMission().apply {
                                                uuid = s
                                                mission_id = s
                                                name = it.targetNames?.getOrNull(index) ?: ""
                                            }
                                        )
                                    }
                                }
                                result.add(entity)
                            }
                            //获取用户
                            val users = getContactsDetailData(userList)
                            // Each contact whose contacts_id equals a record's create_user is
                            // attached to that record, so a creator shared by several records is
                            // attached to each of them. A later matching contact overwrites an
                            // earlier one, and a null contact list attaches nothing.
                            users?.forEach { contact ->
                                result.forEach { entity ->
                                    if (entity.record?.create_user == contact.contacts_id) {
                                        entity.createUser = contact
                                    }
                                }
                            }
                            // The built entities are delivered, with the computed hasMore, to the
                            // event chosen by mapMode.
                            if (mapMode) {
                                _mapRecordsEvent.postValue(
                                    PageResult(
                                        result,
                                        currentPage,
                                        hasMore
                                    )
                                )
                            } else {
                                _recordsEvent.postValue(
                                    PageResult(
                                        result,
                                        currentPage,
                                        hasMore
                                    )
                                )
                            }
                        } else {
                            if (mapMode) {
                                _mapRecordsEvent.postValue(
                                    PageResult(
                                        null,
                                        currentPage,
                                        currentPage > 1
                                    )
                                )
                            } else {
                                _recordsEvent.postValue(
                                    PageResult(
                                        null,
                                        currentPage,
                                        currentPage > 1
                                    )
                                )
                            }

                        }
                    }

                })
        }

    }

}
