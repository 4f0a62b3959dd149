/*
 * Loads, creates, saves, deletes and assigns invasive species distribution records for the screens
 * that show them, and reports every outcome through a private SingleLiveEvent paired with a public
 * read-only getter. Network calls go through Rx with ApiObserver callbacks, while local database
 * work runs in viewModelScope on Dispatchers.IO, so results are delivered with postValue. Lists
 * and details are built as RecordDetailVo objects. Each one is filled with its species, creator
 * contact and collectors by populateDetailRelations for a single record or by mergeRecords for a
 * page. Locally stored records take precedence over remote copies with the same uuid.
 */
package com.dravivia.drm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import data.collection.CollectionPresets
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
import com.elranix.lib_base.util.RxSchedulerUtil
import app.config.TimeoutConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.data.mapper.DrmRecordMapper
import app.lanvarex.RecordDetailVo
import app.lanvarex.RecordPageData
import app.species.SpeciesUiModel
import app.wildlife.DistributionRecord
import com.dravivia.drm.provider.*

class InvasiveSpeciesRecordVM(application: BaseApplication) : DrmBaseVM(application) {
    // Carries the result of loadRecord: a success flag, the filled detail, or a message on
    // failure.
    private val detailEvent: SingleLiveEvent<VMLiveEvent<RecordDetailVo>> = SingleLiveEvent()
    val detailEventLive: SingleLiveEvent<VMLiveEvent<RecordDetailVo>> get() = detailEvent
    // Carries the merged record list and a has-more flag from getInvasiveSpeciesRecords.
    private val recordPage: SingleLiveEvent<RecordPageData> = SingleLiveEvent()
    val recordPageLive: SingleLiveEvent<RecordPageData> get() = recordPage
    // On success this carries the deleted record, so observers can tell which row to remove.
    private val deleteResult: SingleLiveEvent<VMLiveEvent<DistributionRecord>> = SingleLiveEvent()
    val deleteResultLive: SingleLiveEvent<VMLiveEvent<DistributionRecord>> get() = deleteResult
    // Posted by submitRecord once the record is stored locally, before any upload result is known.
    private val loadResult: SingleLiveEvent<VMLiveEvent<DistributionRecord>> = SingleLiveEvent()
    val loadResultLive: SingleLiveEvent<VMLiveEvent<DistributionRecord>> get() = loadResult
    // Holds the manager list from loadCollectionManagers, which is null when the call fails.
    private val collectionManagerList: SingleLiveEvent<VMLiveEvent<List<SoilCollectionManagerDTO>>> =
        SingleLiveEvent()
    val collectionManagerListLive: SingleLiveEvent<VMLiveEvent<List<SoilCollectionManagerDTO>>>
        get() = collectionManagerList
    // Holds the outcome of assignUsers, using the server's data flag as its payload.
    private val assignResult: SingleLiveEvent<VMLiveEvent<Boolean>> = SingleLiveEvent()
    val assignResultLive: SingleLiveEvent<VMLiveEvent<Boolean>>
        get() = assignResult

    // The server delete runs first, and the local row is removed only when the response is ok. A
    // failed or rejected call leaves the local copy in place. The IO-IO transformer keeps the
    // callbacks off the main thread, so events are posted.
    fun deleteRecord(vo: DistributionRecord) {
        repo.deleteInvasiveSpeciesRemote(vo.uuid.orEmpty())
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    deleteResult.postValue(VMLiveEvent(false, null, msg))
                }

                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok()) {
                        repo.deleteInvasiveSpeciesLocal(vo.uuid.orEmpty())
                        deleteResult.postValue(VMLiveEvent(true, vo))
                    } else {
                        deleteResult.postValue(VMLiveEvent(false, null, t.msg))
                    }
                }
            })
    }

    // Uses blocking repository reads, so both callers run it inside an IO coroutine. When
    // detail.record is null, nothing is filled.
    private fun populateDetailRelations(detail: RecordDetailVo) {
        val record = detail.record ?: return

        if (!TextUtils.isEmpty(record.speciesId)) {
            val ids = listOf(record.speciesId!!)
            // Looks up the single species id inside the invasive species collection, using "" when
            // that preset is absent. It takes the first match, or null.
            detail.species = repo.getSpeciesList(
                ids,
                CollectionPresets.getInvasiveSpeciesCollection()?.id ?: "",
            )?.firstOrNull()
        }

        if (!TextUtils.isEmpty(record.createUser)) {
            detail.contact = repo.getContactByUserId(record.createUser!!)
        }

        // Splits a comma-separated string, so "a,b" becomes ["a","b"]. Splitting any non-null
        // string gives at least one element, so the check below only skips a null field.
        val collectorIds = record.collectorUserIds?.split(",") ?: emptyList()
        if (collectorIds.isNotEmpty()) {
            val collectorList = repo.getContactsWithRealName(collectorIds)
            if (collectorList != null) {
                // Appends to the collectors already on the detail, without replacing them.
                detail.collectors.addAll(collectorList)
            }
        }
    }

    // The loading transformer ties a progress state to this ViewModel and delivers the callbacks
    // on the main thread.
    fun loadCollectionManagers() {
        repo.getInvasiveSpeciesManagersRemote()
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    collectionManagerList.postValue(VMLiveEvent(false, null, msg))
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>) {
                    collectionManagerList.postValue(VMLiveEvent(t.ok(), t.data?.dataList, t.msg))
                }
            })
    }

    // Calls back on the main thread. When the response is ok, it passes the data with a null
    // message. Otherwise, including on network failure, it passes null and the message.
    fun fetchRecordByUuid(uuid: String, callback: (DistributionRecord?, String?) -> Unit) {
        repo.getInvasiveSpeciesRemote(uuid)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DistributionRecord>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    callback(null, msg)
                }

                override fun onSuccess(t: BaseBean<DistributionRecord>) {
                    if (t.ok()) {
                        callback(t.data, null)
                    } else {
                        callback(null, t.msg)
                    }
                }
            })
    }

    // There are two modes. The local mode pages the database and reports more pages when the page
    // is full: with pageSize 20, 20 rows give true and 15 give false. The remote mode merges one
    // server page with the stored records.
    fun getInvasiveSpeciesRecords(current: Int, pageSize: Int, fetchRemote: Boolean) {
        if (!fetchRemote) {
            viewModelScope.launch(Dispatchers.IO) {
                val localData = repo.getInvasiveSpeciesPage(current, pageSize)
                val details = mergeRecords(localData, null)
                recordPage.postValue(RecordPageData(details, (localData?.size ?: 0) >= pageSize))
            }
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
        // Reads every stored record as one page of Int.MAX_VALUE rows before the request. This
        // lets each remote page be compared against the full local set.
        val coreSaved = repo.getInvasiveSpeciesPage(1, Int.MAX_VALUE, 1)
        repo.getInvasiveSpeciesPageRemote(current, pageSize)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<DistributionRecord>>>() {
                // Falls back to the stored records only and reports no further pages, so paging
                // stops after a failure.
                override fun onFailed(msg: String?, code: Int?) {
                    val local = mergeRecords(coreSaved, null)
                    recordPage.postValue(RecordPageData(local, false))
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<DistributionRecord>>) {
                    if (t.ok()) {
                        // The result lists all stored records first, then the remote ones not
                        // stored locally. The has-more flag comes from the server's hasNextPage.
                        val result = mergeRecords(coreSaved, t.data?.dataList)
                        recordPage.postValue(RecordPageData(result, t.data?.hasNextPage() ?: false))
                    } else {
                        val local = mergeRecords(coreSaved, null)
                        recordPage.postValue(RecordPageData(local, false))
                    }
                }
            })
        }
    }

    // An empty uuid starts a new record. Any other uuid loads an existing one, first from the
    // database and then from the server.
    fun loadRecord(uuid: String, trackUuid: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val detail = RecordDetailVo()
            val isCreate = TextUtils.isEmpty(uuid)
            if (isCreate) {
                val codeCache = repo.buildInvasiveCodeCache()
                val prefix = repo.getCurrentContact()?.recordCodePrefix ?: ""
                // The current contact's recordCodePrefix wins when it is non-empty. Otherwise the
                // cache's userCode is used.
                detail.codePrefix = if (TextUtils.isEmpty(prefix)) codeCache.userCode else prefix
                // The serial number is capped at the configured maximum
                detail.serialNumber =
                    if (codeCache.maxCode >= TimeoutConfig.timeout) TimeoutConfig
                        .timeout else codeCache.maxCode + 1
                TextUtils.isEmpty(trackUuid)
                // The signed-in contact is pre-filled as the first collector of a new record.
                val selfContact = repo.getCurrentContact()
                if (selfContact != null) {
                    detail.collectors.add(selfContact)
                }
                detailEvent.postValue(VMLiveEvent(true, detail))
            } else {
                // If a local copy exists, it is shown and return@launch skips the network request.
                val localRecord = repo.getInvasiveSpeciesLocal(uuid)
                if (localRecord != null) {
                    detail.record = localRecord
                    populateDetailRelations(detail)
                    detailEvent.postValue(VMLiveEvent(true, detail))
                    return@launch
                }

                // The callback arrives on the main thread, so a fresh IO coroutine is launched for
                // the blocking relation lookups.
                fetchRecordByUuid(uuid) { record, msg ->
                    if (record == null) {
                        detailEvent.postValue(VMLiveEvent(false, null, msg))
                        return@fetchRecordByUuid
                    }
                    viewModelScope.launch(Dispatchers.IO) {
                        detail.record = record
                        populateDetailRelations(detail)
                        detailEvent.postValue(VMLiveEvent(true, detail))
                    }
                }
            }
        }
    }

    // Maps the record to a table row, marks it unsynced, stores it with the true flag and then
    // triggers an upload check. The event reports only that the local save ran.
    fun submitRecord(dto: DistributionRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            val table = DrmRecordMapper.toInvasiveSpeciesTable(dto)
            table.buildUnSyncFlag()
            repo.saveInvasiveSpeciesRecords(listOf(table), true)
            SyncUploadManager.forceCheckUpload()
            loadResult.postValue(VMLiveEvent(result = dto))
        }
    }

    // Sends the ids as one comma-joined string, so ["u1","u2"] becomes "u1,u2".
    fun assignUsers(userIds: List<String>) {
        val joined = CommonUtils.joinStrings(userIds, ",")
        repo.assignInvasiveSpeciesManagersRemote(joined)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    assignResult.postValue(VMLiveEvent(false, null, msg))
                }

                override fun onSuccess(t: BaseBean<Boolean>) {
                    assignResult.postValue(VMLiveEvent(t.ok(), t.data, t.msg))
                }
            })
    }

    // Builds one detail per stored record, in order, then one per remote record whose uuid is not
    // stored. It persists the remote list and attaches contacts and species through batched
    // lookups. It performs blocking reads and writes, so it is called from IO coroutines.
    private fun mergeRecords(savedRecords: List<DistributionRecord>?, remoteRecords: List<DistributionRecord>?): List<RecordDetailVo> {
        val details = mutableListOf<RecordDetailVo>()
        val savedUuids = mutableListOf<String>()
        val contactUserIds = mutableListOf<String>()
        val speciesCodes = mutableListOf<String>()
        var now = System.currentTimeMillis()

        val trackUuids = mutableListOf<String>()
        if (savedRecords != null) {
            for (dto in savedRecords) {
                if (!TextUtils.isEmpty(dto.trackUuid) && !trackUuids.contains(dto.trackUuid.orEmpty())) {
                    trackUuids.add(dto.trackUuid!!)
                }
                // Species ids are gathered without repeats so they can be fetched in one batch
                // query.
                if (!TextUtils.isEmpty(dto.speciesId) && !speciesCodes.contains(dto.speciesId.orEmpty())) {
                    speciesCodes.add(dto.speciesId.orEmpty())
                }
                // These uuids are what make a stored copy hide the remote record with the same
                // uuid.
                savedUuids.add(dto.uuid.orEmpty())
                if (!contactUserIds.contains(dto.createUser)) {
                    contactUserIds.add(dto.createUser.orEmpty())
                }
                val detail = RecordDetailVo()
                detail.record = dto
                details.add(detail)
            }
        }

        val detailMap = hashMapOf<String, RecordDetailVo>()
        if (remoteRecords != null) {
            for (dto in remoteRecords) {
                // Remote species ids are collected before the duplicate check, so a skipped record
                // still adds its id.
                if (!TextUtils.isEmpty(dto.speciesId) && !speciesCodes.contains(dto.speciesId.orEmpty())) {
                    speciesCodes.add(dto.speciesId.orEmpty())
                }
                // Remote records that are already stored locally are skipped
                if (savedUuids.contains(dto.uuid)) {
                    continue
                }
                val detail = RecordDetailVo()
                detail.record = dto
                details.add(detail)
                if (!contactUserIds.contains(dto.createUser)) {
                    contactUserIds.add(dto.createUser.orEmpty())
                }
            }
        }

        // Saves the whole remote list with the false flag, including records hidden from display
        // because a local copy exists.
        repo.saveInvasiveSpeciesRecords(DrmRecordMapper.toInvasiveSpeciesTableList(remoteRecords), false)

        val contactMap = hashMapOf<String, Contact>()
        // Contacts are keyed by contacts_id and later matched against each record's createUser.
        val contacts = repo.getContactsWithRealName(contactUserIds, null)
        if (contacts != null) {
            for (contact in contacts) {
                contactMap[contact.contacts_id] = contact
            }
        }

        now = System.currentTimeMillis()
        val speciesMap = hashMapOf<String, SpeciesUiModel>()
        if (speciesCodes.isNotEmpty()) {
            val speciesList = repo.getSpeciesList(
                speciesCodes,
                CollectionPresets.getInvasiveSpeciesCollection()?.id,
            )
            if (speciesList != null) {
                // Keep only the first entry per species id
                val existCodes = hashSetOf<String>()
                val uniqueSpecies = mutableListOf<SpeciesUiModel>()
                for (species in speciesList) {
                    // HashSet.add returns false for an id already seen, so the first entry wins.
                    // For example, two entries with speciesId "s1" keep only the first.
                    if (existCodes.add(species.speciesId)) {
                        uniqueSpecies.add(species)
                    }
                }
                for (species in uniqueSpecies) {
                    speciesMap[species.speciesId] = species
                }
            }
        }

        // When no contact or species matches, the field is set to null.
        for (detail in details) {
            detail.contact = contactMap[detail.record?.createUser.orEmpty()]
            detail.species = speciesMap[detail.record?.speciesId.orEmpty()]
        }

        return details
    }
}
