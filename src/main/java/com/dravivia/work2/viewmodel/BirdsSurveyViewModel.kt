/*
 * Loads, shows, deletes and submits bird survey records by joining rows from a local store with
 * rows from a remote service, and posts each outcome to one-shot SingleLiveEvent fields that the
 * UI observes. mergeRecordLists is the shared step. loadRecords feeds it local rows, remote rows
 * or both, and it writes new remote rows locally before attaching contact, species and track data
 * to every row. Detail loading prefers the local record and falls back to a remote fetch. Record
 * submissions only write to the local store and then signal completion, while deletes and manager
 * or collection settings go through remote calls with Rx observers. Work runs either on
 * viewModelScope IO coroutines or on Rx schedulers, so every result is published with postValue.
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
import app.survey.BirdSurveyRecordAdapterVO
import app.survey.BirdsSurveyListVO
import app.survey.ManagerConfigResult
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.EsaTrack
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.repository.EsaTrackPageRepository
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BirdsSurveyViewModel (application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    
    /**
     * Built on first use; only loadTrackPage reads it.
     */
    val trackRepository: EsaTrackPageRepository by lazy { EsaTrackPageRepository() }

    
    /**
     * Carries the merged rows plus the more-pages flag computed in loadRecords.
     */
    private val _recordsResult = SingleLiveEvent<BirdsSurveyListVO>()
    val recordsResult: SingleLiveEvent<BirdsSurveyListVO> get() = _recordsResult

    
    /**
     * Posts null when the remote detail fetch fails or the server reply is not ok.
     */
    private val _recordDetail = SingleLiveEvent<BirdSurveyRecordAdapterVO?>()
    val recordDetail: SingleLiveEvent<BirdSurveyRecordAdapterVO?> get() = _recordDetail

    
    /**
     * Echoes the submitted DTO once it has been written locally.
     */
    private val _submittedRecord = SingleLiveEvent<BirdSurveyRecordDTO?>()
    val submittedRecord: SingleLiveEvent<BirdSurveyRecordDTO?> get() = _submittedRecord

    
    /**
     * Public and mutable, unlike the other events; the shown code only ever posts true here.
     */
    val batchSubmitResult = SingleLiveEvent<Boolean>()

    
    /**
     * True only when the server reply is ok and its data is exactly true; every other outcome
     * posts false.
     */
    private val _deleteResult = SingleLiveEvent<Boolean>()
    val deleteResult: SingleLiveEvent<Boolean> get() = _deleteResult

    
    private val _dictDatas = SingleLiveEvent<List<SystemDict>>()
    val dictDatas: SingleLiveEvent<List<SystemDict>> get() = _dictDatas

    
    private val _managerInfo = SingleLiveEvent<PlantCollectionManagerVO?>()
    val managerInfo: SingleLiveEvent<PlantCollectionManagerVO?> get() = _managerInfo

    
    /**
     * Posts back the same ManagerConfigResult instance the caller passed in, on success and
     * failure alike, so an observer always receives an answer; only success flips one of its
     * flags.
     */
    private val _configResult = SingleLiveEvent<ManagerConfigResult>()
    val configResult: SingleLiveEvent<ManagerConfigResult> get() = _configResult

    
    /**
     * Null signals a failed page request.
     */
    private val _trackPage = SingleLiveEvent<BaseBean<RecordsPageBean<EsaTrack>>?>()
    val trackPage: SingleLiveEvent<BaseBean<RecordsPageBean<EsaTrack>>?> get() = _trackPage

    

    

    /**
     * 合并本地与远程记录，填充联系人/品种/轨迹信息
     *
     * @param tableDatas 本地 BirdSurveyRecord 列表
     * @param dtoDatas 远程 BirdSurveyRecordDTO 列表
     * @return 合并后的 BirdSurveyRecordAdapterVO 列表
     */
    private fun mergeRecordLists(
        tableDatas: List<BirdSurveyRecord>?,
        dtoDatas: List<BirdSurveyRecordDTO>?
    ): MutableList<BirdSurveyRecordAdapterVO> {
        // Local rows go in first, in their given order, followed by remote rows whose uuid is not
        // already local. This lets a local copy win over its remote twin.
        val results: MutableList<BirdSurveyRecordAdapterVO> = mutableListOf()

        // Local uuids, with null stored as "", used both to drop remote duplicates and to pick
        // which remote rows get saved locally.
        val uuids: MutableList<String> = mutableListOf()
        // Distinct creator ids, so contacts are fetched in one lookup instead of one per row.
        val createUsers: MutableList<String> = mutableListOf()
        val speciesIds: MutableList<String> = mutableListOf()

        System.currentTimeMillis()

        // Track ids are gathered only from local rows; remote rows bring their track inline
        // through dataTrack.
        val trackUuids: MutableList<String> = mutableListOf()

        tableDatas?.forEach {
            if (!TextUtils.isEmpty(it.trackUuid) && !trackUuids.contains(it.trackUuid)) trackUuids.add(it.trackUuid!!)
            if (!TextUtils.isEmpty(it.speciesId) && !speciesIds.contains(it.speciesId)) speciesIds.add(it.speciesId ?: "")
            uuids.add(it.uuid ?: "")
            if (!createUsers.contains(it.create_user)) createUsers.add(it.create_user ?: "")
            // A local sync value of 1 becomes true in the adapter's second argument; any other
            // value gives false.
            val entity = BirdSurveyRecordAdapterVO(BirdSurveyRecordDTO.toDTO(it), it.sync == 1, null)
            results.add(entity)
        }

        // Track uuid to TrackEntity2. It is filled from remote dataTrack first, then from fetched
        // tracks, which replace an entry with the same uuid.
        val hashMapOf = hashMapOf<String?, TrackEntity2>()

        dtoDatas?.forEach {
            if (!TextUtils.isEmpty(it.speciesId) && !speciesIds.contains(it.speciesId)) speciesIds.add(it.speciesId ?: "")
            // A remote row whose uuid matches a local row is not added, but its dataTrack below is
            // still recorded.
            if (!uuids.contains(it.uuid)) {
                results.add(BirdSurveyRecordAdapterVO(it, false, null))
                if (!createUsers.contains(it.createUser)) createUsers.add(it.createUser ?: "")
            }
            it.dataTrack?.let { vo ->
                hashMapOf[vo.uuid ?: ""] = TrackVO.toTrackTable(vo)
            }
        }

        // Remote rows without a local counterpart are written to the local store with false,
        // whereas submissions below pass true.
        model.localSource.saveOrUpdateBirdSurveyRecords(BirdSurveyRecordDTO.toTables(dtoDatas?.filter { !uuids.contains(it.uuid) }),false)

        val hashMap = hashMapOf<String?, Contact>()
        // Contacts are keyed by contacts_id and later matched against each row's createUser.
        val contacts = model.findNamedUsers(createUsers, null)
        contacts?.forEach { hashMap[it.contacts_id] = it }

        System.currentTimeMillis()

        val speciesHashMap = hashMapOf<String?, SpeciesUiModel>()
        // The species query is skipped when no ids were gathered. It is scoped to the bird
        // collection id, and distinctBy keeps the first model for each speciesId.
        if (speciesIds.isNotEmpty()) {
            val speciesTables = model.listByFilter(speciesIds, CollectionRepository.getBirdCollection().id)
            speciesTables?.distinctBy { speciesUi -> speciesUi.speciesId }?.forEach { speciesTable ->
                speciesHashMap[speciesTable.speciesId] = speciesTable
            }
        }
        if (trackUuids.isNotEmpty()) {
            // runBlocking holds the current thread until the remote track call returns, so this
            // method must not be called on the main thread; its callers use an IO coroutine or the
            // Rx observer thread.
            val remoteTracks = runBlocking {
                ServiceRegistry.requireService(TrackApi::class.java).getTracksByIds(trackUuids)
            }
            val dbTracks = TrackConverter.toTrackTableList(remoteTracks)
            dbTracks.forEach { track ->
                hashMapOf[track.uuid] = track!!
            }
        }

        // Final pass: each row receives its contact, species and track by key. A null id is looked
        // up as "", and a missing key leaves the field null.
        results.forEach {
            val user = hashMap[it.record?.createUser ?: ""]
            it.createUser = user
            val species = speciesHashMap[it.record?.speciesId ?: ""]
            it.species = species
            it.dbRecord =  hashMapOf[it.record?.trackUuid ?: ""]
        }
        return results
    }

    /**
     * 删除大鸟采集记录
     *
     * @param vo 待删除的记录 DTO
     */
    fun deleteRecord(vo: BirdSurveyRecordDTO) {
        // As in every remote call here, the session secret is passed as both of the first two
        // arguments, and the record is identified only by its uuid.
        model.updateBirdsSurveyRecord(model.getSessionSecret(), model.getSessionSecret(), vo.uuid ?: "")
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(message: String?, httpCode: Int?) {
                    deleteResult.postValue(false)
                    ToastUtils.showLong("删除失败："+(message ?: ""))
                }

                override fun onSuccess(data: BaseBean<Boolean>) {
                    if(data.ok() && data.data == true) {
                        // Only after the server confirms is the local row updated, by converting
                        // the DTO to a table row and passing it to saveSpecimenItem.
                        model.saveSpecimenItem(BirdSurveyRecordDTO.toTable(vo))
                        deleteResult.postValue(true)
                    }else {
                        deleteResult.postValue(false)
                        ToastUtils.showLong("删除失败："+(data.msg ?: ""))
                    }
                }
            })
    }
    /**
     * 加载 ESA 轨迹分页数据
     *
     * @param pageIndex 页码
     * @param pageSize 每页条数
     */
    fun loadTrackPage(pageIndex:Int,pageSize:Int) {
        // The loading transformer ties a loading indicator to this ViewModel for the duration of
        // the request.
        val singleObservable = trackRepository.fetchEsaTrackPage(pageIndex, pageSize)
        singleObservable.compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<EsaTrack>>>() {
                override fun onFailed(message: String?, httpCode: Int?) {
                    _trackPage.postValue(null)
                }

                override fun onSuccess(o: BaseBean<RecordsPageBean<EsaTrack>>) {
                    _trackPage.postValue(o)
                }
            })
    }

    /**
     * 根据 UUID 加载记录详情；uuid 为空时准备新建场景数据
     *
     * @param uuid 记录 UUID，为空则为新建
     */
    fun loadRecordDetail(uuid: String?, trackUuid: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null or empty uuid means a new record: a blank VO is filled with a default remark
            // and the next display index, and no lookup is done.
            if (TextUtils.isEmpty(uuid)) {
                val adapterVO = BirdSurveyRecordAdapterVO(null)
                val cache = model.nextTrackCode()
                val entry = model.findDefaultEntry()
                val recordCodePrefix = entry?.recordCodePrefix ?: ""
                // The default entry's recordCodePrefix wins when it is non-empty; otherwise the
                // cached userCode is used.
                adapterVO.remark = if (TextUtils.isEmpty(recordCodePrefix)) cache.userCode else recordCodePrefix
                // The next index is maxCode + 1, capped at TimeoutConfig.timeout. For example,
                // with maxCode 4 and a larger cap the result is 5, and once maxCode reaches the
                // cap the result stays at the cap.
                adapterVO.displayIndex = if (cache.maxCode < TimeoutConfig.timeout) cache.maxCode + 1 else TimeoutConfig.timeout
                // trackUuid is only consulted for new records, where it preloads the chosen track
                // into cacheEntry.
                if (!TextUtils.isEmpty(trackUuid)) {
                    val track = model.findFirstTrack(trackUuid!!)
                    adapterVO.cacheEntry = track
                }
                _recordDetail.postValue(adapterVO)
                return@launch
            }

            // A local hit answers entirely from the store and sets the adapter's fifth argument to
            // true; no network call is made.
            var localRecord = model.findTrack(uuid!!)
            var vo: BirdSurveyRecordAdapterVO
            var contact: Contact?
            if (localRecord != null) {
                var species: SpeciesUiModel? = null
                if (!TextUtils.isEmpty(localRecord.speciesId)) {
                    val speciesList = model.listByFilter(
                        listOf(localRecord.speciesId ?: ""),
                        CollectionRepository.getBirdCollection().id
                    )
                    species = speciesList?.firstOrNull()
                }
                contact = model.findNamedUsers(listOf(localRecord.create_user ?: ""), null)?.firstOrNull()
                vo = BirdSurveyRecordAdapterVO( BirdSurveyRecordDTO.toDTO(localRecord), localRecord.sync == 1, contact, species, true)
                _recordDetail.postValue(vo)
                return@launch
            }

            // The coroutine ends right after starting the request. The block runs later from the
            // Rx observer, outside this coroutine, and does its species and contact lookups there.
            fetchRecordDetail(uuid) { record ->
                if (record == null) {
                    _recordDetail.postValue(null)
                    return@fetchRecordDetail
                }
                var species: SpeciesUiModel? = null
                if (!TextUtils.isEmpty(record.speciesId)) {
                    val speciesList = model.listByFilter(
                        listOf(record.speciesId ?: ""),
                        CollectionRepository.getBirdCollection().id
                    )
                    species = speciesList?.firstOrNull()
                }
                val contact = model.findNamedUsers(listOf(record.createUser ?: ""), null)?.firstOrNull()
                // Remote-only details get false for the sync flag and leave the fifth argument at
                // its default.
                val vo = BirdSurveyRecordAdapterVO(record, false, contact, species)
                _recordDetail.postValue(vo)
            }
        }
    }

    /**
     * 远程获取大鸟记录详情
     *
     * @param uuid 记录 UUID
     * @param callback 结果回调（成功返回 DTO，失败返回 null）
     */
    private fun fetchRecordDetail(uuid: String, callback: (BirdSurveyRecordDTO?) -> Unit) {
        // The callback fires exactly once: with data.data when the reply is ok (which may itself
        // be null), otherwise with null.
        model.getBirdsSurveyRecordDetail(model.getSessionSecret(), model.getSessionSecret(), uuid)
        .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
        .subscribe(object : ApiObserver<BaseBean<BirdSurveyRecordDTO>>() {
            override fun onFailed(message: String?, httpCode: Int?) {
                callback(null)
            }

            override fun onSuccess(data: BaseBean<BirdSurveyRecordDTO>) {
                if (data.ok()) callback(data.data) else callback(null)
            }
        })
    }

    /**
     * 加载采集项目管理员信息
     *
     * @param showLoadingError 是否在失败时弹出提示
     */
    fun loadCollectionManager(showLoadingError: Boolean = false) {
        // Failures show a toast only when showLoadingError is true, but managerInfo receives null
        // on both failure paths either way.
        val id =  model.getBirdsSurveyRecordManager(model.getSessionSecret(), model.getSessionSecret())
        id
        .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
        .subscribe(object : ApiObserver<BaseBean<PlantCollectionManagerVO>>() {
            override fun onFailed(message: String?, httpCode: Int?) {
                if (showLoadingError) showNormalToast("获取管理员信息失败：" + (message ?: ""))
                _managerInfo.postValue(null)
                Log.e(tag, "====getSoilCollectionManager===onFailed=" + message)
            }

            override fun onSuccess(data: BaseBean<PlantCollectionManagerVO>) {
                if (data.ok()) {
                    _managerInfo.postValue(data.data)
                    // An ok reply with no investigationManagerVO is still posted as data; the only
                    // extra step is an optional warning.
                    if (data.data?.investigationManagerVO.isNullOrEmpty() && showLoadingError) showErrorToast("管理人员未配置")
                } else {
                    if (showLoadingError) showNormalToast("获取管理员信息失败：" + (data.msg ?: ""))
                    _managerInfo.postValue(null)
                }
            }
        })
    }

    /**
     * 加载大鸟采集记录分页列表
     *
     * @param page 页码（从 1 开始）
     * @param pageSize 每页条数
     * @param fromRemote true 从远程服务器获取；false 从本地数据库获取
     */
    fun loadRecords(page: Int, pageSize: Int, fromRemote: Boolean) {
        // Local paging guesses that more pages exist when a full page came back. For example, with
        // pageSize 20, 20 rows give true and 13 rows give false.
        if (!fromRemote) {
            viewModelScope.launch(Dispatchers.IO) {
                //获取本地大鸟采集记录数据
                val localRecordDataList = arrayListOf<BirdSurveyRecordAdapterVO>()
                val data = model.findTracks(page, pageSize, null)
                val records = mergeRecordLists(data,null)
                _recordsResult.postValue(BirdsSurveyListVO(records, (data?.size ?: 0) >= pageSize))
            }
        } else {
            // Every local record is loaded with no paging limit. It is merged only into the first
            // remote page; later pages use it to skip remote rows already held locally. It is read
            // on the calling thread before the request starts.
            val localRecordDataList = model.findTracks(1, Int.MAX_VALUE, 1)
            // Every local record is merged only into page 1, so later pages don't repeat it.
            val pageLocalRecords = if (page == 1) localRecordDataList else null
            model.getBirdsSurveyRecordPage(model.getSessionSecret(), model.getSessionSecret(), page, pageSize)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<BirdSurveyRecordDTO>>>() {
                override fun onFailed(message: String?, httpCode: Int?) {
                    // On failure the local rows (page 1 only) are still shown. The more-pages flag
                    // is page > 1, so page 1 reports false and page 3 reports true.
                    val data = mergeRecordLists(pageLocalRecords, null)
                    _recordsResult.postValue(BirdsSurveyListVO(data, page > 1))
                }

                override fun onSuccess(response: BaseBean<RecordsPageBean<BirdSurveyRecordDTO>>) {
                    if (response.ok()) {
                        // Page 1 keeps all remote rows because mergeRecordLists drops local
                        // duplicates itself. Later pages have no local rows to merge, so they
                        // filter against the full local list here. A null local list keeps every
                        // row.
                        val remoteList = response.data?.dataList?.filter { dto -> page == 1 || (localRecordDataList?.none { it.uuid == dto.uuid } ?: true) }
                        val data = mergeRecordLists(pageLocalRecords, remoteList)
                        // The server's hasNextPage decides paging; a missing page body counts as
                        // no more pages.
                        _recordsResult.postValue(BirdsSurveyListVO(data, response.data?.hasNextPage()?:false))
                    } else {
                        // A reply that is not ok still shows local rows for page 1 but stops
                        // paging.
                        val data = mergeRecordLists(pageLocalRecords,null)
                        _recordsResult.postValue(BirdsSurveyListVO(data, false))
                    }
                }
            })
        }
    }

    /**
     * 加载字典数据
     */
    fun loadDictDatas() {
        viewModelScope.launch(Dispatchers.IO){
            // The lookup runs on IO and its list is posted unchanged.
            val datas = model.findLocalProjects("")
            _dictDatas.postValue(datas)
        }
    }

    /**
     * 提交单条大鸟采集记录（保存本地后推送结果）
     *
     * @param vo 待提交的记录 DTO
     */
    fun submitRecord(vo: BirdSurveyRecordDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            // Saved with true, whereas rows copied in by mergeRecordLists use false. Nothing is
            // sent to the server here, and the same vo is posted after the write.
            model.localSource.saveOrUpdateBirdSurveyRecords(listOf(BirdSurveyRecordDTO.toTable(vo)),true)
            _submittedRecord.postValue(vo)
        }
    }

    /**
     * Sends the collection id through exportBirdsSurveyRecord. configCollection is set to true
     * only when the reply is ok and its data is true; every path posts configResult.
     */
    fun submitCollectionConfig(collectionId: String,configResult: ManagerConfigResult) {
        model.exportBirdsSurveyRecord(model.getSessionSecret(), model.getSessionSecret(), collectionId)
        .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
        .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
            override fun onFailed(message: String?, httpCode: Int?) {
                ToastUtils.showLong("配置图鉴失败："+message)
                _configResult.postValue(configResult)
            }

            override fun onSuccess(data: BaseBean<Boolean>) {
                if (data.ok() && data.data == true) {
                    ToastUtils.showLong("配置图鉴成功")
                    configResult.configCollection = true
                    _configResult.postValue(configResult)
                } else {
                    // This not-ok path only logs, with no toast, unlike the failure callback
                    // above.
                    Log.e(tag, "====submitSoilManagers===onFailed=" + data.msg)
                    _configResult.postValue(configResult)
                }
            }
        })
    }

    /**
     * The user ids are joined with "," into one argument, so ["a", "b"] is sent as "a,b".
     * configManagerResult is set to true only on an ok reply whose data is true.
     */
    fun submitManagerConfig(userIds: List<String>,configResult: ManagerConfigResult) {
        model.deleteBirdsSurveyRecord(
            model.getSessionSecret(),
            model.getSessionSecret(),
            CommonUtils.joinStrings(userIds, ",")
        )
        .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
        .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
            override fun onFailed(message: String?, httpCode: Int?) {
                ToastUtils.showLong("配置管理员失败："+message)
                _configResult.postValue(configResult)
            }

            override fun onSuccess(data: BaseBean<Boolean>) {
                if (data.ok() && data.data == true) {
                    ToastUtils.showLong("配置管理员成功")
                    configResult.configManagerResult = true
                    _configResult.postValue(configResult)
                } else {
                    ToastUtils.showLong("配置管理员失败："+data.msg)
                    _configResult.postValue(configResult)
                }
            }
        })
    }

    /**
     * 批量提交大鸟采集记录
     *
     * @param voList 待提交的记录 DTO 列表
     */
    fun submitRecords(voList: List<BirdSurveyRecordDTO>) {
        viewModelScope.launch(Dispatchers.IO) {
            val dataList: MutableList<BirdSurveyRecord> = arrayListOf()
            for (vo in voList) {
                // Each DTO's updateTime is overwritten with the current time before conversion,
                // which also changes the caller's objects.
                vo.updateTime = DateTimeUtils.getNowDateTime()
                dataList.add(BirdSurveyRecordDTO.toTable(vo))
            }
            // All rows are written in one call with the same true flag as submitRecord. True is
            // posted after the write, and the shown code has no false path.
            model.localSource.saveOrUpdateBirdSurveyRecords(dataList,true)
            batchSubmitResult.postValue(true)
        }
    }
}
