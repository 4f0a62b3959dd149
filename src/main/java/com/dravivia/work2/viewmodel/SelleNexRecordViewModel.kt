/*
 * Backs the screens that list, show, add, edit and delete survey records and sub-quadrat values,
 * with the local database as the main store. Deletes, saves and sub-quadrat updates write through
 * model with a flag of true, refresh the quadrat row's status where relevant, then call
 * SyncUploadManager.forceCheckUpload. Detail reads ask the server through Rx fetch helpers, whose
 * observer classes turn each outcome into a (data, message) callback; a fetched row is written
 * locally with a flag of false, and the screen data is then rebuilt from local rows.
 * recordToAdapterRecord merges local and server rows, lets local uuids win, and joins creators,
 * species, grounds and tracks through batch lookups. Results are posted to the SingleLiveEvent
 * fields from background threads, and some are also returned through optional callbacks.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.collection.CollectionRepository
import app.config.TimeoutConfig
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.SelleNexRecordAdapterData
import app.survey.SelleNexRecordListAdapterData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratSubDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work2.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Calls are not serialized against each other: each one starts its own coroutine or Rx
 * subscription, so overlapping loads may post their results in any order.
 */
class SelleNexRecordViewModel(application: BaseApplication, model: DataRepository) : SelleNexViewModel(application, model) {
    /**
     * Posted by the paged getSelleNexRecord in both branches, including the inner call made from
     * the detail path for formId "1".
     */
    private val recordList = SingleLiveEvent<SelleNexRecordListAdapterData>()
    val recordListLiveData = recordList

    /**
     * Posted only after saveSelleNexRecord has written the row and requested an upload check.
     */
    private val savedRecord = SingleLiveEvent<SelleNexRecordDTO>()
    val savedRecordLiveData = savedRecord

    private val deletedRecord = SingleLiveEvent<SelleNexRecordDTO>()
    val deletedRecordLiveData = deletedRecord

    /**
     * The detail getSelleNexRecord posts here on every path; a SelleNexRecordAdapterData with no
     * record means the record or ground was not found.
     */
    private val recordDetail = SingleLiveEvent<SelleNexRecordAdapterData>()
    val recordDetailLiveData = recordDetail

    private val quadratSaved = SingleLiveEvent<SelleNexQuadratDTO>()
    val quadratSavedLiveData = quadratSaved

    private val quadratUpdated = SingleLiveEvent<SelleNexQuadratDTO>()
    val quadratUpdatedLiveData = quadratUpdated

    private val quadratSubSaved = SingleLiveEvent<SelleNexQuadratSubDTO>()
    val quadratSubSavedLiveData = quadratSubSaved

    /**
     * Holds null when no local sub-quadrat row matches, so observers must handle an empty result.
     */
    private val quadratSubDetail = SingleLiveEvent<SelleNexQuadratSubDTO?>()
    val quadratSubDetailLiveData = quadratSubDetail

    /**
     * Soft delete: the row is kept and rewritten with is_deleted = 1 and sync = 1, so it stays
     * pending upload and, in recordToAdapterRecord, hides its server copy without being shown.
     */
    fun delSelleNexRecord(dto: SelleNexRecordDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            val dbRecord = SelleNexRecordDTO.toTable(dto)
            // When toTable yields null, nothing is stored, the status is not touched and
            // deletedRecord is never posted.
            if (dbRecord != null) {
                dbRecord.sync = 1
                dbRecord.is_deleted = 1
                dbRecord.update_user = UserCache.userId
                dbRecord.update_time = DateTimeUtils.getNowDateTime()

                // This is the same call, with the same flag true, that saveSelleNexRecord uses to
                // store an edited record.
                model.deleteRecords(mutableListOf(dbRecord), true)

                // At most one row is requested because only empty versus non-empty matters. The
                // query runs after the write, so it sees the row's new deleted state.
                val remainingRecords = model.queryGroundRecords(
                    1,
                    1,
                    dto.groundUuid ?: "",
                    dto.quadratUuid ?: "",
                    null, null, null, 0
                )
                // The row is looked up by the record's quadratUuid, exactly as saveSelleNexRecord
                // does.
                val ground = model.findGroundByUuid(dto.quadratUuid ?: "")
                if (ground != null) {
                    // Example: deleting the last record of the quadrat gives an empty result and
                    // status 1; if one other record remains, the status is 2, the value
                    // saveSelleNexRecord always sets.
                    ground.status = if (remainingRecords.isNullOrEmpty()) 1 else 2
                    ground.update_time = DateTimeUtils.getNowDateTime()
                    model.syncItems(listOf(ground), true)
                }
                // 立即触发上传检查
                com.elranix.lib_base.sync.SyncUploadManager.forceCheckUpload()
                // Posted last, so observers react only after the row and the status change have
                // been written.
                deletedRecord.postValue(dto)
            }
        }
    }

    /**
     * The local row is always posted, even when the server call fails. Example: when offline,
     * fetchSurveyQuadratSub calls back at once with null data, so nothing is stored, and the
     * existing local row or null is posted.
     */
    fun getSurveyQuadratSub(
        groundUuid: String,
        quadratUuid: String,
        subQuadratCode: Int?,
        formId: String
    ) {
        fetchSurveyQuadratSub(groundUuid, quadratUuid, subQuadratCode, formId) { data, message ->
            if (data != null) {
                // The server copy is written with flag false inside the callback, before the
                // read-back is launched, so the read below sees it.
                val dbQuadratSub = SelleNexQuadratSubDTO.toTable(data)
                model.deleteEntries(mutableListOf<SelleNexQuadratSub?>(dbQuadratSub), false)
            }

            viewModelScope.launch(Dispatchers.IO) {
                val dbQuadratSub = model.findGroundQuadrat(groundUuid, quadratUuid, subQuadratCode, formId)
                if (dbQuadratSub == null) {
                    quadratSubDetail.postValue(null)
                } else {
                    quadratSubDetail.postValue(SelleNexQuadratSubDTO.toDTO(dbQuadratSub))
                }
            }
        }
    }

    /**
     * The callback runs synchronously on the caller's thread when offline. Otherwise it runs on
     * the thread where FetchQuadratSubCallback receives the Rx result.
     */
    fun fetchSurveyQuadratSub(
        groundUuid: String,
        quadratUuid: String,
        subQuadratCode: Int?,
        formId: String,
        callback: (quadratSub: SelleNexQuadratSubDTO?, exception: String?) -> Unit
    ) {
        if (!NetworkUtils.isConnected()) {
            callback.invoke(null, Utils.getApp().getString(R.string.net_invalidate))
            return
        }

        // model.getSessionSecret() fills both credential arguments, as in the other two fetch
        // helpers.
        model.getSelleNexQuadrat(
            model.getSessionSecret(),
            model.getSessionSecret(),
            groundUuid,
            quadratUuid,
            subQuadratCode,
            formId
        )
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(FetchQuadratSubCallback(callback))
    }

    /**
     * With hasNet false, one local page is returned and hasMore is true whenever that page is
     * non-empty. With hasNet true, one server page is merged with all pending local rows, which
     * only the first page shows.
     */
    fun getSelleNexRecord(
        current: Int,
        pageSize: Int,
        groundUuid: String,
        quadratUuid: String,
        formId: String,
        subQuadratCode: Int? = null,
        hasNet: Boolean = false,
        callback: ((records: List<SelleNexRecordDTO>?) -> Unit)? = null
    ) {
        // Every branch runs off the main thread, and the callback is invoked on that background
        // thread, not on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            if (!hasNet) {
                //本地数据根据分页查询
                val dbRecords = model.queryGroundRecords(
                    current,
                    pageSize,
                    groundUuid,
                    quadratUuid,
                    formId,
                    subQuadratCode,
                    null, 0
                )
                // The callback receives every row the query returned. The posted list additionally
                // drops rows with is_deleted = 1 inside recordToAdapterRecord.
                callback?.invoke(SelleNexRecordDTO.toDTOs(dbRecords))
                val records = recordToAdapterRecord(dbRecords, null)
                // hasMore is simply "this page was non-empty". Example: with pageSize 20, a page
                // of 7 rows still reports more; only the next call, which returns 0 rows, ends
                // paging.
                recordList.postValue(
                    SelleNexRecordListAdapterData(
                        records.toMutableList(),
                        dbRecords != null && dbRecords.isNotEmpty()
                    )
                )
            } else {
                // Loads every local row still marked sync = 1 (edited but not yet uploaded), with
                // no is_deleted filter. Its uuids then hide the server copies in
                // recordToAdapterRecord, so pending edits and pending deletes win over server
                // data. Only the first page shows them; later pages use them to skip server rows.
                val localItems = model.queryGroundRecords(
                    1,
                    Int.MAX_VALUE,
                    groundUuid,
                    quadratUuid,
                    formId,
                    subQuadratCode,
                    1, null
                )
                // The merge below runs inside the Rx callback, so its database writes and the
                // blocking track lookup happen on that thread.
                fetchSelleNexRecordPage(
                    current,
                    pageSize,
                    groundUuid,
                    quadratUuid,
                    formId,
                    subQuadratCode
                ) { data, message ->
                    val page = message != null || data?.hasNextPage() == true
                    // Example: with pending local uuid A and server page 2 holding [A, B], only B
                    // is kept. On page 1 all server rows pass, and recordToAdapterRecord drops A
                    // because localItems are passed there.
                    val remoteList = data?.dataList?.filter { dto -> current == 1 || (localItems?.none { it.uuid == dto.uuid } ?: true) }
                    val records = recordToAdapterRecord(if (current == 1) localItems else null, remoteList)
                    // mapNotNull drops adapter items without a record. The callback gets local
                    // items first, then server items.
                    callback?.invoke(records.mapNotNull { it.record })
                    // The third argument reports success, meaning no error message was returned.
                    recordList.postValue(
                        SelleNexRecordListAdapterData(
                            records.toMutableList(),
                            page,
                            message == null
                        )
                    )
                }
            }
        }
    }

    /**
     * Detail loader with two paths. With a uuid, it shows an existing record together with its
     * sub-quadrat, species and ground. Without a uuid, it prepares a new record: the ground, code
     * defaults and, for formId "1", the highest treeSn.
     */
    fun getSelleNexRecord(
        uuid: String?,
        groundUuid: String,
        quadratUuid: String,
        formId: String,
        subQuadratCode: Int?
    ) {
        // A null or empty uuid makes fetchSelleNexRecord call back immediately with arg_exception.
        // The new-record path therefore never waits on the network, and the same applies when
        // offline.
        fetchSelleNexRecord(
            uuid ?: "",
            groundUuid,
            quadratUuid,
            formId
        ) { data, message ->
            if (data != null) {
                // A fetched record is written with flag false before the launch below, so the
                // local read picks up the server version.
                model.deleteRecords(mutableListOf(SelleNexRecordDTO.toTable(data)), false)
            }
            viewModelScope.launch(Dispatchers.IO) {
                val adapterData = SelleNexRecordAdapterData(null)
                if (!TextUtils.isEmpty(uuid)) {
                    val record = if (TextUtils.isEmpty(
                            uuid
                        )
                    ) null else model.findGroundByUuid2(uuid ?: "")
                    // The record is read from the local table, not from the fetched DTO, so this
                    // path also works offline.
                    if (record == null) {
                        recordDetail.postValue(adapterData)
                        return@launch
                    }
                    //设置亚表
                    if (record.subQuadratCode != null) {
                        // The sub-quadrat is matched on the record's own groundUuid and
                        // quadratUuid, but on the caller's formId.
                        val quadratSub = model.findGroundQuadrat(
                            record.groundUuid ?: "",
                            record.quadratUuid ?: "",
                            record.subQuadratCode!!,
                            formId
                        )
                        if (quadratSub != null) {
                            adapterData.quadratSub = SelleNexQuadratSubDTO.toDTO(quadratSub)
                        }
                    }
                    if (!TextUtils.isEmpty(record.speciesId)) {
                        // Species are resolved within the forest site collection. The first match
                        // is used; with no match, the value stays null.
                        val species = model.listByFilter(
                            listOf(record.speciesId!!),
                            CollectionRepository.getForestSiteCollection().id
                        )
                        adapterData.primarySpecies = species.firstOrNull()
                    }
                    if (!TextUtils.isEmpty(record.speciesHostId)) {
                        val species = model.listByFilter(
                            listOf(record.speciesHostId!!),
                            CollectionRepository.getForestSiteCollection().id
                        )
                        adapterData.secondarySpecies = species.firstOrNull()
                    }
                    val dto = SelleNexRecordDTO.toDTO(record)
                    adapterData.record = dto
                    // Here the ground is looked up by the record's groundUuid, not by the
                    // groundUuid argument.
                    val recordGround = model.findLocalRecord(record.groundUuid ?: "")
                    if (recordGround != null) {
                        adapterData.ground = SelleNexGroundDTO.toDTO(recordGround)
                    }
                    recordDetail.postValue(
                        adapterData
                    )
                } else {
                    // New-record path: without a local ground, an empty adapterData is posted and
                    // no code defaults are computed.
                    val ground = model.findLocalRecord(groundUuid)
                    if (ground == null) {
                        recordDetail.postValue(adapterData)
                        return@launch
                    }
                    val dto =(ground)
                    adapterData.ground =SelleNexGroundDTO.toDTO(dto)
                    val prefixBean = model.findDefaultEntry()
                    // An empty prefix means remark falls back to the cached userCode and note
                    // falls back to the empty string.
                    val recordPrefix = prefixBean?.recordCodePrefix ?: ""
                    val codeCache = model.getCodeCache(
                        groundUuid,
                        quadratUuid,
                        formId,
                        subQuadratCode,
                        null, 0
                    )
                    adapterData.remark =
                        if (TextUtils.isEmpty(recordPrefix)) codeCache.userCode else recordPrefix
                    // The next display index is the cached maxCode + 1, capped at
                    // TimeoutConfig.timeout. Example: with maxCode 4 and a larger cap it becomes
                    // 5; once maxCode reaches the cap, it stays at the cap.
                    adapterData.displayIndex =
                        if (codeCache.maxCode >= TimeoutConfig.timeout) TimeoutConfig.timeout else codeCache.maxCode + 1
                    val lastCodeCache = model.computeNextCode(
                        groundUuid,
                        quadratUuid,
                        formId,
                        subQuadratCode,
                        null, 0
                    )
                    // Follows the same capped +1 rule, but uses computeNextCode instead of
                    // getCodeCache.
                    adapterData.pageNumber =
                        if (lastCodeCache.maxCode >= TimeoutConfig.timeout) TimeoutConfig.timeout else lastCodeCache.maxCode + 1
                    adapterData.note =
                        if (!TextUtils.isEmpty(lastCodeCache.userCode)) lastCodeCache.userCode else recordPrefix

                    // Only formId "1" needs the tree sequence scan. Every other form posts the
                    // defaults at once.
                    if (formId != "1") {
                        recordDetail.postValue(adapterData)
                    } else {
                        // This reuses the local paged loader with one unbounded page and
                        // quadratUuid "", so it also posts a recordList event in addition to the
                        // detail result.
                        getSelleNexRecord(
                            1,
                            Int.MAX_VALUE,
                            groundUuid,
                            "",
                            formId,
                            null,
                            false
                        ) { records ->
                            if (records != null) {
                                for (r in records) {
                                    if (!TextUtils.isEmpty(r.treeSn)) {
                                        // treeSn must hold integer text, because toInt throws
                                        // otherwise. Example: starting from 0, the values "3",
                                        // "12" and "" yield position 12, and empty values are
                                        // skipped.
                                        if (r.treeSn!!.toInt() > adapterData.position) {
                                            adapterData.position = r.treeSn!!.toInt()
                                        }
                                    }
                                }
                            }
                            // Posted from inside the callback, so the detail arrives only after
                            // the whole local scan.
                            recordDetail.postValue(adapterData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Connectivity is checked first, then the uuid. Either failure calls back synchronously with a
     * localized message and sends no request.
     */
    fun fetchSelleNexRecord(
        uuid: String,
        groundUuid: String? = null,
        quadratUuid: String? = null,
        formId: String? = null,
        subQuadratCode: Int? = null,
        callback: (quadrat: SelleNexRecordDTO?, exception: String?) -> Unit
    ) {
        if (!NetworkUtils.isConnected()) {
            callback.invoke(null, Utils.getApp().getString(R.string.net_invalidate))
            return
        }
        if (TextUtils.isEmpty(uuid)) {
            callback.invoke(null, Utils.getApp().getString(R.string.arg_exception))
            return
        }

        // The detail caller does not pass subQuadratCode, so null is sent on that path.
        model.getSelleNexRecord(
            model.getSessionSecret(),
            model.getSessionSecret(),
            uuid,
            groundUuid ?: "",
            quadratUuid ?: "",
            formId ?: "",
            subQuadratCode
        )
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(FetchRecordCallback(callback))
    }

    /**
     * Unlike the two fetchers above, this one does no connectivity check; every outcome arrives
     * through FetchRecordPageCallback.
     */
    fun fetchSelleNexRecordPage(
        pageNum: Int,
        pageSize: Int,
        groundUuid: String?,
        quadratUuid: String?,
        formId: String?,
        subQuadratCode: Int?,
        callback: (data: RecordsPageBean<SelleNexRecordDTO>?, exception: String?) -> Unit
    ) {
        model.getSelleNexRecordPage(
            model.getSessionSecret(),
            model.getSessionSecret(),
            pageNum,
            pageSize,
            groundUuid ?: "",
            quadratUuid ?: "",
            formId ?: "",
            subQuadratCode
        )
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(FetchRecordPageCallback(callback))
    }

    /**
     * Builds list items in two passes: first it collects distinct keys from local and server rows,
     * then it resolves all keys with one lookup per kind and attaches the results to each item.
     * Local items come first and carry sync == 1 and a true fourth flag; server items carry false
     * for both.
     */
    private fun recordToAdapterRecord(
        dbRecords: List<SelleNexRecord>?,
        netRecords: List<SelleNexRecordDTO>?
    ): List<SelleNexRecordAdapterData> {
        val items = arrayListOf<SelleNexRecordAdapterData>()
        val dbRecordCodes = arrayListOf<String>()
        val dbCreateUsers = arrayListOf<String>()
        val speceisCodes = arrayListOf<String>()
        val dbGroundCodes = arrayListOf<String>()
        val trackUuidList = arrayListOf<String>()
        // Keys are collected from every local row, including deleted ones, although deleted rows
        // get no item.
        dbRecords?.forEach {
            if (!trackUuidList.contains(it.trackUuid)) {
                trackUuidList.add(it.trackUuid ?: "")
            }
            // Every local uuid is recorded here, including deleted rows, so a pending delete still
            // suppresses the matching server row below.
            dbRecordCodes.add(it.uuid ?: "")
            if (!dbCreateUsers.contains(it.create_user)) {
                dbCreateUsers.add(it.create_user ?: "")
            }
            if (!TextUtils.isEmpty(it.speciesId) && !speceisCodes.contains(it.speciesId)) {
                speceisCodes.add(it.speciesId ?: "")
            }
            if (!TextUtils.isEmpty(it.speciesHostId) && !speceisCodes.contains(it.speciesHostId)) {
                speceisCodes.add(it.speciesHostId ?: "")
            }
            if (!dbGroundCodes.contains(it.groundUuid)) {
                dbGroundCodes.add(it.groundUuid ?: "")
            }
            if (it.is_deleted != 1) {
                items.add(
                    SelleNexRecordAdapterData(
                        SelleNexRecordDTO.toDTO(it),
                        it.sync == 1,
                        null,
                        true
                    )
                )
            }
        }
        // The keys of a server row are only collected when no local row shares its uuid. Its track
        // uuid, however, is collected in every case.
        netRecords?.forEach {
            if (!trackUuidList.contains(it.trackUuid)) {
                trackUuidList.add(it.trackUuid ?: "")
            }
            if (!dbRecordCodes.contains(it.uuid)) {
                items.add(
                    SelleNexRecordAdapterData(
                        it,
                        false,
                        null,
                        false
                    )
                )
                if (!dbCreateUsers.contains(it.createUser)) {
                    dbCreateUsers.add(it.createUser ?: "")
                }
                if (!TextUtils.isEmpty(it.speciesId) && !speceisCodes.contains(it.speciesId)) {
                    speceisCodes.add(it.speciesId ?: "")
                }
                if (!TextUtils.isEmpty(it.speciesHostId) && !speceisCodes.contains(it.speciesHostId)) {
                    speceisCodes.add(it.speciesHostId ?: "")
                }
                if (!dbGroundCodes.contains(it.groundUuid)) {
                    dbGroundCodes.add(it.groundUuid ?: "")
                }
            }
        }
        //物种
        val speciesMap = hashMapOf<String?, SpeciesUiModel>()
        // The species lookup is skipped when no row names a species. Absent species then give null
        // from the map.
        if (speceisCodes.isNotEmpty()) {
            val species = model.listByFilter(
                speceisCodes,
                CollectionRepository.getForestSiteCollection().id
            )
            species?.forEach { speciesMap.put(it.speciesId, it) }
        }
        // Every server row passed in is handed to deleteRecords with flag false, the same call
        // getSelleNexRecord uses to store fetched rows, including rows that were hidden by a local
        // uuid.
        model.deleteRecords(SelleNexRecordDTO.toTables(netRecords).toMutableList(), false)
        //创建人
        val userMap = hashMapOf<String?, Contact>()
        val users = model.findNamedUsers(dbCreateUsers, null)
        users?.forEach { userMap[it.contacts_id] = it }
        //样方组
        val groupsMap = hashMapOf<String?, SelleNexGround>()
        val groups = model.findByUuids(dbGroundCodes)
        groups?.forEach { groupsMap[it.uuid] = it }
        //轨迹
        val trackMap = hashMapOf<String?, TrackEntity2>()
        if (trackUuidList.isNotEmpty()) {
            // runBlocking blocks the calling thread until TrackApi returns. This method must
            // therefore never run on the main thread, and every caller here calls it from IO or Rx
            // callbacks.
            val tracks = runBlocking {
                val service = ServiceRegistry.requireService(TrackApi::class.java)
                service.getTracksByIds(trackUuidList)
            }
            val trackList = TrackConverter.toTrackTableList(tracks)
            trackList.forEach { trackMap[it.uuid] = it }
        }
        
        // A null id is looked up as "", which matches nothing unless a lookup returned that key.
        // Items without a match keep null, and ground is left untouched when not found.
        items.forEach {
            it.createUser = userMap[it.record?.createUser ?: ""]
            it.primarySpecies = speciesMap[it.record?.speciesId ?: ""]
            it.secondarySpecies = speciesMap[it.record?.speciesHostId ?: ""]
            val ground = groupsMap[it.record?.groundUuid ?: ""]
            if (ground != null) {
                it.ground = SelleNexGroundDTO.toDTO(ground)
            }
            it.dbRecord = trackMap[it.record?.trackUuid ?: ""]
        }
        return items
    }

    /**
     * Stores the record as given, with flag true, and does not set sync itself, so any pending
     * marker must already be on the DTO.
     */
    fun saveSelleNexRecord(dto: SelleNexRecordDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            val dbRecord = SelleNexRecordDTO.toTable(dto)
            if (dbRecord != null) {
                model.deleteRecords(mutableListOf(dbRecord), true)
                //样方状态修改
                val ground = model.findGroundByUuid(dto.quadratUuid ?: "")
                if (ground != null) {
                    // Status 2 is set unconditionally, because the quadrat holds at least this
                    // record after the save.
                    ground.status = 2
                    ground.update_time = DateTimeUtils.getNowDateTime()
                    model.syncItems(listOf(ground), true)
                }
                // 立即触发上传检查
                com.elranix.lib_base.sync.SyncUploadManager.forceCheckUpload()
                savedRecord.postValue(dto)
            }
        }
    }

    /**
     * Nothing is written when there is no sub-quadrat row and canopyDensity is null. Example: with
     * no row and value 40, a new row with a fresh uuid is created; with an existing row, only its
     * density and update fields change.
     */
    fun updateQuadratSubCanopyDensity(
        groundUuid: String,
        quadratUuid: String,
        subQuadratNum: Int?,
        formId: String,
        canopyDensity: Int?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val template =
                model.findGroundQuadrat(groundUuid, quadratUuid, subQuadratNum, formId)
            if (template != null || canopyDensity != null) {
                var quadratSub = SelleNexQuadratSubDTO()
                quadratSub.uuid = CommonUtils.generateUuid()
                quadratSub.groundUuid = groundUuid
                quadratSub.quadratUuid = quadratUuid
                quadratSub.subQuadratCode = subQuadratNum
                quadratSub.formId = formId
                quadratSub.uuid = CommonUtils.generateUuid()
                quadratSub.createUser = UserCache.userId
                quadratSub.createTime = DateTimeUtils.getNowDateTime()
                // 已有亚样方时以本地数据为准
                if (template != null) {
                    // The existing row replaces the fresh DTO completely, so the uuid and creation
                    // fields of that row are kept.
                    quadratSub = SelleNexQuadratSubDTO.toDTO(template)
                }
                quadratSub.quadratCanopyDensity = canopyDensity
                quadratSub.sync = 1
                quadratSub.updateTime = DateTimeUtils.getNowDateTime()
                quadratSub.updateUser = UserCache.userId
                // sync = 1 above marks the row for upload. It is stored with flag true, and the
                // upload check that follows picks it up.
                model.deleteEntries(mutableListOf<SelleNexQuadratSub?>(SelleNexQuadratSubDTO.toTable(quadratSub)), true)
                // 立即触发上传检查
                com.elranix.lib_base.sync.SyncUploadManager.forceCheckUpload()
            }
        }
    }

    /**
     * Works exactly like updateQuadratSubCanopyDensity, but the only field it sets is
     * quadratCoverage.
     */
    fun updateQuadratSubCoverage(
        groundUuid: String,
        quadratUuid: String,
        subQuadratNum: Int?,
        formId: String,
        quadratCoverage: Int?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val template =
                    model.findGroundQuadrat(groundUuid, quadratUuid, subQuadratNum, formId)
            if (template != null || quadratCoverage != null) {
                var quadratSub = SelleNexQuadratSubDTO()
                quadratSub.uuid = CommonUtils.generateUuid()
                quadratSub.groundUuid = groundUuid
                quadratSub.quadratUuid = quadratUuid
                quadratSub.subQuadratCode = subQuadratNum
                quadratSub.formId = formId
                quadratSub.uuid = CommonUtils.generateUuid()
                quadratSub.createUser = UserCache.userId
                quadratSub.createTime = DateTimeUtils.getNowDateTime()
                // 已有亚样方时以本地数据为准
                if (template != null) {
                    quadratSub = SelleNexQuadratSubDTO.toDTO(template)
                }
                quadratSub.quadratCoverage = quadratCoverage
                quadratSub.sync = 1
                quadratSub.updateTime = DateTimeUtils.getNowDateTime()
                quadratSub.updateUser = UserCache.userId
                model.deleteEntries(mutableListOf<SelleNexQuadratSub?>(SelleNexQuadratSubDTO.toTable(quadratSub)), true)
                // 立即触发上传检查
                com.elranix.lib_base.sync.SyncUploadManager.forceCheckUpload()
            }
        }
    }

    /**
     * Adapts the ApiObserver result to the (data, message) callback. A response that is ok but has
     * null data arrives as (null, null), and a null error message is passed through as null.
     */
    private class FetchQuadratSubCallback(private val callback: (quadratSub: SelleNexQuadratSubDTO?, exception: String?) -> Unit) :
        ApiObserver<BaseBean<SelleNexQuadratSubDTO>>() {
        override fun onFailed(errorMessage: String?, code: Int?) {
            callback.invoke(null, errorMessage)
        }

        override fun onSuccess(t: BaseBean<SelleNexQuadratSubDTO>) {
            if (t.ok()) {
                callback.invoke(t.data, null)
            } else {
                callback.invoke(null, t.msg)
            }
        }
    }

    /**
     * Behaves like FetchQuadratSubCallback, but for a single record.
     */
    private class FetchRecordCallback(private val callback: (quadrat: SelleNexRecordDTO?, exception: String?) -> Unit) :
        ApiObserver<BaseBean<SelleNexRecordDTO>>() {
        override fun onFailed(errorMessage: String?, code: Int?) {
            callback.invoke(null, errorMessage)
        }

        override fun onSuccess(t: BaseBean<SelleNexRecordDTO>) {
            if (t.ok()) {
                callback.invoke(t.data, null)
            } else {
                callback.invoke(null, t.msg)
            }
        }
    }

    /**
     * Replaces null messages with "", so every failure reaches the callback with a non-null
     * message, and the paged loader uses message != null as its failure test.
     */
    private class FetchRecordPageCallback(
        private val callback: (
            data: RecordsPageBean<SelleNexRecordDTO>?,
            exception: String?
        ) -> Unit
    ) :
        ApiObserver<BaseBean<RecordsPageBean<SelleNexRecordDTO>>>() {
        override fun onFailed(errorMessage: String?, code: Int?) {
            callback.invoke(null, errorMessage ?: "")
        }

        override fun onSuccess(t: BaseBean<RecordsPageBean<SelleNexRecordDTO>>) {
            if (t.ok()) {
                callback.invoke(t.data, null)
            } else {
                callback.invoke(null, t.msg ?: "")
            }
        }
    }
}
