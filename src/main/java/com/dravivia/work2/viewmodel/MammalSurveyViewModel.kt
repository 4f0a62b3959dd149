/*
 * Presents mammal survey records to the UI and saves, deletes and configures them, all through the
 * shared DataRepository `model`. The list path merges every local record with one server page,
 * then resolves users, species and tracks in batches inside buildRecordItems, which also writes
 * the server rows back to the local store. The detail path checks for a new-record template, then
 * the local table, then the server. Each loader reports through its own SingleLiveEvent using
 * postValue, because results arrive from IO coroutines or Rx callbacks. No call order is required,
 * except that configCollection and configManagers can share one ManagerConfigResult.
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
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.repository.EsaTrackListRepository
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import app.collection.CollectionRepository
import app.config.TimeoutConfig
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.repository.DataRepository
import app.dao.MammalSurveyRecordDao
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import app.species.SpeciesUiModel
import app.survey.ManagerConfigResult
import app.survey.MammalSurveyListVO
import app.survey.MammalSurveyRecordAdapterVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Apart from the track list repository and TrackApi, every data call goes through the repository
 * the base class exposes as `model`.
 */
class MammalSurveyViewModel(application: BaseApplication, model: DataRepository)
    : BaseViewModel<DataRepository>(application, model) {

    /**
     * Built on the first loadEsaTracks call, so screens that never list tracks never create it.
     */
    private val trackRepository by lazy { EsaTrackListRepository() }


    /** 查询自动追踪数据 */
    val esaTracksLive = SingleLiveEvent<BaseBean<RecordsPageBean<EsaTrack>>>()
    /**
     * Same object as esaTracksLive, so observing either one gives the same events.
     */
    val esaTracks: SingleLiveEvent<BaseBean<RecordsPageBean<EsaTrack>>> = esaTracksLive

    /**
     * Requests one page of tracks with the loading transformer bound to this view model, and posts
     * either the whole response or null.
     */
    fun loadEsaTracks(page: Int, size: Int) {
        trackRepository.fetchEsaTrackPage(page, size)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<EsaTrack>>>() {
                override fun onSuccess(t: BaseBean<RecordsPageBean<EsaTrack>>) {
                    esaTracks.postValue(t)
                }

                override fun onFailed(message: String?, errorCode: Int?) {
                    // Observers get null here, so they must null-check the value even though the
                    // type argument is non-null.
                    esaTracks.postValue(null)
                }
            })
    }


    private val recordPageLiveData = SingleLiveEvent<MammalSurveyListVO>()
    val recordPageLive: SingleLiveEvent<MammalSurveyListVO> = recordPageLiveData

    /**
     * When `local` is false, only a page of rows from the local source is shown. Otherwise all
     * local records are loaded once and merged with the requested server page.
     */
    fun loadRecordPage(currentPage: Int, pageSize: Int, local: Boolean) {
        if (!local) {
            // 本地数据
            viewModelScope.launch(Dispatchers.IO) {
                val tempListColl = ArrayList<MammalSurveyRecord>()
                val listLocal = model.localSource.getMammalSurveyRecords(currentPage, pageSize, null)
                val voListLocal = buildRecordItems(
                    listLocal, null
                )

                // Guesses the next page from a full local page: with pageSize 20, 20 rows give
                // true and 15 rows give false. A null list counts as 0 rows.
                val networkHasNextPage = (if(listLocal == null) 0 else listLocal.size) >= pageSize
                recordPageLive.postValue(MammalSurveyListVO(voListLocal, networkHasNextPage))
            }
            return
        }

        // 同步数据
        // Only the first page lists local records; later pages merge them to skip network records
        // already shown, then drop them.
        val listLocal = model.listLocalRecords(1, Int.MAX_VALUE, 1)

        // The callbacks call buildRecordItems, which queries the database and blocks on TrackApi.
        // They run under the IO/IO transformer rather than on the loading one.
        model.getMammalSurveyRecordPage(
            model.getSessionSecret(), model.getSessionSecret(), currentPage, pageSize
        )
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<MammalSurveyRecordDTO>>>() {
                override fun onSuccess(t: BaseBean<RecordsPageBean<MammalSurveyRecordDTO>>) {
                    if (t.ok()) {
                        val voListNetwork = t.data?.dataList
                        val voListLocal = buildRecordItems(
                            listLocal, voListNetwork
                        ).let { if (currentPage > 1) it.drop(listLocal?.size ?: 0) else it }
                        // The server's page flag drives paging, and a missing data body means no
                        // next page.
                        val networkHasNextPage = t.data?.hasNextPage() ?: false
                        recordPageLive.postValue(MammalSurveyListVO(voListLocal, networkHasNextPage))
                    } else {
                        // On a rejected reply, page 1 still shows local records, later pages show
                        // nothing, and paging stops.
                        val voListLocal = buildRecordItems(
                            if (currentPage > 1) null else listLocal, null
                        )
                        recordPageLive.postValue(MammalSurveyListVO(voListLocal, false))
                    }
                }

                override fun onFailed(message: String?, errorCode: Int?) {
                    val voListLocal = buildRecordItems(
                        if (currentPage > 1) null else listLocal, null
                    )
                    // After a transport failure the next-page flag is false on page 1 and true on
                    // any later page.
                    recordPageLive.postValue(MammalSurveyListVO(
                        voListLocal, currentPage > 1))
                }
            })
    }

    private val savedRecordLive = SingleLiveEvent<MammalSurveyRecordDTO>()
    val savedRecord: SingleLiveEvent<MammalSurveyRecordDTO> = savedRecordLive

    /**
     * Saves the single record with the second saveGroundItems argument set to true, then posts the
     * same DTO back.
     */
    fun submitRecord(vo: MammalSurveyRecordDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            val voListTable = ArrayList<MammalSurveyRecord>()
            voListTable.add(MammalSurveyRecordDTO.toTable(vo))
            model.saveGroundItems(voListTable, true)

            savedRecord.postValue(vo)
        }
    }

    val syncDone: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Stamps every record with the current time before conversion and saves the whole batch in one
     * call. An empty list still saves an empty batch and posts true.
     */
    fun submitRecords(voList: List<MammalSurveyRecordDTO>) {
        viewModelScope.launch(Dispatchers.IO) {
            val voListTable = ArrayList<MammalSurveyRecord>()
            for (vo in voList) {
                vo.updateTime = DateUtil.getNowDateTime()
                voListTable.add(MammalSurveyRecordDTO.toTable(vo))
            }
            model.saveGroundItems(voListTable, true)
            syncDone.postValue(true)
        }
    }

    val speciesListLive = SingleLiveEvent<List<SpeciesTable>?>()

    /** Species picked in the selector, read from the local species table of the given collection. */
    fun appendSpeciesRecords(speciesIds: List<*>, collectionId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each id is converted with toString, so any element type is accepted and a null
            // element becomes the text "null".
            speciesListLive.postValue(model.queryBySiteUuids(speciesIds.map { it.toString() }.toMutableList(), collectionId))
        }
    }

    val detailResultLive = SingleLiveEvent<MammalSurveyRecordAdapterVO>()
    val detailResult: SingleLiveEvent<MammalSurveyRecordAdapterVO> = detailResultLive
    /**
     * Resolves in three stages, each ending the coroutine: an empty recordId builds a template for
     * a new record, a matching local row is shown next, and otherwise the server is asked.
     */
    fun loadRecordDetail(recordId: String?, recordUuidEls: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val adapterVO = MammalSurveyRecordAdapterVO(null)
            // TextUtils.isEmpty treats null as empty, so a null id also takes the new-record path.
            if (TextUtils.isEmpty(recordId)) {
                val codeCache = model.nextRecordCode(MammalSurveyRecordDao()) { it.recordCode }
                val projInfo = model.findDefaultEntry()
                var groundRecordCodePrefix = projInfo?.recordCodePrefix ?: ""
                // The default entry's prefix wins; only an empty or missing prefix falls back to
                // the user code from the code cache.
                adapterVO.text = if (TextUtils.isEmpty(groundRecordCodePrefix)) codeCache.userCode else groundRecordCodePrefix
                // The next number is the highest stored code plus one, capped at the configured
                // limit. With a limit of 100, maxCode 41 gives 42, and maxCode 100 or more gives
                // 100.
                adapterVO.revision = if (codeCache.maxCode >= TimeoutConfig.instance.timeout) TimeoutConfig.instance.timeout else codeCache.maxCode + 1

                // 自动追踪
                if (!TextUtils.isEmpty(recordUuidEls)) {
                    // Only with a non-empty recordUuidEls is the first matching track attached to
                    // the new-record template.
                    adapterVO.mammalRecord = model.findFirstTrack2(recordUuidEls ?: "")
                }
                detailResult.postValue(adapterVO)
                return@launch
            }

            // This local row converts straight into the DTO below. Its sync flag of 1 marks the
            // item as synced, and the trailing true is passed only on this local path.
            var trackEntity = model.findTrackByUuid2(recordId ?: "")
            if (null != trackEntity) {

                var species: SpeciesUiModel? = null
                if (!TextUtils.isEmpty(trackEntity.speciesId)) {
                    // 查询物种信息
                    val speciesData = model.listByFilter(
                        listOf(trackEntity.speciesId!!),
                        CollectionRepository.getMammalCollection().id
                    )
                    // Only the first species returned for the id is kept, and it stays null if the
                    // lookup returns nothing.
                    species = speciesData?.firstOrNull()
                }

                // 查询用户信息
                val userQueryIds = listOf(trackEntity.create_user ?: "")
                // A row without a creator queries for an empty id, so contact usually ends up
                // null.
                val users = model.findNamedUsers(userQueryIds, null)
                val contact = users?.firstOrNull()

                val detail = MammalSurveyRecordAdapterVO(
                    MammalSurveyRecordDTO.toDTO(trackEntity),
                    trackEntity.sync == 1,
                    contact,
                    species,
                    true
                )

                detailResult.postValue(detail)
                return@launch
            }

            // 云端请求
            requestRecordDetail(recordId ?: "") { data ->
                if (data == null) {
                    detailResult.postValue(null)
                } else {
                    var species: SpeciesUiModel? = null
                    if (!TextUtils.isEmpty(data.speciesId)) {
                        // 查询物种信息
                        val speciesData = model.listByFilter(
                            listOf(data.speciesId!!),
                            CollectionRepository.getMammalCollection().id
                        )
                        species = speciesData?.firstOrNull()
                    }
                    // 查询用户信息
                    val userQueryIds = listOf(data.createUser ?: "")
                    val users = model.findNamedUsers(userQueryIds, null)
                    val contact = users?.firstOrNull()

                    val detail = MammalSurveyRecordAdapterVO(data, false, contact, species)
                    detailResult.postValue(detail)
                }
            }
        }
    }

    /**
     * Reduces every outcome to one callback: the data body on an ok reply (which may itself be
     * null), and null on rejection or failure. A null callback makes the request fire-and-forget.
     */
    private fun requestRecordDetail(recordId: String, callback: ((data: MammalSurveyRecordDTO?) -> Unit)?) {
        model.queryMammalSurveyRecordDetail(
            model.getSessionSecret(),
            model.getSessionSecret(), recordId)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<MammalSurveyRecordDTO>>() {
                override fun onSuccess(t: BaseBean<MammalSurveyRecordDTO>) {
                    if (t.ok()) {
                        callback?.invoke(t.data)
                    } else {
                        callback?.invoke(null)
                    }
                }

                override fun onFailed(message: String?, errorCode: Int?) {
                    callback?.invoke(null)
                }
            })
    }

    val deleteResultLive = SingleLiveEvent<Boolean>()
    val deleteResult: SingleLiveEvent<Boolean> = deleteResultLive
    /**
     * Deletes on the server by uuid, sending an empty id when the uuid is null. Only an ok reply
     * whose data is exactly true counts as success.
     */
    fun deleteRecord(vo: MammalSurveyRecordDTO) {
        model.deleteMammalSurveyRecord(
            model.getSessionSecret(),
            model.getSessionSecret(), vo.uuid ?: ""
        )
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok() && (t.data == true)) {
                        val form = MammalSurveyRecordDTO.toTable(vo)
                        // After a confirmed delete, the record is written through saveFormItem
                        // before observers hear true.
                        model.saveFormItem(form)

                        deleteResult.postValue(true)
                    } else {
                        deleteResult.postValue(false)
                        ToastUtils.showLong("删除失败：${t.msg ?: ""}")
                    }
                }

                override fun onFailed(message: String?, errorCode: Int?) {
                    deleteResult.postValue(false)
                    ToastUtils.showLong("删除失败：${message ?: ""}")
                }
            })
    }

    /**
     * Builds list items with local rows first, in their given order, then unseen server rows. It
     * resolves creators, species and tracks with one batch lookup each, not one per row. It blocks
     * the calling thread on the track request, so it must not run on the main thread.
     */
    private fun buildRecordItems(
        localRecords: List<MammalSurveyRecord>?, networkResp: List<MammalSurveyRecordDTO>?)
    : MutableList<MammalSurveyRecordAdapterVO> {

        // 列表数据
        val voListColl: MutableList<MammalSurveyRecordAdapterVO> = ArrayList<MammalSurveyRecordAdapterVO>()
        // Holds local uuids so server rows already shown locally are skipped. A null local uuid is
        // stored as "", which matches a server uuid of "" but not a null one.
        val uniqueRecords: MutableList<String?> = ArrayList<String?>()

        // 收集所有ids
        val speciesIds: MutableList<String?> = ArrayList<String?>()
        val userIds: MutableList<String?> = ArrayList<String?>()
        // Only local rows contribute track ids to the batch request; server rows carry their
        // tracks inline.
        val trackIds: ArrayList<String> = ArrayList<String>()

        // 本地数据
        if (null != localRecords) {
            for (recordTable in localRecords) {
                if(!TextUtils.isEmpty(recordTable.trackUuid) && !trackIds.contains(recordTable.trackUuid)) {
                    trackIds.add(recordTable.trackUuid!!)
                }
                // species
                if(!TextUtils.isEmpty(recordTable.speciesId) && !speciesIds.contains(recordTable.speciesId)) {
                    speciesIds.add(recordTable.speciesId ?: "")
                }
                uniqueRecords.add(recordTable.uuid ?: "")

                // users
                if (!userIds.contains(recordTable.create_user)) {
                    userIds.add(recordTable.create_user ?: "")
                }

                val adpterVO = MammalSurveyRecordAdapterVO(
                    MammalSurveyRecordDTO.toDTO(recordTable),
                    recordTable.sync == 1,
                    null)
                voListColl.add(adpterVO)
            }
        }

        // 远程数据
        var trackDataCache = HashMap<String?, TrackEntity2>()
        if (null != networkResp) {
            for (networkVO in networkResp) {
                // Species ids are collected for every server row, including duplicates of local
                // rows that are not added.
                if (!TextUtils.isEmpty(networkVO.speciesId)
                    && !speciesIds.contains(networkVO.speciesId)
                    ) {
                    speciesIds.add(networkVO.speciesId ?: "")
                }

                // Creator ids are collected only for server rows that actually become items.
                if (!uniqueRecords.contains(networkVO.uuid)) {
                    val adpterVO = MammalSurveyRecordAdapterVO(networkVO, false, null)
                    voListColl.add(adpterVO)

                    // users
                    if (!userIds.contains(networkVO.createUser)) {
                        userIds.add(networkVO.createUser ?: "")
                    }
                }

                // 自动追踪数据
                val dataTrack = networkVO.dataTrack
                if (dataTrack != null) {
                    // Embedded tracks are cached by their uuid, with a missing uuid stored under
                    // "".
                    trackDataCache[dataTrack.uuid ?: ""] = TrackVO.toTrackTable(dataTrack)
                }
            }
        }

        // 同步本地数据
        model.saveGroundItems(
            MammalSurveyRecordDTO.toTables(networkResp),
            false
        )

        // 查询和匹配用户
        var contactCache: HashMap<String?, Contact?> = HashMap<String?, Contact?>()
        // One query covers all creator ids. Contacts are then keyed by contacts_id for the fill
        // step below.
        val contacts = model.findNamedUsers(userIds, null)
        contacts?.forEach { contact ->
            contactCache.put(contact.contacts_id, contact)
        }

        // 查询和匹配物种信息
        var speciesCache = HashMap<String?, SpeciesUiModel?>()
        if (speciesIds.isNotEmpty()) {
            val speciesData = model.listByFilter(
                speciesIds.filterNotNull(),
                CollectionRepository.getMammalCollection().id
            )
            if (speciesData != null) {

                // 按物种id去重
                val uniqueCollection = HashSet<String?>()
                val filterColl = ArrayList<SpeciesUiModel>()
                // HashSet.add returns false for an id already seen, so only the first species per
                // id is kept.
                speciesData.filter {
                    return@filter (uniqueCollection.add(it.speciesId))
                }.forEach {
                    filterColl.add(it)
                }

                filterColl.forEach {  species ->
                    speciesCache.put(species.speciesId, species)
                }
            }
        }

        if (trackIds.isNotEmpty()) {
            // runBlocking suspends nothing and holds the current thread until the batch track
            // request returns.
            val trackResp = runBlocking {
                // 通过uuid批量查询轨迹数据
                val trackApi = ServiceRegistry.requireService(TrackApi::class.java)
                trackApi.getTracksByIds(trackIds)
            }
            val tracks = TrackConverter.toTrackTableList(trackResp)
            // A fetched track replaces an embedded one that has the same uuid.
            tracks?.forEach { track ->
                trackDataCache[track.uuid] = track
            }
        }

        // 填充用户信息、物种信息、追踪数据
        voListColl.forEach { adapterVO ->
            val createUserId = adapterVO.vo?.createUser ?: ""
            adapterVO.createUser = contactCache[createUserId]

            val speciesId = adapterVO.vo?.speciesId ?: ""
            adapterVO.species = speciesCache[speciesId]

            // 轨迹数据
            val trackUuid = adapterVO.vo?.trackUuid ?: ""
            adapterVO.recordEntry = trackDataCache[trackUuid]
        }
        return voListColl
    }

    val dictDataLive: SingleLiveEvent<List<SystemDict>> = SingleLiveEvent()
    val dictData: SingleLiveEvent<List<SystemDict>> = dictDataLive
    fun loadDictDatas() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs the local query on IO and posts whatever list it returns.
            val systemDataList = model.findLocalProjects("")
            dictData.postValue(systemDataList)
        }
    }

    val managerInfoLive: SingleLiveEvent<PlantCollectionManagerVO?> = SingleLiveEvent<PlantCollectionManagerVO?>()
    val managerInfo: SingleLiveEvent<PlantCollectionManagerVO?> = managerInfoLive

    /**
     * Fetches the manager configuration. isShowError controls only the toasts; null is always
     * posted on rejection or failure.
     */
    fun loadManagerInfo(isShowError: Boolean = false) {
        model.getMammalSurveyRecordManager(
            model.getSessionSecret(),
            model.getSessionSecret()
        ).compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<PlantCollectionManagerVO>>() {
                override fun onSuccess(t: BaseBean<PlantCollectionManagerVO>) {
                    if (t.ok()) {
                        // Posted before the check, so an ok reply with a null body reaches
                        // observers as null, just as a failure does.
                        managerInfo.postValue(t.data)
                        // A reply with no managers is still treated as a success and only raises a
                        // hint toast.
                        if (t.data == null || t.data?.investigationManagerVO == null || t.data?.investigationManagerVO!!.isEmpty()) {
                            if (isShowError) {
                                showNormalToast("管理人员未配置")
                            }
                        }
                    } else {
                        if (isShowError) {
                            showErrorToast("获取管理员信息失败：${t.msg ?: ""}")
                        }
                        managerInfo.postValue(null)
                    }
                }

                override fun onFailed(message: String?, errorCode: Int?) {
                    if (isShowError) {
                        showErrorToast("获取管理员信息失败：${message ?: ""}")
                    }
                    managerInfo.postValue(null)
                }
            })
    }

    val configResultLive: SingleLiveEvent<ManagerConfigResult> = SingleLiveEvent<ManagerConfigResult>()
    val configResult: SingleLiveEvent<ManagerConfigResult> = configResultLive
    /**
     * The configResult parameter shadows the property of the same name, so posts go explicitly to
     * configResultLive. The passed object is posted on every path, and only success sets
     * configCollection to true.
     */
    fun configCollection(collectionId: String, configResult: ManagerConfigResult) {
        model.checkMammalSurveyRecord(model.getSessionSecret(), model.getSessionSecret(), collectionId)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok() && t.data == true) {
                        ToastUtils.showLong("配置图鉴成功")
                        configResult.configCollection = true
                        configResultLive.postValue(configResult)
                    } else {
                        // A rejected reply is only logged, with no toast, and the flag stays
                        // unchanged.
                        Log.e(tag, "====submitSoilManagers===onFailed=${t.msg}")
                        configResultLive.postValue(configResult)
                    }
                }

                override fun onFailed(message: String?, errorCode: Int?) {
                    ToastUtils.showLong("配置图鉴失败：" + message)
                    configResultLive.postValue(configResult)
                }

            })
    }
    /**
     * Sends the ids joined with a comma separator. Success sets configManagerResult to true.
     * Because both configuration methods mutate and repost the caller's object, one instance
     * passed to both carries both outcomes.
     */
    fun configManagers(userIds: List<String>, configResult: ManagerConfigResult) {
        model.submitMammalSurveyRecord(
            model.getSessionSecret(),
            model.getSessionSecret(), CommonUtils.joinStrings(userIds, ","))
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok() && t.data == true) {
                        ToastUtils.showLong("配置管理员成功")
                        configResult.configManagerResult = true
                        configResultLive.postValue(configResult)
                    } else {
                        // A rejected reply shows the server message, which prints as "null" when
                        // absent because it is interpolated without a fallback.
                        ToastUtils.showLong("配置管理员失败：${t.msg}")
                        configResultLive.postValue(configResult)
                    }
                }

                override fun onFailed(message: String?, errorCode: Int?) {
                    ToastUtils.showLong("配置管理员失败：" + message)
                    configResultLive.postValue(configResult)
                }

            })
    }

}
