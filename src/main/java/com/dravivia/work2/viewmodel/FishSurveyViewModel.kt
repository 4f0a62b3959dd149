/*
 * Builds the fish survey plot list for a paged screen and publishes each page through
 * plotLiveData. getFishSurveyPlots either reads one page of local plots or requests a remote page
 * and merges it with the matching local plots. Every branch then calls fishSurveyPlotDataWrap on
 * an IO coroutine. That method turns local and remote plots into adapter items and attaches
 * dictionary entries, contacts, patrol maps, tracks and record counts, each looked up in bulk by
 * the IDs it collected. Each page's result is sent with postValue.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.remote.SignPointApi
import app.remote.TrackApi
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.FishSurveyFilterParam
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import app.data.mapper.TrackConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import patrol.model.PatrolMapUiModel as PatrolMapModel2
import com.dravivia.base.repo.PatrolMapRepository
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.FishSurveyPlotAdapterData as AdapterDataAlias
import app.survey.FishSurveyPlotListData as ListDataAlias
import java.util.ArrayList

/**
 * Adds plot list loading to FishSurveyPlotViewModel and uses the inherited model repository for
 * every local query and remote request.
 */
class FishSurveyViewModel(application: BaseApplication, model: DataRepository) : FishSurveyPlotViewModel(application, model) {
    /**
     * Receives one ListDataAlias per request, always sent with postValue because it is written
     * from IO coroutines.
     */
    val plotLiveData: SingleLiveEvent<ListDataAlias> = SingleLiveEvent()
    /**
     * Local plots are added first and remote plots after them, so the list order is local then
     * remote, and callers can drop the local prefix by count. Related data is fetched once per
     * kind of ID and not once per item, and each item is then filled from the resulting maps.
     */
    private suspend fun fishSurveyPlotDataWrap(
        localPlots: List<FishSurveyPlot>?,
        remotePlots: List<FishSurveyPlotDTO>?
    ): MutableList<AdapterDataAlias> {
        val items = mutableListOf<AdapterDataAlias>()
        val dicCodes =
            SystemDict.DIC_CODE_PAPER_TYPE_UPPER
        val plotUuids = ArrayList<String>()
        val createUserIds = ArrayList<String>()
        val mapGridIds = ArrayList<String>()
        // Entries whose dic_key is null are keyed under "". A null result from findLocalProjects
        // gives an empty map, so the lookup at the end simply yields null.
        val dictMap =
            model.findLocalProjects(dicCodes)?.associateBy({ it.dic_key ?: "" }, { it })
                ?: mapOf()
        val trackUuids = mutableListOf<String>()
        // Track, user and grid IDs are kept unique so the bulk queries get no repeats. plotUuids
        // is not deduplicated because it is only used for contains checks and as the count query's
        // input.
        localPlots?.forEach {
            if (!TextUtils.isEmpty(it.trackUuid) && !trackUuids.contains(it.trackUuid)) {
                trackUuids.add(it.trackUuid!!)
            }
            plotUuids.add(it.uuid ?: "")
            if (!createUserIds.contains(it.create_user)) {
                createUserIds.add(it.create_user ?: "")
            }
            if (!TextUtils.isEmpty(it.mapGridId) && !mapGridIds.contains(it.mapGridId)) {
                mapGridIds.add(it.mapGridId ?: "")
            }
            // Local items are marked synced when sync == 1, and their last flag is true, which
            // separates them from the remote items added below.
            items.add(AdapterDataAlias(FishSurveyPlotDTO.toFishSurveyPlotVo(it), it.sync == 1, null, true))
        }
        if (plotUuids.isNotEmpty()) {
            val uuids = plotUuids
            // Both count maps are keyed by plot uuid. Only values that are Long are written, so
            // items missing from a map keep their previous startTime or endTime.
            model.mapPlotRecordCounts(uuids)?.let { counts ->
                items.forEach {
                    (counts[it.record?.uuid ?: ""] as? Long)?.let { value ->
                        it.startTime = value
                    }
                }
            }
            model.countRecordsByPlot(uuids)?.let { counts ->
                items.forEach {
                    (counts[it.record?.uuid ?: ""] as? Long)?.let { value ->
                        it.endTime = value
                    }
                }
            }
        }
        val speciesIds = mutableListOf<String>()
        val trackMap = mutableMapOf<String, TrackEntity2>()
        // Grid IDs and tracks are collected from every remote plot, including duplicates of local
        // ones, but an item and its creator ID are added only for new uuids.
        remotePlots?.forEach {
            if (!TextUtils.isEmpty(it.mapGridId) && !mapGridIds.contains(it.mapGridId)) {
                mapGridIds.add(it.mapGridId ?: "")
            }
            // Remote plots that already exist locally are not added again
            if (!plotUuids.contains(it.uuid)) {
                items.add(AdapterDataAlias(it, false, null, false))
                if (!createUserIds.contains(it.createUser)) {
                    createUserIds.add(it.createUser ?: "")
                }
            }
            it.dataTrack?.let { track ->
                trackMap[track.uuid ?: ""] = TrackVO.toTrackTable(track)
            }
        }
        // Every remote plot on this page is written to the local store, including plots that were
        // skipped above as already shown.
        model.cacheFishSurveys(FishSurveyPlotDTO.toTables(remotePlots), false)
        val contactMap = mutableMapOf<String, Contact>()
        if (createUserIds.isNotEmpty()) {
            // Contacts are keyed by contacts_id so they can be matched against each record's
            // createUser.
            model.findNamedUsers(createUserIds, null)?.forEach {
                contactMap[it.contacts_id] = it
            }
        }
        val speciesMap = mutableMapOf<String, SpeciesUiModel>()
        if (speciesIds.isNotEmpty()) {
            model.listByFilter(speciesIds, null)?.distinctBy { it.speciesId }?.forEach {
                speciesMap[it.speciesId] = it
            }
        }
        val patrolMaps = mutableMapOf<String, PatrolMapModel2>()
        if (mapGridIds.isNotEmpty()) {
            // Only patrol maps of type "Polygon" are requested, and they are keyed by mapId to
            // match each record's mapGridId.
            PatrolMapRepository(
            ).getPatrolMapsByIds(mapGridIds, "Polygon").forEach {
                patrolMaps[it.mapId] = it
            }
        }
        // Tracks referenced by local plots are fetched from TrackApi by blocking this IO
        // coroutine. They are added to the same map as remote embedded tracks, so an entry with
        // the same uuid overwrites the remote one.
        if (trackUuids.isNotEmpty()) {
            (TrackConverter.toTrackTableList(
                runBlocking {
                    ServiceRegistry.requireService(
                        TrackApi::class.java
                    ).getTracksByIds(
                        trackUuids
                    )
                }
            )).forEach {
                trackMap[it.uuid] = it
            }
        }
        // Any key that is missing from its map leaves the field null. Records without an ID look
        // up the "" key.
        items.forEach {
            it.createUser = contactMap[it.record?.createUser ?: ""]
            it.sampling = dictMap[it.record?.fishSurveyType ?: ""]
            it.fishSpecies = patrolMaps[it.record?.mapGridId ?: ""]
            it.dbRecord = trackMap[it.record?.trackUuid ?: ""]
        }
        return items
    }

    /**
     * With online false, only local storage is read. Otherwise the remote page is requested, and
     * local plots fill in on the first page or when the request fails.
     */
    fun getFishSurveyPlots(
        currentPage: Int, pageSize: Int, online: Boolean, filterParam: FishSurveyFilterParam
    ) {
        if (!online) {
            viewModelScope.launch(
                Dispatchers.IO
            ) {
                val localItems = model.queryFishSurveys(
                    currentPage, pageSize, null, null, 0, filterParam
                )
                val items = fishSurveyPlotDataWrap(
                    localItems, null
                )
                // More pages are assumed whenever a full page came back. For example, pageSize 20
                // with 20 rows gives true, and 12 rows gives false.
                plotLiveData.postValue(
                    ListDataAlias(
                        items, (localItems?.size ?: 0) >= pageSize
                    )
                )
            }
            return
        }
        // This start time is shared by the three timing logs, so each one shows the time elapsed
        // since the call began.
        val currentTimeMillis = System.currentTimeMillis()
        // Loads the matching local plots on the IO thread when first needed. Only the first
        // online page shows them; later pages merge them to skip remote plots already shown,
        // then drop them.
        val localItems by lazy {
            model.queryFishSurveys(
                1, Int.MAX_VALUE, null, 1, null, filterParam
            )
        }
        Log.e(tag, "=getFishSurveyPlots==time " + (System.currentTimeMillis() - currentTimeMillis))
        // Each list filter is sent as one comma-joined string, or as null when it is empty, so an
        // empty filter is left off the request.
        model.getFishSurveyPlotPage(
            model.getSessionSecret(), model.getSessionSecret(), currentPage, pageSize,
            filterParam.startTime?.time,
            filterParam.endTime?.time,
            if (filterParam.fishTypes.isNotEmpty()) CommonUtils.joinStrings(
                filterParam.fishTypes, ","
            ) else null,
            if (filterParam.habitatTypes.isNotEmpty()) CommonUtils.joinStrings(
                filterParam.habitatTypes, ","
            ) else null,
            if (filterParam.gridIds.isNotEmpty()) CommonUtils.joinStrings(
                filterParam.gridIds, ","
            ) else null,
            if (filterParam.createUserIds.isNotEmpty()) CommonUtils.joinStrings(
                filterParam.createUserIds, ","
            ) else null
        ).compose(RxSchedulerUtil.applyIoIoTransformer()).subscribe(object : ApiObserver<BaseBean<RecordsPageBean<FishSurveyPlotDTO>>>(){
            override fun onSuccess(t: BaseBean<RecordsPageBean<FishSurveyPlotDTO>>) {
                if (t.ok()) {
                    viewModelScope.launch(
                        Dispatchers.IO
                    ) {
                        Log.e(tag, "=getFishSurveyPlotPage==time " + (System.currentTimeMillis() - currentTimeMillis))
                        // The local plots come first in the wrapped list, so later pages remove
                        // that many items to keep only new remote plots. For example, with 3 local
                        // plots and 10 remote plots, 2 of which share local uuids, the wrap gives
                        // 3 + 8 items, and page 2 posts the 8 remote ones.
                        val items = fishSurveyPlotDataWrap(
                            localItems, t.data?.dataList
                        ).let { if (currentPage > 1) it.drop(localItems?.size ?: 0).toMutableList() else it }
                        Log.e(tag, "=fishSurveyPlotDataWrap==time " + (System.currentTimeMillis() - currentTimeMillis))
                        plotLiveData.postValue(
                            ListDataAlias(items, t.data?.hasNextPage() ?: false)
                        )
                    }
                    return
                }
                // A response that is not ok falls back to local plots on page 1 only, and it
                // reports no next page.
                viewModelScope.launch(
                    Dispatchers.IO
                ) {
                    val items = fishSurveyPlotDataWrap(
                        if (currentPage > 1) null else localItems, null
                    )
                    plotLiveData.postValue(ListDataAlias(items, false))
                }

            }

            // A failure shows local plots on page 1 and posts an empty list on later pages. For
            // any page above 1 it still reports a next page, so the list can ask again.
            override fun onFailed(msg: String?, code: Int?) {
                viewModelScope.launch(
                    Dispatchers.IO
                ) {
                    val items = fishSurveyPlotDataWrap(
                        if (currentPage > 1) null else localItems, null
                    )
                    plotLiveData.postValue(ListDataAlias(items, currentPage > 1))
                }
            }

        })

    }
}
