/*
 * Serves plant-collection records to screens by combining a local database with remote requests
 * through the injected DataRepository (model), and publishes every result into one-shot
 * SingleLiveEvent streams that callers observe. Work runs either in coroutines on Dispatchers.IO
 * or in Rx requests whose ApiObserver callbacks post results. Both offline and online list loading
 * pass through mergeCollectionItemsLocal, which attaches contacts, species and track entities to
 * each row and writes the server rows back to local storage. Submissions are saved only to local
 * storage through saveTrackItems, while delete and the two configuration actions go to the server.
 * Every repository request passes model.getSessionSecret() as both of its first two arguments.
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
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import app.species.SpeciesUiModel
import app.survey.ManagerConfigResult
import app.survey.PlantAdapterData
import app.survey.PlantListData
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Each public getter returns the same event object as its private backing field. The exception is
 * speciesListLiveData, which is public and posted to directly.
 */
class PlantCollectionViewModel(
        application: BaseApplication,
        model: DataRepository
) : BaseViewModel<DataRepository>(application, model) {
    /** 植物采集信息分页数据 */
    private val mutablePageResult = SingleLiveEvent<PlantListData>()
    /**
     * Posted by loadPlantCollections with a list of rows and a more-pages flag.
     */
    val pageResultLiveData: SingleLiveEvent<PlantListData>
        get() = mutablePageResult

    /** 植物采集信息详情数据 */
    private val mutableItemResult = SingleLiveEvent<PlantAdapterData?>()
    /**
     * Posted by loadPlantCollectionDetail; it carries null when neither a local row nor a usable
     * server record is found.
     */
    val itemResultLiveData: SingleLiveEvent<PlantAdapterData?>
        get() = mutableItemResult

    /** 提交监测任务详情结果 */
    private val mutableDetail = SingleLiveEvent<PlantCollectionDTO?>()
    /**
     * Carries back the same DTO that submitPlantCollection saved, once the save has finished.
     */
    val detailLiveData: SingleLiveEvent<PlantCollectionDTO?>
        get() = mutableDetail

    /** 批量提交结果 */
    private val mutableSuccessFlag = SingleLiveEvent<Boolean>()
    /**
     * Only ever posted with true.
     */
    val successLiveData: SingleLiveEvent<Boolean>
        get() = mutableSuccessFlag

    /** 删除结果 */
    private val mutableDeleteResult = SingleLiveEvent<Boolean>()
    /**
     * True only after the server confirms the delete and the local row has been removed.
     */
    val deleteResultLiveData: SingleLiveEvent<Boolean>
        get() = mutableDeleteResult

    /** 字典数据 */
    private val mutableSummaryList = SingleLiveEvent<List<SystemDict>>()
    val summaryListLiveData: SingleLiveEvent<List<SystemDict>>
        get() = mutableSummaryList

    /** 采集管理信息 */
    private val mutableManagerInfo = SingleLiveEvent<PlantCollectionManagerVO?>()
    /**
     * Posted with null when the request fails or returns a non-ok response.
     */
    val managerInfoLiveData: SingleLiveEvent<PlantCollectionManagerVO?>
        get() = mutableManagerInfo

    /** 配置管理数据 */
    private val mutableConfigResult = SingleLiveEvent<ManagerConfigResult>()
    /**
     * Both configuration calls post back the ManagerConfigResult they were given, whether or not
     * the request succeeded.
     */
    val configResultLiveData: SingleLiveEvent<ManagerConfigResult>
        get() = mutableConfigResult


    /**
     * Deletes on the server first and removes the local row only after a confirmed success. The
     * row to delete is rebuilt from the DTO with toPlantCollectionTable.
     */
    fun deletePlantCollection(vo: PlantCollectionDTO) {
        model.deleteFungusCollection(model.getSessionSecret(), model.getSessionSecret(), vo.uuid ?: "")
                .compose(RxSchedulerUtil.applyIoIoTransformer())
                .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        mutableDeleteResult.postValue(false)
                        ToastUtils.showLong("删除失败：${msg ?: ""}")
                    }

                    override fun onSuccess(bean: BaseBean<Boolean>) {
                        // data is a nullable Boolean, so comparing with true counts a null payload
                        // as a failure.
                        if (bean.ok() && bean.data == true) {
                            model.deleteSpecies(PlantCollectionDTO.toPlantCollectionTable(vo))
                            mutableDeleteResult.postValue(true)
                        } else {
                            mutableDeleteResult.postValue(false)
                            ToastUtils.showLong("删除失败：${bean.msg ?: ""}")
                        }
                    }
                })
    }

    /**
     * 加载详情
     */
    fun loadPlantCollectionDetail(uuid: String?, trackUuid: String? = null) {
        // All repository reads here run on the IO dispatcher, which is why results are delivered
        // with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // An empty or null uuid means a new record, so fields are prefilled instead of loaded.
            if (TextUtils.isEmpty(uuid)) {
                val codeCache = model.buildCodeCache()
                val contact = model.findDefaultEntry()
                val prefix = contact?.recordCodePrefix ?: ""
                var newData = PlantAdapterData(null)
                // The record code text prefers the default contact's recordCodePrefix and falls
                // back to codeCache.userCode when the contact is missing or its prefix is empty.
                newData.text = if (TextUtils.isEmpty(prefix)) codeCache.userCode else prefix
                val maxCode = codeCache.maxCode
                val codePage = TimeoutConfig.instance.timeout
                // Revision is the code after maxCode, capped at TimeoutConfig.instance.timeout.
                // With a cap of 10, a maxCode of 4 gives 5, and a maxCode of 10 or 12 gives 10.
                newData.revision = if (maxCode >= codePage) codePage else codeCache.maxCode + 1
                if (!TextUtils.isEmpty(trackUuid)) {
                    // When a trackUuid is given, the first matching track is attached, so the new
                    // record starts linked to it.
                    val youTrack = model.findFirstByTrackUuid(trackUuid ?: "")
                    newData.plantRecord = youTrack
                }
                mutableItemResult.postValue(newData)
                return@launch
            }
            // A local copy takes precedence; the server is asked only when no row with this uuid
            // exists locally.
            val localVO = model.findByUuid(uuid ?: "")
            if (localVO != null) {
                // The species is looked up within the plant collection's id. It is the first
                // match, or null when speciesId is empty or nothing matches.
                val species = if (!TextUtils.isEmpty(localVO.speciesId)) {
                    val list =
                            model.listByFilter(listOf(localVO.speciesId!!), CollectionRepository.getPlantCollection().id)
                    list?.firstOrNull()
                } else {
                    null
                }
                val contact = model.findNamedUsers(listOf(localVO.create_user ?: ""), null)?.firstOrNull()

                // For local rows the boolean flag comes from sync == 1, and formLocal = true marks
                // the source. Server copies use false and the default.
                mutableItemResult.postValue(PlantAdapterData(
                        PlantCollectionDTO.toPlantCollectionVO(localVO),
                        localVO.sync == 1, contact, species, formLocal = true
                ))
            } else {
                // The server fallback posts null when the request fails or is not ok, so observers
                // must handle a null item.
                fetchPlantCollectionDetail(uuid ?: "") {
                    if (it == null) {
                        mutableItemResult.postValue(null)
                        return@fetchPlantCollectionDetail
                    }
                    val species = if (!TextUtils.isEmpty(it.speciesId)) {
                        val list =
                                model.listByFilter(listOf(it.speciesId!!), CollectionRepository.getPlantCollection().id)
                        list?.firstOrNull()
                    } else {
                        null
                    }
                    val contact = model.findNamedUsers(listOf(it.createUser ?: ""), null)?.firstOrNull()
                    mutableItemResult.postValue(
                            PlantAdapterData(
                                    it,
                                    false,
                                    contact, species
                            )
                    )
                }
            }
        }
    }

    /**
     * Turns the single-record request into a callback. Both failure and a non-ok response invoke
     * it with null, and success passes bean.data, which can itself be null.
     */
    private fun fetchPlantCollectionDetail(
            uuid: String?,
            callback: ((PlantCollectionDTO?) -> Unit)?
    ) {
        model.getPlantCollection(model.getSessionSecret(), model.getSessionSecret(), uuid ?: "")
                .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<PlantCollectionDTO>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        callback?.invoke(null)
                    }

                    override fun onSuccess(bean: BaseBean<PlantCollectionDTO>) {
                        if (bean.ok()) {
                            callback?.invoke(bean.data)
                        } else {
                            callback?.invoke(null)
                        }
                    }
                })
    }

    /**
     * 加载指定页数据
     * @param currentPage 需要加载的页码
     * @param pageSize 每页大小
     */
    fun loadPlantCollections(currentPage: Int, pageSize: Int, online: Boolean) {
        // Load local data
        if (!online) {
            // The offline path reads only local rows, one page at a time.
            viewModelScope.launch(Dispatchers.IO) {
                val offlineRecord = model.listTasksPage(currentPage, pageSize, null)
                val models = mergeCollectionItemsLocal(offlineRecord, null)
                // More pages are assumed whenever a full page came back. With pageSize 20, 20 rows
                // report true and 13 report false; an exact final page of 20 still reports true
                // once more.
                mutablePageResult.postValue(
                        PlantListData(
                                models,
                                (offlineRecord?.size
                                        ?: 0) >= pageSize
                        )
                )
            }
            return
        }
        // Load server data and merge local records. Only the first page lists them; later pages
        // merge them to skip server items already shown, then drop them.
        val offlineRecordList = model.listTasksPage(1, Int.MAX_VALUE, 1)
        model.getPlantCollectionPage(
                model.getSessionSecret(),
                model.getSessionSecret(),
                currentPage,
                pageSize
        )
                .compose(RxSchedulerUtil.applyIoIoTransformer())
                .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<PlantCollectionDTO>>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        // On request failure, page 1 shows the local rows alone, and later pages
                        // post an empty list because both merge inputs are null.
                        val models =
                                mergeCollectionItemsLocal(if (currentPage > 1) null else offlineRecordList, null)
                        mutablePageResult.postValue(PlantListData(models, currentPage > 1))
                    }

                    override fun onSuccess(bean: BaseBean<RecordsPageBean<PlantCollectionDTO>>) {
                        if (bean.ok()) {
                            // The merge places local rows first, so dropping
                            // offlineRecordList.size entries removes exactly those rows. For
                            // example, 3 local rows and 20 server items, 2 of them sharing a local
                            // uuid, merge into 3 + 18 = 21; on page 2, dropping 3 leaves the 18
                            // new server items.
                            val models = mergeCollectionItemsLocal(
                                    offlineRecordList,
                                    bean.data?.dataList ?: null
                            ).let { if (currentPage > 1) it.drop(offlineRecordList?.size ?: 0) else it }
                            mutablePageResult.postValue(
                                    PlantListData(
                                            models,
                                            bean.data?.hasNextPage() ?: false
                                    )
                            )
                        } else {
                            // A non-ok response shows the same rows as a failure, but always
                            // reports that there are no further pages.
                            val models =
                                    mergeCollectionItemsLocal(if (currentPage > 1) null else offlineRecordList, null)
                            mutablePageResult.postValue(PlantListData(models, false))
                        }
                    }
                })
    }

    /**
     * 加载采样任务配置信息
     */
    fun loadCollectionManager() {
        // Exactly one result is posted per call: the manager info, or null on failure or a non-ok
        // response.
        model.getPlantCollectionManager(model.getSessionSecret(), model.getSessionSecret())
                .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<PlantCollectionManagerVO>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        mutableManagerInfo.postValue(null)
                        Log.e(tag, "====getSoilCollectionManager===onFailed=" + msg)
                    }

                    override fun onSuccess(bean: BaseBean<PlantCollectionManagerVO>) {
                        if (bean.ok()) {
                            mutableManagerInfo.postValue(bean.data)
                        } else {
                            mutableManagerInfo.postValue(null)
                        }
                    }
                })
    }


    /**
     * Builds adapter rows with local rows first, in input order, followed by server items whose
     * uuid is not local. It then fills createUser, species and recordEntry from batched lookups.
     * Collecting distinct ids first keeps this to one query per kind, rather than one per row.
     */
    private fun mergeCollectionItemsLocal(
            localDtoList: List<PlantCollection>?,
            dtoList: List<PlantCollectionDTO>?
    ): List<PlantAdapterData> {
        val records = arrayListOf<PlantAdapterData>()
        val offlineUuids = arrayListOf<String>()
        val userIds = arrayListOf<String>()
        val speciesIds = arrayListOf<String>()
        val trackUuids = arrayListOf<String>()
        // 本地采集条目
        localDtoList?.forEach {
            // Only local rows contribute track uuids for the remote track fetch, because server
            // items bring their tracks inline.
            if (!TextUtils.isEmpty(it.trackUuid) && !trackUuids.contains(it.trackUuid)) trackUuids.add(
                    it.trackUuid!!
            )
            if (!TextUtils.isEmpty(it.speciesId) && !speciesIds.contains(it.speciesId)) speciesIds.add(
                    it.speciesId ?: ""
            )
            // These uuids are used below to skip server items that duplicate a local row, so the
            // local copy is the one shown.
            offlineUuids.add(it.uuid ?: "")
            if (!userIds.contains(it.create_user)) userIds.add(it.create_user ?: "")
            records.add(
                    PlantAdapterData(
                            PlantCollectionDTO.toPlantCollectionVO(it),
                            it.sync == 1, null
                    )
            )
        }
        // 合并服务器列表
        val serverTrackMap = hashMapOf<String?, BaseEntity>()
        dtoList?.forEach {
            if (!TextUtils.isEmpty(it.speciesId) && !speciesIds.contains(it.speciesId)) speciesIds.add(
                    it.speciesId ?: ""
            )
            // 本地任务未包含
            if (!offlineUuids.contains(it.uuid)) {
                records.add(PlantAdapterData(it, false, null))
                if (!userIds.contains(it.createUser)) userIds.add(it.createUser ?: "")
            }
            // Inline tracks are keyed by their own uuid; a later item carrying the same uuid
            // overwrites the earlier entry.
            it.dataTrack?.let { track -> serverTrackMap[track.uuid ?: ""] = TrackVO.toTrackTable(track) }
        }

        // 保存服务器采集点
        model.saveTrackItems(
                PlantCollectionDTO.toPlantCollectionsTable(dtoList),
                false
        )
        // Contacts are keyed by contacts_id and later matched against each record's createUser.
        val contactMap = hashMapOf<String?, Contact>()
        model.findNamedUsers(userIds, null)?.forEach {
            contactMap[it.contacts_id] = it
        }
        val speciesMap = hashMapOf<String?, SpeciesUiModel>()
        if (speciesIds.isNotEmpty()) {
            model.listByFilter(speciesIds, CollectionRepository.getPlantCollection().id)?.apply {
                // 按物种ID去重
                val filterSet = HashSet<String?>()
                val filterList = ArrayList<SpeciesUiModel>()
                // HashSet.add returns false for a repeated id, so this keeps only the first
                // species for each speciesId. Without it, later duplicates would overwrite earlier
                // ones in the map.
                this.filterTo(filterList) {
                    filterSet.add(it.speciesId)
                }
                filterList.forEach { item ->
                    speciesMap[item.speciesId] = item
                }
            }
        }
        if (trackUuids.isNotEmpty()) {
            // runBlocking holds the calling thread until the TrackApi request returns.
            val trackResponse = runBlocking {
                (ServiceRegistry.requireService(TrackApi::class.java)).getTracksByIds(trackUuids)
            }
            // Fetched tracks go into the same map and replace any inline server track that has the
            // same uuid.
            TrackConverter.toTrackTableList(trackResponse).forEach {
                serverTrackMap[it.uuid] = it
            }
        }
        // A missing id is looked up as "", and rows with no match get null. The map holds
        // BaseEntity values, which are cast to TrackEntity2? when assigned.
        records.forEach {
            it.createUser = contactMap[it.vo?.createUser ?: ""]
            it.species = speciesMap[it.vo?.speciesId ?: ""]
            it.recordEntry = serverTrackMap[it.vo?.trackUuid ?: ""] as TrackEntity2?
        }
        return records
    }


    /**
     * 提交监测信息
     */
    fun submitPlantCollection(vo: PlantCollectionDTO) {
        // Saves to local storage only, with the true flag, then echoes the DTO to detailLiveData
        // after the save.
        viewModelScope.launch(Dispatchers.IO) {
            model.saveTrackItems(
                    listOf(PlantCollectionDTO.toPlantCollectionTable(vo)),
                    true
            )
            mutableDetail.postValue(vo)
        }
    }

    /**
     * 配置采样任务
     * @param configResult 采样任务UI配置
     */
    fun configPlantCollection(collectionId: String, configResult: ManagerConfigResult) {
        // collectionId is sent as the third argument. configCollection is set to true only when
        // the response is ok and its data is true.
        model.updateSoilCollection(model.getSessionSecret(), model.getSessionSecret(), collectionId)
                .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        ToastUtils.showLong("配置图鉴失败：${msg}")
                        mutableConfigResult.postValue(configResult)
                    }

                    override fun onSuccess(bean: BaseBean<Boolean>) {
                        if (bean.ok() && bean.data == true) {
                            ToastUtils.showLong("配置图鉴成功")
                            configResult.configCollection = true
                            mutableConfigResult.postValue(configResult)
                        } else {
                            // A non-ok response is only logged, with no toast, unlike the failure
                            // path.
                            Log.e(tag, "====submitSoilManagers===onFailed=" + bean.msg)
                            mutableConfigResult.postValue(configResult)
                        }
                    }
                })
    }

    /**
     * 提交植物监测列表（支持批量提交）
     */
    fun submitPlantCollections(voList: MutableList<PlantCollectionDTO>) {
        // Each DTO's updateTime is overwritten with the current time before conversion, which also
        // changes the caller's objects. True is posted after the save even when the list is empty.
        viewModelScope.launch(Dispatchers.IO) {
            val models = mutableListOf<PlantCollection>()
            voList.forEach {
                it.updateTime = DateTimeUtils.getNowDateTime()
                models.add(PlantCollectionDTO.toPlantCollectionTable(it))
            }
            model.saveTrackItems(models, true)
            mutableSuccessFlag.postValue(true)
        }
    }

    /**
     * 配置管理人员
     * @param userIds 管理人员ID列表
     * @param configResult 管理人员配置数据
     */
    fun configManagers(userIds: MutableList<String>, configResult: ManagerConfigResult) {
        // Manager ids are joined with commas into a single argument. configManagerResult is set to
        // true only when the response is ok and its data is true.
        model.addWaterCollection(
                model.getSessionSecret(),
                model.getSessionSecret(),
                CommonUtils.joinStrings(userIds, ",")
        )
                .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        ToastUtils.showLong("配置管理员失败：${msg}")
                        mutableConfigResult.postValue(configResult)
                    }

                    override fun onSuccess(bean: BaseBean<Boolean>) {
                        if (bean.ok() && bean.data == true) {
                            ToastUtils.showLong("配置管理员成功")
                            configResult.configManagerResult = true
                            mutableConfigResult.postValue(configResult)
                        } else {
                            ToastUtils.showLong("配置管理员失败：${bean.msg}")
                            mutableConfigResult.postValue(configResult)
                        }
                    }
                })
    }

    /**
     * 加载字典数据
     */
    val speciesListLiveData = SingleLiveEvent<List<SpeciesTable>?>()

    /** Species picked in the selector, read from the local species table of the given collection. */
    fun appendRecords(data: List<*>, id: String?) {
        // Each element is turned into a uuid string with toString(), and id is passed alongside
        // it; the posted list may be null.
        viewModelScope.launch(Dispatchers.IO) {
            speciesListLiveData.postValue(model.queryBySiteUuids(data.map { it.toString() }.toMutableList(), id))
        }
    }

    /**
     * Reads the local project dictionary entries and posts them to summaryListLiveData.
     */
    fun loadDictDatas() {
        viewModelScope.launch(Dispatchers.IO) {
            val projects = model.findLocalProjects("")
            mutableSummaryList.postValue(projects)
        }
    }
}
