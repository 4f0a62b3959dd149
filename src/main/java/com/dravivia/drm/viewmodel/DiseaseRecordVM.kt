/*
 * Loads, shows, saves and deletes disease records, using the local repository and the remote API
 * and reporting each outcome through event fields that screens observe. Listing either merges the
 * whole local set with one remote page or reads only a local page, then attaches creator contacts
 * and species to every record. Loading a detail builds a blank template for a new record, or picks
 * the local copy or a remote fetch depending on sync state and connectivity. Saving writes locally
 * with an unsynced mark and leaves uploading to the sync manager, while deleting removes the local
 * row only after the server accepts it.
 */
package com.dravivia.drm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.config.TimeoutConfig
import app.data.mapper.DrmRecordMapper
import lanvarex.DiseaseRecordItem
import lanvarex.DiseaseRecordPage
import app.wildlife.SpeciesRecord
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.NetworkUtil
import com.elranix.lib_base.util.RxSchedulerUtil
import data.collection.CollectionPresets
import com.dravivia.drm.provider.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each public result field points at the same instance as its private source, so the methods post
 * to the private one and the screen observes the public one.
 */
class DiseaseRecordVM(application: BaseApplication) : DrmBaseVM(application) {

    private val recordDetailSource = SingleLiveEvent<VMLiveEvent<DiseaseRecordItem>>()
    val recordDetail: SingleLiveEvent<VMLiveEvent<DiseaseRecordItem>> = recordDetailSource

    private val recordPageSource = SingleLiveEvent<DiseaseRecordPage>()
    val recordPageResult: SingleLiveEvent<DiseaseRecordPage> = recordPageSource

    private val saveResultSource = SingleLiveEvent<VMLiveEvent<SpeciesRecord>>()
    val saveResult: SingleLiveEvent<VMLiveEvent<SpeciesRecord>> = saveResultSource

    private val submitSource = SingleLiveEvent<VMLiveEvent<SpeciesRecord>>()
    val submitResult: SingleLiveEvent<VMLiveEvent<SpeciesRecord>> = submitSource

    private var collectionsSource = SingleLiveEvent<VMLiveEvent<MutableList<SoilCollectionManagerDTO>>>()
    val collectionsResult: SingleLiveEvent<VMLiveEvent<MutableList<SoilCollectionManagerDTO>>> = collectionsSource

    private var bindSource = SingleLiveEvent<VMLiveEvent<Boolean>>()
    val bindResult: SingleLiveEvent<VMLiveEvent<Boolean>> = bindSource

    /**
     * With refresh, one remote page is merged with the whole local set and its result covers every
     * outcome: success, a not-ok answer or a failure. Without refresh, only a local page is read
     * and no request is made.
     */
    fun getDiseaseRecords(current: Int, pageSize: Int, refresh: Boolean) {
        if (refresh) {
            viewModelScope.launch(Dispatchers.IO) {
            //网络请求并且缓存存在本地
            val localData = repo.getDiseasePage(1, Integer.MAX_VALUE, 1)
            // localData is read first as page 1 with an Integer.MAX_VALUE size, so it holds every
            // local record; mergeRecords then shows those local copies in place of any remote
            // record with the same uuid.
            val single = repo.getDiseasePageRemote(current, pageSize)
            single.compose(RxSchedulerUtil.applyIoIoTransformer())
                .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SpeciesRecord>>>() {
                    override fun onSuccess(t: BaseBean<RecordsPageBean<SpeciesRecord>>) {
                        if (t.ok()) {
                            val records = mergeRecords(localData, t.data?.dataList)
                            recordPageSource.postValue(
                                DiseaseRecordPage(
                                    records,
                                    t.data?.hasNextPage() ?: false
                                )
                            )
                        } else {
                            // A not-ok server answer still shows the local records, but reports no
                            // next page so paging stops.
                            val records = mergeRecords(localData, null)
                            recordPageSource.postValue(
                                DiseaseRecordPage(
                                    records,
                                    false
                                )
                            )
                        }
                    }

                    // A failed request gets the same local-only result as a not-ok answer.
                    override fun onFailed(message: String?, code: Int?) {
                        val records = mergeRecords(localData, null)
                        recordPageSource.postValue(DiseaseRecordPage(records, false))
                    }
                })
            }
        } else { //只取本地
            viewModelScope.launch(Dispatchers.IO) {
                val list = repo.getDiseasePage(current, pageSize)
                val records = mergeRecords(list, null)
                val size = list?.size ?: 0
                // A full local page means more may follow: with pageSize 20, 20 rows give hasNext
                // true and 15 rows give false.
                recordPageSource.postValue(DiseaseRecordPage(records, size >= pageSize))
            }
        }

    }

    //查询详情,整合数据填充控件
    fun getDiseaseRecord(uuid: String, trackUuid: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val recordItem = DiseaseRecordItem()
            // An empty uuid means a new record, so the item is a template with a code prefix, the
            // next code number and the current contact as creator, and it is posted without any
            // lookup.
            if (TextUtils.isEmpty(uuid)) {
                val cacheData = repo.buildDiseaseCodeCache()
                val contact = repo.getCurrentContact()
                // The contact's recordCodePrefix wins when it is non-empty; with no contact or an
                // empty prefix, the cached userCode is used.
                recordItem.code = if (TextUtils.isEmpty(contact?.recordCodePrefix ?: ""))
                    cacheData.userCode else contact?.recordCodePrefix ?: ""
                // The next number is the cached maximum plus one, capped at
                // TimeoutConfig.instance.timeout; for example, with a cap of 10, a maximum of 5
                // gives 6 and a maximum of 10 stays 10.
                recordItem.maxCode =
                    if (cacheData.maxCode >= TimeoutConfig.instance.timeout) TimeoutConfig.instance.timeout else cacheData.maxCode + 1
                //填充创建人
                repo.getCurrentContact()?.let {
                    recordItem.contacts.add(element = it)
                }
                recordDetailSource.postValue(VMLiveEvent(true, recordItem))
                return@launch
            }

            val record = repo.getDiseaseLocal(uuid)
            // The local copy is used as it is when it still has unsynced changes, so local edits
            // are not overwritten, or when there is no network. Otherwise the server copy is
            // fetched.
            if (record?.unSync() == true || !NetworkUtil.isNetworkConnected(getApplication())) {
                recordItem.record = record
                fillRecord(recordItem)
                recordDetailSource.postValue(VMLiveEvent(true, recordItem))
            } else {  //已同步且有网络,从接口中获取
                queryRecord(uuid) { remoteRecord, msg ->
                    if (remoteRecord == null) {
                        recordItem.record = record
                        // If the remote fetch fails, the local copy is shown instead, and success
                        // depends only on whether a local record exists; the server message is
                        // passed along.
                        recordDetailSource.postValue(
                            VMLiveEvent(
                                record != null,
                                recordItem,
                                msg
                            )
                        )
                        return@queryRecord
                    }
                    // fillRecord queries the repository, so it is sent back to Dispatchers.IO and
                    // does not run on the thread the callback arrives on.
                    viewModelScope.launch(Dispatchers.IO) {
                        recordItem.record = remoteRecord
                        fillRecord(recordItem)
                        recordDetailSource.postValue(VMLiveEvent(true, recordItem))
                    }
                }
            }
        }
    }

    //保存数据
    fun submitDiseaseRecord(dto: SpeciesRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            val entity = DrmRecordMapper.toDiseaseTable(dto)
            // The row is marked unsynced before saving, which lets the sync manager pick it up and
            // makes getDiseaseRecord prefer this local copy.
            entity.buildUnSyncFlag()
            repo.saveDiseaseRecords(listOf(entity), true)

            // Upload is checked only after the save, so the new row is already stored when the
            // check runs.
            SyncUploadManager.forceCheckUpload()

            // The submitted dto is posted as it is, whether or not it has been uploaded.
            submitSource.postValue(VMLiveEvent(result = dto))
        }
    }

    fun loadCollections() {
        // The ok flag, a mutable copy of the list and the server message are posted together; a
        // failure posts false with no list.
        repo.getDiseaseManagersRemote()
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>() {
                override fun onSuccess(t: BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>) {
                    collectionsSource.postValue(VMLiveEvent(t.ok(), t.data?.dataList?.toMutableList(), t.msg))
                }

                override fun onFailed(msg: String?, code: Int?) {
                    collectionsSource.postValue(VMLiveEvent(false, null, msg))
                }
            })
    }

    /**
     * Fetches one record from the server and gives the callback either the record and no message,
     * or null and the server or failure message.
     */
    fun queryRecord(uuid: String, callback: (SpeciesRecord?, String?) -> Unit) {
        repo.getDiseaseRecordRemote(uuid)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<SpeciesRecord>>() {
                override fun onSuccess(t: BaseBean<SpeciesRecord>) {
                    if (t.ok()) {
                        callback?.invoke(t.data, null)
                    } else {
                        callback?.invoke(null, t.msg)
                    }
                }

                override fun onFailed(msg: String?, code: Int?) {
                    callback?.invoke(null, msg)
                }
            })
    }

    /**
     * Fills in the species, the creator contact and the collector contacts of an item that already
     * has a record; an item without a record is left as it is.
     */
    private fun fillRecord(item: DiseaseRecordItem) {
        val record = item.record ?: return
        if (!TextUtils.isEmpty(record.speciesId)) {
            val list = listOf(record.speciesId!!)
            // The species is looked up inside the collection that CollectionPresets selects from
            // identifySpecies, and only the first match is kept.
            val collection = CollectionPresets.getCollectionV1(null, item.record?.identifySpecies)
            val species = repo.getSpeciesList(list, collection?.id)
            item.species = species?.firstOrNull()
        }
        if (!TextUtils.isEmpty(record.createUser)) {
            item.contact = repo.getContactByUserId(record.createUser!!)
        }
        // collectorUserIds holds ids joined by commas; an empty string still splits into one empty
        // id, so the contact lookup runs in that case too.
        val userIds = record.collectorUserIds?.split(",") ?: emptyList()
        if (userIds.isNotEmpty()) {
            val contacts = repo.getContactsWithRealName(userIds)
            if (contacts != null) {
                item.contacts.addAll(contacts)
            }
        }
    }

    /**
     * Builds display items with local records first, in their order, then remote records whose
     * uuid is not already local. For example, local [A,B] and remote [B,C] give A, B (local copy)
     * and C.
     */
    private fun mergeRecords(
        localData: List<SpeciesRecord>?,
        data: List<SpeciesRecord>?
    ): MutableList<DiseaseRecordItem> {

        //数据源合并
        val uuids: ArrayList<String> = ArrayList()
        val creators: ArrayList<String> = ArrayList()
        val speciesIds: ArrayList<String> = ArrayList()
        val userIds: ArrayList<String> = ArrayList()
        val startTime = System.currentTimeMillis()
        val records: ArrayList<DiseaseRecordItem> = ArrayList()
        //本地数据和接口数据合并
        localData?.forEach { source ->
            if (!TextUtils.isEmpty(source.trackUuid) && !userIds.contains(source.trackUuid)) {
                val trackId = source.trackUuid!!
                userIds.add(trackId)
            }
            if (!TextUtils.isEmpty(source.speciesId) && !speciesIds.contains(source.speciesId)) {
                speciesIds.add(source.speciesId ?: "")
            }
            val uuid = source.uuid ?: ""
            uuids.add(uuid)
            // Creators are deduplicated, so contacts are fetched in one batch call rather than
            // once per record.
            if (!creators.contains(source.createUser)) {
                creators.add(source.createUser ?: "")
            }
            val item = DiseaseRecordItem()
            item.record = source
            records.add(item)
        }
        val map = java.util.HashMap<String, String>()

        data?.forEach { source ->
            if (!TextUtils.isEmpty(source.speciesId) && !speciesIds.contains(source.speciesId)) {
                speciesIds.add(source.speciesId ?: "")
            }
            // A remote record matching a local uuid is dropped, so the local version stays in the
            // list.
            if (!uuids.contains(source.uuid)) {
                val item = DiseaseRecordItem()
                item.record = source
                records.add(item)
                if (!creators.contains(source.createUser)) {
                    creators.add(source.createUser ?: "")
                }
            }
        }
        // The remote page is written to local storage with the flag false, while
        // submitDiseaseRecord passes true.
        repo.saveDiseaseRecords(DrmRecordMapper.toDiseaseTableList(data), false)

        //将用户信息映射放置表中
        val relationMap = HashMap<String, Contact>()
        // Contacts are keyed by contacts_id and matched to each record's createUser; a record
        // whose creator has no match gets a null contact.
        repo.getContactsWithRealName(creators, null)?.forEach {
            relationMap[it.contacts_id] = it
        }
        val endTime = System.currentTimeMillis()
        // Species are looked up one record at a time, each within the collection chosen from that
        // record's identifySpecies.
        records.forEach { log ->
            log.contact = relationMap[log.record?.createUser ?: ""]
            //填充物种信息
            val speciesId = log.record?.speciesId ?: ""
            if (speciesId.isNotEmpty()) {
                val listIds = listOf(speciesId)
                val collection =
                    CollectionPresets.getCollectionV1(null, log.record?.identifySpecies)
                val list = repo.getSpeciesList(listIds, collection?.id)
                list?.firstOrNull()?.let {
                    log.species = it
                }
            }
        }
        return records
    }

    fun bindUsers(userIds: List<String>) {
        // The chosen user ids are sent as one comma-joined string; the server's ok flag, data and
        // message are posted together.
        repo.assignDiseaseManagersRemote(CommonUtils.joinStrings(userIds, ","))
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                    bindSource.postValue(VMLiveEvent(t.ok(), t.data, t.msg))
                }

                override fun onFailed(msg: String?, code: Int?) {
                    bindSource.postValue(VMLiveEvent(false, null, msg))
                }
            })
    }

    fun deleteRecord(vo: SpeciesRecord) {
        // The server delete comes first, and a null uuid is sent as an empty string.
        repo.deleteDiseaseRemote(vo.uuid ?: "")
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok()) {
                        // The local row is removed only after the server reports ok, so a failed
                        // delete leaves the record in both places. The result is posted on
                        // saveResult.
                        repo.deleteDiseaseLocal(vo.uuid ?: "")
                        saveResultSource.postValue(VMLiveEvent(true, vo))
                    } else {
                        saveResultSource.postValue(VMLiveEvent(false, null, t.msg))
                    }
                }

                override fun onFailed(msg: String?, code: Int?) {
                    saveResultSource.postValue(VMLiveEvent(false, null, msg))
                }
            })
    }
}
