/*
 * Backs the sample-area (ground) screens: it reads and writes grounds, quadrats, sub-quadrat
 * configs and records through the DataRepository and reports each outcome through its own
 * SingleLiveEvent. The local edit methods stamp rows with sync = 1 and the current update time and
 * user, save them through the repository, and then call SyncUploadManager.forceCheckUpload().
 * Remote reads arrive through RxJava observers whose callbacks write server data into local
 * tables. syncGroundDetail then rebuilds its screen state from those tables, and getSampleArea
 * merges a remote page with local rows. Coroutine work runs on Dispatchers.IO, so every result is
 * delivered with postValue rather than setValue.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.DTO.VegeGroundVO
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexSubQuadratConfigDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work2.R
import app.api.ApiService
import app.collection.CollectionRepository
import app.config.TimeoutConfig
import app.data.mapper.TrackConverter
import app.net.RetrofitClient
import app.remote.TrackApi
import app.repository.DataRepository
import app.survey.ManagerConfigResult
import app.survey.VegeQuadratSize
import app.survey.SelleNexSampleAreaAdapterData
import app.survey.SelleNexSampleAreaListAdapterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Every network method passes model.getSessionSecret() as both of its first two arguments. The
 * methods using applyIoMainTransformerWithLoading hand this view model to the transformer.
 * fetchVegeGround and fetchSampleAreaPage use applyIoIoTransformer and report through plain
 * callbacks instead.
 */
open class SelleNexViewModel(
    application: BaseApplication,
    model: DataRepository
) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Posted only by syncGroundDetail, carrying the quadrats, sub-quadrat configs, sort order,
     * remark and, when stored locally, the ground of one sample area.
     */
    private val sampleAreaLive = SingleLiveEvent<SelleNexSampleAreaAdapterData>()
    val sampleAreaData: SingleLiveEvent<SelleNexSampleAreaAdapterData> get() = sampleAreaLive

    /**
     * Receives the DTO passed to saveSampleArea when the local save succeeds, or null when it
     * fails.
     */
    private val groundLive = SingleLiveEvent<SelleNexGroundDTO?>()
    val groundData: SingleLiveEvent<SelleNexGroundDTO?> get() = groundLive

    /**
     * Same contract as groundLive, but for the soft delete done by delSampleArea.
     */
    private val saveGroundLive = SingleLiveEvent<SelleNexGroundDTO?>()
    val saveGroundData: SingleLiveEvent<SelleNexGroundDTO?> get() = saveGroundLive

    /**
     * Carries one list page from getSampleArea, built from local rows, remote rows or both.
     */
    private val detailLive = SingleLiveEvent<SelleNexSampleAreaListAdapterData>()
    val detailData: SingleLiveEvent<SelleNexSampleAreaListAdapterData> get() = detailLive

    /**
     * Posted by getDicDataTables; a null repository result becomes an empty list, so observers
     * never see null here.
     */
    private val dicTablesLive = SingleLiveEvent<List<SystemDict>>()
    val dicTablesData: SingleLiveEvent<List<SystemDict>> get() = dicTablesLive

    /**
     * Receives the rebuilt grid from generateQuadrat, in column-major order.
     */
    private val quadratsLive = SingleLiveEvent<List<SelleNexQuadratDTO>?>()
    val quadratsData: SingleLiveEvent<List<SelleNexQuadratDTO>?> get() = quadratsLive

    /**
     * Posted with true by saveQuadratList once all of its writes have returned.
     */
    private val saveResultLive = SingleLiveEvent<Boolean>()
    val saveResultData: SingleLiveEvent<Boolean> get() = saveResultLive

    /**
     * Posted by loadSubQuadratConfig with null rows already dropped.
     */
    private val subConfigsLive = SingleLiveEvent<List<SelleNexSubQuadratConfigDTO>>()
    val subConfigsData: SingleLiveEvent<List<SelleNexSubQuadratConfigDTO>> get() = subConfigsLive

    /**
     * Posted by checkGroundRecord.
     */
    private val checkRecordLive = SingleLiveEvent<Boolean>()
    val checkRecordData: SingleLiveEvent<Boolean> get() = checkRecordLive

    /**
     * Null signals any failure in fetchCollectionManager: no network, a not-ok response or a
     * failed request. On an ok response it holds bean.data as received, which may itself be null.
     */
    private val collectionManagerLive = SingleLiveEvent<PlantCollectionManagerVO?>()
    val collectionManagerData: SingleLiveEvent<PlantCollectionManagerVO?> get() = collectionManagerLive

    /**
     * Shared by configCollection and configManagers. Both post the caller's ManagerConfigResult on
     * every outcome, and only the flag for the call that succeeded is set to true, so an observer
     * can tell which configuration went through.
     */
    private val configResultLive = SingleLiveEvent<ManagerConfigResult>()
    val configResultData: SingleLiveEvent<ManagerConfigResult> get() = configResultLive

    fun checkGroundRecord(groundUuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The first two arguments are 1 and 1 here, against 1 and Int.MAX_VALUE elsewhere;
            // only whether the result is empty matters for the posted value.
            val records = model.queryGroundRecords(1, 1, groundUuid, null, null, null, null, 0)
            var hasRecord = !records.isNullOrEmpty()
            if (hasRecord) {
                val quadrats = model.findQuadratsByGround(groundUuid, 0)
                quadrats?.forEach { quad ->
                    if (quad.status == 2) {
                        hasRecord = true
                    }
                }
            }
            checkRecordLive.postValue(hasRecord)
        }
    }

    fun delSampleArea(item: SelleNexGroundDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            // Soft delete: the row is written back with is_deleted = 1 and sync = 1 plus fresh
            // update stamps, not removed from the table.
            val table = SelleNexGroundDTO.toTable(item)
            table.is_deleted = 1
            table.sync = 1
            table.update_time = DateTimeUtils.getNowDateTime()
            table.update_user = UserCache.getUserId()

            // The upload check runs only after a successful save. Observers get the original DTO
            // on success or null on failure.
            val success = model.saveItems2(listOf(table), true)
            if (success) {
                SyncUploadManager.forceCheckUpload()
                saveGroundLive.postValue(item)
            } else {
                saveGroundLive.postValue(null)
            }
        }
    }

    /**
     * Builds a rows × columns grid in column-major order. For rows = 2 and columns = 3 the list is
     * (0,0), (1,0), (0,1), (1,1), (0,2), (1,2) as (row, column). A selected quadrat at a cell
     * inside the grid is reused as the same object; selected quadrats outside the new bounds are
     * dropped. Empty cells get a new DTO with only its indices set.
     */
    fun generateQuadrat(
        groundUuid: String,
        rows: Int,
        columns: Int,
        selectedQuadrats: List<SelleNexQuadratDTO>?
    ) {
        // Filled only inside the coroutine and posted once the loops finish.
        val regenerated = ArrayList<SelleNexQuadratDTO>()

        viewModelScope.launch(Dispatchers.IO) {
            // With an empty groundUuid no records are read, so reused quadrats keep their current
            // status.
            val records = if (!TextUtils.isEmpty(groundUuid)) {
                model.queryGroundRecords(1, Int.MAX_VALUE, groundUuid, null, null, null, null, 0)
            } else null

            // Reuse existing quadrats at the same grid position, create empty ones elsewhere
            for (col in 0 until columns) {
                for (row in 0 until rows) {
                    val existing = findQuadratAt(selectedQuadrats, row, col)
                    if (existing == null) {
                        val newQuad = SelleNexQuadratDTO()
                        newQuad.indexRows = row
                        newQuad.indexColumns = col
                        regenerated.add(newQuad)
                    } else {
                        // Only reused quadrats are checked against records, and their status can
                        // only be raised to 2 here.
                        markQuadratStatus(existing, records)
                        regenerated.add(existing)
                    }
                }
            }
            quadratsLive.postValue(regenerated)
        }
    }

    /**
     * Linear search returning the first selected quadrat at (row, col). With n selected quadrats,
     * the grid loop in generateQuadrat costs rows × columns × n comparisons.
     */
    private fun findQuadratAt(selected: List<SelleNexQuadratDTO>?, row: Int, col: Int): SelleNexQuadratDTO? {
        if (selected == null || selected.isEmpty()) return null
        for (q in selected) {
            if (q.indexColumns == col && q.indexRows == row) {
                return q
            }
        }
        return null
    }

    // A quadrat that already has records gets status 2
    private fun markQuadratStatus(quadrat: SelleNexQuadratDTO, records: List<SelleNexRecord>?) {
        // A quadrat with no matching record keeps whatever status it already had; nothing here
        // lowers it.
        records?.forEach { record ->
            if (record.quadratUuid == quadrat.uuid) {
                quadrat.status = 2
            }
        }
    }

    fun getDicDataTables() {
        viewModelScope.launch(Dispatchers.IO) {
            val tables = model.findLocalProjects(null)
            dicTablesLive.postValue(tables.orEmpty())
        }
    }

    /**
     * With forceRemote false, one local page is read for current and size and posted. With
     * forceRemote true, the remote page is fetched and merged with local rows. The second
     * constructor argument tells whether any local rows were found. In the remote path, the third
     * is true only when the request succeeded.
     */
    fun getSampleArea(current: Int, size: Int, type: String, forceRemote: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!forceRemote) {
                val localList = model.findRecords(current, size, null, 0, type)
                val result = SelleNexSampleAreaListAdapterData(
                    buildSampleAreaList(localList, null),
                    localList != null && localList.isNotEmpty()
                )
                detailLive.postValue(result)
            } else {
                // In the remote path, all local rows for the filter are loaded regardless of
                // current and size. They are merged only into the first remote page; later pages
                // use them to skip remote rows already held locally.
                val localList = model.findRecords(1, Int.MAX_VALUE, 1, 0, type)
                // The callback's second parameter is the error text. fetchSampleAreaPage turns a
                // missing one into "", so req == null only on success.
                fetchSampleAreaPage(current, size, type) { page, req ->
                    val remoteList = page?.dataList?.filter { dto -> current == 1 || (localList?.none { it.uuid == dto.uuid } ?: true) }
                    val result = SelleNexSampleAreaListAdapterData(
                        buildSampleAreaList(if (current == 1) localList else null, remoteList),
                        localList != null && localList.isNotEmpty(),
                        req == null
                    )
                    detailLive.postValue(result)
                }
            }
        }
    }

    /**
     * Local grounds come first, each flagged with whether its sync is 1. Remote grounds follow
     * only when their uuid is not local. Remote grounds not held locally are then saved through
     * the repository. Each item gets its creator Contact and TrackEntity2 attached by uuid
     * lookups. Local items pass true as the last constructor argument and remote items pass false.
     */
    fun buildSampleAreaList(
        localData: List<SelleNexGround>?,
        groundList: List<SelleNexGroundDTO>?
    ): List<SelleNexSampleAreaAdapterData> {
        val resultList = ArrayList<SelleNexSampleAreaAdapterData>()
        val localUuids = ArrayList<String>()
        val userIds = ArrayList<String>()
        val trackUuids = ArrayList<String>()

        // Track uuids are collected only from local rows and de-duplicated, so each is requested
        // once below.
        localData?.forEach { local ->
            if (!TextUtils.isEmpty(local.trackUuid) && !trackUuids.contains(local.trackUuid)) {
                trackUuids.add(local.trackUuid!!)
            }
            localUuids.add(local.uuid ?: "")
            if (!userIds.contains(local.create_user)) {
                userIds.add(local.create_user ?: "")
            }
            val adapterItem = SelleNexSampleAreaAdapterData(
                SelleNexGroundDTO.toDTO(local),
                local.sync == 1,
                null,
                true
            )
            resultList.add(adapterItem)
        }

        // Remote items that are not stored locally are added as well
        val trackMap = HashMap<String, TrackEntity2>()
        // dto.dataTrack is read even for remote rows whose uuid is already local, so their
        // embedded track still enters trackMap.
        groundList?.forEach { dto ->
            if (!localUuids.contains(dto.uuid)) {
                val adapterItem = SelleNexSampleAreaAdapterData(dto, false, null, false)
                resultList.add(adapterItem)
                if (!userIds.contains(dto.createUser)) {
                    userIds.add(dto.createUser ?: "")
                }
            }
            if (dto.dataTrack != null) {
                trackMap[dto.dataTrack!!.uuid ?: ""] = TrackVO.toTrackTable(dto.dataTrack!!)
            }
        }
        // Remote grounds on this page are stored locally, except ones already in localUuids,
        // whose local version is kept.
        model.saveItems2(SelleNexGroundDTO.toTables(groundList?.filter { !localUuids.contains(it.uuid) }), false)

        val userMap = HashMap<String, Contact>()
        // Keyed by contacts_id, which is matched against each ground's createUser below.
        model.findNamedUsers(userIds, null)?.forEach { contact ->
            userMap[contact.contacts_id] = contact
        }

        if (!trackUuids.isEmpty()) {
            // runBlocking blocks the calling thread until the track request returns. Fetched
            // tracks are put into trackMap after the embedded remote ones, so on a shared uuid the
            // fetched track wins.
            val trackPage = TrackConverter.toTrackTableList(runBlocking {
                ServiceRegistry.requireService(TrackApi::class.java).getTracksByIds(trackUuids)
            })
            trackPage.forEach { track ->
                trackMap[track.uuid] = track
            }
        }

        // An item whose createUser or trackUuid matches no key gets null for that field.
        resultList.forEach { item ->
            val create = item.ground
            item.createUser = userMap[create?.createUser ?: ""]
            val trackUuid = item.ground?.trackUuid ?: ""
            item.dbRecord = trackMap[trackUuid]
        }

        return resultList
    }

    /**
     * Without a connection, the callback gets the net_invalidate string at once and no request is
     * made. Otherwise exactly one callback fires: (data, null) for an ok response, (null, msg) for
     * a not-ok one, and (null, error) when the request fails. data may still be null on an ok
     * response.
     */
    fun fetchVegeGround(
        uuid: String,
        callback: (VegeGroundVO?, String?) -> Unit
    ) {
        if (!NetworkUtils.isConnected()) {
            callback(null, Utils.getApp().getString(R.string.net_invalidate))
            return
        }
        model.getVegeGround(model.getSessionSecret(), model.getSessionSecret(), uuid)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<VegeGroundVO>>() {
                override fun onSuccess(bean: BaseBean<VegeGroundVO>) {
                    if (bean.ok()) {
                        callback(bean.data, null)
                    } else {
                        callback(null, bean.msg)
                    }
                }

                override fun onFailed(error: String?, code: Int?) {
                    callback(null, error)
                }
            })
    }

    /**
     * Writes the server copy of one ground, its quadrats and its sub-quadrat configs into local
     * tables, then rebuilds sampleAreaLive from local tables. The rebuild runs even when the fetch
     * failed, with the error ignored, so the screen still gets the local state.
     */
    fun syncGroundDetail(uuid: String, type: String) {
        fetchVegeGround(uuid) { response, error ->
            if (response != null) {
                val groundVO = response.groundVO
                if (groundVO != null) {
                    // The ground row is saved only when the response carries groundVO; quadrats
                    // and configs are handled independently of it.
                    model.saveItems2(listOf(SelleNexGroundDTO.toTable(groundVO)), false)
                }
                val remoteQuads = response.quadratVOList
                if (remoteQuads != null) {
                    // Remote quadrat uuids, de-duplicated; a null uuid enters the list as "".
                    val remoteUuids = ArrayList<String>()
                    remoteQuads.forEach { q ->
                        if (!remoteUuids.contains(q.uuid)) {
                            remoteUuids.add(q.uuid ?: "")
                        }
                    }
                    // Remote quadrats already present locally with status 1 are not overwritten
                    val quadsToSave = ArrayList<SelleNexQuadratDTO>()
                    val activeUuids = ArrayList<String?>()
                    // Example: remote quadrats A, B and C, and this local query returns A. Then
                    // only B and C are written, and local A is left untouched.
                    val localActive = model.findQuadratsByGround(uuid, 1)
                    localActive?.forEach { q ->
                        if (remoteUuids.contains(q.uuid)) {
                            activeUuids.add(q.uuid)
                        }
                    }
                    if (!activeUuids.isEmpty()) {
                        remoteQuads.forEach { q ->
                            if (!activeUuids.contains(q.uuid)) {
                                quadsToSave.add(q)
                            }
                        }
                    } else {
                        quadsToSave.addAll(remoteQuads)
                    }
                    if (!quadsToSave.isEmpty()) {
                        model.syncItems(SelleNexQuadratDTO.toTables(quadsToSave), false)
                    }
                    // Local quadrats missing on the server are deleted when the server data is newer
                    val deleted = model.findQuadratsByGround(uuid, 0)
                        ?.filter { q -> !remoteUuids.contains(q.uuid) }
                        ?.let { ArrayList(it) }
                    // Only the first local-only quadrat's update_time and the first remote
                    // quadrat's updateTime are compared, and that result decides for all
                    // local-only quadrats. If either value is missing or empty, nothing is
                    // deleted. An empty deleted list also gives a null localTime. If the local
                    // time is strictly earlier, every local-only quadrat is marked is_deleted = 1
                    // and synced.
                    val firstDeleted = deleted?.firstOrNull()
                    val localTime = firstDeleted?.update_time
                    val remoteTime = remoteQuads.firstOrNull()?.updateTime
                    if (!localTime.isNullOrEmpty() && !remoteTime.isNullOrEmpty()) {
                        Log.e(tag, "======本地样方数据比服务器的老旧====")
                        if (DateTimeUtils.parseDateTime(localTime).before(DateTimeUtils.parseDateTime(remoteTime))) {
                            deleted?.forEach { q -> q.is_deleted = 1 }
                            model.syncItems(deleted!!, true)
                        }
                    }
                }
                val subConfigVOList = response.quadratConfigVOList
                // Runs whether or not quadratVOList was present, and writes through updateItems
                // rather than saveItems2.
                model.updateItems(SelleNexSubQuadratConfigDTO.toTables(subConfigVOList?.toMutableList()), false)
            }
            // Launched from inside the callback after the writes above have returned, so the reads
            // below see the synced rows.
            viewModelScope.launch(Dispatchers.IO) {
                val quadrats = model.findQuadratsByGround(uuid, 0)
                val configs = model.listPlotsByGround(uuid, 0)
                val adapterItem = SelleNexSampleAreaAdapterData(null, false, null, true)
                adapterItem.quadrats = SelleNexQuadratDTO.toDTOs(quadrats).toMutableList()
                adapterItem.subQuadratConfigs = SelleNexSubQuadratConfigDTO.toDTOs(configs?.filterNotNull()?.toMutableList())
                val sortInfo = model.generateCodeByType(type, null, 0)
                val timeoutConfig = TimeoutConfig
                // The next sort order is maxCode + 1, capped at TimeoutConfig.timeout. If that cap
                // were 10, maxCode 4 would give 5 and maxCode 12 would give 10.
                adapterItem.sortOrder = if (sortInfo.maxCode >= timeoutConfig.timeout) timeoutConfig.timeout else sortInfo.maxCode + 1
                val contact = model.findDefaultEntry()
                val prefix = contact?.recordCodePrefix ?: ""
                // The default entry's recordCodePrefix wins; sortInfo.userCode is used only when
                // the prefix is null or empty.
                adapterItem.remark = if (TextUtils.isEmpty(prefix)) sortInfo.userCode else prefix
                // When a local ground exists, it is attached with its creator and posted, and
                // return@launch prevents the second post below. Otherwise the item is posted
                // without a ground.
                if (!TextUtils.isEmpty(uuid)) {
                    val local = model.findLocalRecord(uuid)
                    if (local != null) {
                        val dto = SelleNexGroundDTO.toDTO(local)
                        adapterItem.createUser = model.findByUserId(dto.createUser ?: "")
                        adapterItem.ground = dto
                        sampleAreaLive.postValue(adapterItem)
                        return@launch
                    }
                }
                sampleAreaLive.postValue(adapterItem)
            }
        }
    }

    fun fetchSampleAreaPage(
        current: Int,
        size: Int,
        type: String,
        callback: (RecordsPageBean<SelleNexGroundDTO>?, String?) -> Unit
    ) {
        // Errors always reach the callback as non-null text ("" when absent), while success passes
        // null. Callers can therefore treat a null second argument as success, though page data
        // may still be null on an ok response.
        model.getSelleNexGroundPage(model.getSessionSecret(), model.getSessionSecret(), current, size, type)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SelleNexGroundDTO>>>() {
                override fun onSuccess(bean: BaseBean<RecordsPageBean<SelleNexGroundDTO>>) {
                    if (bean.ok()) {
                        callback(bean.data, null)
                    } else {
                        callback(null, bean.msg ?: "")
                    }
                }

                override fun onFailed(error: String?, code: Int?) {
                    callback(null, error ?: "")
                }
            })
    }

    /**
     * Every path posts to collectionManagerLive: null when offline, on a not-ok response or on
     * request failure, and bean.data on an ok response. Toasts are shown only when showErrorToast
     * is true.
     */
    fun fetchCollectionManager(showErrorToast: Boolean) {
        if (!NetworkUtils.isConnected()) {
            if (showErrorToast) {
                showErrorToast("获取管理员信息失败：请检查网络")
            }
            collectionManagerLive.postValue(null)
            return
        }
        model.getSelleNexRecordManager(model.getSessionSecret(), model.getSessionSecret())
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@SelleNexViewModel))
            .subscribe(object : ApiObserver<BaseBean<PlantCollectionManagerVO>>() {
                override fun onSuccess(bean: BaseBean<PlantCollectionManagerVO>) {
                    if (bean.ok()) {
                        val vo = bean.data
                        // When the response carries colLibCollectionVO, it is stored through
                        // CollectionRepository as a CollectionBean before the result is posted. A
                        // missing id, name or cover becomes "".
                        if (vo?.colLibCollectionVO != null) {
                            val colLibVO = vo.colLibCollectionVO
                            val collectionId = colLibVO?.id ?: ""
                            val collectionName = colLibVO?.name ?: ""
                            val coverImg = colLibVO?.coverImg ?: ""
                            val collection = CollectionBean(coverImg, "", collectionId, collectionName)
                            CollectionRepository.saveForestSiteCollection(collection)
                        }
                        collectionManagerLive.postValue(bean.data)
                        // isEmpty() != false is true both for an empty list and for a null one, so
                        // a missing manager list also raises the toast. The data has already been
                        // posted either way.
                        if (bean.data == null || bean.data?.investigationManagerVO == null || bean.data?.investigationManagerVO?.isEmpty() != false) {
                            if (showErrorToast) {
                                showErrorToast("管理人员未配置")
                            }
                        }
                    } else {
                        if (showErrorToast) {
                            showErrorToast("获取管理员信息失败：" + (bean.msg ?: ""))
                        }
                        collectionManagerLive.postValue(null)
                    }
                }

                override fun onFailed(error: String?, code: Int?) {
                    collectionManagerLive.postValue(null)
                    if (showErrorToast) {
                        showErrorToast("获取管理员信息失败：" + (error ?: ""))
                    }
                    Log.e(tag, "====getSoilCollectionManager===onFailed=$error")
                }
            })
    }

    /**
     * Reads configs with the same repository call that syncGroundDetail uses, and posts them as
     * DTOs with null rows dropped.
     */
    fun loadSubQuadratConfig(groundUuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val configs = model.listPlotsByGround(groundUuid, 0)
            subConfigsLive.postValue(SelleNexSubQuadratConfigDTO.toDTOs(configs?.filterNotNull()?.toMutableList()))
        }
    }

    /**
     * Runs in order: a size update of the local ground, an optional wipe on grid change, saving
     * the quadrats, pruning records against the sub-quadrat configs, and saving the configs, then
     * posting true. gridChanged picks between the wipe and the pruning; the two never both run.
     * Every write is stamped with the current time and user.
     */
    fun saveQuadratList(
        quadratSize: VegeQuadratSize?,
        groundUuid: String,
        selectQuadrats: List<SelleNexQuadratDTO>,
        subConfigs: List<SelleNexSubQuadratConfigDTO>?,
        gridChanged: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Skipped when quadratSize is null or the ground is not stored locally.
            if (quadratSize != null) {
                val localGround = model.findLocalRecord(groundUuid)
                if (localGround != null) {
                    localGround.quadratWidth = quadratSize.quadratWidth
                    localGround.quadratLength = quadratSize.quadratLength
                    localGround.siteLength = quadratSize.areaLength
                    localGround.siteWidth = quadratSize.areaWidth
                    localGround.update_time = DateTimeUtils.getNowDateTime()
                    model.saveItems2(listOf(localGround), true)
                }
            }

            // A changed grid deletes all quadrats, sub quadrats and records of the ground
            if (gridChanged) {
                // Existing quadrats, sub-quadrats and records are each marked is_deleted = 1
                // before being passed to their repository write.
                val existingQuadrats = model.findQuadratsByGround(groundUuid, 0)
                existingQuadrats?.forEach { quad ->
                    quad.is_deleted = 1
                    quad.update_time = DateTimeUtils.getNowDateTime()
                    quad.update_user = UserCache.getUserId()
                }
                if (existingQuadrats != null) {
                    model.syncItems(existingQuadrats, true)
                }
                val subQuadrats = model.getGroundQuadrats(groundUuid, null, 0)
                subQuadrats?.forEach { subQuad ->
                    subQuad.is_deleted = 1
                    subQuad.sync = 1
                    subQuad.update_time = DateTimeUtils.getNowDateTime()
                    subQuad.update_user = UserCache.getUserId()
                }
                if (subQuadrats != null) {
                    model.deleteEntries(subQuadrats.toMutableList<SelleNexQuadratSub?>(), true)
                }
                val records = model.queryGroundRecords(1, Int.MAX_VALUE, groundUuid, null, null, null, null, 0)
                records?.forEach { rec ->
                    rec.is_deleted = 1
                    rec.sync = 1
                    rec.update_time = DateTimeUtils.getNowDateTime()
                    rec.update_user = UserCache.getUserId()
                }
                if (records != null) {
                    Log.e(tag, "=====样方变更，删除记录=====" + records.size)
                    model.deleteRecords(records.toMutableList(), true)
                    if (!records.isEmpty()) {
                        SyncUploadManager.forceCheckUpload()
                    }
                }
                // New uuids, a null id, status 1 and fresh create stamps make the selected
                // quadrats new rows rather than copies of the deleted ones. This mutates the
                // caller's DTOs and must happen before toTables below.
                selectQuadrats.forEach { q ->
                    q.uuid = CommonUtils.generateUuid()
                    q.id = null
                    q.isDeleted = 0
                    q.status = 1
                    q.createTime = DateTimeUtils.getNowDateTime()
                    q.createUser = UserCache.getUserId()
                }
            }

            // sync and the update stamps are set on the table copies after conversion, so they
            // apply in both branches.
            val quadratTables = SelleNexQuadratDTO.toTables(selectQuadrats)
            quadratTables.forEach { q ->
                q.sync = 1
                q.update_time = DateTimeUtils.getNowDateTime()
                q.update_user = UserCache.getUserId()
            }
            model.syncItems(quadratTables, true)

            if (!gridChanged) {
                val allRecords = model.queryGroundRecords(1, Int.MAX_VALUE, groundUuid, null, null, null, null, null)
                val recordsToDelete = ArrayList<SelleNexRecord>()
                if (allRecords != null) {
                    //判断是否有 使用 subConfigs
                    subConfigs?.forEach { config ->
                        if (config.openStatus!=null && config.openStatus==1){

                            // A null subQuadratNum counts as 0, so every record of that form level
                            // with a sub-quadrat code above 0 is removed.
                            val subCode = config.subQuadratNum ?: 0

                            // Records whose sub quadrat code exceeds the configured count
                            val specialRecords = ArrayList<SelleNexRecord>()
                            allRecords.forEach { rec ->
                                val recSubCode = rec.subQuadratCode
                                // Form levels map to form ids as herbaceous → 8 or 4, interlayer →
                                // 5 or 6, and bush → 3. Example: with subQuadratNum 4 for
                                // herbaceous, a form 8 record with code 5 is removed, while code 4
                                // or a null code is kept.
                                if (recSubCode !=  null && recSubCode > subCode && ((rec.formId == "8" && config.formLevel=="herbaceous") || (rec.formId == "5" && config.formLevel=="interlayer") || (rec.formId == "6" && config.formLevel=="interlayer") || (rec.formId == "4" && config.formLevel=="herbaceous") || (rec.formId == "3" && config.formLevel=="bush"))) {
                                    specialRecords.add(rec)
                                }
                            }
                            recordsToDelete.addAll(specialRecords)
                            Log.e(tag, "=====样方配置变更，删除记录=====" + specialRecords.size)

                        }
                        else{
                            // Sub quadrats closed: all records of this form level go
                            val specialRecords = ArrayList<SelleNexRecord>()
                            // This branch also runs when openStatus is null, not only when it is
                            // some other value.
                            allRecords.forEach { rec ->
                                if ((rec.formId == "8" && config.formLevel=="herbaceous") || (rec.formId == "5" && config.formLevel=="interlayer") || (rec.formId == "6" && config.formLevel=="interlayer") || (rec.formId == "4" && config.formLevel=="herbaceous") || (rec.formId == "3" && config.formLevel=="bush")) {
                                    specialRecords.add(rec)
                                }
                            }
                            recordsToDelete.addAll(specialRecords)
                            Log.e(tag, "=====样方配置变更，删除记录=====" + specialRecords.size)
                        }
                    }

                }
                // Status is recomputed only when at least one record was removed.
                if (!recordsToDelete.isEmpty()) {
                    recordsToDelete.forEach { rec ->
                        rec.is_deleted = 1
                        rec.sync = 1
                        rec.update_time = DateTimeUtils.getNowDateTime()
                        rec.update_user = UserCache.getUserId()
                    }
                    model.deleteRecords(recordsToDelete, true)
                    // Recompute quadrat status from the remaining records
                    for (q in quadratTables) {
                        val groundUuidStr = q.groundUuid ?: ""
                        val quadratUuidStr = q.uuid ?: ""
                        // Status becomes 2 if the query still finds a record for this ground and
                        // quadrat uuid, otherwise 1; the tables are then synced again.
                        val recs = model.queryGroundRecords(1, 1, groundUuidStr, quadratUuidStr, null, null, null, 0)
                        q.status = if (!recs.isNullOrEmpty()) 2 else 1
                        q.update_time = DateTimeUtils.getNowDateTime()
                    }
                    model.syncItems(quadratTables, true)
                }
            }

            // Configs are written only when the caller passed a list, through updateItems with
            // sync = 1.
            if (subConfigs != null) {
                val configTables = SelleNexSubQuadratConfigDTO.toTables(subConfigs.toMutableList())
                configTables.forEach { config ->
                    config.sync = 1
                    config.update_time = DateTimeUtils.getNowDateTime()
                    config.update_user = UserCache.getUserId()
                }
                model.updateItems(configTables, true)
            }
            // The upload check and the true result are reached on every path through this
            // coroutine.
            SyncUploadManager.forceCheckUpload()
            saveResultLive.postValue(true)
        }
    }

    /**
     * Same stamping and save as delSampleArea without the delete flag; the result goes to
     * groundLive instead.
     */
    fun saveSampleArea(item: SelleNexGroundDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            val table = SelleNexGroundDTO.toTable(item)
            table.sync = 1
            table.update_time = DateTimeUtils.getNowDateTime()
            table.update_user = UserCache.getUserId()

            val success = model.saveItems2(listOf(table), true)
            if (success) {
                SyncUploadManager.forceCheckUpload()
                groundLive.postValue(item)
            } else {
                groundLive.postValue(null)
            }
        }
    }

    /**
     * Success means an ok response whose data is exactly true; null or false data counts as
     * failure. Only on success is configResult.configCollection set. In every case a long toast is
     * shown and the same configResult object is posted.
     */
    fun configCollection(collectionId: String, configResult: ManagerConfigResult) {
        model.updateSelleNexStatus(model.getSessionSecret(), model.getSessionSecret(), collectionId)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@SelleNexViewModel))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(bean: BaseBean<Boolean>) {
                    if (bean.ok() && bean.data == true) {
                        ToastUtils.showLong("配置图鉴成功")
                        configResult.configCollection = true
                        configResultLive.postValue(configResult)
                    } else {
                        ToastUtils.showLong("配置图鉴失败：" + (bean.msg ?: ""))
                        configResultLive.postValue(configResult)
                    }
                }

                override fun onFailed(error: String?, code: Int?) {
                    ToastUtils.showLong("配置图鉴失败：$error")
                    configResultLive.postValue(configResult)
                }
            })
    }

    /**
     * Goes through an ApiService created from RetrofitClient rather than through the repository.
     * The user ids are joined into one string with "," before sending. Success rules match
     * configCollection, and on success only configManagerResult is set.
     */
    open fun configManagers(userIds: List<String>, configResult: ManagerConfigResult) {
        val userIdStr = CommonUtils.joinStrings(userIds, ",")
        RetrofitClient.getInstance().create(ApiService::class.java).changeVegeManager(model.getSessionSecret(), model.getSessionSecret(), userIdStr)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@SelleNexViewModel))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(bean: BaseBean<Boolean>) {
                    if (bean.ok() && bean.data == true) {
                        ToastUtils.showLong("配置管理员成功")
                        configResult.configManagerResult = true
                        configResultLive.postValue(configResult)
                    } else {
                        ToastUtils.showLong("配置管理员失败：" + (bean.msg ?: ""))
                        configResultLive.postValue(configResult)
                    }
                }

                override fun onFailed(error: String?, code: Int?) {
                    ToastUtils.showLong("配置管理员失败：$error")
                    configResultLive.postValue(configResult)
                }
            })
    }
}
