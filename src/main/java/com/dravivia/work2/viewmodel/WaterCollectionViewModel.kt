/*
 * Loads, edits and deletes water collection records and publishes each outcome through its own
 * SingleLiveEvent, so screens observe events rather than receive return values. Repository calls
 * run either as Rx streams handled by ApiObserver subclasses or as coroutines on Dispatchers.IO,
 * and results are sent with postValue so they can be published from background threads. List
 * loading joins locally stored rows with a remote page, writes the remote rows back to local
 * storage, then attaches creator contacts and tracks through waterCollectionDataWrap. Detail
 * loading chooses between defaults for a new record, a local row and a remote fetch.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.viewModelScope

import app.config.TimeoutConfig
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.repository.DataRepository
import app.survey.WaterAdapterData
import app.survey.WaterListData

import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class WaterCollectionViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Each event below is paired with a read-only getter that returns the same object, so posting
     * to either one reaches the same observers.
     */
    val detailState = SingleLiveEvent<WaterAdapterData>()
    val detailStateLive: SingleLiveEvent<WaterAdapterData> get() = detailState

    val dictData = SingleLiveEvent<List<SystemDict>>()
    val dictDataLive: SingleLiveEvent<List<SystemDict>> get() = dictData

    val deleteResult = SingleLiveEvent<Boolean>()
    val deleteResultLive: SingleLiveEvent<Boolean> get() = deleteResult

    val pageResult = SingleLiveEvent<WaterListData>()
    val pageResultLive: SingleLiveEvent<WaterListData> get() = pageResult

    val collectionManagers = SingleLiveEvent<List<SoilCollectionManagerDTO>>()
    val collectionManagersLive: SingleLiveEvent<List<SoilCollectionManagerDTO>> get() = collectionManagers

    val submittedCollection = SingleLiveEvent<WaterCollectionDTO>()
    val submittedCollectionLive: SingleLiveEvent<WaterCollectionDTO> get() = submittedCollection

    val managersSubmitted = SingleLiveEvent<Boolean>()
    val managersSubmittedLive: SingleLiveEvent<Boolean> get() = managersSubmitted

    /**
     * Sends the record's uuid, or an empty string when it is null, to the server. The local row is
     * removed only when the response is ok and its data is true; every other outcome posts false
     * and shows the message in a toast.
     */
    fun deleteWaterCollection(vo: WaterCollectionDTO) {
        model.updateWaterCollection(model.getSessionSecret(), model.getSessionSecret(), vo.uuid ?: "")
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(message: String?, code: Int?) {
                    deleteResult.postValue(false)
                    ToastUtils.showLong("删除失败：${message ?: ""}")
                }

                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok() && t.data == true) {
                        model.deleteSpeciesRecord(WaterCollectionDTO.toWaterCollectionTable(vo))
                        deleteResult.postValue(true)
                    } else {
                        deleteResult.postValue(false)
                        ToastUtils.showLong("删除失败：${t.msg ?: ""}")
                    }
                }
            })
    }

    fun loadDictData(){
        viewModelScope.launch(Dispatchers.IO) {
            // The query runs on the IO dispatcher, and the result is published with postValue
            // because this is not the main thread.
            dictDataLive.postValue(model.findLocalProjects(""))
        }
    }

    /**
     * A null or empty uuid gives defaults for a new record. Otherwise a local row is used if one
     * exists, and only when none exists is the record fetched from the server.
     */
    fun getWaterCollectionDetail(uuid: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = WaterAdapterData(null)
            if (TextUtils.isEmpty(uuid)) {
                val next = model.nextCollectionCode()
                val remark = model.findDefaultEntry()?.recordCodePrefix ?: ""
                // A non-empty code prefix from the default entry wins, and userCode is the
                // fallback.
                result.remark = if (TextUtils.isEmpty(remark)) next.userCode else remark
                // The next number is capped at TimeoutConfig.timeout: with a timeout of 10, a
                // maxCode of 5 gives 6, while a maxCode of 10 or more gives 10.
                result.quantity = if (next.maxCode >= TimeoutConfig.timeout) TimeoutConfig.timeout else next.maxCode + 1
                detailState.postValue(result)
            } else {
                val lite = model.findCollectionByUuid(uuid ?: "")
                if (lite != null) {
                    val createUser = model.findNamedUsers(listOf(lite.create_user ?: ""), null)?.getOrNull(0)
                    // For a local row, sync == 1 sets the synced flag, and the trailing true marks
                    // the data as coming from local storage.
                    detailState.postValue(WaterAdapterData(WaterCollectionDTO.toWaterCollectionVO(lite), lite.sync == 1, createUser, true))
                } else {
                    fetchDetail(uuid ?: "") { dto ->
                        if (dto == null) {
                            // A failed or non-ok fetch posts null, so observers of detailState
                            // must handle a null value.
                            detailState.postValue(null)
                        } else {
                            val createUser = model.findNamedUsers(listOf(dto.createUser ?: ""), null)?.getOrNull(0)
                            detailState.postValue(WaterAdapterData(dto, false, createUser))
                        }
                    }
                }
            }
        }
    }

    /**
     * WaterCollectionSingleCallback reduces every outcome to one call: the DTO on an ok response,
     * or null on failure or a non-ok response.
     */
    fun fetchDetail(uuid: String, callback: (WaterCollectionDTO?) -> Unit){
        model.getWaterCollection(model.getSessionSecret(), model.getSessionSecret(), uuid)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(WaterCollectionSingleCallback(callback))
    }

    fun getWaterCollections(currentPage: Int, pageSize: Int, fromRemote: Boolean) {
        if (!fromRemote) {
            // 本地加载
            viewModelScope.launch(Dispatchers.IO) {
                val localList = ArrayList<WaterAdapterData>()
                val recordList = model.localSource.getWaterCollections(currentPage, pageSize, null)
                val wrapped = waterCollectionDataWrap(recordList, null)
                // More pages are reported when the local query filled the page: with pageSize 20,
                // 20 rows gives true and 13 rows gives false.
                pageResult.postValue(WaterListData(wrapped, (recordList?.size ?: 0) >= pageSize))
            }
            return
        }
        // Every local row is loaded before the request. Only page 1 shows them; later pages merge
        // them to skip remote rows already shown, then drop them.
        val locals = model.listCollectionsPage(1, Integer.MAX_VALUE, 1)?.filterNotNull()
        model.getWaterCollectionPage(model.getSessionSecret(), model.getSessionSecret(), currentPage, pageSize)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<WaterCollectionDTO>>>() {
                override fun onFailed(message: String?, code: Int?) {
                    // On failure page 1 shows only local rows, and more pages are reported only past
                    // the first page.
                    pageResult.postValue(WaterListData(waterCollectionDataWrap(if (currentPage > 1) null else locals, null), currentPage > 1))
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<WaterCollectionDTO>>) {
                    if (t.ok()) {
                        // Remote rows whose uuid matches a local row are skipped during the merge.
                        // For example, with 3 locals and a page-2 response of 20 new rows, the
                        // merge gives 23 items and dropping 3 leaves the 20 remote ones.
                        pageResult.postValue(WaterListData(
                            waterCollectionDataWrap(locals, t.data?.dataList).let { if (currentPage > 1) it.drop(locals?.size ?: 0) else it },
                            t.data?.hasNextPage() ?: false))
                    } else {
                        // A non-ok response shows the same rows as a failure, but always reports
                        // that there are no more pages.
                        pageResult.postValue(WaterListData(waterCollectionDataWrap(if (currentPage > 1) null else locals, null), false))
                    }
                }
            })
    }

    /**
     * Observers receive the manager list on an ok response and null on a failure or a non-ok
     * response.
     */
    fun getWaterCollectionManagers(){
        model.getWaterCollectionManager(model.getSessionSecret(), model.getSessionSecret())
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>() {
                override fun onFailed(message: String?, code: Int?) {
                    collectionManagers.postValue(null)
                    Log.e(tag, "====getWaterCollectionManager===onFailed=" + message)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>) {
                    Log.e(tag, "====getWaterCollectionManager====" + t.data?.dataList?.toString())
                    if (t.ok()) {
                        collectionManagers.postValue(t.data?.dataList)
                    } else {
                        collectionManagers.postValue(null)
                    }
                }
            })
    }

    fun submitWaterCollection(vo: WaterCollectionDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            // The write finishes before the event is posted, so observers that reload will see the
            // stored row.
            model.updateRecords(listOf(WaterCollectionDTO.toWaterCollectionTable(vo)), true)
            submittedCollection.postValue(vo)
        }
    }

    fun submitWaterManagers(userIds: List<String>) {
        // The user ids are sent as one comma-joined string. Only a success posts
        // managersSubmitted; failures only show a toast and write a log entry.
        model.deleteSoilCollection(model.getSessionSecret(), model.getSessionSecret(), CommonUtils.joinStrings(userIds, ","))
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(message: String?, code: Int?) {
                    ToastUtils.showLong("配置管理员失败：$message")
                    Log.e(tag, "====submitWaterManagers===onFailed=" + message)
                }

                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok() && t.data == true) {
                        ToastUtils.showLong("配置管理员成功")
                        managersSubmitted.postValue(true)
                    } else {
                        ToastUtils.showLong("配置管理员失败：${t.msg}")
                        Log.e(tag, "====submitWaterManagers===onFailed=" + t.msg)
                    }
                }
            })
    }

    // Merges local records with remote ones, stores the remote ones and attaches creators and tracks
    private fun waterCollectionDataWrap(records: List<WaterCollection>?, remotes: List<WaterCollectionDTO>?): List<WaterAdapterData> {
        val result = ArrayList<WaterAdapterData>()
        val creatorIds = ArrayList<String>()
        val ids = ArrayList<String>()
        val waterUuids = ArrayList<String>()
        // Local rows come first, in their stored order. Their uuids are collected so duplicates
        // can be skipped later, and their distinct non-empty track uuids are collected for a batch
        // lookup.
        records?.forEach { record ->
            record.trackUuid?.takeIf { !TextUtils.isEmpty(it) && !waterUuids.contains(it) }?.let { waterUuids.add(it) }
            ids.add(record.uuid ?: "")
            if (!creatorIds.contains(record.create_user)) {
                creatorIds.add(record.create_user ?: "")
            }
            result.add(WaterAdapterData(WaterCollectionDTO.toWaterCollectionVO(record), record.sync == 1, null))
        }
        var trackMap = HashMap<String, BaseEntity?>()
        // A remote row is added only if no local row has its uuid. Its embedded track still goes
        // into trackMap even when the row itself is skipped.
        remotes?.forEach { remote ->
            if (!ids.contains(remote.uuid)) {
                result.add(WaterAdapterData(remote, false, null))
                if (!creatorIds.contains(remote.createUser)) {
                    creatorIds.add(remote.createUser ?: "")
                }
            }
            remote.dataTrack?.let { trackMap[it.uuid ?: ""] = TrackVO.toTrackTable(it) }
        }
        // Every remote row is written back, including those skipped above as duplicates of local
        // rows.
        model.updateRecords(WaterCollectionDTO.toWaterCollectionsTable(remotes?.toMutableList()), false)
        val contactMap = HashMap<String, Contact>()
        val contacts = model.findNamedUsers(creatorIds, null)
        // Contacts are keyed by contacts_id, which is matched against each item's createUser.
        contacts?.forEach { contact -> contactMap[contact.contacts_id] = contact }

        if (waterUuids.isNotEmpty()) {
            // The suspend call is bridged with runBlocking, so the calling thread waits for it.
            // Because these tracks are written after the remote ones, they replace any entry that
            // has the same uuid.
            val tracks = runBlocking { ServiceRegistry.requireService(TrackApi::class.java).getTracksByIds(waterUuids) }
            val tableTracks = TrackConverter.toTrackTableList(tracks)
            tableTracks.forEach { track -> trackMap[track.uuid] = track as TrackEntity2 }
        }
        // Items whose creator or track uuid has no match receive null for that field.
        result.forEach { data ->
            data.createUser = contactMap[data.vo?.createUser ?: ""]
            data.category = trackMap[data.vo?.trackUuid ?: ""] as TrackEntity2?
        }
        return result
    }
}

/**
 * Adapts ApiObserver to a single nullable-result callback. When callback is null, every outcome is
 * ignored.
 */
class WaterCollectionSingleCallback(val callback: ((WaterCollectionDTO?) -> Unit)?) : ApiObserver<BaseBean<WaterCollectionDTO>>(){

    override fun onFailed(message: String?, code: Int?) {
        callback?.let {
            it.invoke(null)
        }
    }

    override fun onSuccess(t: BaseBean<WaterCollectionDTO>) {
        // An ok response passes t.data as it is, so the callback can still receive null if the
        // response carries no data.
        if (t.ok()){
            callback?.let {
                it.invoke(t.data)
            }
        } else {
            callback?.let {
                it.invoke(null)
            }
        }
    }

}
