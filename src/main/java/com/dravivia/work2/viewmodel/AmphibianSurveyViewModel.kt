/*
 * Backs the amphibian survey screens by loading, merging, saving, deleting and configuring survey
 * records, and delivers each outcome through its own SingleLiveEvent field. Requests go either to
 * the repository's local tables on Dispatchers.IO or to Rx network calls whose observers post
 * results. List and detail loads both attach the creator contact, species and track to each
 * record. For lists, amphibianSurveyRecordDataWrap merges local rows first, then adds remote rows
 * whose uuid is not already present. Config calls always post the same ManagerConfigResult object,
 * so the observer reads its flags to learn which steps succeeded.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.collection.CollectionRepository
import app.config.TimeoutConfig
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.AmphibianSurveyListVO
import app.survey.AmphibianSurveyRecordAdapterVO
import app.survey.ManagerConfigResult
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.EsaTrack
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.repository.EsaTrackRepository
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 两栖调查 ViewModel
 */
class AmphibianSurveyViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Built lazily, so the repository is only created on the first getEsaTrackPage call.
     */
    private val esaTrackRepository by lazy { EsaTrackRepository() }

    /** 调查记录列表 */
    val surveyList = SingleLiveEvent<AmphibianSurveyListVO>()

    /** 调查记录详情 */
    val recordDetail = SingleLiveEvent<AmphibianSurveyRecordAdapterVO>()

    /** 提交单个记录成功 */
    val submittedRecord = SingleLiveEvent<AmphibianSurveyRecordDTO>()

    /** 提交多个记录成功 */
    val batchSaved = SingleLiveEvent<Boolean>()

    /** 删除结果 */
    val deleteResult = SingleLiveEvent<Boolean>()

    /** 字典列表 */
    val dictList = SingleLiveEvent<List<SystemDict>>()

    /** 管理人员信息 */
    val managerInfo = SingleLiveEvent<PlantCollectionManagerVO?>()

    /** 配置图鉴+管理员结果 **/
    val managerConfigResult = SingleLiveEvent<ManagerConfigResult>()

    /**
     * Receives the whole response on success, including responses whose ok() is false, and null
     * only when the request itself fails.
     */
    val esaTrackPage = SingleLiveEvent<BaseBean<RecordsPageBean<EsaTrack>>?>()


    /** 合并本地与远程记录，并关联创建人、物种与轨迹 */
    private fun amphibianSurveyRecordDataWrap(
        localRecords: List<AmphibianSurveyRecord>?,
        remoteRecords: List<AmphibianSurveyRecordDTO>?
    ): MutableList<AmphibianSurveyRecordAdapterVO>? {
        // Local rows are added before remote ones, so adapterVOs keeps local order first and the
        // later drop in getAmphibianSurveyRecords can cut them off by count.
        val adapterVOs = ArrayList<AmphibianSurveyRecordAdapterVO>()
        // Only local uuids are collected here; a remote row whose uuid appears in this list is
        // skipped, so the local copy wins over the remote one.
        val recordUuids = ArrayList<String>()
        val createUserIds = ArrayList<String>()
        val speciesIds = ArrayList<String>()
        val startTime = System.currentTimeMillis()
        val trackIds = ArrayList<String>()

        // Track and species ids are de-duplicated with contains checks so each id is queried once;
        // empty ids are left out.
        localRecords?.forEach {
            val trackUuid = it.trackUuid ?: ""
            if (!TextUtils.isEmpty(trackUuid) && !trackIds.contains(trackUuid)) {
                trackIds.add(trackUuid)
            }
            val speciesId = it.speciesId ?: ""
            if (!TextUtils.isEmpty(speciesId) && !speciesIds.contains(speciesId)) {
                speciesIds.add(speciesId)
            }
            val uuid = it.uuid ?: ""
            recordUuids.add(uuid)

            if (!createUserIds.contains(it.create_user))
                createUserIds.add(it.create_user ?: "")

            // Local rows are flagged as synced only when their sync column is 1; remote rows added
            // below are always flagged false.
            val vo = AmphibianSurveyRecordDTO.toDTO(it)
            adapterVOs.add(
                AmphibianSurveyRecordAdapterVO(
                    vo, it.sync == 1, null
                )
            )
        }
        // Keyed by track uuid; tracks embedded in remote rows go in first, and tracks fetched for
        // local rows overwrite any entry with the same uuid.
        val trackEntityMap = HashMap<String?, TrackEntity2>()
        remoteRecords?.forEach {

            val speciesId = it.speciesId ?: ""
            if (!TextUtils.isEmpty(speciesId) && !speciesIds.contains(speciesId))
                speciesIds.add(speciesId)

            // Remote rows that match a local uuid still add their species id above and their
            // embedded track below, so they can enrich other records.
            if (!recordUuids.contains(it.uuid)) {
                adapterVOs.add(
                    AmphibianSurveyRecordAdapterVO(
                        it, false, null
                    )
                )
                if (!createUserIds.contains(it.createUser))
                    createUserIds.add(it.createUser ?: "")
            }
            it.dataTrack?.let { trackTable ->
                val uuid = trackTable.uuid ?: ""
                trackEntityMap[uuid] = TrackVO.toTrackTable(trackTable)
            }
        }
        // The remote rows are written into the local table with the flag false before any lookup,
        // so a later local query can return them.
        model.localSource.saveOrUpdateAmphibianSurveyRecords(AmphibianSurveyRecordDTO.toTables(remoteRecords?.toMutableList()), false)
        val contactMap = HashMap<String?, Contact>()
        // One batch query for all creators; the resulting map is keyed by contacts_id and matched
        // against each record's createUser.
        val contacts = model.findNamedUsers(createUserIds, null)
        contacts?.forEach {
            contactMap[it.contacts_id] = it
        }
        Log.e(
            tag,
            "=getContactsDetailData==" + (System.currentTimeMillis() - startTime) + "==="
        )

        val speciesMap = hashMapOf<String?, SpeciesUiModel>()
        // Species are fetched in one query limited to the amphibian collection; only the first row
        // per speciesId is kept, so duplicates from the query cannot replace it.
        if (speciesIds.isNotEmpty()) {
            // 一次查询所有物种
            val entities = model.listByFilter(speciesIds, CollectionRepository.getAmphibianCollection().id)?.let { entity ->
                val seen = HashSet<String?>()
                val speciesEntities = ArrayList<SpeciesUiModel>()
                entity.forEach {
                    if (seen.add(it.speciesId)) {  // add() returns true only if not already present
                        speciesEntities.add(it)
                    }
                }
                speciesEntities
            }
            entities?.forEach {
                speciesMap[it.speciesId] = it
            }

        }
        if (trackIds.isNotEmpty()) {
            // runBlocking holds the current thread until the track service returns, so the join
            // below always sees the fetched tracks.
            val trackDTOList = runBlocking {
                ServiceRegistry.requireService(TrackApi::class.java).getTracksByIds(trackIds)
            }
            TrackConverter.toTrackTableList(trackDTOList).forEach {
                trackEntityMap[it.uuid] = it
            }
        }
        // Final join: a record whose creator, species or track key is missing or empty gets null
        // for that field, because "" never matches a stored key.
        adapterVOs.forEach {
            val createUser = it.vo?.createUser ?: ""
            it.createUser = contactMap[createUser]

            val speciesId = it.vo?.speciesId ?: ""
            it.species = speciesMap[speciesId]
            val trackUuid = it.vo?.trackUuid ?: ""
            it.localRecord = trackEntityMap[trackUuid]
        }
        return adapterVOs
    }



    /** 删除记录 **/
    fun deleteRecord(vo: AmphibianSurveyRecordDTO) {
        // The session secret is passed twice, as the first two arguments of the delete request.
        model.deleteAmphibianSurveyRecord(
            model.getSessionSecret(),
            model.getSessionSecret(),
            vo.uuid ?: ""
        )
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(s: String?, integer: Int?) {
                    deleteResult.postValue(false)
                    ToastUtils.showLong("删除失败：${s ?: ""}")
                }

                override fun onSuccess(t: BaseBean<Boolean>) {
                    // Success requires both ok() and data == true; an ok response carrying false
                    // or null counts as a failure and shows the server message.
                    if (t.ok() && t.data == true) {
                        // The deleted record is written back through saveTrackItem only after the
                        // server confirms the delete.
                        model.saveTrackItem(AmphibianSurveyRecordDTO.toTable(vo))
                        deleteResult.postValue(true)
                    } else {
                        deleteResult.postValue(false)
                        ToastUtils.showLong("删除失败：${t.msg ?: ""}")
                    }
                }
            })
    }


    /** 获取调查详情 */
    fun getAmphibianSurveyRecordDetail(uuid: String?, trackUuid: String? = null) {
        // Three paths in order: an empty uuid builds a blank new record, a uuid found locally
        // returns the local record, and anything else falls through to the remote fetch.
        viewModelScope.launch(Dispatchers.IO) {
            val adapterRecord = AmphibianSurveyRecordAdapterVO(null)
            if (TextUtils.isEmpty(uuid)) {
                // The next code is read before the prefix check, since its userCode is the
                // fallback remark and its maxCode sets pageIndex.
                val code = model.nextRecordCode2()
                val managerConfigVO = model.findDefaultEntry()
                val recordCodePrefix = managerConfigVO?.recordCodePrefix ?: ""
                // A configured recordCodePrefix takes priority; only when it is empty does the
                // generated userCode become the remark.
                if (TextUtils.isEmpty(recordCodePrefix)) {
                    //给默认codecode
                    adapterRecord.remark = code.userCode
                } else {
                    adapterRecord.remark = recordCodePrefix
                }
                // pageIndex is one past the highest existing code, capped at
                // TimeoutConfig.timeout; for example, with maxCode 4 and a higher cap it becomes
                // 5, and once maxCode reaches the cap it stays at the cap.
                adapterRecord.pageIndex =
                    if (code.maxCode >= TimeoutConfig.timeout) TimeoutConfig.timeout else code.maxCode + 1
                // When a track uuid is given, the local record already linked to that track is
                // attached, so the new form can start from it.
                if (!TextUtils.isEmpty(trackUuid)) {
                    val amphibianSurveyRecord =
                        model.findRecordByTrackUuid(trackUuid ?: "")
                    adapterRecord.localSurvey = amphibianSurveyRecord
                }
                recordDetail.postValue(adapterRecord)
                return@launch
            }
            val record = model.findAreaByUuid(uuid ?: "")
            var speciesEntity: SpeciesUiModel? = null
            // The let block ends with return@launch, so the remote fetch below only runs when no
            // local record is found.
            record?.let {
                if (!TextUtils.isEmpty(it.speciesId)) {
                    speciesEntity =
                        model.listByFilter(listOf(it.speciesId), CollectionRepository.getAmphibianCollection().id)?.firstOrNull()
                }

                val createUser = it.create_user ?: ""
                val entries = model.findNamedUsers(listOf(createUser), null)
                val contactsEntity = entries?.firstOrNull()

                /**
                 * The final true marks this detail as coming from the local table; the remote path
                 * below leaves that argument out.
                 */
                var recordAdapterVO = AmphibianSurveyRecordAdapterVO(
                    AmphibianSurveyRecordDTO.toDTO(it),
                    it.sync == 1,
                    contactsEntity,
                    speciesEntity,
                    true
                )
                recordDetail.postValue(recordAdapterVO)
                return@launch
            }
            // speciesEntity is reused inside the callback; species and creator lookups then run in
            // whatever thread delivers the callback.
            fetchRemoteRecord(uuid ?: "") { record ->
                if (record == null) {
                    /**
                     * A failed or not-ok fetch posts null, so observers must treat a null detail
                     * as "not found".
                     */
                    recordDetail.postValue(null)
                    return@fetchRemoteRecord
                }
                if (!TextUtils.isEmpty(record.speciesId)) {
                    speciesEntity =
                        model.listByFilter(listOf(record.speciesId!!), CollectionRepository.getAmphibianCollection().id)?.firstOrNull()
                }

                val createUser = record.createUser ?: ""
                val entries = model.findNamedUsers(listOf(createUser), null)
                val contactsEntity = entries?.firstOrNull()
                recordDetail.postValue(
                    AmphibianSurveyRecordAdapterVO(
                        record,
                        false,
                        contactsEntity,
                        speciesEntity
                    )
                )
            }
        }

    }

    /**
     * Failure, a not-ok response and success all invoke the callback exactly once; the first two
     * pass null.
     */
    private fun fetchRemoteRecord(uuid: String, callback: ((AmphibianSurveyRecordDTO?) -> Unit)?) {
        model.getAmphibianSurveyRecord(
            model.getSessionSecret(),
            model.getSessionSecret(),
            uuid
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<AmphibianSurveyRecordDTO>>() {
                override fun onFailed(s: String?, integer: Int?) {
                    callback?.invoke(null)
                }

                override fun onSuccess(t: BaseBean<AmphibianSurveyRecordDTO>) {
                    if (t.ok()) {
                        callback?.invoke(t.data)
                    } else {
                        callback?.invoke(null)
                    }
                }
            })
    }

    /** 获取管理人员 **/
    fun loadPlantManager(showNotReadyTips: Boolean = false) {
        model.getAmphibianSurveyRecordManager(
            model.getSessionSecret(),
            model.getSessionSecret()
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<PlantCollectionManagerVO>>() {
                override fun onFailed(s: String?, integer: Int?) {
                    // Toasts appear only when showNotReadyTips is true; managerInfo is posted
                    // either way so silent callers still get a result.
                    if (showNotReadyTips)
                        showErrorToast("获取管理员信息失败：${s ?: ""}")
                    managerInfo.postValue(null)
                }

                override fun onSuccess(t: BaseBean<PlantCollectionManagerVO>) {
                    if (t.ok()) {
                        // An ok response is posted even when data is null; the "not configured"
                        // toast only fires when there is no manager data or its
                        // investigationManagerVO list is null or empty.
                        managerInfo.postValue(t.data)
                        if (t.data == null || t.data?.investigationManagerVO.isNullOrEmpty()) {
                            if (showNotReadyTips)
                                showNormalToast("管理人员未配置")
                        }
                    } else {
                        if (showNotReadyTips)
                            showErrorToast("获取管理员信息失败：${t.msg ?: ""}")
                        managerInfo.postValue(null)
                    }
                }
            })
    }

    /** 获取记录列表 **/
    fun getAmphibianSurveyRecords(pageIndex: Int, pageSize: Int, isRemote: Boolean) {
        if (!isRemote) {
            // The local branch reads one page straight from the local table and never touches the
            // network.
            viewModelScope.launch(Dispatchers.IO) {
                val localRecordList = arrayListOf<AmphibianSurveyRecord>()
                val entries = model.localSource.getAmphibianSurveyRecords(pageIndex, pageSize, null)
                entries?.let { localRecordList.addAll(it) }
                val voList = amphibianSurveyRecordDataWrap(localRecordList, null)
                val list = localRecordList.size ?: 0
                // A full page is taken to mean more may follow; with pageSize 20, 20 rows give
                // true and 19 give false.
                val hasNextPage = list >= pageSize
                surveyList.postValue(AmphibianSurveyListVO(voList, hasNextPage))
            }
            return
        }

        // All rows are read in one call (page 1, size Integer.MAX_VALUE) on the caller's thread
        // before the request. Only page 1 shows them; later pages merge them to skip remote rows
        // already shown, then drop them.
        val offlineRecords = model.listTrackRecords(1, Integer.MAX_VALUE, 1)

        // offlineRecords was read above before this request starts, so the callbacks below merge
        // against that snapshot.
        model.getAmphibianSurveyRecordPage(
            model.getSessionSecret(),
            model.getSessionSecret(),
            pageIndex,
            pageSize
        )
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object :
                ApiObserver<BaseBean<RecordsPageBean<AmphibianSurveyRecordDTO>>>() {
                override fun onFailed(s: String?, integer: Int?) {
                    val recordAdapterList = amphibianSurveyRecordDataWrap(if (pageIndex > 1) null else offlineRecords, null)
                    // On a failed request page 1 shows only the offline rows, and "more pages" is
                    // reported only when past page 1.
                    surveyList.postValue(AmphibianSurveyListVO(recordAdapterList, pageIndex > 1))
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<AmphibianSurveyRecordDTO>>) {
                    if (t.ok()) {
                        // Past page 1 the offline rows are merged only so remote rows with the
                        // same uuid are skipped, then dropped by count; for example, 3 offline
                        // rows plus 10 new remote rows give 13 items, and drop(3) leaves the 10
                        // remote ones.
                        val recordAdapterList = amphibianSurveyRecordDataWrap(offlineRecords, t.data?.dataList)?.let { if (pageIndex > 1) it.drop(offlineRecords?.size ?: 0) else it }
                        surveyList.postValue(
                            AmphibianSurveyListVO(
                                recordAdapterList,
                                t.data?.hasNextPage() ?: false
                            )
                        )
                    } else {
                        // A not-ok response shows offline rows on page 1 only, like onFailed, but
                        // always reports no further page.
                        val recordAdapterList = amphibianSurveyRecordDataWrap(if (pageIndex > 1) null else offlineRecords, null)
                        surveyList.postValue(AmphibianSurveyListVO(recordAdapterList, false))
                    }
                }
            })
    }

    fun getEsaTrackPage(pageNumber: Int, pageSize: Int) {
        // Unlike the record calls, this request carries no session secrets; the repository takes
        // only the page number and page size.
        esaTrackRepository.fetchEsaTrackPage(pageNumber, pageSize)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<EsaTrack>>>() {
                override fun onFailed(s: String?, integer: Int?) {
                    esaTrackPage.postValue(null)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<EsaTrack>>) {
                    esaTrackPage.postValue(t)
                }
            })
    }

    val speciesListEvent = SingleLiveEvent<List<SpeciesTable>?>()

    /** Species picked in the selector, read from the local species table of the given collection. */
    fun listByFilter(speciesIds: List<*>, collectionId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each id is turned into a string with toString, so a list of any element type is
            // accepted; a null element becomes the text "null".
            speciesListEvent.postValue(model.queryBySiteUuids(speciesIds.map { it.toString() }.toMutableList(), collectionId))
        }
    }

    /** 获取字典 **/
    fun getDictDatas(code: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null code is sent as an empty string.
            dictList.postValue(model.findLocalProjects(code ?: ""))
        }
    }

    /** 提交单个记录（DTO 输入） **/
    fun submitAmphibianSurveyRecord(vo: AmphibianSurveyRecordDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            // The record is stored locally with the flag true, and the same DTO is posted back
            // once the write returns.
            model.saveCollections(listOf(AmphibianSurveyRecordDTO.toTable(vo)), true)
            submittedRecord.postValue(vo)
        }
    }

    /** 配置图鉴 **/
    fun configCollection(collectionId: String, configResult: ManagerConfigResult) {
        // Calls approveAmphibianSurveyRecord with the collection id; every branch posts
        // configResult, and only full success sets configCollection.
        model.approveAmphibianSurveyRecord(
            model.getSessionSecret(),
            model.getSessionSecret(),
            collectionId
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(s: String?, integer: Int?) {
                    ToastUtils.showLong("配置图鉴失败：${s}")
                    managerConfigResult.postValue(configResult)
                }

                override fun onSuccess(t: BaseBean<Boolean>) {
                    // A not-ok response or false data is only logged here, with no toast, and
                    // configResult is posted with configCollection left unchanged.
                    if (t.ok() && t.data == true) {
                        ToastUtils.showLong("配置图鉴成功")
                        configResult.configCollection = true
                        managerConfigResult.postValue(configResult)
                    } else {
                        Log.e(tag, "====submitSoilManagers===onFailed=" + t.msg)
                        managerConfigResult.postValue(configResult)
                    }
                }
            })
    }

    /** 配置管理员 **/
    fun configManager(userIds: List<String>, configResult: ManagerConfigResult) {
        // Calls rejectAmphibianSurveyRecord with the user ids joined into one comma-separated
        // string by CommonUtils.joinStrings.
        model.rejectAmphibianSurveyRecord(
            model.getSessionSecret(),
            model.getSessionSecret(),
            CommonUtils.joinStrings(userIds, ",")
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(s: String?, integer: Int?) {
                    ToastUtils.showLong("配置管理员失败：${s}")
                    managerConfigResult.postValue(configResult)
                }

                override fun onSuccess(t: BaseBean<Boolean>) {
                    // Only ok() with data == true sets configManagerResult; any other outcome
                    // shows a toast and posts configResult unchanged, so callers can chain it
                    // after configCollection.
                    if (t.ok() && t.data == true) {
                        ToastUtils.showLong("配置管理员成功")
                        configResult.configManagerResult = true
                        managerConfigResult.postValue(configResult)
                    } else {
                        ToastUtils.showLong("配置管理员失败：${t.msg}")
                        managerConfigResult.postValue(configResult)
                    }
                }
            })
    }

    /** 提交多个记录（DTO 列表） **/
    fun submitAmphibianSurveyRecords(voList: List<AmphibianSurveyRecordDTO>) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = arrayListOf<AmphibianSurveyRecord>()
            voList.forEach {
                // Each DTO's updateTime is overwritten in place, so the caller's objects carry the
                // new timestamp too.
                it.updateTime = DateTimeUtils.getNowDateTime()
                list.add(AmphibianSurveyRecordDTO.toTable(it))
            }
            // All rows are saved in one call; an empty input list still reaches saveCollections
            // and still posts true.
            model.saveCollections(list, true)
            batchSaved.postValue(true)
        }
    }

}
