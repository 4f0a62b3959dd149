/*
 * Backs the fungus collection screens: it pages records from the local database and the server,
 * loads one record for the detail view, stores records locally and sends delete and configuration
 * calls. Each result goes out through a SingleLiveEvent with a public reference, always set with
 * postValue because the work runs in viewModelScope coroutines on Dispatchers.IO or in Rx
 * observers. Paged lists pass through FungusCollectionDataWrap, which merges local and remote
 * rows, caches the remote rows locally and attaches contact, species and track data. Every remote
 * call passes model.getSessionSecret() as both of its first two arguments.
 */
package com.dravivia.work2.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.collection.CollectionRepository
import app.config.TimeoutConfig
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.repository.DataRepository
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import app.species.SpeciesUiModel
import app.survey.FungusAdapterData
import app.survey.FungusListData
import app.survey.ManagerConfigResult
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.FungusCollection
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FungusCollectionViewModel(application: BaseApplication, model: DataRepository)
    : BaseViewModel<DataRepository>(application, model) {

    /**
     * Public and mutable; pageLiveRef below is the same object, so observing either one sees the
     * same events.
     */
    val pageLiveData = SingleLiveEvent<FungusListData>()
    val pageLiveRef: SingleLiveEvent<FungusListData> = pageLiveData

    val detailLiveData = SingleLiveEvent<FungusAdapterData>()
    val detailLiveRef: SingleLiveEvent<FungusAdapterData> = detailLiveData

    private val submittedLiveData = SingleLiveEvent<FungusCollectionDTO>()
    val submittedLiveRef: SingleLiveEvent<FungusCollectionDTO> = submittedLiveData

    private val batchSubmitLive = SingleLiveEvent<Boolean>()
    /**
     * The getter returns the same private instance on every read, so observers all share one event
     * stream.
     */
    val batchSubmitRef: SingleLiveEvent<Boolean>
        get() = batchSubmitLive

    private val deleteStatusLive = SingleLiveEvent<Boolean>()
    val deleteStatusRef: SingleLiveEvent<Boolean> = deleteStatusLive

    private val tableListLive = SingleLiveEvent<List<SystemDict>?>()
    val tableListRef: SingleLiveEvent<List<SystemDict>?> = tableListLive

    private val managerLive = SingleLiveEvent<PlantCollectionManagerVO?>()
    val managerRef: SingleLiveEvent<PlantCollectionManagerVO?> = managerLive

    private val configLive = SingleLiveEvent<ManagerConfigResult>()
    val configRef: SingleLiveEvent<ManagerConfigResult> = configLive

    val speciesLiveData = SingleLiveEvent<List<SpeciesTable>?>()

    /** Species picked in the selector, read from the local species table of the given collection. */
    fun loadSpecies(speciesIds: List<*>, collectionId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Ids are turned into strings with toString, so any element type is accepted; the
            // posted list may be null.
            speciesLiveData.postValue(model.queryBySiteUuids(speciesIds.map { it.toString() }.toMutableList(), collectionId))
        }
    }

    fun getDictDatas() {
        viewModelScope.launch(Dispatchers.IO) {
            tableListLive.postValue(model.findLocalProjects(""))
        }
    }

    fun loadCollectionManager() {
        // Both a failed call and a response that is not ok post null, so observers must treat null
        // as no manager data.
        model.getFungusCollectionManager(model.getSessionSecret(), model.getSessionSecret())
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<PlantCollectionManagerVO>>() {
                override fun onFailed(message: String?, status: Int?) {
                    managerLive.postValue(null)
                    Log.e(TAG, "====getSoilCollectionManager===onFailed=$message")
                }

                override fun onSuccess(t: BaseBean<PlantCollectionManagerVO>) {
                    if (t.ok()) {
                        managerLive.postValue(t.data)
                    } else {
                        managerLive.postValue(null)
                    }
                }
            })
    }

    /**
     * Saves the converted row with the same true flag as the batch path, then posts the unchanged
     * input; unlike the batch path, updateTime is left as the caller set it.
     */
    fun submitFungusCollection(vo: FungusCollectionDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            model.saveProjectItemList(listOf(FungusCollectionDTO.toFungusCollectionTable(vo)), true)
            submittedLiveData.postValue(vo)
        }
    }

    fun submitFungusCollections(voList: List<FungusCollectionDTO>) {
        viewModelScope.launch(Dispatchers.IO) {
            val tables = ArrayList<FungusCollection>()
            voList.forEach {
                // Changes the caller's own DTOs: each gets the current time before conversion, so
                // every row in one batch carries almost the same timestamp.
                it.updateTime = DateUtil.getNowDateTime()
                tables.add(FungusCollectionDTO.toFungusCollectionTable(it))
            }
            // One save call covers the whole list; an empty list still reaches this call and still
            // posts true.
            model.saveProjectItemList(tables, true)
            batchSubmitLive.postValue(true)
        }
    }

    fun deleteCollection(vo: FungusCollectionDTO) {
        // A null uuid is sent as an empty string. applyIoIoTransformer is used here, so the
        // callbacks below run off the main thread, which is why results are posted.
        model.addSoilCollection(model.getSessionSecret(), model.getSessionSecret(), vo.uuid ?: "")
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(message: String?, status: Int?) {
                    deleteStatusLive.postValue(false)
                    ToastUtils.showLong("删除失败：${message ?: ""}")
                }

                override fun onSuccess(t: BaseBean<Boolean>) {
                    // Success needs both ok() and data exactly true; null data counts as failure.
                    // Only then is the record written locally through saveProjectItem before true
                    // is posted.
                    if (t.ok() && t.data == true) {
                        model.saveProjectItem(FungusCollectionDTO.toFungusCollectionTable(vo))
                        deleteStatusLive.postValue(true)
                    } else {
                        deleteStatusLive.postValue(false)
                        ToastUtils.showLong("删除失败：${t.msg ?: ""}")
                    }
                }
            })
    }
    /**
     * The caller's configResult is posted back on every path; only a response that is ok with data
     * true sets configCollection, so observers read the flag to tell success from failure.
     */
    fun configPicture(collectionId: String, configResult: ManagerConfigResult) {
        model.deleteWaterCollection(model.getSessionSecret(), model.getSessionSecret(), collectionId)
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(message: String?, status: Int?) {
                    ToastUtils.showLong("配置图鉴失败：$message")
                    configLive.postValue(configResult)
                }

                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok() && t.data == true) {
                        ToastUtils.showLong("配置图鉴成功")
                        configResult.configCollection = true
                        configLive.postValue(configResult)
                    } else {
                        ToastUtils.showLong("配置图鉴失败：${t.msg ?: ""}")
                        configLive.postValue(configResult)
                    }
                }
            })
    }

    fun configManagers(userIds: List<String>, configResult: ManagerConfigResult) {
        // User ids are joined with commas, for example ["a", "b"] becomes "a,b"; as with
        // configPicture, only full success sets configManagerResult before the shared result is
        // posted.
        model.addPlantCollection(
            model.getSessionSecret(),
             model.getSessionSecret(),
            CommonUtils.joinStrings(userIds, ",")
        )
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(message: String?, status: Int?) {
                    ToastUtils.showLong("配置管理员失败：$message")
                    configLive.postValue(configResult)
                }

                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok() && t.data == true) {
                        ToastUtils.showLong("配置管理员成功")
                        configResult.configManagerResult = true
                        configLive.postValue(configResult)
                    } else {
                        ToastUtils.showLong("配置管理员失败：${t.msg ?: ""}")
                        configLive.postValue(configResult)
                    }
                }
            })
    }

    /**
     * Chooses one of three sources: a blank uuid builds a prefilled new record, a uuid found
     * locally reads the database, and any other uuid is fetched from the server.
     */
    fun getFungusCollectionDetail(uuid: String?, trackUuid: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val adapterData = FungusAdapterData(null)
            if (uuid.isNullOrEmpty()) {
                // New record: prefill the record code and the next sequence number
                val cacheData = model.nextCodeFromTrackTable()
                // The default entry's recordCodePrefix wins over the cached userCode whenever it
                // is not null or empty.
                val project = model.findDefaultEntry()
                adapterData.remark = if (project?.recordCodePrefix.isNullOrEmpty()) cacheData.userCode else project?.recordCodePrefix.orEmpty()
                // Next number is maxCode + 1, capped at TimeoutConfig.timeout: maxCode 4 gives 5,
                // while a maxCode at or above the cap gives the cap itself.
                adapterData.quantity = if (cacheData.maxCode >= TimeoutConfig.timeout) TimeoutConfig.timeout else (cacheData.maxCode + 1)
                 // The track is looked up only when a track uuid was passed; otherwise subtype
                 // stays as FungusAdapterData(null) set it.
                 if (!trackUuid.isNullOrEmpty()) {
                    adapterData.subtype = model.findTrackByUuid(trackUuid)
                }
                detailLiveData.postValue(adapterData)
                // Stops here so a new record never reaches the local or remote lookup.
                return@launch
            }

            val vo = model.findLayerByUuid(uuid)
            if (vo != null) {
                val species = if (!vo.speciesId.isNullOrEmpty()) {
                    // Species are searched within the fungus collection's id, and only the first
                    // match is kept.
                    model.listByFilter(listOf(vo.speciesId.orEmpty()), CollectionRepository.getFungusCollection().id)?.firstOrNull()
                } else null
                // A null create_user is looked up as an empty string; the first contact found, or
                // null, is used.
                val contact = model.findNamedUsers(listOf(vo.create_user.orEmpty()), null)?.firstOrNull()
                // A local record is synced when sync is 1, and unlike the remote path it passes
                // true as the fifth argument.
                detailLiveData.postValue(
                    FungusAdapterData(
                        FungusCollectionDTO.toFungusCollectionVO(vo),
                        vo.sync == 1,
                        contact,
                        species,
                        true
                    )
                )
                return@launch
            }

            // Not stored locally, fetch it from the server
            requestDetail(uuid) { detailVo ->
                if (detailVo == null) {
                    // Posting null lets the screen tell a failed or empty fetch apart from a
                    // loaded record.
                    detailLiveData.postValue(null)
                    return@requestDetail
                }
                val species = if (!detailVo.speciesId.isNullOrEmpty()) {
                    model.listByFilter(listOf(detailVo.speciesId.orEmpty()), CollectionRepository.getFungusCollection().id)?.firstOrNull()
                } else null
                val contact = model.findNamedUsers(listOf(detailVo.createUser.orEmpty()), null)?.firstOrNull()
                // Records from the server are always marked not synced.
                detailLiveData.postValue(
                    FungusAdapterData(
                        detailVo,
                        false,
                        contact,
                        species
                    )
                )
            }
        }
    }

    /**
     * The callback is optional; a failed call and a response that is not ok both hand it null, and
     * an ok response hands over data, which may itself be null.
     */
    private fun requestDetail(uuid: String, callback: ((FungusCollectionDTO?) -> Unit)?) {
        model.getFungusCollection(model.getSessionSecret(), model.getSessionSecret(), uuid)
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<FungusCollectionDTO>>() {
                override fun onFailed(message: String?, status: Int?) {
                    callback?.invoke(null)
                }

                override fun onSuccess(t: BaseBean<FungusCollectionDTO>) {
                    if (t.ok()) {
                        callback?.invoke(t.data)
                    } else {
                        callback?.invoke(null)
                    }
                }
            })
    }

    /**
     * With refresh false only the local database is read; with refresh true the server page is
     * fetched and merged with every local row.
     */
    fun getFungusCollections(currentPage: Int, pageSize: Int, refresh: Boolean) {
        if (!refresh) {
            viewModelScope.launch(Dispatchers.IO) {
                val records = model.localSource.getFungusCollections(currentPage, pageSize, null)
                val adapterList = FungusCollectionDataWrap(records, null)
                // More pages are assumed when the page came back full: with pageSize 20, 20 rows
                // give true and 19 give false.
                pageLiveData.postValue(
                    FungusListData(
                        adapterList,
                        (records?.size ?: 0) >= pageSize
                    )
                )
            }
            return
        }

        // All local rows are loaded as one page before the request. Only the first page lists
        // them; later pages merge them to skip remote rows already shown, then drop them.
        val tracks = model.listTracks(1, Int.MAX_VALUE, 1)
        // Uses applyIoIoTransformer, so FungusCollectionDataWrap, with its database work and
        // runBlocking, runs in the observer callbacks off the main thread.
        model.getFungusCollectionPage(
            model.getSessionSecret(),
             model.getSessionSecret(),
            currentPage,
            pageSize
        )
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<FungusCollectionDTO>>>() {
                // On failure the first page still shows the local rows with hasMore false; later
                // pages post an empty list but keep hasMore true.
                override fun onFailed(message: String?, status: Int?) {
                    pageLiveData.postValue(
                        FungusListData(
                            FungusCollectionDataWrap(if (currentPage > 1) null else tracks, null),
                            currentPage > 1
                        )
                    )
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<FungusCollectionDTO>>) {
                    if (t.ok()) {
                        // Example: with 3 local rows on page 2, the merge lists the 3 locals and
                        // then the remote rows whose uuid is not local, and drop(3) leaves only
                        // those remote rows.
                        val adapterList = FungusCollectionDataWrap(tracks, t.data?.dataList).let { if (currentPage > 1) it.drop(tracks?.size ?: 0) else it }
                        pageLiveData.postValue(
                            FungusListData(
                                adapterList,
                                t.data?.hasNextPage() ?: false
                            )
                        )
                    } else {
                        // Same lists as the failure case, but hasMore is always false, so paging
                        // stops.
                        pageLiveData.postValue(
                            FungusListData(
                                FungusCollectionDataWrap(if (currentPage > 1) null else tracks, null),
                                false
                            )
                        )
                    }
                }
            })
    }

    // Merges local and remote records and attaches their contact, species and track data
    private fun FungusCollectionDataWrap(
        locals: List<FungusCollection>?,
        remotes: List<FungusCollectionDTO>?
    ): List<FungusAdapterData> {
        // Keeps order: all local rows first, then remote rows whose uuid is not among the local
        // uuids. The id lists gather keys so that contacts, species and tracks are each fetched in
        // one batch.
        val result = ArrayList<FungusAdapterData>()
        val localIds = ArrayList<String>()
        val contactIds = ArrayList<String>()
        val speciesIds = ArrayList<String>()
        val trackIds = ArrayList<String>()

        locals?.forEach {
            // Track ids come from local rows only; remote rows bring their track embedded in
            // dataTrack.
            if (!it.trackUuid.isNullOrEmpty() && !trackIds.contains(it.trackUuid)) {
                trackIds.add(it.trackUuid!!)
            }
            if (!it.speciesId.isNullOrEmpty() && !speciesIds.contains(it.speciesId.orEmpty())) {
                speciesIds.add(it.speciesId.orEmpty())
            }
            localIds.add(it.uuid ?: "")
            if (!contactIds.contains(it.create_user)) {
                contactIds.add(it.create_user ?: "")
            }
            // A null sync counts as 0, so the row shows as not synced.
            result.add(FungusAdapterData(FungusCollectionDTO.toFungusCollectionVO(it), (it.sync ?: 0) == 1, null))
        }

        // Keyed by track uuid and filled from two sources, embedded remote tracks first and then
        // tracks from the track service.
        val categoryMap = HashMap<String?, TrackEntity2>()
        remotes?.forEach {
            // Species ids are gathered from every remote row, including the ones skipped below as
            // already local.
            if (!it.speciesId.isNullOrEmpty() && !speciesIds.contains(it.speciesId.orEmpty())) {
                speciesIds.add(it.speciesId.orEmpty())
            }
            // Remote records already stored locally are skipped
            if (!localIds.contains(it.uuid)) {
                // Remote rows are always marked not synced, and only rows that get added
                // contribute a contact id.
                result.add(FungusAdapterData(it, false, null))
                if (!contactIds.contains(it.createUser)) {
                    contactIds.add(it.createUser ?: "")
                }
            }
            // The embedded track is kept even for skipped remote rows; a null track uuid is keyed
            // as an empty string.
            val dataTrack = it.dataTrack
            if (dataTrack != null) {
                categoryMap[dataTrack.uuid ?: ""] = TrackVO.toTrackTable(dataTrack)
            }
        }

        // Every remote row is written locally with the false flag, skipped ones included; this
        // call runs even when remotes is null.
        model.saveProjectItemList(FungusCollectionDTO.toFungusCollectionsTable(remotes), false)

        val contactMap = HashMap<String?, Contact>()
        // Contacts are keyed by contacts_id, which is matched against each record's createUser
        // below.
        model.findNamedUsers(contactIds, null)?.forEach {
            contactMap[it.contacts_id] = it
        }

        val speciesMap = HashMap<String?, SpeciesUiModel>()
        // The species lookup is skipped when there are no ids; distinctBy keeps the first model
        // for each speciesId.
        if (speciesIds.isNotEmpty()) {
            model.listByFilter(speciesIds, CollectionRepository.getFungusCollection().id)
                ?.distinctBy { it.speciesId }
                ?.forEach { speciesMap[it.speciesId] = it }
        }

        // runBlocking holds the calling thread until getTracksByIds returns, and requireService
        // must find a registered TrackApi.
        if (trackIds.isNotEmpty()) {
            // Tracks of local records are loaded through the track service
            TrackConverter.toTrackTableList(runBlocking {
                ServiceRegistry.requireService(TrackApi::class.java).getTracksByIds(trackIds)
            }).forEach {
                // A service track replaces any embedded track that has the same uuid.
                categoryMap[it.uuid] = it
            }
        }

        // Missing keys are looked up as empty strings, so items without a match get null contact,
        // species or category.
        result.forEach { item ->
            item.createUser = contactMap[item.vo?.createUser ?: ""]
            item.species = speciesMap[item.vo?.speciesId ?: ""]
            item.category = categoryMap[item.vo?.trackUuid ?: ""]
        }
        return result
    }
}
