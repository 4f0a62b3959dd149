/*
 * Holds the facility screens' state: each private SingleLiveEvent below is exposed read-only by a
 * matching property, and every load or save posts its outcome there once. Reads mostly run in
 * viewModelScope on the IO dispatcher, fetching from ItemApi (looked up in ServiceRegistry on each
 * call) or from the repository. Writes persist a single entity through the repository and then
 * call SyncUploadManager.forceCheckUpload so the change is picked up for upload. loadFacilityAttr
 * uses Rx instead of coroutines. Values are set with postValue because every producer may run off
 * the main thread.
 */
package com.lanlemex.facility.viewmodel

import androidx.lifecycle.viewModelScope
import app.remote.ItemApi
import app.repository.DataRepository
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FacilityAttrBean
import com.elranix.lib_base.data.bean.FacilityBean
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.service.ServiceRegistry
import facility.item.FacilityItem
import facility.item.FacilityLogItem
import facility.ui.FacilityLogUiModel
import facility.ui.FacilityUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FacilityViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Filled only by loadFacilitys in list mode; map mode posts to facilityUiModels instead.
     */
    private val facilities = SingleLiveEvent<List<FacilityItem>>()
    private val facilityAttr = SingleLiveEvent<FacilityAttrBean?>()
    private val facilityUiModels = SingleLiveEvent<List<FacilityUiModel>>()
    private val types = SingleLiveEvent<List<SystemDict>?>()
    private val status = SingleLiveEvent<List<SystemDict>?>()
    private val facilityDetail = SingleLiveEvent<FacilityUiModel?>()
    private val facilityStatus = SingleLiveEvent<Boolean>()
    private val facilityLogStatus = SingleLiveEvent<FacilityMaintainLog>()
    private val facilityDeleted = SingleLiveEvent<Boolean>()
    private val facilityLogDeleteLive = SingleLiveEvent<FacilityMaintainLog>()
    private val logs = SingleLiveEvent<List<FacilityLogItem>>()

    /**
     * Goes through the same persistRecords call as saveOrUpdateFacility; the Boolean it returns is
     * posted to facilityDeletedLive rather than facilitySavedLive, so observers tell the two
     * outcomes apart only by which stream fires.
     */
    fun delFacility(item: FacilityInst) {
        viewModelScope.launch(Dispatchers.IO) {
            val states = model.persistRecords(listOf(item), false)
            facilityDeleted.postValue(states)
            // Runs after the post, so the UI is notified before the upload check starts.
            SyncUploadManager.forceCheckUpload()
        }
    }

    /**
     * Posts the item it was given, not a result from persistTasks, so observers get the same
     * object back whatever the write did.
     */
    fun delFacilityLog(item: FacilityMaintainLog) {
        viewModelScope.launch(Dispatchers.IO) {
            model.persistTasks(listOf(item), false)
            facilityLogDeleteLive.postValue(item)
            SyncUploadManager.forceCheckUpload()
        }

    }

    val facilitiesLive: SingleLiveEvent<List<FacilityItem>>
        get() {
            return facilities
        }

    val facilityAttrLive: SingleLiveEvent<FacilityAttrBean?>
        get() {
            return facilityAttr
        }

    val facilityUiModelsLive: SingleLiveEvent<List<FacilityUiModel>>
        get() {
            return facilityUiModels
        }

    val typeDicsLive: SingleLiveEvent<List<SystemDict>?>
        get() {
            return types
        }

    val statusDicsLive: SingleLiveEvent<List<SystemDict>?>
        get() {
            return status
        }

    val facilityDetailLive: SingleLiveEvent<FacilityUiModel?>
        get() {
            return facilityDetail
        }

    val facilitySavedLive: SingleLiveEvent<Boolean>
        get() {
            return facilityStatus
        }

    val facilityDeletedLive: SingleLiveEvent<Boolean>
        get() {
            return facilityDeleted
        }

    val facilityLogSavedLive: SingleLiveEvent<FacilityMaintainLog>
        get() {
            return facilityLogStatus
        }

    val facilityLogDeletedLive: SingleLiveEvent<FacilityMaintainLog>
        get() {
            return facilityLogDeleteLive
        }

    val facilityLogsLive: SingleLiveEvent<List<FacilityLogItem>>
        get() {
            return logs
        }

    /**
     * Posts whatever the API returns, null included, to facilityDetailLive.
     */
    fun getFacility(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val api = ServiceRegistry.requireService(ItemApi::class.java)
            val fac = api.getFacility(uuid)
            facilityDetail.postValue(fac)
        }
    }

    fun loadFacilityAttr(uuid: String) {
        // The transformer runs the request on IO, delivers on main and shows loading tied to this
        // view model. Observers get a value in every outcome: the attr on an ok response, null
        // otherwise.
        model.getFacility(UserCache.getToken(), UserCache.getToken(), uuid)
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<FacilityBean>>() {
                override fun onSuccess(t: BaseBean<FacilityBean>) {
                    // 如果请求成功
                    if (t.ok()) {
                        facilityAttr.postValue(t.data?.attr)
                    } else {
                        facilityAttr.postValue(null)
                    }
                }

                override fun onFailed(s: String?, i: Int?) {
                    facilityAttr.postValue(null)
                }
            })
    }

    fun getFacilityLogs(facilityUuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val api = ServiceRegistry.requireService(ItemApi::class.java)
            val logLists = api.getFacilityLogs(listOf(facilityUuid))
            // Keeps every log whose isDeleted is anything but 1, including null.
            val filtered = logLists?.filter { it.isDeleted != 1 }?.toCollection(arrayListOf())
            val userIds = ArrayList<String>()
            // Builds a distinct list of creator ids. Logs with no creator map to "", so they share
            // one entry.
            filtered?.forEach { item ->
                val id = item.createUser ?: ""
                if (!userIds.contains(id)) {
                    userIds.add(id)
                }
            }
            // One batched lookup for all creators instead of one per log.
            val users = model.findNamedUsers(userIds, null)
            val logss = ArrayList<FacilityLogItem>()
            // Pairs each log with the first contact whose contacts_id equals its createUser. Logs
            // with no matching contact are dropped, and so is every log when users is null.
            // Example: logs by A, A and B with only A found gives two items.
            filtered?.forEach { item ->
                if (users != null) {
                    for (contact in users) {
                        if (item.createUser == contact.contacts_id) {
                            // 维护信息
                            logss.add(FacilityLogItem(EntityConverter.toContactsEntity(contact), item))
                            break
                        }
                    }
                }
            }
            // Posted even when empty, so the observer always hears back.
            logs.postValue(logss)
        }
    }

    /**
     * With a case given, a single query is posted as is, and a null result reaches observers as
     * null. With no case, BOUNDARY entries come first, then SIGN; a null result from either query
     * is skipped, so the list is never null.
     */
    fun loadStatusDics(facilityCase: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val dics = if (facilityCase != null) {
                model.queryByCodeAndKey(FacilityInst.FACILITY_STATUS, facilityCase)
            } else {
                val values = ArrayList<SystemDict>()
                val baundary =
                    model.queryByCodeAndKey(FacilityInst.FACILITY_STATUS, FacilityInst.BOUNDARY)
                baundary?.let { values.addAll(it) }
                val sign = model.queryByCodeAndKey(FacilityInst.FACILITY_STATUS, FacilityInst.SIGN)
                sign?.let { values.addAll(it) }
                values
            }
            status.postValue(dics)
        }

    }

    /**
     * Same shape as loadStatusDics, but it queries the category code and posts to typeDicsLive.
     */
    fun loadTypeDics(facilityCase: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val dics = if (facilityCase != null) {
                model.queryByCodeAndKey(FacilityInst.FACILITY_CATEGORY, facilityCase)
            } else {
                val values = ArrayList<SystemDict>()
                val baundary =
                    model.queryByCodeAndKey(FacilityInst.FACILITY_CATEGORY, FacilityInst.BOUNDARY)
                baundary?.let { values.addAll(it) }
                val sign = model.queryByCodeAndKey(FacilityInst.FACILITY_CATEGORY, FacilityInst.SIGN)
                sign?.let { values.addAll(it) }
                values
            }
            types.postValue(dics)
        }
    }

    /**
     * Map mode posts the raw page, null included. List mode fetches the logs for the whole page in
     * one call and attaches them to their facilities.
     */
    fun loadFacilitys(currentPage: Int, pageSize: Int, isMapMode: Boolean, categCode: List<String>?, categType: List<String>?) {
        viewModelScope.launch(Dispatchers.IO) {
            val api = ServiceRegistry.requireService(ItemApi::class.java)
            val page = api.queryFacilities(currentPage, pageSize, categCode, categType)
            if (isMapMode) {
                facilityUiModels.postValue(page)
            } else {
                val uuids = ArrayList<String>()
                // A facility with a null uuid is queried as "".
                page?.forEach { facility ->
                    uuids.add(facility.uuid ?: "")
                }
                // 维护ID 与 维护记录的map
                val logMap = LinkedHashMap<String?, ArrayList<FacilityLogUiModel>>()
                val logs = ServiceRegistry.requireService(ItemApi::class.java).getFacilityLogs(uuids)
                logs?.forEach { item ->
                    var logs = logMap[item.facilityUuid]
                    if (null == logs) {
                        logs = ArrayList()
                        logMap[item.facilityUuid] = logs
                    }
                    logs.add(item)
                }
                val itms = ArrayList<FacilityItem>()
                page?.forEach {
                    val id = it.uuid ?: ""
                    // A facility with no logs gets null here, not an empty list. Example: page
                    // [F1, F2] with logs only for F1 yields FacilityItem(listF1, F1) and
                    // FacilityItem(null, F2).
                    itms.add(FacilityItem(logMap[id], it))
                }
                facilities.postValue(itms)
            }
        }
    }

    fun saveOrUpdateFacility(item: FacilityInst) {
        // Runs on the Default dispatcher, unlike the other writes, then posts the persistRecords
        // result to facilitySavedLive.
        viewModelScope.launch(Dispatchers.Default) {
            val states = model.persistRecords(listOf(item), false)
            facilityStatus.postValue(states)
            SyncUploadManager.forceCheckUpload()
        }
    }

    /**
     * Like delFacilityLog, it echoes the item itself to facilityLogSavedLive after persisting it.
     */
    fun saveOrUpdateFacilityLog(item: FacilityMaintainLog) {
        viewModelScope.launch(Dispatchers.IO) {
            model.persistTasks(listOf(item), false)
            facilityLogStatus.postValue(item)
            SyncUploadManager.forceCheckUpload()
        }
    }
}
