/*
 * Drives a reptile survey record screen: it loads, creates, merges, saves and deletes survey
 * records, and publishes each outcome through one-shot SingleLiveEvent fields that the UI
 * observes. Remote calls go through the DataRepository model as Rx streams scheduled by
 * RxSchedulerUtil. Local database work runs in viewModelScope coroutines on Dispatchers.IO, and
 * results are posted with postValue. Record lists combine local ReptileSurveyRecord rows with
 * server DTOs in buildRecordItems, which also writes the server records to the local store and
 * attaches contacts, species and tracks. The manager and collection configuration calls update a
 * shared ManagerConfigResult and post it again on every outcome, success or failure.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.EsaTrack
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import app.dao.ReptileSurveyRecordDao
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.repository.EsaTrackRepository2
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import app.collection.CollectionRepository
import app.config.TimeoutConfig
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.ManagerConfigResult
import app.survey.ReptileSurveyListVO
import app.survey.ReptileSurveyRecordAdapterVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Holds no state of its own beyond the event fields and the lazy track repository; every method
 * posts its result to one of the events below instead of returning it.
 */
class ReptileSurveyViewModel(
    application: BaseApplication,
    model: DataRepository
) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Carries one page of merged list items plus a hasMore flag that tells the list whether to
     * request another page.
     */
    val recordPageData = SingleLiveEvent<ReptileSurveyListVO>()
    /**
     * Posted null when a remote detail lookup fails or the server answers with a business error.
     */
    val recordItemData = SingleLiveEvent<ReptileSurveyRecordAdapterVO?>()
    val recordDtoData = SingleLiveEvent<ReptileSurveyRecordDTO>()
    /**
     * Only submitReptileSurveyRecords posts here, and it always posts true once the batch save has
     * returned.
     */
    val saveDoneData = SingleLiveEvent<Boolean>()
    /**
     * True only when the server confirmed the delete and the local copy was removed; false on
     * every other outcome.
     */
    val deleteDoneData = SingleLiveEvent<Boolean>()
    val dictListData = SingleLiveEvent<List<SystemDict>>()
    val managerInfoData = SingleLiveEvent<PlantCollectionManagerVO?>()
    val configResultData = SingleLiveEvent<ManagerConfigResult>()
    /**
     * Receives the raw server response, or null when the request fails, so observers must handle
     * null.
     */
    val trackPageData: SingleLiveEvent<BaseBean<RecordsPageBean<EsaTrack>>> =
        SingleLiveEvent()

    /**
     * Created on first access, which happens only in loadTrackPage.
     */
    val trackRepository by lazy { EsaTrackRepository2() }

    /**
     * Calls the server first and touches the local database only after the server confirms, so a
     * failed request leaves the local row in place.
     */
    fun deleteRecord(vo: ReptileSurveyRecordDTO) {
        // A missing uuid is sent as an empty string rather than skipping the request.
        val uuid: String = vo.uuid ?: ""
        model
            .updateReptileSurveyRecord(
                model.getSessionSecret(),
                model.getSessionSecret(),
                uuid
            )
            .compose(RxSchedulerUtil.applyIoMainTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(s: String?, i: Int?) {
                    deleteDoneData.postValue(false)
                    ToastUtils.showLong("删除失败：" + (s ?: ""))
                }

                override fun onSuccess(t: BaseBean<Boolean>) {
                    // Both conditions are required: a successful response whose data is false or
                    // null is treated as a failed delete.
                    if (t.ok() && t.data == true) {
                        // Converts the DTO to the table entity so that model.deleteRecord can
                        // match and remove the stored row.
                        val localEntity = ReptileSurveyRecordDTO.toTable(vo)
                        model.deleteRecord(localEntity)
                        deleteDoneData.postValue(true)
                    } else {
                        deleteDoneData.postValue(false)
                        ToastUtils.showLong("删除失败：" + (t.msg ?: ""))
                    }
                }
            })

    }

    val speciesData = SingleLiveEvent<List<SpeciesTable>?>()

    /** Species picked in the selector, read from the local species table of the given collection. */
    fun submitSpeciesSelection(speciesIds: List<*>, collectionId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each id is converted with toString, so the list may hold any element type. The
            // posted value may be null if the query returns null.
            speciesData.postValue(model.queryBySiteUuids(speciesIds.map { it.toString() }.toMutableList(), collectionId))
        }
    }

    fun getDictDatas(code: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null code is passed as an empty string.
            val list = model.findLocalProjects(code ?: "")
            dictListData.postValue(list)
        }
    }

    /**
     * Chooses between three outcomes: an empty uuid builds a blank record for creation, a uuid
     * found locally returns the stored row, and otherwise the record is fetched from the server.
     */
    fun getReptileSurveyRecordDetail(uuid: String?, trackUuid: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // 1. 本地新增
            if (TextUtils.isEmpty(uuid)) {
                // Scans existing records by recordCode and returns the user code and the highest
                // numeric code found so far.
                val r = model.nextRecordCode(ReptileSurveyRecordDao()) { it.recordCode }
                val defaultEntity = model.findDefaultEntry()
                val prefix = defaultEntity?.recordCodePrefix ?: ""

                val createVo = ReptileSurveyRecordAdapterVO(null).apply {
                    // A non-empty prefix from the default entry takes precedence over the user
                    // code.
                    remark = if (TextUtils.isEmpty(prefix)) r.userCode else prefix
                    // The next number is maxCode + 1, capped at the configured timeout value. With
                    // a cap of 100, maxCode 41 gives 42, while a maxCode of 100 or more gives 100.
                    pageIndex = if (r.maxCode >= TimeoutConfig.instance.timeout) {
                        TimeoutConfig.instance.timeout
                    } else {
                        r.maxCode + 1
                    }
                    if (!TextUtils.isEmpty(trackUuid)) {
                        // Only a non-empty trackUuid links the new record to the latest matching
                        // track.
                        localSurvey = model.findLatestTrack(trackUuid ?: "")
                    }
                }
                recordItemData.postValue(createVo)
                return@launch
            }

            // 2. 本地已存在 -> 返回缓存详情
            val local = model.findRecordByUuid2(uuid ?: "")
            if (local != null) {
                // The species is resolved only when the record has a speciesId, and only within
                // the reptile collection; the first match is used.
                val species = if (!TextUtils.isEmpty(local.speciesId)) {
                    model.listByFilter(
                        listOf(local.speciesId!!),
                        CollectionRepository.getReptileCollection().id
                    )
                        ?.firstOrNull()
                } else {
                    null
                }

                // A null creator is looked up as an empty id, which normally yields no contact.
                val contact = model.findNamedUsers(listOf(local.create_user ?: ""), null)
                    ?.firstOrNull()

                // Rows stored locally are marked synced when sync equals 1, and the final true
                // flag is passed only on this local path.
                recordItemData.postValue(
                    ReptileSurveyRecordAdapterVO(
                        ReptileSurveyRecordDTO.toDTO(local),
                        local.sync == 1,
                        contact,
                        species,
                        true
                    )
                )
                return@launch
            }

            // 3. 本地不存在 -> 根据接口获取详情
            fetchRecordDetail(uuid ?: "") { dto ->
                if (dto == null) {
                    recordItemData.postValue(null)
                    return@fetchRecordDetail
                }

                val species = if (!TextUtils.isEmpty(dto.speciesId)) {
                    model.listByFilter(
                        listOf(dto.speciesId!!),
                        CollectionRepository.getReptileCollection().id
                    )
                        ?.firstOrNull()
                } else {
                    null
                }

                val contact = model.findNamedUsers(listOf(dto.createUser ?: ""), null)
                    ?.firstOrNull()

                recordItemData.postValue(
                    ReptileSurveyRecordAdapterVO(dto, false, contact, species)
                )
            }
        }
    }


    /**
     * Reports exactly one result through the optional callback: the DTO on success, or null on a
     * network failure or a non-ok response. A loading indicator is tied to this view model while
     * the request runs.
     */
    fun fetchRecordDetail(uuid: String, callback: ((ReptileSurveyRecordDTO?) -> Unit)?) {
        model.getReptileSurveyRecord(
            model.getSessionSecret(),
            model.getSessionSecret(),
            uuid
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@ReptileSurveyViewModel))
            .subscribe(
                object : ApiObserver<
                    BaseBean<ReptileSurveyRecordDTO>
                >() {
                    override fun onFailed(
                        message: String?,
                        i: Int?
                    ) {
                        callback?.invoke(null)
                    }

                    override fun onSuccess(
                        t: BaseBean<
                            ReptileSurveyRecordDTO
                        >
                    ) {
                        // Even when the response is ok, t.data may still be null, and that null is
                        // passed through unchanged.
                        if (t.ok()) {
                            callback?.invoke(
                                t.data
                            )
                        } else {
                            callback?.invoke(null)
                        }
                    }
                }
            )
    }

    /**
     * Always posts to managerInfoData (null on any failure); showToast controls only whether
     * errors and the unconfigured state are shown to the user.
     */
    fun loadManagerInfo(showToast: Boolean = false) {
        // 获取管理员信息，用于判断是否需要进行管理人员配置
        model.getReptileSurveyRecordManager(
            model.getSessionSecret(),
            model.getSessionSecret()
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@ReptileSurveyViewModel))
            .subscribe(
                object : ApiObserver<
                    BaseBean<
                        PlantCollectionManagerVO
                    >
                >() {
                    override fun onFailed(message: String?, i: Int?) {
                        if (showToast) {
                            showErrorToast("获取管理员信息失败：" + (message ?: ""))
                        }
                        managerInfoData.postValue(null)
                    }

                    override fun onSuccess(
                        t: BaseBean<
                            PlantCollectionManagerVO
                        >
                    ) {
                        if (t.ok()) {
                            managerInfoData.postValue(t.data)
                            // Managers count as configured only when investigationManagerVO is
                            // non-empty. Otherwise the data is still posted and, if requested, an
                            // informational toast is shown.
                            if (t.data != null && !t.data?.investigationManagerVO.isNullOrEmpty()) {
                                // 已配置管理员
                            } else {
                                if (showToast) {
                                    this@ReptileSurveyViewModel.showNormalToast("管理人员未配置")
                                }
                            }
                        } else {
                            if (showToast) {
                                showErrorToast("获取管理员信息失败：" + (t.msg ?: ""))
                            }
                            managerInfoData.postValue(null)
                        }
                    }
                }
            )
    }

    /**
     * When sync is false, pages come only from the local database. When sync is true, the
     * requested server page is merged with all local rows.
     */
    fun getReptileSurveyRecords(currentPage: Int, pageSize: Int, sync: Boolean) {
        if (!sync) {
            viewModelScope.launch(Dispatchers.IO) {
                ArrayList<ReptileSurveyRecordAdapterVO>()
                val localRecords = model.pageRecordItems(
                    currentPage,
                    pageSize, null
                )

                // 批量查询关联数据
                val mergedList = buildRecordItems(localRecords, null)

                val recordCount = localRecords?.size ?: 0
                // A full page signals more data. For example, with pageSize 20, 20 rows give
                // hasMore true and 13 rows give false.
                val hasMore = recordCount >= pageSize
                recordPageData.postValue(
                    ReptileSurveyListVO(mergedList, hasMore)
                )
            }
            return
        } else {
            // Loaded once before the request is sent, so both callbacks share the same snapshot of
            // local rows, read with the third argument set to 1 and no page limit.
            val localRecords = model.pageRecordItems(
                1,
                Int.MAX_VALUE,
                1
            )

            model.getReptileSurveyRecordPage(
                model.getSessionSecret(),
                model.getSessionSecret(),
                currentPage,
                pageSize
            )
                .compose(RxSchedulerUtil.applyIoMainTransformer())
                .subscribe(
                    object : ApiObserver<
                        BaseBean<
                            RecordsPageBean<
                                ReptileSurveyRecordDTO
                            >
                        >
                    >() {
                        override fun onFailed(message: String?, i: Int?) {
                            viewModelScope.launch(Dispatchers.IO) {
                                // 失败时第一页返回本地数据
                                val mergedList = buildRecordItems(if (currentPage == 1) localRecords else null, null)

                                recordPageData.postValue(ReptileSurveyListVO(mergedList, currentPage > 1))
                            }
                        }

                        override fun onSuccess(
                            t: BaseBean<
                                RecordsPageBean<
                                    ReptileSurveyRecordDTO
                                >
                            >
                        ) {
                            viewModelScope.launch(Dispatchers.IO) {
                                if (t.ok()) {
                                    // Local rows always come first in the merged list, followed by
                                    // server DTOs whose uuid is not already local. For pages after
                                    // the first, the local prefix is dropped by count. With 5
                                    // local rows and 10 new server rows, 15 items are built and
                                    // the last 10 are shown.
                                    val list = buildRecordItems(
                                        localRecords,
                                        t.data?.dataList
                                    ).let { if (currentPage > 1) it.drop(localRecords?.size ?: 0) else it }

                                    recordPageData
                                        .postValue(
                                            ReptileSurveyListVO(
                                                list,
                                                t.data?.hasNextPage() ?: false
                                            )
                                        )
                                } else {
                                    // 业务失败时第一页返回本地数据
                                    val mergedList = buildRecordItems(if (currentPage == 1) localRecords else null, null)

                                    recordPageData.postValue(
                                        ReptileSurveyListVO(mergedList, false)
                                    )
                                }
                            }
                        }
                    }
                )
        }
    }

    /**
     * Loads one page of tracks with a loading indicator and forwards the whole response, or null
     * on failure, to trackPageData.
     */
    fun loadTrackPage(page: Int, size: Int) {
        trackRepository
            .getEsaTrackPage(page, size)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@ReptileSurveyViewModel))
            .subscribe(
                object : ApiObserver<
                    BaseBean<
                        RecordsPageBean<
                            EsaTrack
                        >
                    >
                >() {
                    override fun onFailed(message: String?, i: Int?) {
                        trackPageData.postValue(null)
                    }

                    override fun onSuccess(
                        t: BaseBean<
                            RecordsPageBean<
                                EsaTrack
                            >
                        >
                    ) {
                        trackPageData.postValue(t)
                    }
                }
            )
    }

    /**
     * 调查记录组合数据（联系人 / 物种 / 轨迹）
     * allRecords 为本地记录，dtoList 为接口返回的记录
     * dtoList 为空时仅使用本地记录
     */
    private fun buildRecordItems(
        allRecords: List<ReptileSurveyRecord>?,
        dtoList: List<ReptileSurveyRecordDTO>?
    ): List<ReptileSurveyRecordAdapterVO> {
        // The id lists are filled first so that contacts, species and tracks can each be fetched
        // in a single batch query instead of once per record.
        val mergedList = arrayListOf<ReptileSurveyRecordAdapterVO>()
        val dtoIds = arrayListOf<String>()
        val contactIds = arrayListOf<String>()
        val speciesIds = arrayListOf<String>()
        val trackIds = arrayListOf<String>()

        allRecords?.forEach { record ->
            if (!TextUtils.isEmpty(record.trackUuid) &&
                !trackIds.contains(record.trackUuid)
            ) {
                trackIds.add(record.trackUuid!!)
            }
            if (!TextUtils.isEmpty(record.speciesId) &&
                !speciesIds.contains(record.speciesId)
            ) {
                speciesIds.add(record.speciesId ?: "")
            }
            // Every local uuid is recorded, with null stored as an empty string, so that server
            // DTOs with the same uuid are not added twice.
            dtoIds.add(record.uuid ?: "")
            if (!contactIds.contains(record.create_user)) {
                contactIds.add(record.create_user ?: "")
            }
            // The contact, species and track fields are left empty here and filled in the final
            // pass below.
            mergedList.add(
                ReptileSurveyRecordAdapterVO(
                    ReptileSurveyRecordDTO.toDTO(record),
                    record.sync == 1,
                    null
                )
            )
        }

        // Maps a track uuid to its entity. It is filled from server DTOs first; tracks fetched for
        // local rows replace entries with the same uuid.
        val tracksById = java.util.HashMap<String?, TrackEntity2>()

        dtoList?.forEach { dto ->
            if (!TextUtils.isEmpty(dto.speciesId) &&
                !speciesIds.contains(dto.speciesId)
            ) {
                speciesIds.add(dto.speciesId ?: "")
            }
            // A server DTO that duplicates a local row is not listed, but its species id and
            // embedded track are still collected.
            if (!dtoIds.contains(dto.uuid)) {
                mergedList.add(ReptileSurveyRecordAdapterVO(dto, false, null))
                if (!contactIds.contains(dto.createUser)) {
                    contactIds.add(dto.createUser ?: "")
                }
            }
            val dataTrack = dto.dataTrack
            if (dataTrack != null) {
                tracksById[dataTrack.uuid ?: ""] = TrackVO.toTrackTable(dataTrack)
            }
        }

        // Every server DTO, including any that duplicate local rows, is written to the local
        // store. The flag here is false, while the user submissions below pass true.
        val items = ReptileSurveyRecordDTO.toTables(dtoList?.toMutableList())
        model.saveSampleItems(items, false)

        val contactMap = hashMapOf<String?, Contact>()
        model.findNamedUsers(contactIds, null)?.forEach { contact ->
            contactMap[contact.contacts_id] = contact
        }

        val speciesMap = hashMapOf<String?, SpeciesUiModel>()
        // Skips the species query entirely when no record has a species id.
        if (speciesIds.isNotEmpty()) {
            val speciesList = model.listByFilter(
                speciesIds,
                CollectionRepository.getReptileCollection().id
            )
            if (speciesList != null) {
                val uniqueSpecies = ArrayList<SpeciesUiModel>()
                val uniqueIds = hashSetOf<String?>()
                // When the query returns several entries for one speciesId, only the first is
                // kept.
                speciesList.forEach { species ->
                    if (uniqueIds.add(species.speciesId)) {
                        uniqueSpecies.add(species)
                    }
                }
                uniqueSpecies.forEach { species ->
                    speciesMap[species.speciesId] = species
                }
            }
        }

        // Tracks are requested only for trackUuids taken from local rows; runBlocking holds the
        // current thread until the suspend call returns.
        if (trackIds.isNotEmpty()) {
            val tracksFromServer = runBlocking {
                ServiceRegistry.requireService(TrackApi::class.java).getTracksByIds(trackIds)
            }
            TrackConverter.instance.toTrackTableList(tracksFromServer).forEach { track ->
                tracksById[track.uuid] = track
            }
        }

        // Items look up their contact, species and track by the ids on their DTO. An id with no
        // match leaves that field null.
        mergedList.forEach { adapterVO ->
            adapterVO.createUser = contactMap[adapterVO.vo?.createUser ?: ""]
            adapterVO.species = speciesMap[adapterVO.vo?.speciesId ?: ""]
            adapterVO.localRecord = tracksById[adapterVO.vo?.trackUuid ?: ""]
        }

        return mergedList
    }

    /**
     * Saves a single record locally with the true flag and then echoes the same DTO to
     * recordDtoData once the write has returned.
     */
    fun submitReptileSurveyRecord(vo: ReptileSurveyRecordDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            val localEntity = ReptileSurveyRecordDTO.toTable(vo)
            model.saveSampleItems(mutableListOf(localEntity), true)
            recordDtoData.postValue(vo)
        }
    }

    /**
     * Sends the collection id through model.deletePlantCollection. Only an ok response with data
     * true sets configCollection. Every outcome posts the same configResult object, so observers
     * must read its flags to tell success from failure.
     */
    fun submitCollectionConfig(
        collectionId: String,
        configResult: ManagerConfigResult
    ) {
        model
            .deletePlantCollection(
                model.getSessionSecret(),
                model.getSessionSecret(),
                collectionId
            )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@ReptileSurveyViewModel))
            .subscribe(
                object : ApiObserver<
                    BaseBean<
                        Boolean
                    >
                >() {
                    override fun onFailed(message: String?, i: Int?) {
                        ToastUtils.showLong("配置图鉴失败：" + message)
                        configResultData.postValue(configResult)
                    }

                    override fun onSuccess(t: BaseBean<Boolean>) {
                        if (t.ok() && t.data == true) {
                            ToastUtils.showLong("配置图鉴成功")
                            configResult.configCollection = true
                            configResultData.postValue(configResult)
                        } else {
                            // A non-ok response is only logged, with no toast, and
                            // configCollection keeps its earlier value.
                            Log.e(
                                tag,
                                "====submitSoilManagers===onFailed=" + t.msg
                            )
                            configResultData.postValue(configResult)
                        }
                    }
                }
            )
    }

    /**
     * Joins the user ids into one comma-separated string, so ["a", "b"] is sent as "a,b". The
     * configManagerResult flag is set only when the server returns ok with data true.
     */
    fun submitManagerConfig(
        userIds: List<String>,
        configResult: ManagerConfigResult
    ) {
        model
            .addSoilCollection(
                model.getSessionSecret(),
                model.getSessionSecret(),
                CommonUtils.joinStrings(
                    userIds,
                    ","
                )
            )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@ReptileSurveyViewModel))
            .subscribe(
                object : ApiObserver<
                    BaseBean<
                        Boolean
                    >
                >() {
                    override fun onFailed(
                        message: String?,
                        i: Int?
                    ) {
                        ToastUtils.showLong("配置管理员失败：" + message)
                        configResultData.postValue(configResult)
                    }

                    override fun onSuccess(
                        _result: BaseBean<Boolean>
                    ) {
                        val ok =
                            _result.ok() && _result.data ==
                                true

                        // Returns early so that the success path does not also show the failure
                        // toast below.
                        if (ok) {
                            ToastUtils.showLong("配置管理员成功")
                            configResult.configManagerResult = true
                            configResultData.postValue(configResult)
                            return
                        }
                        ToastUtils.showLong("配置管理员失败：" + _result.msg)
                        configResultData.postValue(configResult)
                    }
                }
            )
    }

    /**
     * Saves a batch of records locally in one call and reports completion through saveDoneData.
     */
    fun submitReptileSurveyRecords(voList: List<ReptileSurveyRecordDTO>) {
        viewModelScope.launch(Dispatchers.IO) {
            val items = java.util.ArrayList<ReptileSurveyRecord>()
            voList.forEach {
                // Stamps the current time on each caller-supplied DTO before converting it, so the
                // caller's objects are changed as well.
                it.updateTime = DateTimeUtils.getNowDateTime()
                items.add(ReptileSurveyRecordDTO.toTable(it))
            }
            model.saveSampleItems(items, true)
            saveDoneData.postValue(true)
        }
    }
}
