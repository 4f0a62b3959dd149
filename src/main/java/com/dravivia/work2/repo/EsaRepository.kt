/*
 * Builds map marker sources and per-track survey record bundles for the field-survey screens, from
 * the local database and the server API. Map markers come from the `types` list: each entry's
 * loader fetches one page for a survey kind, turns each item into a `RecordPoint`, and for
 * species-bearing kinds resolves species in one batch lookup. A track's bundle is built in three
 * steps: local DAO rows are loaded first, server rows are merged in by uuid when the device is
 * online, and then species and creator contacts are filled in group by group. The API client and
 * species repository are created lazily and shared by all these paths.
 */
package com.dravivia.work2.repo

import app.prefs.MapSettings
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.DTO.TrackRelEsaRecordDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.Gps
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
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.base.repo.SpeciesRepository
import app.api.ApiService
import app.net.RetrofitClient
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.dao.ContactDao
import app.dao.FishSurveyDao
import app.dao.SelleNexGroundDaoImpl
import app.dao.SurveyRecordDao
import app.dao.FungusCollectionDao
import app.dao.BirdSurveyRecordDao
import app.dao.AmphibianSurveyRecordDao
import app.dao.SoilCollectionDao
import app.dao.MammalSurveyRecordDao
import app.dao.WaterCollectionDao
import app.dao.PlantCollectionDao
import app.mapmark.MapRecordPage
import app.mapmark.MarkerType
import app.mapmark.MarkerTypeProvider
import app.mapmark.RecordPoint
import app.mapmark.TrackRelRecordSource
import kotlinx.coroutines.CancellationException

/**
 * Serves two roles: it supplies track-related record bundles through `getTrackRelRecord`, and it
 * supplies map marker types through `types`. The only state it holds is the two lazily created
 * services, so one instance can serve repeated calls.
 */
class EsaRepository : TrackRelRecordSource, MarkerTypeProvider {

    /**
     * Uses the Kotlin `lazy` default, which is synchronized, so the Retrofit service is created
     * once, on first access through `apiClient`, and reused by every page loader and the track
     * fetch.
     */
    private val apiClientLazy = lazy { RetrofitClient.getInstance().create(ApiService::class.java) }
    val apiClient: ApiService
        get() = apiClientLazy.value
    /**
     * Created on first use by `toPageResult` or `fillSpeciesAndUsers`; a path that never needs
     * species lookup never builds the repository.
     */
    private val speciesServiceLazy = lazy { SpeciesRepository() }
    val speciesService: SpeciesRepository
        get() = speciesServiceLazy.value


    /**
     * Always returns a bundle built from local rows first, so a failed or empty server answer
     * still yields the local data. Offline, no network call is made. Online, server records whose
     * uuid is not already present are appended. Every return path runs `fillSpeciesAndUsers`
     * exactly once before handing the bundle back.
     */
    override suspend fun getTrackRelRecord(track: String): TrackRelRecordTemp {
        // Local entries go in first, and the merge below skips any server entry with a uuid
        // already present. When both sides hold the same record, the local copy, flagged `true`,
        // is the one kept.
        val tempRecord = getTrackRelRecordFromLocal(track)
        // The connectivity check happens after the local load, so offline callers get local
        // records with species and creators filled and no server attempt.
        if (!NetworkUtils.isConnected()) {
            fillSpeciesAndUsers(tempRecord)
            return tempRecord
        }

        // `getTrackRelRecordFromServer` catches every failure except cancellation and returns a
        // failed `BaseBean` instead. Because of that, this line only throws when the coroutine is
        // cancelled.
        val baseBean: BaseBean<RecordsPageBean<TrackRelEsaRecordDTO>> = getTrackRelRecordFromServer(track)
        // The merge runs only when the response is ok and the list is present and non-empty. A
        // null `data`, a null `dataList` or an empty list all make `isEmpty() == false` false, so
        // control falls to the final fill and return.
        if (baseBean.ok() && baseBean.data?.dataList?.isEmpty() == false) {
            val data = baseBean.data
            data?.let {
                try {
                    // One response can hold several DTOs. Each DTO carries up to eleven per-kind
                    // lists, and a null list is treated as empty through `orEmpty()`.
                    for (esaDto in it.dataList.orEmpty()) {
                        for (gv in esaDto.dataVegetationVOList.orEmpty()) {
                            // Each check is a linear scan of the current list, so the merge costs
                            // roughly local count times server count per kind. It also dedupes
                            // within the server data. Example: local esaVegeRecord holds uuid A,
                            // the server sends A, B, B. Only the first B is added, because the
                            // second B finds the first one already in the list.
                            if (tempRecord.esaVegeRecord.none { vo -> vo.vo.uuid == gv.uuid }) {
                                // Server-sourced wrappers are built without the second constructor
                                // argument, while local ones in `getTrackRelRecordFromLocal` pass
                                // `true`. That argument is what distinguishes the two origins in
                                // the bundle.
                                tempRecord.esaVegeRecord.add(TrackRelSelleNexGround(gv))
                            }
                        }
                        for (f in esaDto.dataFishVOList.orEmpty()) {
                            if (tempRecord.esaFishRecord.none { vo -> vo.vo.uuid == f.uuid }) {
                                tempRecord.esaFishRecord.add(TrackRelFish(f))
                            }
                        }
                        for (i in esaDto.dataInsectVOList.orEmpty()) {
                            if (tempRecord.esaInsectRecord.none { vo -> vo.vo.uuid == i.uuid }) {
                                tempRecord.esaInsectRecord.add(TrackRelInsect(i))
                            }
                        }
                        for (a in esaDto.dataAmphibianVOList.orEmpty()) {
                            if (tempRecord.esaAmphibianRecord.none { vo -> vo.vo.uuid == a.uuid }) {
                                tempRecord.esaAmphibianRecord.add(TrackRelAmphibian(a))
                            }
                        }
                        for (m in esaDto.dataMammalVOList.orEmpty()) {
                            if (tempRecord.esaMammalRecord.none { vo -> vo.vo.uuid == m.uuid }) {
                                tempRecord.esaMammalRecord.add(TrackRelMammal(m))
                            }
                        }

                        // Reptile rows are added here, from the server data.
                        // `getTrackRelRecordFromLocal` adds nothing to esaReptileRecord, so this
                        // loop is the only place that fills it.
                        for (r in esaDto.dataReptileVOList.orEmpty()) {
                            if (tempRecord.esaReptileRecord.none { vo -> vo.vo.uuid == r.uuid }) {
                                tempRecord.esaReptileRecord.add(TrackRelReptile(r))
                            }
                        }
                        for (b in esaDto.dataBirdVOList.orEmpty()) {
                            if (tempRecord.esaBirdRecord.none { vo -> vo.vo.uuid == b.uuid }) {
                                tempRecord.esaBirdRecord.add(TrackRelBird(b))
                            }
                        }
                        for (p in esaDto.dataPlantVOList.orEmpty()) {
                            if (tempRecord.esaPlantRecord.none { vo -> vo.vo.uuid == p.uuid }) {
                                tempRecord.esaPlantRecord.add(TrackRelPlant(p))
                            }
                        }
                        for (p in esaDto.dataFungusVOList.orEmpty()) {
                            if (tempRecord.esaFungusRecord.none { vo -> vo.vo.uuid == p.uuid }) {
                                tempRecord.esaFungusRecord.add(TrackRelFungus(p))
                            }
                        }
                        for (p in esaDto.dataSoilVOList.orEmpty()) {
                            if (tempRecord.esaSoilRecord.none { vo -> vo.vo.uuid == p.uuid }) {
                                tempRecord.esaSoilRecord.add(TrackRelSoil(p))
                            }
                        }
                        for (p in esaDto.dataWaterVOList.orEmpty()) {
                            if (tempRecord.esaWaterRecord.none { vo -> vo.vo.uuid == p.uuid }) {
                                tempRecord.esaWaterRecord.add(TrackRelWater(p))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception stops the merge where it happened but keeps everything added
                    // so far. The method then still fills species and users and returns the partly
                    // merged bundle.
                    e.printStackTrace()
                }
                // This return inside `let` ends the method after a merge attempt, so the fill at
                // the end runs only for the offline-free paths that skipped the merge.
                fillSpeciesAndUsers(tempRecord)
                return tempRecord
            }
        }
        // Reached when the server call failed or returned no records. The bundle then holds only
        // local rows.
        fillSpeciesAndUsers(tempRecord)
        return tempRecord
    }

    /**
     * A getter with a backing expression, so each read builds a new list of new `MarkerType`
     * objects and new loader lambdas. The four vegetation entries share the forestSite toggle key,
     * clusterer key and icon, and differ only in the type string passed to `vegePage`. Every
     * loader maps a null page, which a failed response produces, to a `MapRecordPage()` built with
     * no arguments. Only the mammal entry sets `enabled = false`. The fungus entry's visibility is
     * a lambda that reads `MapSettings` each time it is invoked, rather than a named flag.
     */
    override val types: List<MarkerType> get() {
        val st = SurveyTypes
        return listOf(
            MarkerType(
                type = "grass",
                toggleKey = st.forestSite,
                order = R.mipmap.base_map_vege,
                clustererKey = st.forestSite,
                visible = VegeRecordFlag,
                loadPage = { page, size -> vegePage("grass", page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = "shrubbery",
                toggleKey = st.forestSite,
                order = R.mipmap.base_map_vege,
                clustererKey = st.forestSite,
                visible = VegeRecordFlag,
                loadPage = { page, size -> vegePage("shrubbery", page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = "forest",
                toggleKey = st.forestSite,
                order = R.mipmap.base_map_vege,
                clustererKey = st.forestSite,
                visible = VegeRecordFlag,
                loadPage = { page, size -> vegePage("forest", page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = "wetland",
                toggleKey = st.forestSite,
                order = R.mipmap.base_map_vege,
                clustererKey = st.forestSite,
                visible = VegeRecordFlag,
                loadPage = { page, size -> vegePage("wetland", page, size) ?: MapRecordPage() }
            ),

            MarkerType(
                type = st.mammal,
                toggleKey = st.mammal,
                order = R.mipmap.base_map_mammal,
                enabled = false,
                visible = MammalRecordFlag,
                loadPage = { page, size -> mammalPage(page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = st.bird,
                toggleKey = st.bird,
                order = R.mipmap.base_map_bird,
                visible = BirdRecordFlag,
                loadPage = { page, size -> birdPage(page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = st.reptile,
                toggleKey = st.reptile,
                order = R.mipmap.base_map_reptile,
                visible = ReptileRecordFlag,
                loadPage = { page, size -> reptilePage(page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = st.amphibian,
                toggleKey = st.amphibian,
                order = R.mipmap.base_map_amphibian,
                visible = AmphibianRecordFlag,
                loadPage = { page, size -> amphibianPage(page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = st.fishSite,
                toggleKey = st.fishSite,
                order = R.mipmap.base_map_fish,
                visible = FishRecordFlag,
                loadPage = { page, size -> fishPage(page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = st.insectSite,
                toggleKey = st.insectSite,
                order = R.mipmap.base_map_insect,
                visible = InsectRecordFlag,
                loadPage = { page, size -> insectPage(page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = st.plant,
                toggleKey = st.plant,
                order = R.mipmap.base_map_plant,
                visible = PlantRecordFlag,
                loadPage = { page, size -> plantPage(page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = st.fungi,
                toggleKey = st.fungi,
                order = R.mipmap.base_map_fungus,
                visible = { MapSettings.isEsaFungusRecordEnabled() },
                loadPage = { page, size -> fungusPage(page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = st.soil,
                toggleKey = st.soil,
                order = R.mipmap.base_map_soil,
                visible = SoilRecordFlag,
                loadPage = { page, size -> soilPage(page, size) ?: MapRecordPage() }
            ),
            MarkerType(
                type = st.water,
                toggleKey = st.water,
                order = R.mipmap.base_map_water,
                visible = WaterRecordFlag,
                loadPage = { page, size -> waterPage(page, size) ?: MapRecordPage() }
            )
        )
    }

    /**
     * Returns null when either coordinate is null, and every page loader relies on `mapNotNull` to
     * drop those items from the page. The `Gps` constructor takes altitude first, then latitude,
     * then longitude. The `owner` value is stored as the point's remark. A null id becomes an
     * empty string rather than dropping the point.
     */
    fun newSurveyItem(
        type: String?,
        id: String?,
        lat: Double?,
        lng: Double?,
        altitude: Double?,
        title: String?,
        owner: String? = null
    ): RecordPoint? {
        if (lat != null && lng != null) {
            // Example: id null, lat 30.5, lng 114.3, altitude null gives `RecordPoint("", title,
            // Gps(null, 30.5, 114.3), remark = null)`.
            val recordPoint = RecordPoint(id.orEmpty(), title, Gps(altitude, lat, lng), remark = owner)
            return recordPoint
        } else {
            return null
        }
    }

    /**
     * Used by the kinds whose items carry a species id. It does one batch species lookup for the
     * whole page instead of one lookup per item. It returns null when the response is not ok, and
     * the caller in `types` turns that null into an empty page.
     */
    private suspend fun <T> toPageResult(
        baseBean: BaseBean<RecordsPageBean<T>>,
        speciesIdGetter: (T) -> String?,
        recordPointGetter: (T, SpeciesTable?) -> RecordPoint?
    ): MapRecordPage? {
        if (!baseBean.ok()) return null
        val pageBean = baseBean.data
        val items = pageBean?.dataList
        // Null ids are dropped and duplicates removed before the lookup. Example: ids [s1, null,
        // s1, s2] become [s1, s2].
        val speciesIds = items?.mapNotNull { speciesIdGetter(it) }?.distinct().orEmpty()
        // An empty id list skips the repository call, so a page with no species ids causes no
        // species lookup.
        val speciesMap = if (speciesIds.isEmpty()) {
            emptyMap()
        } else {
            speciesService.mapSpeciesByIds(speciesIds)
        }
        // The getter is called again per item to pick that item's species. An item with no id, or
        // with an id missing from the map, gets null, and `buildSiteTitle` then falls back to the
        // record's create time.
        val recordPoints = items?.mapNotNull { recordPointGetter(it, speciesMap[speciesIdGetter(it)]) }.orEmpty()
        // The data may be null even though the response is ok. In that case the page has no points
        // and `hasMore` is false, which tells the map to stop paging.
        val hasMore = baseBean.data?.hasNextPage() == true
        return MapRecordPage(recordPoints, hasMore)
    }

    /**
     * The same paging contract as `toPageResult`, minus the species lookup. It is used by the
     * kinds whose titles come only from the create time.
     */
    private fun <T> toItemsPage(
        baseBean: BaseBean<RecordsPageBean<T>>,
        recordPointGetter: (T) -> RecordPoint?
    ): MapRecordPage? {
        if (!baseBean.ok()) return null
        val pageBean = baseBean.data
        val recordPoints = pageBean?.dataList?.mapNotNull { recordPointGetter(it) }.orEmpty()
        val hasMore = baseBean.data?.hasNextPage() == true
        return MapRecordPage(recordPoints, hasMore)
    }

    /**
     * The `type` string selects which vegetation group the server returns. Every vegetation point
     * is tagged with `SurveyTypes.forestSite` whatever `type` was requested.
     */
    private suspend fun vegePage(type: String, pageNum: Int, pageSize: Int): MapRecordPage? {
        val response = apiClient.getSelleNexGroundPageWait(current = pageNum, size = pageSize, type = type)
        // Passing null species and a null note makes each title the item's create time, or an
        // empty string if that time is null.
        return toItemsPage(response) { item ->
            newSurveyItem(
                SurveyTypes.forestSite,
                item.uuid,
                item.latitude,
                item.longitude,
                item.altitude,
                buildSiteTitle(null, null, item.createTime)
            )
        }
    }

    /**
     * Pattern shared by the species-bearing loaders: fetch one page, collect species ids for one
     * batch lookup, and title each point with the species name plus its remark. A point falls back
     * to the create time when no species matched.
     */
    private suspend fun mammalPage(pageNum: Int, pageSize: Int): MapRecordPage? {
        val response = apiClient.getMammalSurveyRecordPageWait(current = pageNum, size = pageSize)
        return toPageResult(response, { it.speciesId }) { item, species ->
            newSurveyItem(
                SurveyTypes.mammal,
                item.uuid,
                item.latitude,
                item.longitude,
                item.altitude,
                buildSiteTitle(species, item.remark, item.createTime)
            )
        }
    }

    /**
     * Same species-title flow as `mammalPage`, against the reptile record endpoint.
     */
    private suspend fun reptilePage(pageNum: Int, pageSize: Int): MapRecordPage? {
        val response = apiClient.getReptileSurveyRecordPageWait(current = pageNum, size = pageSize)
        return toPageResult(response, { it.speciesId }) { item, species ->
            newSurveyItem(
                SurveyTypes.reptile,
                item.uuid,
                item.latitude,
                item.longitude,
                item.altitude,
                buildSiteTitle(species, item.remark, item.createTime)
            )
        }
    }

    /**
     * Same species-title flow as `mammalPage`, against the bird record endpoint.
     */
    private suspend fun birdPage(pageNum: Int, pageSize: Int): MapRecordPage? {
        val response = apiClient.getBirdsSurveyRecordPageWait(current = pageNum, size = pageSize)
        return toPageResult(response, { it.speciesId }) { item, species ->
            newSurveyItem(
                SurveyTypes.bird,
                item.uuid,
                item.latitude,
                item.longitude,
                item.altitude,
                buildSiteTitle(species, item.remark, item.createTime)
            )
        }
    }

    /**
     * Same species-title flow as `mammalPage`, against the amphibian record endpoint.
     */
    private suspend fun amphibianPage(pageNum: Int, pageSize: Int): MapRecordPage? {
        val response = apiClient.getAmphibianSurveyRecordPageWait(current = pageNum, size = pageSize)
        return toPageResult(response, { it.speciesId }) { item, species ->
            newSurveyItem(
                SurveyTypes.amphibian,
                item.uuid,
                item.latitude,
                item.longitude,
                item.altitude,
                buildSiteTitle(species, item.remark, item.createTime)
            )
        }
    }

    /**
     * Fish site items are titled only by create time, so no species lookup is made for this page.
     */
    private suspend fun fishPage(pageNum: Int, pageSize: Int): MapRecordPage? {
        val response = apiClient.getFishSurveyPlotPageWait(current = pageNum, size = pageSize)
        return toItemsPage(response) { item ->
            newSurveyItem(
                SurveyTypes.fishSite,
                item.uuid,
                item.latitude,
                item.longitude,
                item.altitude,
                buildSiteTitle(null, null, item.createTime)
            )
        }
    }

    /**
     * Same time-only flow as `fishPage`, against the insect sample-site endpoint.
     */
    private suspend fun insectPage(pageNum: Int, pageSize: Int): MapRecordPage? {
        val response = apiClient.getInsectSurveySampleSitePageWait(current = pageNum, size = pageSize)
        return toItemsPage(response) { item ->
            newSurveyItem(
                SurveyTypes.insectSite,
                item.uuid,
                item.latitude,
                item.longitude,
                item.altitude,
                buildSiteTitle(null, null, item.createTime)
            )
        }
    }

    /**
     * Same species-title flow as `mammalPage`, against the plant collection endpoint.
     */
    private suspend fun plantPage(pageNum: Int, pageSize: Int): MapRecordPage? {
        val response = apiClient.getPlantCollectionPageWait(current = pageNum, size = pageSize)
        return toPageResult(response, { it.speciesId }) { item, species ->
            newSurveyItem(
                SurveyTypes.plant,
                item.uuid,
                item.latitude,
                item.longitude,
                item.altitude,
                buildSiteTitle(species, item.remark, item.createTime)
            )
        }
    }

    /**
     * Same species-title flow as `mammalPage`, against the fungus collection endpoint. This loader
     * is reached only through the fungus entry in `types`.
     */
    private suspend fun fungusPage(pageNum: Int, pageSize: Int): MapRecordPage? {
        val response = apiClient.getFungusCollectionPageWait(current = pageNum, size = pageSize)
        return toPageResult(response, { it.speciesId }) { item, species ->
            newSurveyItem(
                SurveyTypes.fungi,
                item.uuid,
                item.latitude,
                item.longitude,
                item.altitude,
                buildSiteTitle(species, item.remark, item.createTime)
            )
        }
    }

    /**
     * Same time-only flow as `fishPage`, against the soil collection endpoint.
     */
    private suspend fun soilPage(pageNum: Int, pageSize: Int): MapRecordPage? {
        val response = apiClient.getSoilCollectionPageWait(current = pageNum, size = pageSize)
        return toItemsPage(response) { item ->
            newSurveyItem(
                SurveyTypes.soil,
                item.uuid,
                item.latitude,
                item.longitude,
                item.altitude,
                buildSiteTitle(null, null, item.createTime)
            )
        }
    }

    /**
     * Same time-only flow as `fishPage`, against the water collection endpoint.
     */
    private suspend fun waterPage(pageNum: Int, pageSize: Int): MapRecordPage? {
        val response = apiClient.getWaterCollectionPageWait(current = pageNum, size = pageSize)
        return toItemsPage(response) { item ->
            newSurveyItem(
                SurveyTypes.water,
                item.uuid,
                item.latitude,
                item.longitude,
                item.altitude,
                buildSiteTitle(null, null, item.createTime)
            )
        }
    }

    /**
     * Runs plain DAO queries with no dispatcher switch of its own, so the queries run on whatever
     * thread or dispatcher calls `getTrackRelRecord`. Every entry is wrapped with `true` as its
     * second argument, which marks it as local in the merge that follows. A null query result adds
     * nothing for that kind.
     */
    private fun getTrackRelRecordFromLocal(trackId: String): TrackRelRecordTemp {
        val tempRecord = TrackRelRecordTemp()
        //地表植被
        val groundDao = SelleNexGroundDaoImpl()
        // Page 1 with a size of `Int.MAX_VALUE` reads every matching row in a single page. This
        // query, like the fish one, has no in-memory `delete()` filter after it.
        groundDao.getSelleNexGround(1, Int.MAX_VALUE, trackId)?.forEach {
            tempRecord.esaVegeRecord.add(TrackRelSelleNexGround(SelleNexGroundDTO.toDTO(it), true))
        }
        //鱼
        val fishSurveyDao = FishSurveyDao()
        // Asks the DAO for every sync state but only undeleted rows, so filtering here is left to
        // the DAO arguments.
        fishSurveyDao.pageByTrack(
            1,
            Int.MAX_VALUE,
            trackId,
            SyncState.ALL,
            DeleteStatus.UN_DEL
        )?.forEach {
            tempRecord.esaFishRecord.add(TrackRelFish(FishSurveyPlotDTO.toFishSurveyPlotVo(it), true))
        }
        //昆虫
        val surveyRecordDao = SurveyRecordDao()
        // Filtered twice: once by the DAO arguments and again in memory. Any row whose `delete()`
        // returns `true` is dropped even if the DAO returned it.
        surveyRecordDao.querySurveyRecords(
            1,
            Int.MAX_VALUE,
            trackId,
            SyncState.ALL,
            DeleteStatus.UN_DEL
        )?.filterNot { it.delete() == true }?.forEach {
            tempRecord.esaInsectRecord.add(TrackRelInsect(InsectSurveyPlotDTO.toInsectSurveySampleSiteVo(it), true))
        }
        //大型哺乳动物
        val mammalDao = MammalSurveyRecordDao()
        // `queryByTrackUuid` takes no sync or delete arguments, so the in-memory `delete()` filter
        // is the only thing removing deleted rows for this kind. The amphibian, bird, plant and
        // fungus queries below follow the same pattern.
        mammalDao.queryByTrackUuid(trackId)?.filterNot { it.delete() == true }?.forEach {
            tempRecord.esaMammalRecord.add(TrackRelMammal(MammalSurveyRecordDTO.toDTO(it), true))
        }
        //两栖动物
        val trackLogDao = AmphibianSurveyRecordDao()
        trackLogDao.queryByTrackUuid(trackId)?.filterNot { it.delete() == true }?.forEach { surveyRecord ->
            tempRecord.esaAmphibianRecord.add(
                TrackRelAmphibian(
                    AmphibianSurveyRecordDTO.toDTO(surveyRecord),
                    true
                )
            )
        }
        //鸟类
        val birdDao = BirdSurveyRecordDao()
        birdDao.queryByTrack(trackId)?.filterNot { it.delete() == true }?.forEach { surveyRecord ->
            tempRecord.esaBirdRecord.add(
                TrackRelBird(
                    BirdSurveyRecordDTO.toDTO(
                        surveyRecord
                    ),
                    true
                )
            )
        }
        //植物
        val plantDao = PlantCollectionDao()
        plantDao.queryByTrackUuid(trackId)?.filterNot { it.delete() == true }?.forEach { surveyRecord ->
            tempRecord.esaPlantRecord.add(
                TrackRelPlant(
                    PlantCollectionDTO.toPlantCollectionVO(surveyRecord),
                    true
                )
            )
        }
        //真菌
        val trackDao = FungusCollectionDao()
        trackDao.queryByTrackUuid(trackId)?.filterNot { it.delete() == true }?.forEach { surveyRecord ->
            tempRecord.esaFungusRecord.add(
                TrackRelFungus(
                    FungusCollectionDTO.toFungusCollectionVO(surveyRecord),
                    true
                )
            )
        }
        //水
        val trackPointDao = WaterCollectionDao()
        // Uses the same paged DAO form as insects, with all sync states, undeleted rows and an
        // in-memory delete filter; each row is converted with `toWaterCollectionVO`.
        trackPointDao.queryTrackPoints(
            1,
            Int.MAX_VALUE,
            trackId,
            SyncState.ALL,
            DeleteStatus.UN_DEL
        )?.filterNot { it.delete() == true }?.forEach { surveyRecord ->
            tempRecord.esaWaterRecord.add(
                TrackRelWater(
                    WaterCollectionDTO.toWaterCollectionVO(surveyRecord),
                    true
                )
            )
        }
        //土壤
        val trackRecordDao = SoilCollectionDao()
        // Same two-stage filtering as the water query. Its rows are converted with
        // `toSoilCollectionVO` into esaSoilRecord.
        trackRecordDao.pageByTrack(1, Int.MAX_VALUE, trackId, SyncState.ALL, DeleteStatus.UN_DEL)
            ?.filterNot { it.delete() == true }?.forEach { surveyRecord ->
                tempRecord.esaSoilRecord.add(
                    TrackRelSoil(
                        SoilCollectionDTO.toSoilCollectionVO(surveyRecord),
                        true
                    )
                )
            }
        // The bundle holds only local rows at this point. Species and creator fields are filled
        // later by `fillSpeciesAndUsers`.
        return tempRecord
    }

    /**
     * Never returns a response whose server data could be merged after a failure. Cancellation
     * propagates; every other exception is printed and turned into a failed result.
     */
    private suspend fun getTrackRelRecordFromServer(trackId: String): BaseBean<RecordsPageBean<TrackRelEsaRecordDTO>> {
        try {
            return apiClient.getTrackRelEsaRecordListWait(
                trackUuid = trackId
            )
        } catch (e: CancellationException) {
            // Rethrown before the general `Exception` catch, which would otherwise also match it.
            // Without this, a cancelled coroutine would keep running with a fake failed response
            // instead of stopping.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The returned page is a fresh RecordsPageBean with nothing in it, so no server record is merged
        // on this path.
        val result = BaseBean<RecordsPageBean<TrackRelEsaRecordDTO>>()
        // Marks the synthetic result as failed, with code -1, so callers that check `ok()` or the
        // code can tell it apart from a real reply.
        result.success = false
        result.code = -1
        result.data = RecordsPageBean()
        return result
    }

    /**
     * Runs group by group over the bundle. Two shared lists collect the distinct non-empty species
     * ids and creator ids for one group, a single lookup is made for each non-empty list, the
     * results are written back, and the lists are cleared before the next group. Only the bird,
     * amphibian, fungus, mammal, reptile and plant groups get species. Every group gets creator
     * contacts. It mutates `temp` in place and returns nothing.
     */
    private fun fillSpeciesAndUsers(temp: TrackRelRecordTemp) {
        val userIds = ArrayList<String>()
        val speciesIds = ArrayList<String>()

        // The collectors dedupe with `contains` on an ArrayList, which is a linear scan. Example:
        // bird creators [u1, u1, u2] produce userIds [u1, u2], and the contact query is made once
        // for those two ids.
        fun fillBird(vo: TrackRelBird) {
            val uid = vo.vo.createUser
            if (!uid.isNullOrEmpty() && !userIds.contains(uid)) userIds.add(uid)
            val sid = vo.vo.speciesId
            if (!sid.isNullOrEmpty() && !speciesIds.contains(sid)) speciesIds.add(sid)
        }

        fun fillAmphibian(vo: TrackRelAmphibian) {
            val uid = vo.vo.createUser
            if (!uid.isNullOrEmpty() && !userIds.contains(uid)) userIds.add(uid)
            val sid = vo.vo.speciesId
            if (!sid.isNullOrEmpty() && !speciesIds.contains(sid)) speciesIds.add(sid)
        }

        fun fillFungus(vo: TrackRelFungus) {
            val uid = vo.vo.createUser
            if (!uid.isNullOrEmpty() && !userIds.contains(uid)) userIds.add(uid)
            val sid = vo.vo.speciesId
            if (!sid.isNullOrEmpty() && !speciesIds.contains(sid)) speciesIds.add(sid)
        }

        fun fillMammal(vo: TrackRelMammal) {
            val uid = vo.vo.createUser
            if (!uid.isNullOrEmpty() && !userIds.contains(uid)) userIds.add(uid)
            val sid = vo.vo.speciesId
            if (!sid.isNullOrEmpty() && !speciesIds.contains(sid)) speciesIds.add(sid)
        }

        fun fillReptile(vo: TrackRelReptile) {
            val uid = vo.vo.createUser
            if (!uid.isNullOrEmpty() && !userIds.contains(uid)) userIds.add(uid)
            val sid = vo.vo.speciesId
            if (!sid.isNullOrEmpty() && !speciesIds.contains(sid)) speciesIds.add(sid)
        }

        fun fillPlant(vo: TrackRelPlant) {
            val uid = vo.vo.createUser
            if (!uid.isNullOrEmpty() && !userIds.contains(uid)) userIds.add(uid)
            val sid = vo.vo.speciesId
            if (!sid.isNullOrEmpty() && !speciesIds.contains(sid)) speciesIds.add(sid)
        }

        // Vegetation, fish, insect, water and soil collectors gather only creator ids, because
        // those wrappers get no species assignment below.
        fun fillVege(vo: TrackRelSelleNexGround) {
            val uid = vo.vo.createUser
            if (!uid.isNullOrEmpty() && !userIds.contains(uid)) userIds.add(uid)
        }

        fun fillFish(vo: TrackRelFish) {
            val uid = vo.vo.createUser
            if (!uid.isNullOrEmpty() && !userIds.contains(uid)) userIds.add(uid)
        }

        fun fillInsect(vo: TrackRelInsect) {
            val uid = vo.vo.createUser
            if (!uid.isNullOrEmpty() && !userIds.contains(uid)) userIds.add(uid)
        }

        fun fillWater(vo: TrackRelWater) {
            val uid = vo.vo.createUser
            if (!uid.isNullOrEmpty() && !userIds.contains(uid)) userIds.add(uid)
        }

        fun fillSoil(vo: TrackRelSoil) {
            val uid = vo.vo.createUser
            if (!uid.isNullOrEmpty() && !userIds.contains(uid)) userIds.add(uid)
        }

        // The collection is fetched before the group is checked, so it is read even when the bird
        // list is empty or has no species ids. Its `id` restricts the species lookup to that
        // collection.
        val birdCollection = CollectionRepository.getBirdCollection()
        temp.esaBirdRecord.forEach { fillBird(it) }
        if (speciesIds.isNotEmpty()) {
            // Ids from the bird group only. The clear at the end of each group ensures that ids
            // from one group are never looked up under another group's collection.
            val species = speciesService.findSpeciesMapByIds(speciesIds, birdCollection.id)
            // When the lookup returns null, the species fields keep whatever they held before.
            // Otherwise every entry in the group is overwritten, and an entry whose id is missing
            // from the map gets null.
            if (species != null) {
                temp.esaBirdRecord.forEach { vo ->
                    vo.species = species[vo.vo.speciesId]
                }
            }
            // Cleared only inside the `if`. That is enough, because when the list was empty there
            // was nothing to carry over to the next group.
            speciesIds.clear()
        }
        // Every entry in the group is reassigned from the contact map, so an entry whose creator
        // id has no contact, or a null one, ends with a null `createUser`.
        if (userIds.isNotEmpty()) {
            val contacts = fetchContactsById(userIds)
            temp.esaBirdRecord.forEach { vo ->
                vo.createUser = contacts[vo.vo.createUser]
            }
            // Leaves userIds empty for the amphibian group, which starts collecting right after.
            // The same clear-after-use step repeats for every later group.
            userIds.clear()
        }

        val amphibianCollection = CollectionRepository.getAmphibianCollection()
        temp.esaAmphibianRecord.forEach { fillAmphibian(it) }
        if (speciesIds.isNotEmpty()) {
            val species = speciesService.findSpeciesMapByIds(speciesIds, amphibianCollection.id)
            if (species != null) {
                temp.esaAmphibianRecord.forEach { vo ->
                    vo.species = species[vo.vo.speciesId]
                }
            }
            speciesIds.clear()
        }
        if (userIds.isNotEmpty()) {
            val contacts = fetchContactsById(userIds)
            temp.esaAmphibianRecord.forEach { vo ->
                vo.createUser = contacts[vo.vo.createUser]
            }
            userIds.clear()
        }

        val fungusCollection = CollectionRepository.getFungusCollection()
        temp.esaFungusRecord.forEach { fillFungus(it) }
        if (speciesIds.isNotEmpty()) {
            val species = speciesService.findSpeciesMapByIds(speciesIds, fungusCollection.id)
            if (species != null) {
                temp.esaFungusRecord.forEach { vo ->
                    vo.species = species[vo.vo.speciesId]
                }
            }
            speciesIds.clear()
        }
        if (userIds.isNotEmpty()) {
            val contacts = fetchContactsById(userIds)
            temp.esaFungusRecord.forEach { vo ->
                vo.createUser = contacts[vo.vo.createUser]
            }
            userIds.clear()
        }

        val mammalCollection = CollectionRepository.getMammalCollection()
        temp.esaMammalRecord.forEach { fillMammal(it) }
        if (speciesIds.isNotEmpty()) {
            val species = speciesService.findSpeciesMapByIds(speciesIds, mammalCollection.id)
            if (species != null) {
                temp.esaMammalRecord.forEach { vo ->
                    vo.species = species[vo.vo.speciesId]
                }
            }
            speciesIds.clear()
        }
        if (userIds.isNotEmpty()) {
            val contacts = fetchContactsById(userIds)
            temp.esaMammalRecord.forEach { vo ->
                vo.createUser = contacts[vo.vo.createUser]
            }
            userIds.clear()
        }

        val reptileCollection = CollectionRepository.getReptileCollection()
        temp.esaReptileRecord.forEach { fillReptile(it) }
        if (speciesIds.isNotEmpty()) {
            val species = speciesService.findSpeciesMapByIds(speciesIds, reptileCollection.id)
            if (species != null) {
                temp.esaReptileRecord.forEach { vo ->
                    vo.species = species[vo.vo.speciesId]
                }
            }
            speciesIds.clear()
        }
        if (userIds.isNotEmpty()) {
            val contacts = fetchContactsById(userIds)
            temp.esaReptileRecord.forEach { vo ->
                vo.createUser = contacts[vo.vo.createUser]
            }
            userIds.clear()
        }

        val plantCollection = CollectionRepository.getPlantCollection()
        temp.esaPlantRecord.forEach { fillPlant(it) }
        if (speciesIds.isNotEmpty()) {
            val species = speciesService.findSpeciesMapByIds(speciesIds, plantCollection.id)
            if (species != null) {
                temp.esaPlantRecord.forEach { vo ->
                    vo.species = species[vo.vo.speciesId]
                }
            }
            speciesIds.clear()
        }
        if (userIds.isNotEmpty()) {
            val contacts = fetchContactsById(userIds)
            temp.esaPlantRecord.forEach { vo ->
                vo.createUser = contacts[vo.vo.createUser]
            }
            userIds.clear()
        }

        // From here on, each group collects only creator ids, so only one lookup and one
        // write-back happen per group.
        temp.esaSoilRecord.forEach { fillSoil(it) }
        if (userIds.isNotEmpty()) {
            val contacts = fetchContactsById(userIds)
            temp.esaSoilRecord.forEach { vo ->
                vo.createUser = contacts[vo.vo.createUser]
            }
            userIds.clear()
        }

        temp.esaWaterRecord.forEach { fillWater(it) }
        if (userIds.isNotEmpty()) {
            val contacts = fetchContactsById(userIds)
            temp.esaWaterRecord.forEach { vo ->
                vo.createUser = contacts[vo.vo.createUser]
            }
            userIds.clear()
        }

        temp.esaInsectRecord.forEach { fillInsect(it) }
        if (userIds.isNotEmpty()) {
            val contacts = fetchContactsById(userIds)
            temp.esaInsectRecord.forEach { vo ->
                vo.createUser = contacts[vo.vo.createUser]
            }
            userIds.clear()
        }

        temp.esaFishRecord.forEach { fillFish(it) }
        if (userIds.isNotEmpty()) {
            val contacts = fetchContactsById(userIds)
            temp.esaFishRecord.forEach { vo ->
                vo.createUser = contacts[vo.vo.createUser]
            }
            userIds.clear()
        }

        // The vegetation group is handled last. After its clear, both lists are empty and nothing
        // more is done.
        temp.esaVegeRecord.forEach { fillVege(it) }
        if (userIds.isNotEmpty()) {
            val contacts = fetchContactsById(userIds)
            temp.esaVegeRecord.forEach { vo ->
                vo.createUser = contacts[vo.vo.createUser]
            }
            userIds.clear()
        }
    }

    /**
     * Builds a map keyed by `contacts_id` so the fill step can look up each entry's creator
     * directly. When the query returns null, the map is empty and every looked-up creator becomes
     * null.
     */
    private fun fetchContactsById(userIds: List<String>): Map<String, Contact> {
        val result = HashMap<String, Contact>()
        // If two returned contacts share a `contacts_id`, the one later in the result overwrites
        // the earlier one.
        ContactDao().queryContacts(userIds, 1)?.forEach { result[it.contacts_id] = it }
        return result
    }

    // Species name with the note in brackets (cut to 9 characters when longer than 10), else the record time.
    fun buildSiteTitle(
        species: SpeciesTable?,
        letter: String?,
        recordDate: String?
    ): String {
        // With no species, the note is ignored and the title is the record date, or an empty
        // string when the date is null. This is the path taken by every time-only loader.
        if (species != null) {
            // `TextUtils.isEmpty` treats both null and an empty string as empty, so a blank note
            // yields just the species name, or an empty string if that name is null.
            return if (TextUtils.isEmpty(letter)) {
                species.name_cn.orEmpty()
            } else if (letter!!.length > 10) {
                val name = species.name_cn.orEmpty()
                // Keeps the first 9 characters and then appends "...". Example: name "Egret" with
                // note "abcdefghijkl" (12 characters) gives "Egret(abcdefghi...)".
                val shortLetter = letter.substring(0, 9)
                "$name($shortLetter...)"
            } else {
                val name = species.name_cn.orEmpty()
                "$name($letter)"
            }
        }
        // Reached only when `species` is null. A record date of "2020-01-01 08:00" would be
        // returned unchanged, and a null date becomes an empty title.
        return recordDate.orEmpty()
    }
}
