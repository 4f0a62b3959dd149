/*
 * Loads pages of insect survey plots for a list screen and posts each finished page as one
 * SingleLiveEvent value. getInsectSurveySites chooses between a single paged findFishSurveys query
 * and a server page request that is merged with locally synced rows. Either way, the rows pass
 * through insectSurveySiteDataWrap. That method turns them into adapter items and fills in stats,
 * creators, dictionary entries, grids and tracks through batched lookups. It also writes the
 * server rows back through the local source. Results arrive on IO coroutines or Rx callbacks, not
 * as return values, so callers must observe sitesLiveData.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.FishSurveyFilterParam
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.data.mapper.TrackConverter
import patrol.model.PatrolMapUiModel
import app.remote.SignPointApi
import app.remote.TrackApi
import app.repository.DataRepository
import com.dravivia.base.repo.PatrolMapRepository
import app.species.SpeciesUiModel
import app.survey.InsectSurveySiteAdapterData
import app.survey.InsectSurveySiteListData

/**
 * Adds site-list loading on top of InsectSurveySampleSiteViewModel and uses the inherited model
 * repository for every read and write.
 */
class InsectSurveyViewModel(
    application: BaseApplication,
    model: DataRepository
) : InsectSurveySampleSiteViewModel(application, model){

    /**
     * Written only with postValue, because every writer runs off the main thread.
     */
    private val _sitesLiveData = SingleLiveEvent<InsectSurveySiteListData>()
    val sitesLiveData: SingleLiveEvent<InsectSurveySiteListData> = _sitesLiveData

    /**
     * currentPage counts from 1. In the server path, page 1 is the only page whose result includes
     * the synced local rows.
     */
    fun getInsectSurveySites(
        currentPage: Int,
        pageSize: Int,
        isLocal: Boolean,
        filterParam: FishSurveyFilterParam
    ) {
        // With isLocal false, only findFishSurveys is queried, using the page, the size and the
        // filter, and no server call is made.
        if(!isLocal){
            viewModelScope.launch(Dispatchers.IO) {
                val siteList = model.findFishSurveys(
                    currentPage,
                    pageSize,
                    null, null, 0,
                    filterParam
                )
                val wrap = insectSurveySiteDataWrap(siteList,null)
                // Elvis binds tighter than >=, so a null list counts as 0. With pageSize 20, a
                // page of 20 rows reports a next page, while 19 rows ends paging.
                val isNext = siteList?.size?:0 >= pageSize
                _sitesLiveData.postValue(InsectSurveySiteListData(wrap,isNext))
            }
            return
        }

        // With isLocal true, the synced rows are read without the page or the filter. In the
        // request, each non-empty filter list is joined with commas into one field, an empty list
        // is sent as null, and unset times are sent as null.
        viewModelScope.launch(Dispatchers.IO) {
        // 查询本地已同步的数据
        val localItems = model.findFishSurveys(
            1,
            Int.MAX_VALUE,
            null, 1, null, null
        )


        // localItems holds every synced local row (page 1, size Int.MAX_VALUE). Only the first
        // server page shows them; later pages merge them to skip server rows already shown, then
        // drop them.
        model.getInsectSurveySampleSitePage(
            token = model.getSessionSecret(),
            userToken = model.getSessionSecret(),
            pageNum = currentPage,
            pageSize,
            startTime = filterParam.startTime?.time,
            endTime  = filterParam.endTime?.time,
            plotName = if (filterParam.fishTypes.isEmpty()) null else CommonUtils.joinStrings(filterParam.fishTypes, ","),
            plotCode = if (filterParam.habitatTypes.isEmpty()) null else CommonUtils.joinStrings(filterParam.habitatTypes, ","),
            sampleSiteName = if (filterParam.gridIds.isEmpty()) null else CommonUtils.joinStrings(filterParam.gridIds, ","),
            sampleSiteCode = if (filterParam.createUserIds.isEmpty()) null else CommonUtils.joinStrings(filterParam.createUserIds, ",")
        ).compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<InsectSurveyPlotDTO>>>() {
                // Only a response whose ok() is true uses the server list. Any other response
                // falls back to the local rows.
                override fun onSuccess(dto: BaseBean<RecordsPageBean<InsectSurveyPlotDTO>>) {
                    if (dto.ok()) {
                        // The wrap is a suspend function and this callback is not in a coroutine,
                        // so the work is relaunched on IO.
                        viewModelScope.launch(Dispatchers.IO) {
                            val data = dto.data
                            // Example: 3 local rows, and a page-2 server list of 10 with 1 uuid
                            // matching a local row. The wrap yields 3 local items plus 9 server
                            // items, and dropping 3 leaves the 9 new server items.
                            val wrap = insectSurveySiteDataWrap(localItems, data?.dataList).let { if (currentPage > 1) it.drop(localItems?.size ?: 0) else it }
                            // Paging follows the server's hasNextPage, and a missing data body
                            // means no further page.
                            _sitesLiveData.postValue(InsectSurveySiteListData(wrap,data?.hasNextPage()?:false))
                        }
                    }else{
                        viewModelScope.launch(Dispatchers.IO) {
                            // A non-ok response is handled like onFailed: page 1 gets only local
                            // rows, later pages get an empty list, and paging stops.
                            val wrap = insectSurveySiteDataWrap(if (currentPage > 1) null else localItems,null)
                            _sitesLiveData.postValue(InsectSurveySiteListData(wrap,false))
                        }
                    }
                }

                override fun onFailed(s: String?, integer: Int?) {
                    viewModelScope.launch(Dispatchers.IO) {
                        val wrap = insectSurveySiteDataWrap(if (currentPage > 1) null else localItems,null)
                        // On failure page 1 shows only local rows and later pages add nothing, with
                        // no next page.
                        _sitesLiveData.postValue(InsectSurveySiteListData(wrap,false))
                    }
                }
            })
        }
    }

    /**
     * Local rows come first in input order, then the server rows whose uuid is not among the local
     * uuids, so a row that is both local and on the server appears once. Ids are gathered during
     * the two loops, and each kind of id is fetched in one batch call afterwards.
     */
    private suspend fun insectSurveySiteDataWrap(
        localSites: List<InsectSurveyPlot>?,
        serverSites: List<InsectSurveyPlotDTO>?
    ):List<InsectSurveySiteAdapterData>{
        val dataWrapList = mutableListOf<InsectSurveySiteAdapterData>()
        // 需要查询填报统计的站点
        val sitesNeedQueryCountList = mutableListOf<String>()
        //需要填报人的查询集合
        val needFindCreateUserIds = mutableListOf<String>()
        // 需要查询的栅格id
        val needFindGridIds = mutableListOf<String>()

        // Keyed by dic_key, with a null key stored as "". A later entry with the same key replaces
        // the earlier one.
        val lifeStyleDicts = model.findLocalProjects(SystemDict.DIC_CODE_LIFE_STYLE)
        val lifeStyleByKey = mutableMapOf<String,SystemDict>()
        lifeStyleDicts?.forEach {
            lifeStyleByKey.put(it.dic_key?:"",it)
        }

        // 需要查询的轨迹id
        val dataTrackProjectIds =mutableListOf<String>()

        localSites?.forEach {
            // Track uuids are kept distinct and non-empty, so that TrackApi receives each id once.
            if(!TextUtils.isEmpty(it.trackUuid)&&!dataTrackProjectIds.contains(it.trackUuid)){
                dataTrackProjectIds.add(it.trackUuid!!)
            }
            // The local uuids are used twice: as the keys for the stats queries and as the set for
            // skipping duplicate server rows.
            sitesNeedQueryCountList.add(it.uuid?:"")
            // 保存填报人
            if(!needFindCreateUserIds.contains(it.create_user)){
                needFindCreateUserIds.add(it.create_user?:"")
            }
            // 保存栅格id
            if(!TextUtils.isEmpty(it.mapGridId)&&!needFindGridIds.contains(it.mapGridId)){
                needFindGridIds.add(it.mapGridId?:"")
            }
            // needSync is true only when the row's sync value equals 1.
            dataWrapList.add(InsectSurveySiteAdapterData(
                vo = InsectSurveyPlotDTO.toInsectSurveySampleSiteVo(it),
                needSync = it.sync==1,
                createUser = null,
                formLocal = true
            ))
        }
        // At this point dataWrapList holds only local items, so only local items receive timeStart
        // and timeEnd.
        if(sitesNeedQueryCountList.isNotEmpty()){
            // 查询统计的信息
            var findSiteOtherData = model.querySiteStats(
                sitesNeedQueryCountList
            )
            if(findSiteOtherData != null){
                dataWrapList.forEach {
                    val statisticalData = findSiteOtherData?.get(it.vo?.uuid?:"")
                    // Only Long values are applied. An absent uuid or a value of another type
                    // leaves the field unchanged.
                    if(statisticalData is Long){
                        it.timeStart = statisticalData
                    }
                }
            }
            // The same variable is reused for the second map, whose Long values go to timeEnd.
            findSiteOtherData = model.getSiteMap(
                sitesNeedQueryCountList
            )
            if(findSiteOtherData != null){
                dataWrapList.forEach {
                    val statisticalData = findSiteOtherData?.get(it.vo?.uuid?:"")
                    if(statisticalData is Long){
                        it.timeEnd = statisticalData
                    }
                }
            }
        }

        // 需要的物种信息
        val needFindSpeciesIds = mutableListOf<String>()
        // 保存轨迹信息
        val tracksByUuid = mutableMapOf<String?,TrackEntity2>()
        // 云端数据
        serverSites?.forEach {
            if(!TextUtils.isEmpty(it.mapGridId)&&!needFindGridIds.contains(it.mapGridId)){
                needFindGridIds.add(it.mapGridId?:"")
            }
            // 如果本地没有数据，那么就保存到列表里
            if(!sitesNeedQueryCountList.contains(it.uuid)){
                dataWrapList.add(InsectSurveySiteAdapterData(
                    vo = it,
                    false,
                    null
                ))
                // 添加填报人员
                if(!needFindCreateUserIds.contains(it.createUser)){
                    needFindCreateUserIds.add(it.createUser?:"")
                }
            }
            // 添加本地轨迹数据
            it.dataTrack?.let {
                // Embedded tracks are keyed by their uuid, with null stored as "".
                tracksByUuid.put(it.uuid?:"", TrackVO.toTrackTable(it))
            }
        }
        //保存点位信息
        model.localSource.saveOrUpdateInsectSurveySites(InsectSurveyPlotDTO.toTables(serverSites), false)

        // 填报人查询
        val usersById = mutableMapOf<String?,Contact>()
        //查询填报人
        if(needFindCreateUserIds.isNotEmpty()){
            // All creator ids go in one call. The contacts are keyed by contacts_id so that items
            // can match on vo.createUser.
            val modelData = model.findNamedUsers(
                needFindCreateUserIds
            , null)
            // 添加到集合做转换
            modelData?.forEach {
                usersById.put(it.contacts_id,it)
            }
        }

        // 物种信息查询
        val speciesById = mutableMapOf<String?,SpeciesUiModel>()
        if(needFindSpeciesIds.isNotEmpty()){
            val speciesList = model.listByFilter(needFindSpeciesIds, null)?.distinctBy {
                it.speciesId
            }
            speciesList?.forEach {
                speciesById.put(it.speciesId,it)
            }
        }

        // 保存栅格信息
        val gridsById = mutableMapOf<String?,PatrolMapUiModel>()
        // Grids are requested with the "Polygon" type argument and keyed by mapId.
        if(needFindGridIds.isNotEmpty()){
            PatrolMapRepository()
                .getPatrolMapsByIds(
                    needFindGridIds, "Polygon"
                ).forEach {
                    gridsById.put(it.mapId,it)
                }
        }
        if(dataTrackProjectIds.isNotEmpty()){
            // runBlocking holds this IO thread until TrackApi returns the tracks for the local
            // rows' trackUuid values.
            val dataTrack = runBlocking {
                ServiceRegistry.requireService(TrackApi::class.java)
                    .getTracksByIds(
                        dataTrackProjectIds
                    )
            }
            // These are inserted after the tracks embedded in server rows, so a uuid found in both
            // keeps the TrackApi version.
            TrackConverter.toTrackTableList(dataTrack).forEach {
                tracksByUuid.put(it.uuid,it)
            }
        }

        // 将本地信息添加到数据上
        dataWrapList.forEach {
            // Each lookup uses a field of the item's vo, with null mapped to "". A key with no
            // match sets the item's field to null.
            it.createUser = usersById[it.vo?.createUser?:""]
            it.eventType = lifeStyleByKey[it.vo?.insectSurveyType?:""]
            it.species = gridsById[it.vo?.mapGridId?:""]
            it.siteInfo = tracksByUuid[it.vo?.trackUuid?:""]
        }
        // The list keeps the order built above: local items first, then the new server items.
        return dataWrapList
    }
}
