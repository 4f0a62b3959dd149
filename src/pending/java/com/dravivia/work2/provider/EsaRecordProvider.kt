/*
 * Serves paged survey and collection records from the server through callbacks, and builds the
 * full set of records tied to one track from the local database plus the server. Every page loader
 * sends its request through subscribeRequest with the shared loadingView. The mammal, reptile,
 * amphibian, bird, fungus and plant loaders first look up species rows for the returned ids and
 * attach them, then call back inside MainScope. getTrackRelRecord runs in a fixed order:
 * loadLocalTrackRelRecord builds the local set, server rows are merged in by uuid, and
 * resolveRecordReferences fills species and creator lookups across both. init must run first,
 * because every request goes through the lateinit apiService.
 */
package com.dravivia.work2.provider

import android.content.Context
import android.text.TextUtils

import app.api.ApiService
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.DTO.TrackRelEsaRecordDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.TrackRelAmphibian
import com.elranix.lib_base.data.bean.TrackRelBird
import com.elranix.lib_base.data.bean.TrackRelFish
import com.elranix.lib_base.data.bean.TrackRelFungus
import com.elranix.lib_base.data.bean.TrackRelInsect
import com.elranix.lib_base.data.bean.TrackRelMammal
import com.elranix.lib_base.data.bean.TrackRelPlant
import com.elranix.lib_base.data.bean.TrackRelRecordTemp
import com.elranix.lib_base.data.bean.TrackRelReptile
import com.elranix.lib_base.data.bean.TrackRelSoil
import com.elranix.lib_base.data.bean.TrackRelSelleNexGround
import com.elranix.lib_base.data.bean.TrackRelWater
import com.elranix.lib_base.data.db.SpeciesEntity
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus as DeleteState
import com.elranix.lib_base.data.ormlite_db.table.MapMarkEntity
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.extension.subscribeRequest
import com.elranix.lib_base.route.provider.IEseRecordProvider
import com.elranix.lib_base.util.SpeciesUtil

import app.collection.CollectionRepository as CollectionConfig

import ij.a_2

import app.net.RetrofitClient

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import app.dao.AmphibianSurveyRecordDao
import app.dao.BirdSurveyRecordDao
import app.dao.FishSurveyDao as FishSurveyPlotDao
import app.dao.FungusCollectionDao
import app.dao.SurveyRecordDao as InsectSurveyPlotDao
import app.dao.MammalSurveyRecordDao
import dao.MapMarkDao
import app.dao.PlantCollectionDao
import app.dao.SoilCollectionDao
import app.dao.SpeciesDao
import app.dao.SelleNexGroundDaoImpl as VegeSurveyGroundDao
import app.dao.WaterCollectionDao
import java.util.concurrent.atomic.AtomicInteger

/**
 * ARouter registers this class under the path given here, so callers reach it by that path through
 * the IEseRecordProvider interface.
 */
@Route(path = "/work2/EseRecordProvider")
class EsaRecordProvider : IEseRecordProvider {

    /**
     * Counter shared by clearSurveys, which adds one, and refreshSurveys, which subtracts one;
     * nothing else in this class reads it. Extra refresh calls push it below zero: from 0, two
     * refreshSurveys calls leave -2, and a later clearSurveys only brings it back to -1.
     */
    val activeRequests = AtomicInteger(0)
    /**
     * Built on first access and then reused. The same instance is handed to every subscribeRequest
     * call as ofLoading, and refreshSurveys calls d() on it.
     */
    private val loadingView by lazy { a_2() }

    /**
     * Assigned only in init. Any page loader, or getTrackRelRecord while a network is connected,
     * throws UninitializedPropertyAccessException if it reaches this property before init has run.
     */
    private lateinit var apiService: ApiService
    /**
     * Scope on the main dispatcher. The species-enriching page loaders run their lookup and invoke
     * their callbacks inside it, so those callbacks arrive on the main thread.
     */
    val scope = MainScope()
    /**
     * Used only by findSpeciesEntities; findSpeciesByIds creates its own SpeciesDao on each call.
     */
    private val speciesDao = SpeciesDao()

    /**
     * Creates the Retrofit service once; the context argument is not used.
     */
    override fun init(context: Context?) {
        apiService = RetrofitClient.retrofit().create(ApiService::class.java)
    }

    /**
     * Only increments activeRequests; it never touches loadingView, so it must be paired with a
     * later refreshSurveys for the count to return.
     */
    override fun clearSurveys() {
        activeRequests.incrementAndGet()
    }

    /**
     * The check uses the value after decrementing. With the counter at 1, this call brings it to 0
     * and triggers d(); with it at 3, it leaves 2 and does nothing else.
     */
    override fun refreshSurveys() {
        // Release once the count drops to zero
        if (activeRequests.decrementAndGet() <= 0) {
            loadingView.d()
        }
    }

    /**
     * Fetches one page of type-filtered rows and passes it straight through. The callback always
     * receives a non-null page. On success it gets the server's data, or an empty RecordsPageBean
     * if data is null, together with true. On any request error it gets an empty page with false,
     * so callers must read the flag to tell a failure from an empty result.
     */
    override fun loadSelleNexGroundPage(
        pageNum: Int,
        pageSize: Int,
        type: String,
        callback: (RecordsPageBean<SelleNexGroundDTO>, Boolean) -> Unit
    ) {
        // The loading view is passed to subscribeRequest rather than driven here; this method only
        // maps the response onto the callback.
        subscribeRequest(
            request = apiService.getSelleNexGroundPage(pageNum = pageNum, pageSize = pageSize, type = type),
            ofLoading = loadingView,
            success = { callback(it.data ?: RecordsPageBean(), true) },
            error = { callback(RecordsPageBean(), false) }
        )
    }

    /**
     * Same pass-through contract as loadSelleNexGroundPage, but with no type filter and no species
     * lookup.
     */
    override fun loadFishSurveyPlotPage(
        pageNum: Int,
        pageSize: Int,
        callback: (RecordsPageBean<FishSurveyPlotDTO>, Boolean) -> Unit,
    ) {
        subscribeRequest(
            request = apiService.getFishSurveyPlotPage(pageNum = pageNum, pageSize = pageSize),
            ofLoading = loadingView,
            success = { callback(it.data ?: RecordsPageBean(), true) },
            error = { callback(RecordsPageBean(), false) },
        )
    }

    /**
     * Pass-through like loadFishSurveyPlotPage: the page is delivered with true as soon as the
     * request succeeds, with no further processing.
     */
    override fun loadInsectSurveyPlotPage(
        pageNum: Int,
        pageSize: Int,
        callback: (RecordsPageBean<InsectSurveyPlotDTO>, Boolean) -> Unit
    ) {
        subscribeRequest(
            request = apiService.getInsectSurveyPlotPage(pageNum = pageNum, pageSize = pageSize),
            ofLoading = loadingView,
            success = { callback(it.data ?: RecordsPageBean(), true) },
            error = { callback(RecordsPageBean(), false) }
        )
    }

    /**
     * Unlike the pass-through loaders, this one attaches species rows before calling back, so the
     * callback waits until the database lookup launched in scope finishes.
     */
    override fun loadMammalSurveyPage(
        pageNum: Int,
        pageSize: Int,
        callback: (RecordsPageBean<MammalSurveyRecordDTO>, Boolean) -> Unit
    ) {
        // The success block only gathers ids and starts a coroutine, then returns; the callback
        // fires later, from inside that coroutine.
        subscribeRequest(
            request = apiService.getMammalSurveyRecordPage(pageNum = pageNum, pageSize = pageSize),
            ofLoading = loadingView,
            success = { result ->
                val userIdSet = ArrayList<String>()
                result.data?.dataList?.forEach {
                    // Collects each non-empty speciesId once, in first-seen order. For example,
                    // ids [a, null, a, b] give [a, b], so a single query covers the whole page.
                    if (!TextUtils.isEmpty(it.speciesId) && !userIdSet.contains(it.speciesId)) {
                        userIdSet.add(it.speciesId!!)
                    }
                }
                scope.launch {
                    // Species are looked up without a type filter here, unlike the type-filtered
                    // findSpeciesEntities used for track records.
                    val speciesMap = findSpeciesByIds(userIdSet)
                    // Each record is reassigned from the map, so one whose id found no match ends
                    // up with species set to null, replacing whatever the DTO held.
                    result.data?.dataList?.forEach { it.species = speciesMap[it.speciesId] }
                    // The DTOs were changed in place, so when data is non-null the page handed to
                    // the callback is the same object as result.data.
                    callback(result.data ?: RecordsPageBean(), true)
                }
            },
            error = { callback(RecordsPageBean(), false) }
        )
    }

    /**
     * Same species-enriching flow as loadMammalSurveyPage, applied to reptile records.
     */
    override fun loadReptileSurveyPage(
        pageNum: Int,
        pageSize: Int,
        callback: (RecordsPageBean<ReptileSurveyRecordDTO>, Boolean) -> Unit
    ) {
        subscribeRequest(
            request = apiService.getReptileSurveyRecordPage(pageNum = pageNum, pageSize = pageSize),
            ofLoading = loadingView,
            success = { result ->
                val userIdSet = ArrayList<String>()
                result.data?.dataList?.forEach {
                    if (!TextUtils.isEmpty(it.speciesId) && !userIdSet.contains(it.speciesId)) {
                        userIdSet.add(it.speciesId!!)
                    }
                }
                scope.launch {
                    val speciesMap = findSpeciesByIds(userIdSet)
                    result.data?.dataList?.forEach { it.species = speciesMap[it.speciesId] }
                    callback(result.data ?: RecordsPageBean(), true)
                }
            },
            error = { callback(RecordsPageBean(), false) }
        )
    }

    /**
     * Same species-enriching flow as loadMammalSurveyPage, applied to amphibian records.
     */
    override fun loadAmphibianSurveyPage(
        pageNum: Int,
        pageSize: Int,
        callback: (RecordsPageBean<AmphibianSurveyRecordDTO>, Boolean) -> Unit
    ) {
        subscribeRequest(
            request = apiService.getAmphibianSurveyRecordPage(pageNum = pageNum, pageSize = pageSize),
            ofLoading = loadingView,
            success = { result ->
                val userIdSet = ArrayList<String>()
                result.data?.dataList?.forEach {
                    if (!TextUtils.isEmpty(it.speciesId) && !userIdSet.contains(it.speciesId)) {
                        userIdSet.add(it.speciesId!!)
                    }
                }
                scope.launch {
                    val speciesMap = findSpeciesByIds(userIdSet)
                    result.data?.dataList?.forEach { it.species = speciesMap[it.speciesId] }
                    callback(result.data ?: RecordsPageBean(), true)
                }
            },
            error = { callback(RecordsPageBean(), false) }
        )
    }

    /**
     * Same species-enriching flow as loadMammalSurveyPage, applied to bird records.
     */
    override fun loadBirdSurveyPage(
        pageNum: Int,
        pageSize: Int,
        callback: (RecordsPageBean<BirdSurveyRecordDTO>, Boolean) -> Unit
    ) {
        subscribeRequest(
            request = apiService.getBirdSurveyRecordPage(pageNum = pageNum, pageSize = pageSize),
            ofLoading = loadingView,
            success = { result ->
                val userIdSet = ArrayList<String>()
                result.data?.dataList?.forEach {
                    if (!TextUtils.isEmpty(it.speciesId) && !userIdSet.contains(it.speciesId)) {
                        userIdSet.add(it.speciesId!!)
                    }
                }
                scope.launch {
                    val speciesMap = findSpeciesByIds(userIdSet)
                    result.data?.dataList?.forEach { it.species = speciesMap[it.speciesId] }
                    callback(result.data ?: RecordsPageBean(), true)
                }
            },
            error = { callback(RecordsPageBean(), false) }
        )
    }

    /**
     * Same species-enriching flow as loadMammalSurveyPage, applied to fungus records.
     */
    override fun loadFungusCollectionPage(
        pageNum: Int,
        pageSize: Int,
        callback: (RecordsPageBean<FungusCollectionDTO>, Boolean) -> Unit
    ) {
        subscribeRequest(
            request = apiService.getFungusCollectionPage(pageNum = pageNum, pageSize = pageSize),
            ofLoading = loadingView,
            success = { result ->
                val userIdSet = ArrayList<String>()
                result.data?.dataList?.forEach {
                    if (!TextUtils.isEmpty(it.speciesId) && !userIdSet.contains(it.speciesId)) {
                        userIdSet.add(it.speciesId!!)
                    }
                }
                scope.launch {
                    val speciesMap = findSpeciesByIds(userIdSet)
                    result.data?.dataList?.forEach { it.species = speciesMap[it.speciesId] }
                    callback(result.data ?: RecordsPageBean(), true)
                }
            },
            error = { callback(RecordsPageBean(), false) }
        )
    }

    /**
     * Same species-enriching flow as loadMammalSurveyPage, applied to plant records.
     */
    override fun loadPlantCollectionPage(
        pageNum: Int,
        pageSize: Int,
        callback: (RecordsPageBean<PlantCollectionDTO>, Boolean) -> Unit
    ) {
        subscribeRequest(
            request = apiService.getPlantCollectionPage(pageNum = pageNum, pageSize = pageSize),
            ofLoading = loadingView,
            success = { result ->
                val userIdSet = ArrayList<String>()
                result.data?.dataList?.forEach {
                    if (!TextUtils.isEmpty(it.speciesId) && !userIdSet.contains(it.speciesId)) {
                        userIdSet.add(it.speciesId!!)
                    }
                }
                scope.launch {
                    val speciesMap = findSpeciesByIds(userIdSet)
                    result.data?.dataList?.forEach { it.species = speciesMap[it.speciesId] }
                    callback(result.data ?: RecordsPageBean(), true)
                }
            },
            error = { callback(RecordsPageBean(), false) }
        )
    }

    /**
     * Uses the contract of loadSelleNexGroundPage: true with the page or an empty one on success,
     * and an empty page with false on error.
     */
    override fun loadSoilCollectionPage(pageNum: Int, pageSize: Int, callback: (RecordsPageBean<SoilCollectionDTO>, Boolean) -> Unit) {
        // success没有对数据进行填充的处理
        subscribeRequest(
            request = apiService.getSoilCollectionPage(pageNum = pageNum, pageSize = pageSize),
            ofLoading = loadingView,
            success = { callback(it.data ?: RecordsPageBean(), true) },
            error = { callback(RecordsPageBean(), false) }
        )
    }

    /**
     * Pass-through loader with the same callback contract as loadSoilCollectionPage.
     */
    override fun loadWaterCollectionPage(
        pageNum: Int,
        pageSize: Int,
        callback: (RecordsPageBean<WaterCollectionDTO>, Boolean) -> Unit
    ) {
        subscribeRequest(
            request = apiService.getWaterCollectionPage(pageNum = pageNum, pageSize = pageSize),
            ofLoading = loadingView,
            success = { callback(it.data ?: RecordsPageBean(), true) },
            error = { callback(RecordsPageBean(), false) }
        )
    }

    /**
     * Builds the record set for one track in three steps: local rows first, then server rows
     * merged in, then references resolved. When NetworkUtils.isConnected() returns false or the server call
     * fails, only the local rows are returned.
     */
    override suspend fun getTrackRelRecord(trackUuid: String): TrackRelRecordTemp {
        // Local rows are loaded first so they take precedence: the merge below only adds server
        // rows whose uuid is not already in the list.
        val allEsaObj = loadLocalTrackRelRecord(trackUuid)
        // Without a connection the server call is skipped entirely, and only the local rows go on
        // to reference resolution.
        if (NetworkUtils.isConnected()) {
            val result = getTrackRelRecordFromServer(trackUuid)
            // The merge runs only when the response passes ok(), has data, and has at least one
            // entry in dataList; otherwise allEsaObj stays as it was loaded locally.
            if (result.ok() && result.data != null && result.data!!.dataList?.isNotEmpty() == true) {
                // An exception partway through the merge is printed and swallowed. Rows added
                // before it stay in allEsaObj, so the result can be only partly merged.
                try {
                    result.data?.let { newAllEsaObj ->
                        newAllEsaObj.dataList?.forEach { obj ->
                            // Populate the lists with remote data
                            obj.dataVegetationVOList?.forEach { vo ->
                                if (allEsaObj.esaVegeRecord.none { it.vo.uuid == vo.uuid }) {
                                    // Dedup checks vo.uuid against everything already in the list,
                                    // including server rows added earlier in this loop. For
                                    // example, if the local list holds A and the server sends A,
                                    // B, B, only one B is added and A keeps its local version.
                                    // Server wrappers are built without the true second argument
                                    // that local rows get.
                                    allEsaObj.esaVegeRecord.add(TrackRelSelleNexGround(vo))
                                }
                            }
                            // Every category below follows the same uuid rule. A null list on the
                            // server object is simply skipped.
                            obj.dataFishVOList?.forEach { vo ->
                                if (allEsaObj.esaFishRecord.none { it.vo.uuid == vo.uuid }) {
                                    allEsaObj.esaFishRecord.add(TrackRelFish(vo))
                                }
                            }
                            obj.dataInsectVOList?.forEach { vo ->
                                if (allEsaObj.esaInsectRecord.none { it.vo.uuid == vo.uuid }) {
                                    allEsaObj.esaInsectRecord.add(TrackRelInsect(vo))
                                }
                            }
                            obj.dataAmphibianVOList?.forEach { vo ->
                                if (allEsaObj.esaAmphibianRecord.none { it.vo.uuid == vo.uuid }) {
                                    allEsaObj.esaAmphibianRecord.add(TrackRelAmphibian(vo))
                                }
                            }
                            obj.dataMammalVOList?.forEach { vo ->
                                if (allEsaObj.esaMammalRecord.none { it.vo.uuid == vo.uuid }) {
                                    allEsaObj.esaMammalRecord.add(TrackRelMammal(vo))
                                }
                            }
                            obj.dataReptileVOList?.forEach { vo ->
                                if (allEsaObj.esaReptileRecord.none { it.vo.uuid == vo.uuid }) {
                                    allEsaObj.esaReptileRecord.add(TrackRelReptile(vo))
                                }
                            }
                            obj.dataBirdVOList?.forEach { vo ->
                                if (allEsaObj.esaBirdRecord.none { it.vo.uuid == vo.uuid }) {
                                    allEsaObj.esaBirdRecord.add(TrackRelBird(vo))
                                }
                            }
                            obj.dataPlantVOList?.forEach { vo ->
                                if (allEsaObj.esaPlantRecord.none { it.vo.uuid == vo.uuid }) {
                                    allEsaObj.esaPlantRecord.add(TrackRelPlant(vo))
                                }
                            }
                            obj.dataFungusVOList?.forEach { vo ->
                                if (allEsaObj.esaFungusRecord.none { it.vo.uuid == vo.uuid }) {
                                    allEsaObj.esaFungusRecord.add(TrackRelFungus(vo))
                                }
                            }
                            obj.dataSoilVOList?.forEach { vo ->
                                if (allEsaObj.esaSoilRecord.none { it.vo.uuid == vo.uuid }) {
                                    allEsaObj.esaSoilRecord.add(TrackRelSoil(vo))
                                }
                            }
                            obj.dataWaterVOList?.forEach { vo ->
                                if (allEsaObj.esaWaterRecord.none { it.vo.uuid == vo.uuid }) {
                                    allEsaObj.esaWaterRecord.add(TrackRelWater(vo))
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Resolution runs after the merge, so server rows also get species and creator lookups. It
        // runs even when the server step was skipped or failed.
        resolveRecordReferences(allEsaObj)
        return allEsaObj
    }

    /**
     * Wraps the network call so that only cancellation escapes; any other failure becomes a failed
     * BaseBean that the caller can test.
     */
    private suspend fun getTrackRelRecordFromServer(
        trackUuid: String
    ): BaseBean<RecordsPageBean<TrackRelEsaRecordDTO>> {
        try {
            return apiService.getTrackRelEsaRecord(trackUuid = trackUuid)
        } catch (e: CancellationException) {
            // Caught first because CancellationException is itself an Exception. Otherwise the
            // next clause would catch it, turn it into a normal result, and the cancelled
            // coroutine would carry on.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback carries success false, code -1 and an empty page, so the caller gets a
            // non-null result instead of an exception.
            return BaseBean<RecordsPageBean<TrackRelEsaRecordDTO>>().apply {
                this.success = false
                this.code = -1
                this.data = RecordsPageBean()
            }
        }
    }


    /**
     * Reads every local record tied to trackUuid across ten record DAOs and wraps each one as a
     * DTO. Every wrapper gets true as its second argument, which the server-sourced wrappers in
     * getTrackRelRecord do not. The method is not suspend, so all these queries run on the
     * caller's thread.
     */
    private fun loadLocalTrackRelRecord(trackUuid: String): TrackRelRecordTemp {
        val temp = TrackRelRecordTemp()
        // Paged DAOs are asked for page 1 with Int.MAX_VALUE rows, so one call returns every row,
        // filtered by SyncState.ALL and DeleteState.UN_DEL. The rows here and the fish rows below
        // are not checked with delete() afterwards, unlike the other categories.
        VegeSurveyGroundDao().getSelleNexGround(1, Int.MAX_VALUE, trackUuid, SyncState.ALL, DeleteState.UN_DEL)
            ?.forEach {
                temp.esaVegeRecord.add(
                    TrackRelSelleNexGround(
                        SelleNexGroundDTO.toDTO(it),
                        true
                    )
                )
            }

        // The fish rows get only the DAO's own filters before conversion.
        FishSurveyPlotDao().pageByTrack(1, Int.MAX_VALUE, trackUuid, SyncState.ALL, DeleteState.UN_DEL)?.forEach {
            temp.esaFishRecord.add(TrackRelFish(FishSurveyPlotDTO.toFishSurveyPlotVo(it), true))
        }
        // Insect rows pass the DAO filters and are also dropped when delete() returns true.
        InsectSurveyPlotDao().querySurveyRecords(1, Int.MAX_VALUE, trackUuid, SyncState.ALL, DeleteState.UN_DEL)?.filter {
            return@filter !it.delete()
        }?.forEach {
            temp.esaInsectRecord.add(
                TrackRelInsect(
                    InsectSurveyPlotDTO.toInsectSurveySampleSiteVo(it),
                    true
                )
            )
        }
        // These track-uuid DAOs take no state arguments, so the delete() check is the only filter
        // on their rows.
        MammalSurveyRecordDao().queryByTrackUuid(trackUuid)?.filter {
            return@filter !it.delete()
        }?.forEach {
            temp.esaMammalRecord.add(TrackRelMammal(MammalSurveyRecordDTO.toDTO(it), true))
        }

        AmphibianSurveyRecordDao().queryByTrackUuid(trackUuid)?.filter {
            return@filter !it.delete()
        }?.forEach {
            temp.esaAmphibianRecord.add(TrackRelAmphibian(AmphibianSurveyRecordDTO.toDTO(it), true))
        }
        BirdSurveyRecordDao().queryByTrack(trackUuid)?.filter {
            return@filter !it.delete()
        }?.forEach {
            temp.esaBirdRecord.add(TrackRelBird(BirdSurveyRecordDTO.toDTO(it), true))
        }

        PlantCollectionDao().queryByTrackUuid(trackUuid)?.filter {
            return@filter !it.delete()
        }?.forEach {
            temp.esaPlantRecord.add(TrackRelPlant(PlantCollectionDTO.toPlantCollectionVO(it), true))
        }
        FungusCollectionDao().queryByTrackUuid(trackUuid)?.filter {
            return@filter !it.delete()
        }?.forEach {
            temp.esaFungusRecord.add(
                TrackRelFungus(
                    FungusCollectionDTO.toFungusCollectionVO(
                        it
                    ),
                    true
                )
            )
        }
        // Water and soil rows get both the DAO filters and the delete() check.
        WaterCollectionDao().queryTrackPoints(1, Int.MAX_VALUE, trackUuid, SyncState.ALL, DeleteState.UN_DEL)?.filter {
            return@filter !it.delete()
        }?.forEach {
            temp.esaWaterRecord.add(
                TrackRelWater(
                    WaterCollectionDTO.toWaterCollectionVO(
                        it
                    ),
                    true
                )
            )
        }
        SoilCollectionDao().pageByTrack(1, Int.MAX_VALUE, trackUuid, SyncState.ALL, DeleteState.UN_DEL)?.filter {
            return@filter !it.delete()
        }?.forEach {
            temp.esaSoilRecord.add(TrackRelSoil(SoilCollectionDTO.toSoilCollectionVO(it), true))
        }
        return temp
    }


    /**
     * For each record category, gathers distinct ids from the wrappers' vo, makes one batch lookup
     * per id kind, and writes the found objects back onto every wrapper. Bird, amphibian, fungus,
     * mammal, reptile and plant wrappers get both species and createUser; soil, water, insect,
     * fish and esaVegeRecord wrappers get only createUser. Runs synchronously within
     * getTrackRelRecord.
     */
    private fun resolveRecordReferences(tempObj: TrackRelRecordTemp) {
        // These two lists are reused across all categories and cleared after each lookup, so each
        // query carries only one category's ids. When a lookup is skipped the list was already
        // empty, so no clear is needed.
        val speciesIds = mutableListOf<String>()
        val createUserUuids = mutableListOf<String>()
        // Its id is passed as the type filter for species lookups, so bird ids are matched only
        // against species rows of that type.
        val birdDao = CollectionConfig.getBirdCollection()
        tempObj.apply {
            esaBirdRecord.forEach {
                // Dedupes creators by value. For example, creators u1, u1, u2 across three records
                // give [u1, u2] and a single findByUuids query.
                if (!it.vo.createUser.isNullOrEmpty() && !createUserUuids.contains(it.vo.createUser)) {
                    createUserUuids.add(it.vo.createUser ?: "")
                }
                if (!it.vo.speciesId.isNullOrEmpty() && !speciesIds.contains(it.vo.speciesId)) {
                    speciesIds.add(it.vo.speciesId ?: "")
                }
            }
        }
        if (speciesIds.isNotEmpty()) {
            // Species are matched by species_id within the bird type. Ids with no match, or whose
            // row fails conversion, get no entry in the map.
            val speciesMap = findSpeciesEntities(speciesIds, birdDao.id)
            tempObj.apply {
                esaBirdRecord.forEach {
                    // Every bird wrapper is reassigned from the map, so one whose id found no
                    // match ends up with species null.
                    it.species = speciesMap[it.vo.speciesId]
                }
            }
            speciesIds.clear()
        }

        if (createUserUuids.isNotEmpty()) {
            // Creators are resolved through MapMarkDao by uuid. As with species, a wrapper whose
            // creator is not found has createUser set to null.
            val userMap = loadUsersByUuids(createUserUuids)
            tempObj.apply {
                esaBirdRecord.forEach {
                    it.createUser = userMap[it.vo.createUser]
                }
            }
            createUserUuids.clear()
        }

        // Same collect, look up and assign sequence as for birds, using the amphibian collection's
        // id as the species type.
        val amphibianDao = CollectionConfig.getAmphibianCollection()
        tempObj.apply {
            esaAmphibianRecord.forEach {
                if (!it.vo.createUser.isNullOrEmpty() && !createUserUuids.contains(it.vo.createUser)) {
                    createUserUuids.add(it.vo.createUser ?: "")
                }
                if (!it.vo.speciesId.isNullOrEmpty() && !speciesIds.contains(it.vo.speciesId)) {
                    speciesIds.add(it.vo.speciesId ?: "")
                }
            }
        }
        if (speciesIds.isNotEmpty()) {
            val speciesMap = findSpeciesEntities(speciesIds, amphibianDao.id)
            tempObj.apply {
                esaAmphibianRecord.forEach {
                    it.species = speciesMap[it.vo.speciesId]
                }
            }
            speciesIds.clear()
        }

        if (createUserUuids.isNotEmpty()) {
            val userMap = loadUsersByUuids(createUserUuids)
            tempObj.apply {
                esaAmphibianRecord.forEach {
                    it.createUser = userMap[it.vo.createUser]
                }
            }
            createUserUuids.clear()
        }

        // Same sequence, with the fungus collection's id as the species type.
        val fungusDao = CollectionConfig.getFungusCollection()
        tempObj.apply {
            esaFungusRecord.forEach {
                if (!it.vo.createUser.isNullOrEmpty() && !createUserUuids.contains(it.vo.createUser)) {
                    createUserUuids.add(it.vo.createUser ?: "")
                }
                if (!it.vo.speciesId.isNullOrEmpty() && !speciesIds.contains(it.vo.speciesId)) {
                    speciesIds.add(it.vo.speciesId ?: "")
                }
            }
        }
        if (speciesIds.isNotEmpty()) {
            val speciesMap = findSpeciesEntities(speciesIds, fungusDao.id)
            tempObj.apply {
                esaFungusRecord.forEach {
                    it.species = speciesMap[it.vo.speciesId]
                }
            }
            speciesIds.clear()
        }

        if (createUserUuids.isNotEmpty()) {
            val userMap = loadUsersByUuids(createUserUuids)
            tempObj.apply {
                esaFungusRecord.forEach {
                    it.createUser = userMap[it.vo.createUser]
                }
            }
            createUserUuids.clear()
        }

        // Same sequence, with the mammal collection's id as the species type.
        val mammalDao = CollectionConfig.getMammalCollection()
        tempObj.apply {
            esaMammalRecord.forEach {
                if (!it.vo.createUser.isNullOrEmpty() && !createUserUuids.contains(it.vo.createUser)) {
                    createUserUuids.add(it.vo.createUser ?: "")
                }
                if (!it.vo.speciesId.isNullOrEmpty() && !speciesIds.contains(it.vo.speciesId)) {
                    speciesIds.add(it.vo.speciesId ?: "")
                }
            }
        }
        if (speciesIds.isNotEmpty()) {
            val speciesMap = findSpeciesEntities(speciesIds, mammalDao.id)
            tempObj.apply {
                esaMammalRecord.forEach {
                    it.species = speciesMap[it.vo.speciesId]
                }
            }
            speciesIds.clear()
        }

        if (createUserUuids.isNotEmpty()) {
            val userMap = loadUsersByUuids(createUserUuids)
            tempObj.apply {
                esaMammalRecord.forEach {
                    it.createUser = userMap[it.vo.createUser]
                }
            }
            createUserUuids.clear()
        }

        // Same sequence, with the reptile collection's id as the species type.
        val reptileDao = CollectionConfig.getReptileCollection()
        tempObj.apply {
            esaReptileRecord.forEach {
                if (!it.vo.createUser.isNullOrEmpty() && !createUserUuids.contains(it.vo.createUser)) {
                    createUserUuids.add(it.vo.createUser ?: "")
                }
                if (!it.vo.speciesId.isNullOrEmpty() && !speciesIds.contains(it.vo.speciesId)) {
                    speciesIds.add(it.vo.speciesId ?: "")
                }
            }
        }
        if (speciesIds.isNotEmpty()) {
            val speciesMap = findSpeciesEntities(speciesIds, reptileDao.id)
            tempObj.apply {
                esaReptileRecord.forEach {
                    it.species = speciesMap[it.vo.speciesId]
                }
            }
            speciesIds.clear()
        }

        if (createUserUuids.isNotEmpty()) {
            val userMap = loadUsersByUuids(createUserUuids)
            tempObj.apply {
                esaReptileRecord.forEach {
                    it.createUser = userMap[it.vo.createUser]
                }
            }
            createUserUuids.clear()
        }

        // Same sequence, with the plant collection's id as the species type.
        val plantDao = CollectionConfig.getPlantCollection()
        tempObj.apply {
            esaPlantRecord.forEach {
                if (!it.vo.createUser.isNullOrEmpty() && !createUserUuids.contains(it.vo.createUser)) {
                    createUserUuids.add(it.vo.createUser ?: "")
                }
                if (!it.vo.speciesId.isNullOrEmpty() && !speciesIds.contains(it.vo.speciesId)) {
                    speciesIds.add(it.vo.speciesId ?: "")
                }
            }
        }
        if (speciesIds.isNotEmpty()) {
            val speciesMap = findSpeciesEntities(speciesIds, plantDao.id)
            tempObj.apply {
                esaPlantRecord.forEach {
                    it.species = speciesMap[it.vo.speciesId]
                }
            }
            speciesIds.clear()
        }

        if (createUserUuids.isNotEmpty()) {
            val userMap = loadUsersByUuids(createUserUuids)
            tempObj.apply {
                esaPlantRecord.forEach {
                    it.createUser = userMap[it.vo.createUser]
                }
            }
            createUserUuids.clear()
        }

        // From here on only creators are resolved; the remaining categories never get a species
        // lookup.
        tempObj.apply {
            esaSoilRecord.forEach {
                if (!it.vo.createUser.isNullOrEmpty() && !createUserUuids.contains(it.vo.createUser)) {
                    createUserUuids.add(it.vo.createUser ?: "")
                }
            }
        }

        if (createUserUuids.isNotEmpty()) {
            val userMap = loadUsersByUuids(createUserUuids)
            tempObj.apply {
                esaSoilRecord.forEach {
                    it.createUser = userMap[it.vo.createUser]
                }
            }
            createUserUuids.clear()
        }

        // Water wrappers get the same creator-only pass as soil.
        tempObj.apply {
            esaWaterRecord.forEach {
                if (!it.vo.createUser.isNullOrEmpty() && !createUserUuids.contains(it.vo.createUser)) {
                    createUserUuids.add(it.vo.createUser ?: "")
                }
            }
        }
        if (createUserUuids.isNotEmpty()) {
            val userMap = loadUsersByUuids(createUserUuids)
            tempObj.apply {
                esaWaterRecord.forEach {
                    it.createUser = userMap[it.vo.createUser]
                }
            }
            createUserUuids.clear()
        }


        // Insect wrappers get the same creator-only pass.
        tempObj.apply {
            esaInsectRecord.forEach {
                if (!it.vo.createUser.isNullOrEmpty() && !createUserUuids.contains(it.vo.createUser)) {
                    createUserUuids.add(it.vo.createUser ?: "")
                }
            }
        }
        if (createUserUuids.isNotEmpty()) {
            val userMap = loadUsersByUuids(createUserUuids)
            tempObj.apply {
                esaInsectRecord.forEach {
                    it.createUser = userMap[it.vo.createUser]
                }
            }
            createUserUuids.clear()
        }

        // Fish wrappers get the same creator-only pass.
        tempObj.apply {
            esaFishRecord.forEach {
                if (!it.vo.createUser.isNullOrEmpty() && !createUserUuids.contains(it.vo.createUser)) {
                    createUserUuids.add(it.vo.createUser ?: "")
                }
            }
        }
        if (createUserUuids.isNotEmpty()) {
            val userMap = loadUsersByUuids(createUserUuids)
            tempObj.apply {
                esaFishRecord.forEach {
                    it.createUser = userMap[it.vo.createUser]
                }
            }
            createUserUuids.clear()
        }

        // The last category; the final clear leaves both lists empty when the method returns.
        tempObj.apply {
            esaVegeRecord.forEach {
                if (!it.vo.createUser.isNullOrEmpty() && !createUserUuids.contains(it.vo.createUser)) {
                    createUserUuids.add(it.vo.createUser ?: "")
                }
            }
        }
        if (createUserUuids.isNotEmpty()) {
            val userMap = loadUsersByUuids(createUserUuids)
            tempObj.apply {
                esaVegeRecord.forEach {
                    it.createUser = userMap[it.vo.createUser]
                }
            }
            createUserUuids.clear()
        }
    }

    /**
     * Public and suspend, and used by the species-enriching page loaders. With no ids it returns
     * an empty map without touching the database.
     */
    suspend fun findSpeciesByIds(speciesIds: List<String>): Map<String, SpeciesTable> {
        val speciesMap = mutableMapOf<String, SpeciesTable>()
        if (speciesIds.isEmpty()) {
            return speciesMap
        }
        // Uses the single-argument lookup, so species rows of every type can match, and creates a
        // fresh SpeciesDao for each call.
        val speciesList: List<SpeciesTable>? = SpeciesDao().findBySpeciesIds(
            speciesIds
        )
        speciesList?.forEach {
            // Rows without a species_id are stored under the empty-string key. If two rows share
            // an id, the later one replaces the earlier.
            speciesMap[it.species_id ?: ""] = it
        }
        return speciesMap
    }

    /**
     * Batch creator lookup keyed by uuid. A null result from findByUuids gives an empty map, and
     * every lookup on it then yields null.
     */
    private fun loadUsersByUuids(createUserUuids: List<String>): Map<String?, MapMarkEntity?> {
        val userMap = mutableMapOf<String?, MapMarkEntity?>()
        MapMarkDao().findByUuids(createUserUuids)?.forEach {
            userMap[it.uuid] = it
        }
        return userMap
    }

    /**
     * Type-filtered species lookup for track records. Each SpeciesTable row is converted through
     * SpeciesUtil.toSpeciesEntity, and rows whose conversion returns null are left out, so their
     * ids resolve to null in the caller.
     */
    private fun findSpeciesEntities(
        speciesIds: List<String>,
        type: String
    ): Map<String?, SpeciesEntity?> {
        val speciesMap = mutableMapOf<String?, SpeciesEntity?>()
        val speciesList: List<SpeciesTable>? = speciesDao.findBySpeciesIds(speciesIds, type)
        speciesList?.forEach {
            val species = SpeciesUtil.toSpeciesEntity(it)
            if (species != null) {
                speciesMap[species.species_id] = species
            }
        }
        return speciesMap
    }
}
