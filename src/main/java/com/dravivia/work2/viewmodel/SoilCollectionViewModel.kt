/*
 * Loads, saves and deletes soil collection records and assigns their managers, using
 * DataRepository for both the local ORM cache and the remote calls. Each result is published
 * through a private SingleLiveEvent that has a public read-only alias. Local work runs in
 * viewModelScope on Dispatchers.IO, and remote work runs as Rx streams whose ApiObserver callbacks
 * post the results. Lists are built by soilCollectionDataWrap, which merges cached and remote rows
 * by uuid, writes the remote rows back to the cache and attaches creator contacts and tracks.
 * Every DataRepository network call passes getSessionSecret for both of its first two arguments.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import app.config.TimeoutConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.repository.DataRepository
import app.survey.SoilAdapterData
import app.survey.SoilListData

class SoilCollectionViewModel(
    application: BaseApplication,
    model: DataRepository
) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Events are posted with postValue rather than set, so the IO coroutines and the Rx callbacks
     * can publish from any thread.
     */
    private var _soilPage = SingleLiveEvent<SoilListData>()
    val soilPage: SingleLiveEvent<SoilListData> = _soilPage
    private var _adapterData = SingleLiveEvent<SoilAdapterData?>()
    val adapterData: SingleLiveEvent<SoilAdapterData?> = _adapterData
    private var _soilDetail = SingleLiveEvent<SoilCollectionDTO?>()
    val soilDetail: SingleLiveEvent<SoilCollectionDTO?> = _soilDetail
    private var _deleteResult = SingleLiveEvent<Boolean?>()
    val deleteResult: SingleLiveEvent<Boolean?> = _deleteResult
    private var _dictList = SingleLiveEvent<List<SystemDict?>?>()
    val dictList: SingleLiveEvent<List<SystemDict?>?> = _dictList
    private var _managerList = SingleLiveEvent<List<SoilCollectionManagerDTO?>?>()
    val managerList: SingleLiveEvent<List<SoilCollectionManagerDTO?>?> = _managerList
    private var _submitResult = SingleLiveEvent<Boolean?>()
    val submitResult: SingleLiveEvent<Boolean?> = _submitResult

    /**
     * Deletes the record on the server by uuid, sending an empty string when uuid is null. The
     * local row is removed only after the server answers ok() with data == true, so a failed
     * delete leaves the cached row in place.
     */
    fun deleteSoilCollection(vo: SoilCollectionDTO) {
        val uuid = vo.uuid
        model.deletePlantCollection(
            model.getSessionSecret(),
            model.getSessionSecret(),
            uuid ?: ""
        ).compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok() && t.data == true) {
                        //删除本地数据
                        model.deleteCollection(SoilCollectionDTO.toSoilCollectionTable(vo))
                        _deleteResult.postValue(true)
                        return
                    }
                    // Reached when the response is not ok or when data is false or null; the
                    // server message is shown, or nothing after the prefix if the message is null.
                    _deleteResult.postValue(false)
                    ToastUtils.showLong("删除失败：" + (t.msg ?: ""))
                }

                override fun onFailed(o: String?, i: Int?) {
                    _deleteResult.postValue(false)
                    ToastUtils.showLong("删除失败：" + if (o == null) "" else o)
                }
            })
    }

    fun getDictDatas() {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts whatever findLocalProjects returns, null included, because dictList is
            // declared nullable.
            _dictList.postValue(model.findLocalProjects(""))
        }
    }

    /**
     * 获取土壤数据详情
     */
    fun getSoilCollectionDetail(uuid: String?) {
        // Resolves the detail in a fixed order and stops at the first hit: a template for a new
        // record when uuid is null or empty, then the locally cached row, then the network.
        viewModelScope.launch(Dispatchers.IO) {
            //1、是否是新建
            if (TextUtils.isEmpty(uuid)) {
                //建议编号
                val codeCache = model.nextCodeFromTaskTable()
                //默认联系人编号
                val defaultEntity = model.findDefaultEntry()
                // With no default entry, or with an empty prefix, the remark below falls back to
                // codeCache.userCode.
                val codePrefix = if (defaultEntity == null) "" else defaultEntity.recordCodePrefix.orEmpty()
                // pageIndex is maxCode + 1, capped at TimeoutConfig.timeout. For example, if
                // timeout were 10, a maxCode of 4 gives 5, while a maxCode of 10 or more gives 10.
                val data = SoilAdapterData(null).apply {
                    //建议编号，优先使用联系人的编号前缀，否则使用缓存的用户编号
                    remark = if (TextUtils.isEmpty(codePrefix)) codeCache.userCode else codePrefix
                    //建议当前采集量
                    pageIndex = if (codeCache.maxCode >= TimeoutConfig.timeout) {
                        TimeoutConfig.timeout
                    } else {
                        codeCache.maxCode + 1
                    }
                }
                _adapterData.postValue(data)
                return@launch
            }
            // A cache hit is flagged as synced only when sync == 1. Its creator is the first
            // contact found for create_user, or null if there is none.
            val cacheCollection = model.findTaskByUuid(uuid ?: "")
            if (cacheCollection != null) {
                val findContactsByIds = model.findNamedUsers(
                    listOf(cacheCollection.create_user ?: "")
                , null)
                val contact = findContactsByIds?.firstOrNull()
                val data = SoilAdapterData(
                    SoilCollectionDTO.toSoilCollectionVO(cacheCollection),
                    cacheCollection.sync == 1,
                    contact,
                    true
                )
                _adapterData.postValue(data)
                return@launch
            }
            // Only uuids that are missing from the cache reach the network. A failed or non-ok
            // fetch posts null, so adapterData observers must handle null.
            fetchSoilDetail(uuid ?: "") {
                if (it == null) {
                    _adapterData.postValue(null)
                    return@fetchSoilDetail
                }
                val findContactsByIds =
                    model.findNamedUsers(listOf(it.createUser ?: ""), null)
                val contact = findContactsByIds?.firstOrNull()
                val data = SoilAdapterData(it, false, contact)
                _adapterData.postValue(data)
            }
        }
    }

    /***
     * 从网络获取土壤采集详情
     */
    private fun fetchSoilDetail(uuid: String, callback: ((SoilCollectionDTO?) -> Unit)?) {
        // Both onFailed and a non-ok response invoke the callback with null. A success passes
        // t.data through, and that value may itself be null.
        model.getSoilCollection(model.getSessionSecret(), model.getSessionSecret(), uuid)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<SoilCollectionDTO>>() {
                override fun onFailed(message: String?, type: Int?) {
                    callback?.invoke(null)
                }

                override fun onSuccess(t: BaseBean<SoilCollectionDTO>) {
                    if (t.ok()) {
                        val data = t.data
                        callback?.invoke(data)
                        return
                    }
                    callback?.invoke(null)
                }
            })
    }

    /**
     * 获取土壤采样
     */
    fun getSoilCollections(currentPage: Int, pageSize: Int, isFromNet: Boolean) {
        // In local mode the page is read from the cache. hasMore is true only when the page came
        // back full: with pageSize 20, a result of 20 rows gives true and a result of 7 gives
        // false.
        if (!isFromNet) {
            //展示本地缓存
            viewModelScope.launch(Dispatchers.IO) {
                val localCaches = model.listTasks(currentPage, pageSize, null)
                val adapterDataList = soilCollectionDataWrap(localCaches, null)
                _soilPage.postValue(
                    SoilListData(
                        adapterDataList,
                        (localCaches?.size ?: 0) >= pageSize
                    )
                )
            }
            return
        }
        //查询出所有本地任务
        val localCaches = model.listTasks(1, Int.MAX_VALUE, 1)
        model.getSoilCollectionPage(
            model.getSessionSecret(),
            model.getSessionSecret(),
            currentPage,
            pageSize
        ).compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SoilCollectionDTO>>>() {
                override fun onSuccess(t: BaseBean<RecordsPageBean<SoilCollectionDTO>>) {
                    // For example, take 3 local rows and a remote page 2 of 10 rows, where one
                    // remote row shares a uuid with a local row. The wrap returns 3 + 9 = 12
                    // items, and dropping 3 leaves the 9 remote-only rows. The hasMore flag comes
                    // from hasNextPage.
                    if (t.ok()) {
                        // Later pages merge the local rows to skip remote rows already shown, then drop them.
                        val dataList = soilCollectionDataWrap(localCaches, t.data?.dataList).let { if (currentPage > 1) it.drop(localCaches?.size ?: 0) else it }
                        _soilPage.postValue(SoilListData(dataList, t.data?.hasNextPage() ?: false))
                        return
                    }
                    // On a non-ok response, page 1 still shows the local rows while later pages
                    // show nothing, and no further pages are reported.
                    val adapterDataList = soilCollectionDataWrap(if (currentPage > 1) null else localCaches, null)
                    _soilPage.postValue(SoilListData(adapterDataList, false))
                }

                override fun onFailed(o: String?, i: Int?) {
                    // On a failure the list is chosen the same way, but hasMore is true for any
                    // page after the first and false on page 1.
                    val adapterDataList = soilCollectionDataWrap(if (currentPage > 1) null else localCaches, null)
                    _soilPage.postValue(SoilListData(adapterDataList, currentPage > 1))
                }
            })
    }

    /**
     * 获取土壤采集管理人员
     */
    fun getSoilCollectionManagers() {
        // Posts the manager list on an ok response and null on a non-ok response or a failure, so
        // observers cannot tell these two failure cases apart.
        model.getSoilCollectionManager(model.getSessionSecret(), model.getSessionSecret())
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object :
                ApiObserver<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>() {
                override fun onSuccess(t: BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>) {
                    Log.e(tag, "====getSoilCollectionManager====" + t.data?.dataList.toString())
                    if (t.ok()) {
                        _managerList.postValue(t.data?.dataList)
                        return
                    }
                    _managerList.postValue(null)
                }

                override fun onFailed(o: String?, i: Int?) {
                    _managerList.postValue(null)
                    Log.e(tag, "====getSoilCollectionManager===onFailed=$o")
                }
            })
    }

    /**
     * Builds the display list with all local rows first and then the remote rows whose uuid is not
     * cached. It collects creator ids and track ids without duplicates, then fills each item's
     * creator and track from batch lookups.
     */
    private fun soilCollectionDataWrap(
        localCaches: List<SoilCollection>?,
        dataList: List<SoilCollectionDTO>?
    ): List<SoilAdapterData> {
        val resultList = ArrayList<SoilAdapterData>()
        //本地缓存记录的uuid
        val recordIds = ArrayList<String?>()
        //参与者uuid
        val userIds = ArrayList<String?>()
        //轨迹数据
        val trackIds = ArrayList<String>()
        // Local rows with no trackUuid add no track id. A null uuid or create_user is recorded as
        // an empty string.
        localCaches?.forEach {
            if (TextUtils.isEmpty(it.trackUuid) == false) {
                if (!trackIds.contains(it.trackUuid)) {
                    trackIds.add(it.trackUuid!!)
                }
            }
            recordIds.add(if (it.uuid == null) "" else it.uuid)
            if (!userIds.contains(it.create_user)) {
                userIds.add(if (it.create_user == null) "" else it.create_user)
            }
            val data = SoilAdapterData(SoilCollectionDTO.toSoilCollectionVO(it), it.sync == 1, null)
            resultList.add(data)
        }
        //轨迹的缓存
        val trackTables = HashMap<String?, TrackEntity2?>()
        //网络数据中本地没有缓存过的也加入展示
        dataList?.forEach {
            // Remote rows are marked unsynced. The embedded track of every remote row is stored,
            // including rows that are skipped as already cached.
            if (!recordIds.contains(it.uuid)) {
                resultList.add(SoilAdapterData(it, false, null))
                if (!userIds.contains(it.createUser)) {
                    userIds.add(if (it.createUser == null) "" else it.createUser)
                }
            }
            //轨迹
            it.dataTrack?.let { track ->
                trackTables[track.uuid ?: ""] = TrackVO.toTrackTable(track)
            }
        }
        // The whole remote page is cached, including rows already held locally, with false as the
        // second argument; submitSoilCollection passes true instead.
        model.cacheItems(SoilCollectionDTO.toSoilCollectionsTable(dataList?.toMutableList()), false)
        //缓存人员的缓存
        val contactTables = HashMap<String?, Contact?>()
        //批量获取人员信息
        val findContactsByIds = model.findNamedUsers(userIds, null)
        findContactsByIds?.forEach {
            //添加人员缓存
            contactTables[it.contacts_id] = it
        }
        //批量获取轨迹数据，阻塞等待网络结果
        if (trackIds.isNotEmpty()) {
            // runBlocking suspends the calling thread until TrackApi returns. These tracks are
            // stored after the embedded ones, so a fetched track replaces an embedded track with
            // the same uuid.
            val tracks = runBlocking {
                ServiceRegistry.requireService(TrackApi::class.java).getTracksByIds(trackIds)
            }
            val listTrack = TrackConverter.toTrackTableList(tracks)
            listTrack.forEach {
                trackTables[it.uuid] = it
            }
        }

        //合并数据
        resultList.forEach {
            //创建人信息
            it.createUser = contactTables[it.vo?.createUser ?: ""]
            //轨迹信息
            it.localRecord = trackTables[it.vo?.trackUuid ?: ""]
        }
        // Each item has already been given its creator and track by id lookup; items with no
        // matching contact or track are left with null.
        return resultList
    }

    /**
     * 保存土壤采集，缓存到本地
     */
    fun submitSoilCollection(vo: SoilCollectionDTO) {
        // Only writes the record to the local cache, with true as the flag, then echoes the same
        // vo to soilDetail. No server call is made here.
        viewModelScope.launch(Dispatchers.IO) {
            //缓存最新的数据
            model.cacheItems(
                listOf(SoilCollectionDTO.toSoilCollectionTable(vo)),
                true
            )
            _soilDetail.postValue(vo)
        }
    }

    /**
     * The ids are sent as one comma-joined string, so ["a", "b"] becomes "a,b". Only a success
     * posts true. A non-ok response or a failure just shows a toast and logs, so submitResult
     * never receives false.
     */
    fun submitSoilManagers(userIds: List<String>) {
        model.addSoilCollection(
            model.getSessionSecret(),
            model.getSessionSecret(),
            CommonUtils.joinStrings(userIds, ",")
        ).compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok() && t.data == true) {
                        ToastUtils.showLong("配置管理员成功")
                        _submitResult.postValue(true)
                        return
                    }
                    ToastUtils.showLong("配置管理员失败：" + t.msg)
                    Log.e(tag, "====submitSoilManagers===onFailed=" + t.msg)
                }

                override fun onFailed(o: String?, i: Int?) {
                    ToastUtils.showLong("配置管理员失败：" + o)
                    Log.e(tag, "====submitSoilManagers===onFailed=" + o)
                }
            })
    }
}
