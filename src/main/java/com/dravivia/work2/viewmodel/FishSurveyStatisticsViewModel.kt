/*
 * Loads, saves and soft-deletes fish survey statistics records for a plot, and hands results to
 * observers through four SingleLiveEvent streams. When offline, list loading reads the local
 * database. When online, it requests a server page and merges it with local rows in buildItems,
 * which also writes the server rows back locally and attaches plot, creator contact and species
 * details. Loading a single record either prepares defaults for a new record, reads a stored one,
 * or falls back to fetchStatistics on the server. Database and network work runs off the main
 * thread, so observer results are posted with postValue rather than set.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyStatisticsDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyStatistics
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import app.config.TimeoutConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.FishSurveyStatisticsAdapterData
import app.survey.FishSurveyStatisticsListData

class FishSurveyStatisticsViewModel(application: BaseApplication, model: DataRepository) : FishSurveyPlotViewModel(application, model) {

    /**
     * Each private SingleLiveEvent and its public counterpart are the same object; listData
     * carries one page of merged rows together with a has-next flag.
     */
    private var listDataSource: SingleLiveEvent<FishSurveyStatisticsListData> = SingleLiveEvent()
    val listData: SingleLiveEvent<FishSurveyStatisticsListData> = listDataSource

    /**
     * itemData carries one record, or the defaults for a new one; null means a server lookup found
     * nothing.
     */
    private var itemDataSource: SingleLiveEvent<FishSurveyStatisticsAdapterData?> = SingleLiveEvent()
    val itemData: SingleLiveEvent<FishSurveyStatisticsAdapterData?> = itemDataSource

    /**
     * savedData echoes the DTO passed to submitFishSurveyStatisticsVo once it has been handed to
     * saveSyncItems.
     */
    private var savedSource: SingleLiveEvent<FishSurveyStatisticsDTO> = SingleLiveEvent()
    val savedData: SingleLiveEvent<FishSurveyStatisticsDTO> = savedSource

    /**
     * deletedData echoes the DTO passed to delFishSurveyStatistics after its soft delete is saved.
     */
    private var deletedSource: SingleLiveEvent<FishSurveyStatisticsDTO?> = SingleLiveEvent()
    val deletedData: SingleLiveEvent<FishSurveyStatisticsDTO?> = deletedSource

    //===鱼类普查 statistics====================================================
    //==================================================================
    /**
     * 带搜索条件的分页查询
     * @param currentPage 页码
     * @param pageSize 每页条数
     * @param plotUuid 样地uuid
     * @param isCloud 是否联网
     */
    fun getFishSurveyStatisticsList(currentPage: Int, pageSize: Int, plotUuid: String?, isCloud: Boolean) {
        //离线查询
        if (isCloud == false) {
            // Offline loading runs entirely on the IO dispatcher and reads one page from the local
            // table; the fourth argument is null here, while the online path passes 1.
            viewModelScope.launch(context = Dispatchers.IO) {
                var adapterData: MutableList<FishSurveyStatisticsAdapterData> = ArrayList()
                //本地数据查询
                val localData = model.localSource.getFishSurveyStatisticsList(currentPage, pageSize, plotUuid, null, 0)
                adapterData = buildItems(localData, null)
                // Elvis binds tighter than >=, so this reads (size ?: 0) >= pageSize: with
                // pageSize 20, a full page of 20 rows reports a next page, while 7 rows or a null
                // result report none.
                val hasNext = localData?.size ?: 0 >= pageSize
                listDataSource.postValue(FishSurveyStatisticsListData(adapterData, hasNext))
            }
        } else {
            // All local rows for the plot are read once, on the calling thread, before the
            // request. Only page 1 shows them, so a failed first request still shows local data;
            // later pages merge them to skip server rows already shown, then drop them.
            val plotItems = model.localSource.getFishSurveyStatisticsList(1, Int.MAX_VALUE, plotUuid, 1, 0)
            val pageItems = if (currentPage == 1) plotItems else null
            model.getFishSurveyStatisticsPage(model.getSessionSecret(), model.getSessionSecret(), currentPage, pageSize, plotUuid).compose(RxSchedulers.applyIoIoTransformer())
                    .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<FishSurveyStatisticsDTO>>>() {
                        override fun onSuccess(t: BaseBean<RecordsPageBean<FishSurveyStatisticsDTO>>) {
                            if (t.ok()) {
                                // On later pages, the local rows that buildItems puts first are
                                // dropped, leaving only new server rows. With 3 local rows and a
                                // page of 10 server rows, one of which shares a local uuid,
                                // buildItems yields 3 + 9 = 12 items and drop(3) leaves 9; page 1
                                // keeps all 12.
                                val adapterData = buildItems(plotItems, t.data?.dataList).let { if (currentPage > 1) it.drop(plotItems?.size ?: 0) else it }
                                // hasNextPage from the server page drives paging; a missing data
                                // body counts as no next page.
                                listDataSource.postValue(FishSurveyStatisticsListData(adapterData, t.data?.hasNextPage() ?: false))
                            } else {
                                // A response that is not ok ends paging: page 1 still shows the
                                // local rows, and later pages get an empty list.
                                val adapterData = buildItems(pageItems, null)
                                listDataSource.postValue(FishSurveyStatisticsListData(adapterData, false))
                            }
                        }

                        override fun onFailed(errCode: String?, errMsg: Int?) {
                            val adapterData = buildItems(pageItems, null)
                            // A failed request keeps hasNext true on pages after the first, and
                            // false on page 1, where the local rows are shown.
                            listDataSource.postValue(FishSurveyStatisticsListData(adapterData, currentPage > 1))
                        }
                    })
        }
    }

    /**
     * 保存鱼类普查
     * @param vo 需要保存的对象
     */
    fun submitFishSurveyStatisticsVo(vo: FishSurveyStatisticsDTO) {
        viewModelScope.launch(context = Dispatchers.IO) {
            // The DTO is converted to a table row and handed to saveSyncItems with true; the value
            // posted is the original DTO, not the row.
            model.saveSyncItems(listOf(FishSurveyStatisticsDTO.toTable(vo)), true)
            savedSource.postValue(vo)
        }
    }

    /**
     * 删除鱼类普查
     */
    fun delFishSurveyStatistics(vo: FishSurveyStatisticsDTO?) {
        // A null vo is ignored, and no deletedData event is posted.
        if (vo != null) {
            viewModelScope.launch(context = Dispatchers.IO) {
                val item = FishSurveyStatisticsDTO.toTable(vo)
                // Deletion is a soft delete: the row is saved again with is_deleted and sync set
                // to 1 and the update time and user refreshed, rather than removed.
                item.is_deleted = 1
                item.sync = 1
                item.update_time = DateUtil.getNowDateTime()
                item.update_user = UserCache.getUserId()
                model.saveSyncItems(listOf(item), true)
                deletedSource.postValue(vo)
            }
        }
    }

    /**
     * 本地对象转ui对象
     */
    private fun buildItems(localData: List<FishSurveyStatistics>?, netData: List<FishSurveyStatisticsDTO>?): MutableList<FishSurveyStatisticsAdapterData> {
        // Merges local rows and one server page into UI items: local rows come first in their
        // given order, then server rows whose uuid matches no local row. Ids gathered along the
        // way drive batched lookups of plots, creator contacts and species, which are then
        // attached to each item.
        val items: MutableList<FishSurveyStatisticsAdapterData> = mutableListOf()
        val syncs: MutableList<String> = mutableListOf()
        val creates: MutableList<String> = mutableListOf()
        val speciesIds: MutableList<String> = mutableListOf()
        val plotUuids: MutableList<String> = mutableListOf()
        localData?.forEach {
            if (!TextUtils.isEmpty(it.speciesId) && !speciesIds.contains(it.speciesId))
                speciesIds.add(it.speciesId ?: "")
            if (!plotUuids.contains(it.plotUuid ?: ""))
                plotUuids.add(it.plotUuid ?: "")
            // syncs holds the uuid of every local row and is what server rows are checked against
            // to skip duplicates.
            syncs.add(it.uuid ?: "")
            if (!creates.contains(it.create_user))
                creates.add(it.create_user ?: "")
            // Local items are built with formLocal true, and their second argument is true only
            // when the row's sync is 1.
            val item = FishSurveyStatisticsAdapterData(FishSurveyStatisticsDTO.toFishSurveyStatisticsVo(it), it.sync == 1, null, formLocal = true)
            items.add(item)
        }
        //数据库中所有需要的plot
        val plotMap: MutableMap<String?, FishSurveyPlot?> = HashMap()
        if (plotUuids.isNotEmpty()) {
            // Plots for all collected plot uuids are fetched in one query and keyed by uuid; only
            // local items get a plot attached here, while server items keep whatever fishCaptureVO
            // they arrived with.
            val plots = model.queryFishSurveys(1, Int.MAX_VALUE, plotUuids, null, null, null)
            plots?.forEach {
                plotMap[it.uuid] = it
            }
        }
        //本地
        items.forEach {
            val plot = plotMap[it.vo?.plotUuid]
            if (plot != null) {
                it.vo?.fishCaptureVO = FishSurveyPlotDTO.toFishSurveyPlotVo(plot)
            }
        }
        //网络
        //网络数据+数据库比较
        netData?.forEach {
            // Species ids are collected from every server row, even ones skipped as duplicates,
            // but creator ids only from rows that are added.
            if (!TextUtils.isEmpty(it.speciesId) && !speciesIds.contains(it.speciesId))
                speciesIds.add(it.speciesId ?: "")
            if (!syncs.contains(it.uuid)) {
                // Server items get false as their second argument, whatever their sync value.
                items.add(FishSurveyStatisticsAdapterData(it, false, null))
                if (!creates.contains(it.createUser))
                    creates.add(it.createUser ?: "")
            }
        }
        //网络刷入数据库
        model.saveSyncItems(FishSurveyStatisticsDTO.toTables(netData?.toMutableList()), false)
        //用来匹配
        val contactMap: MutableMap<String?, Contact?> = HashMap()
        if (creates.isNotEmpty()) {
            // Creators are looked up in one call and keyed by contacts_id; an item whose creator
            // is null is looked up under the empty string.
            val contacts = model.findNamedUsers(creates, null)
            contacts?.forEach {
                contactMap[it.contacts_id] = it
            }
        }
        //species
        val speciesMap: MutableMap<String?, SpeciesUiModel?> = HashMap()
        if (speciesIds.isNotEmpty()) {
            val speciesList = model.listByFilter(speciesIds, null)
            // distinctBy keeps the first model for each speciesId before keying the map.
            speciesList?.distinctBy { it.speciesId }?.forEach {
                speciesMap[it.speciesId] = it
            }
        }
        // A contact or species missing from the maps leaves createUser or species null on the
        // item.
        items.forEach {
            it.createUser = contactMap[it.vo?.createUser ?: ""]
            it.species = speciesMap[it.vo?.speciesId ?: ""]
        }
        return items
    }

    private fun fetchStatistics(plotUuid: String, callBack: ((v: FishSurveyStatisticsDTO?) -> Unit)?) {
        // An empty id skips the request and answers the callback with null at once, on the calling
        // thread.
        if (TextUtils.isEmpty(plotUuid)) {
            if (callBack != null) {
                callBack.invoke(null)
            }
            return
        }
        // The response goes through FetchStatisticsCallback, so a body that is not ok and a failed
        // request both reach callBack as null.
        model.getFishSurveyStatistics(model.getSessionSecret(), model.getSessionSecret(), plotUuid).compose(RxSchedulers.applyIoIoTransformer())
                .subscribe(FetchStatisticsCallback(
                        callBack
                ))
    }

    /**
     *获取鱼类普查
     */
    fun getFishSurveyStatistics(uuid: String?, plotUuid: String, callBack: ((v: FishSurveyStatisticsAdapterData?) -> Unit)? = null) {
        // Resolves one record in three ways: an empty uuid yields defaults for a new record, a
        // uuid found in the local table yields that row with its details, and any other uuid is
        // fetched from the server.
        viewModelScope.launch(context = Dispatchers.IO) {
            //最终的返回值
            val retItem = FishSurveyStatisticsAdapterData(null)
            if (TextUtils.isEmpty(uuid)) {
                //如果为空
                val cache: CodeCache = model.nextPlotCode(plotUuid)
                val entry = model.findDefaultEntry()
                // remark takes the default entry's recordCodePrefix when it is non-empty, and
                // otherwise the cached userCode.
                retItem.remark = if (TextUtils.isEmpty(entry?.recordCodePrefix ?: "")) cache.userCode else (entry?.recordCodePrefix ?: "")
                // quantity is the next code, capped at TimeoutConfig.timeout: a maxCode of 4 gives
                // 5 when 5 is still below the cap, and any maxCode at or above the cap gives the
                // cap itself.
                retItem.quantity = if (cache.maxCode >= TimeoutConfig.timeout) TimeoutConfig.timeout else (cache.maxCode + 1)
                itemDataSource.postValue(retItem)
                return@launch
            }
            val recordEntity: FishSurveyStatistics? = model.findPlotRecordByUuid(uuid ?: "")
            if (recordEntity != null) {//如果数据库中存在
                // Species is looked up only when speciesId is non-empty, and the first match is
                // used.
                val speciesEntity: SpeciesUiModel? = if (TextUtils.isEmpty(recordEntity.speciesId)) null else {
                    model.listByFilter(listOf(recordEntity.speciesId!!), null)
                            ?.firstOrNull()
                }
                val vo = FishSurveyStatisticsDTO.toFishSurveyStatisticsVo(recordEntity)
                //plot
                val plotEntity = model.findRecordByUuid(recordEntity.plotUuid ?: "")
                if (plotEntity != null) {
                    vo.fishCaptureVO = FishSurveyPlotDTO.toFishSurveyPlotVo(plotEntity)
                    val user = model.findNamedUsers(listOf(plotEntity.create_user
                            ?: ""), null)
                    vo.fishCaptureCreateUser = user?.firstOrNull()
                }
                if (vo.fishCaptureVO == null) {
                    // Only when the plot is not stored locally does the parent's getFishSurveyPlot
                    // supply it; its callback writes record and createUser onto the same vo when
                    // the result is non-null.
                    getFishSurveyPlot(recordEntity.plotUuid ?: "") { v ->
                        if (v != null) {
                            vo.fishCaptureVO = v.record
                            vo.fishCaptureCreateUser = v.createUser
                        }
                    }
                }
                val values = model.findNamedUsers(listOf(recordEntity.create_user
                        ?: ""), null)
                // The last constructor argument is true for local results; with a callback the
                // item goes only to the callback, and itemData is not posted.
                val item = FishSurveyStatisticsAdapterData(vo, recordEntity.sync
                        == 1, values?.firstOrNull(), speciesEntity, true)
                if (callBack != null) {
                    callBack.invoke(item)
                    return@launch
                }
                itemDataSource.postValue(item)
            } else {//如果数据库中不存在
                // The record is not stored locally, so it is fetched from the server by its uuid.
                // When a callback is given, the result, found or null, goes only to the callback;
                // otherwise it is posted to itemData.
                fetchStatistics(uuid ?: "") { value ->
                    if (value != null) {
                        val species: SpeciesUiModel? = if (TextUtils.isEmpty(value.speciesId)) null else {
                            model.listByFilter(listOf(value.speciesId!!), null)
                                    ?.firstOrNull()
                        }
                        // When the server record carries a plot, fishCaptureCreateUser is looked
                        // up from the record's own createUser value.
                        if (value.fishCaptureVO != null) {
                            val user = model.findNamedUsers(listOf(value.createUser
                                    ?: ""), null)
                            value.fishCaptureCreateUser = user?.firstOrNull()
                        }
                        //查询创建人
                        var user: Contact? = null
                        // The creator is looked up only for a non-empty createUser; otherwise the
                        // item has no contact.
                        if (!TextUtils.isEmpty(value.createUser)) {
                            val values = model.findNamedUsers(listOf(value.createUser
                                    ?: ""), null)
                            user = values?.firstOrNull()
                        }
                        // Unlike the local path, the last constructor argument is false, and the
                        // sync flag is taken from the DTO.
                        val item = FishSurveyStatisticsAdapterData(value, value.sync == 1, user, species, false)
                        if (callBack != null) {
                            callBack.invoke(item)
                            // return@fetchStatistics leaves only the lambda, which skips the post
                            // to itemData.
                            return@fetchStatistics
                        }
                        itemDataSource.postValue(item)
                    } else {
                        if (callBack != null) {
                            callBack.invoke(null)
                            return@fetchStatistics
                        }
                        // Without a callback, a record the server did not return is posted to
                        // itemData as null.
                        itemDataSource.postValue(null)
                    }
                }
            }
        }
    }
    //==================================================================
    //===鱼类普查 statistics====================================================
}
