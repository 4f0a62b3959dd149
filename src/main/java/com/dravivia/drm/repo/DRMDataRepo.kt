/*
 * Serves the four disaster record kinds (disease, invasive species, pests-diseases and natural
 * disaster) to screens and to the map from three sources: LiveData streams from SpeciesRepository,
 * local tables through four lazily made DAOs, and the server through a Retrofit API. Each kind
 * repeats the same set of calls: streams mapped to map points or list items by DrmRecordMapper,
 * local page reads and saves, remote submit, page, detail and delete, manager listing and
 * assignment, and a scan of record codes. Remote replies keep their BaseBean envelope and only
 * swap the payload through withData and mapPage, so callers still read ok(), code and msg as the
 * server sent them. The map layers come from the types list, where each layer is gated by a switch
 * read once and loads pages through toPage and createRecordPoint. Contacts, species, collections
 * and dictionaries are read straight from their DAOs, with no caching here.
 */
package com.dravivia.drm.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dravivia.base.repo.SpeciesRepository
import java.util.Date
import app.mapmark.MapRecordPage
import app.mapmark.MarkerType
import app.mapmark.MarkerTypeProvider
import app.mapmark.RecordPoint
import app.mapmark.TrackRelRecordSource
import app.config.SurveyTypes
import app.repository.DataRepository
import org.koin.java.KoinJavaComponent
import app.net.RetrofitClient
import com.dravivia.drm.R
import com.dravivia.drm.provider.DrmRecordProvider
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.TrackRelRecordTemp
import com.elranix.lib_base.util.DateTimeUtils
import app.data.mapper.DrmRecordMapper
import app.prefs.MapSettings
import app.wildlife.DisasterRecord
import app.wildlife.DistributionRecord
import app.wildlife.LanvaRex
import app.wildlife.SpeciesRecord
import android.text.TextUtils
import app.api.ApiService
import app.dao.CollectionDao
import app.dao.ContactDao
import app.dao.DictDao
import app.dao.SpeciesDao
import app.dao.BaseDao
import app.data.mapper.SpeciesMapper
import app.species.SpeciesUiModel
import app.track.DiseaseRecordDao
import app.track.InvasiveSpeciesDao
import app.track.NaturalDisasterDao
import app.track.PestsDiseasesDao
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.util.NumberChecker
import com.elranix.lib_base.data.bean.DTO.drm.DiseaseRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.InvasiveSpeciesRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.NaturalDisasterRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.PestsDiseasesRecordDTO
import com.google.gson.Gson
import io.reactivex.Observable
import record.DiseaseRecord
import record.InvasiveSpeciesRecord
import record.NaturalDisasterRecord
import record.PestsDiseasesRecord

/**
 * DRM 记录数据仓库
 * 
 * 提供 RecordPoint / SpeciesRecord / LanvaRex / DisasterRecord / DistributionRecord 数据访问
 */
class DRMDataRepo : TrackRelRecordSource, MarkerTypeProvider {

    /**
     * Created on first use. The stream properties below read it while the object is being built,
     * so in practice it exists as soon as the repo does.
     */
    private val speciesRepository by lazy { SpeciesRepository() }

    // ===== 地图图层开关 =====
    val isDiseaseRecordShown: Boolean by lazy { MapSettings.isMapSwitch("map_sw_drm_disease_record") }

    /**
     * Each switch is read on first access and kept for the life of this object. A later change to
     * the map setting is not seen until a new DRMDataRepo is made, and the visible lambdas in
     * types return this cached value.
     */
    val isInvasiveSpeciesRecordShown: Boolean by lazy { MapSettings.isMapSwitch("map_drm_invasive_species_record") }

    /**
     * The key is the same string as the toggleKey of the pests-diseases layer in types. Change
     * both together, or the layer and its switch will name different settings.
     */
    val isPestsDiseasesRecordShown: Boolean by lazy { MapSettings.isMapSwitch("map_drm_pests_diseases_record") }

    /**
     * Like the three switches above, a missing setting gives whatever MapSettings.isMapSwitch
     * returns for an unknown key. That value is then fixed for this instance.
     */
    val isNaturalDisasterRecordShown: Boolean by lazy { MapSettings.isMapSwitch("map_drm_natural_disaster_record") }

    // ===== 病害记录 =====
    val diseaseRecords: LiveData<List<RecordPoint>> = speciesRepository
        .getDiseaseRecordsLiveData()
        .map { list ->
            (list ?: emptyList()).mapNotNull { createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime) }
        }

    /**
     * Null entries are skipped before mapping, and any item the mapper turns into null is dropped
     * by mapNotNull. A null list becomes an empty one, so observers never receive null.
     */
    val diseaseSpeciesRecords: LiveData<List<SpeciesRecord>> = speciesRepository
        .getDiseaseRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> dto?.let { DrmRecordMapper.toDiseaseItem(it) } } ?: emptyList() }

    /**
     * Same as diseaseSpeciesRecords, except that each entry goes to the mapper without a null
     * check first, so the mapper's own handling of a null DTO decides. Each of these properties
     * calls getDiseaseRecordsLiveData separately.
     */
    val diseaseRecordsForAll: LiveData<List<SpeciesRecord>> = speciesRepository
        .getDiseaseRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> DrmRecordMapper.toDiseaseItem(dto) } ?: emptyList() }

    // ===== 入侵物种记录 =====
    val invasiveSpeciesMapData: LiveData<List<RecordPoint>> = speciesRepository
        .getInvasiveSpeciesRecordsLiveData()
        .map { list ->
            (list ?: emptyList()).mapNotNull { createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime) }
        }

    /**
     * Invasive species rows as DistributionRecord list items. A null list gives an empty list, and
     * null entries or null mapper results are dropped.
     */
    val invasiveSpeciesListData: LiveData<List<DistributionRecord>> = speciesRepository
        .getInvasiveSpeciesRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> dto?.let { DrmRecordMapper.toInvasiveSpeciesItem(it) } } ?: emptyList() }

    /**
     * Each entry is passed to the mapper as it is, with no null check first. Only a null result
     * from the mapper is dropped.
     */
    val invasiveSpeciesRecordsForAll: LiveData<List<DistributionRecord>> = speciesRepository
        .getInvasiveSpeciesRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> DrmRecordMapper.toInvasiveSpeciesItem(dto) } ?: emptyList() }

    // ===== 病虫害记录 =====
    val pestsDiseasesMapData: LiveData<List<RecordPoint>> = speciesRepository
        .getPestsDiseasesRecordsLiveData()
        .map { list ->
            (list ?: emptyList()).mapNotNull { createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime) }
        }

    /**
     * Pests-diseases rows as LanvaRex items, using the same null rules as the other list streams:
     * a null list gives an empty list and null entries are skipped.
     */
    val pestsDiseasesListData: LiveData<List<LanvaRex>> = speciesRepository
        .getPestsDiseasesRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> dto?.let { DrmRecordMapper.toPestsDiseasesItem(it) } } ?: emptyList() }

    /**
     * Each entry goes to the mapper without a null check first.
     */
    val pestsDiseasesRecordsForAll: LiveData<List<LanvaRex>> = speciesRepository
        .getPestsDiseasesRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> DrmRecordMapper.toPestsDiseasesItem(dto) } ?: emptyList() }

    // ===== 自然灾害记录 =====
    val naturalDisasterMapData: LiveData<List<RecordPoint>> = speciesRepository
        .getNaturalDisasterRecordsLiveData()
        .map { list ->
            (list ?: emptyList()).mapNotNull { createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime) }
        }

    /**
     * Natural disaster rows as DisasterRecord items. A null list gives an empty list, and null
     * entries or null mapper results are dropped.
     */
    val naturalDisasterListData: LiveData<List<DisasterRecord>> = speciesRepository
        .getNaturalDisasterRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> dto?.let { DrmRecordMapper.toNaturalDisasterItem(it) } } ?: emptyList() }

    /**
     * Each entry goes to the mapper without a null check first.
     */
    val naturalDisasterRecordsForAll: LiveData<List<DisasterRecord>> = speciesRepository
        .getNaturalDisasterRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> DrmRecordMapper.toNaturalDisasterItem(dto) } ?: emptyList() }

    // ===== 单条记录 =====
    fun getDiseaseRecord(uuid: String): LiveData<SpeciesRecord?> = speciesRepository
        .getDiseaseRecordLiveData(uuid)
        .map { dto -> dto?.let { DrmRecordMapper.toDiseaseItem(it) } }

    /**
     * A missing row gives a null value downstream rather than no update, because the null DTO
     * passes through the let and LiveData.map sets whatever the lambda returns.
     */
    fun getInvasiveSpeciesRecord(uuid: String): LiveData<DistributionRecord?> = speciesRepository
        .getInvasiveSpeciesRecordLiveData(uuid)
        .map { dto -> dto?.let { DrmRecordMapper.toInvasiveSpeciesItem(it) } }

    /**
     * Observers get a new DisasterRecord each time the source LiveData updates this uuid's row, so
     * they should not hold on to an old instance.
     */
    fun getNaturalDisasterRecord(uuid: String): LiveData<DisasterRecord?> = speciesRepository
        .getNaturalDisasterRecordLiveData(uuid)
        .map { dto -> dto?.let { DrmRecordMapper.toNaturalDisasterItem(it) } }

    /**
     * As with the other single-record streams, the mapping runs on each source update and a null
     * DTO is turned into a null item.
     */
    fun getPestsDiseasesRecord(uuid: String): LiveData<LanvaRex?> = speciesRepository
        .getPestsDiseasesRecordLiveData(uuid)
        .map { dto -> dto?.let { DrmRecordMapper.toPestsDiseasesItem(it) } }

    // ===== 辅助函数 =====
    private fun createRecordPoint(uuid: String?, trackUuid: String?, lat: Double?, lng: Double?, alt: Double?, time: Long?): RecordPoint? {
        // Records without a position give no point. The track uuid is not part of a map point.
        if (lat == null || lng == null) return null
        // A missing altitude is stored as 0.0 and looks the same as a real zero.
        // Date takes milliseconds since the epoch, so time must already be in milliseconds.
        return RecordPoint(
            uuid.orEmpty(),
            gps = Gps(alt ?: 0.0, lat, lng),
            recordTime = time?.let { DateTimeUtils.formatDateTime(Date(it)) }.orEmpty()
        )
    }

    // ===== 地图标记与轨迹关联 =====

    private val recordApi: DisasterRecordApi by lazy { RetrofitClient.retrofit().create(DisasterRecordApi::class.java) }

    /**
     * The track's disaster records, local first and then the server's, as the DRM record provider
     * gathers them.
     */
    override suspend fun getTrackRelRecord(uuid: String): TrackRelRecordTemp? {
        // A new provider is made and initialised with null on every call, so no state carries over
        // between lookups of different tracks.
        val provider = DrmRecordProvider()
        provider.init(null)
        return provider.getTrackRelRecord(uuid)
    }

    /**
     * The four disaster record layers. Each is switched by its own map setting and loads its points
     * page by page from the server.
     */
    override val types: List<MarkerType> get() = listOf(
        MarkerType(
            type = SurveyTypes.wildDis,
            toggleKey = "map_sw_drm_disease_record",
            order = R.mipmap.base_record_disaster_disease,
            visible = { isDiseaseRecordShown },
            loadPage = { page, size ->
                toPage(recordApi.getDiseaseRecordPageWait(current = page, size = size)) {
                    // Server rows without latitude or longitude are dropped through
                    // createRecordPoint. A page can therefore hold fewer points than size while
                    // hasNextPage still comes from the server. For example, size 20 with 3 rows
                    // lacking a position gives 17 points.
                    createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime)
                }
            }
        ),
        MarkerType(
            type = SurveyTypes.invasive,
            toggleKey = "map_drm_invasive_species_record",
            order = R.mipmap.base_record_disaster_species,
            visible = { isInvasiveSpeciesRecordShown },
            loadPage = { page, size ->
                toPage(recordApi.getInvasiveSpeciesRecordPageWait(current = page, size = size)) {
                    // The page number goes to the server as current exactly as it arrives, with no
                    // offset added.
                    createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime)
                }
            }
        ),
        MarkerType(
            type = SurveyTypes.pest,
            toggleKey = "map_drm_pests_diseases_record",
            order = R.mipmap.base_record_disaster_insect,
            visible = { isPestsDiseasesRecordShown },
            loadPage = { page, size ->
                toPage(recordApi.getPestsDiseasesRecordPageWait(current = page, size = size)) {
                    createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime)
                }
            }
        ),
        MarkerType(
            type = SurveyTypes.disaster,
            toggleKey = "map_drm_natural_disaster_record",
            order = R.mipmap.base_record_disaster_nature,
            visible = { isNaturalDisasterRecordShown },
            loadPage = { page, size ->
                toPage(recordApi.getNaturalDisasterRecordPageWait(current = page, size = size)) {
                    createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime)
                }
            }
        ),
    )

    /**
     * A response that is not ok gives an empty page with no more pages to load.
     */
    private fun <T> toPage(baseBean: BaseBean<RecordsPageBean<T>>, point: (T) -> RecordPoint?): MapRecordPage {
        // ok() alone decides here. The payload of a response that is not ok is never read, even if
        // it holds rows.
        if (!baseBean.ok()) return MapRecordPage()
        // Null data or a null dataList gives an empty list. Rows that createRecordPoint rejects
        // are dropped, and the order of the remaining rows is kept.
        val points = baseBean.data?.dataList?.mapNotNull { point(it) }.orEmpty()
        // A null hasNextPage result or null data counts as the last page, so the map stops asking
        // for more pages.
        return MapRecordPage(points, baseBean.data?.hasNextPage() == true)
    }

    // ===== 本地页、保存、远程提交、列表、详情、删除、管理员、编号、联系人、物种、字典 =====
    // Local rows are read from the record tables (current tenant, not deleted, newest first);
    // remote submits post the record in its wire form (the DTO) and hand back the saved record in
    // the form the sync executors sent.
    private val diseaseDao by lazy { DiseaseRecordDao() }
    /**
     * Each DAO is made on first use and then shared by every page read, save, local detail, delete
     * and code scan of its record kind in this instance.
     */
    private val invasiveSpeciesDao by lazy { InvasiveSpeciesDao() }
    private val pestsDiseasesDao by lazy { PestsDiseasesDao() }
    private val naturalDisasterDao by lazy { NaturalDisasterDao() }

    /**
     * Serialises with a default Gson made per call, so field names on the wire are the DTO's field
     * names unless its own annotations rename them. The JSON string then becomes the request body
     * through ApiService.createJsonBody.
     */
    private fun jsonBody(record: Any) = ApiService.createJsonBody(Gson().toJson(record))

    /** Copies the envelope of this bean and puts [data] in place of its payload. */
    private fun <S, T> BaseBean<S>.withData(data: T?): BaseBean<T> {
        // The bean is new, so the source bean is left unchanged. Only data and the four envelope
        // fields set below are filled in.
        val bean = BaseBean<T>()
        bean.data = data
        bean.errorCode = errorCode
        bean.msg = msg
        bean.success = success
        bean.code = code
        return bean
    }

    // ===== 病害记录 (type 322) =====
    fun queryPendingRecords(page: Int, size: Int, sync: Int? = null): List<SpeciesRecord>? =
        getDiseasePage(page, size, sync)

    /**
     * Rows pass through two mappings: entities to DTOs, then DTOs to list items. A null from the
     * DAO returns null before either mapping, so callers can tell it apart from an empty page.
     * Unlike buildCodeCache, the last query argument here is null rather than the user id.
     */
    fun getDiseasePage(page: Int, size: Int, sync: Int? = null): List<SpeciesRecord>? {
        val rows = diseaseDao.queryByPage(page, size, sync, 0, null) ?: return null
        return DrmRecordMapper.toDiseaseItemList(DiseaseRecordDTO.toDiseaseRecordListGet(rows))
    }

    /**
     * Writes entity rows, not list items, so a caller holding a SpeciesRecord must first map it to
     * a DiseaseRecord. Both force and the result are passed straight through to and from the DAO.
     */
    fun saveDiseaseRecords(records: List<DiseaseRecord>, force: Boolean): Boolean =
        diseaseDao.createOrUpdates(records, force)

    /**
     * The record goes from list item to DTO to JSON body. The reply's DTO is mapped back to a list
     * item, and a reply without data keeps its envelope with data set to null.
     */
    fun saveDiseaseRecordRemote(record: SpeciesRecord): Observable<BaseBean<SpeciesRecord>> =
        recordApi.submitDiseaseRecord(body = jsonBody(DrmRecordMapper.toDiseaseDto(record)))
            .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toDiseaseItem(dto) }) }

    // ===== 入侵物种记录 (type 323) =====
    fun getInvasiveSpeciesPage(page: Int, size: Int, sync: Int? = null): List<DistributionRecord>? {
        // The same two-step mapping as getDiseasePage, on the invasive species table, with the
        // same query arguments and null rule.
        val rows = invasiveSpeciesDao.queryByPage(page, size, sync, 0, null) ?: return null
        return DrmRecordMapper.toInvasiveSpeciesItemList(InvasiveSpeciesRecordDTO.toInvasiveSpeciesRecordListGet(rows))
    }

    fun saveInvasiveSpeciesRecords(records: List<InvasiveSpeciesRecord>, force: Boolean): Boolean =
        invasiveSpeciesDao.createOrUpdates(records, force)

    /**
     * When the reply carries no data, the caller still receives its code and msg, with data null,
     * so the envelope must be checked before the item is used.
     */
    fun saveInvasiveSpeciesRemote(record: DistributionRecord): Observable<BaseBean<DistributionRecord>> =
        recordApi.submitInvasiveSpeciesRecord(body = jsonBody(DrmRecordMapper.toInvasiveSpeciesDto(record)))
            .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toInvasiveSpeciesItem(dto) }) }

    // ===== 病虫害记录 (type 324) =====
    fun getPestsDiseasesPage(page: Int, size: Int, sync: Int? = null): List<LanvaRex>? {
        // The same two-step mapping on the pests-diseases table. A null from the DAO gives null.
        val rows = pestsDiseasesDao.queryByPage(page, size, sync, 0, null) ?: return null
        return DrmRecordMapper.toPestsDiseasesItemList(PestsDiseasesRecordDTO.toPestsDiseasesRecordListGet(rows))
    }

    fun savePestsDiseasesRecords(records: List<PestsDiseasesRecord>, force: Boolean): Boolean =
        pestsDiseasesDao.createOrUpdates(records, force)

    /**
     * The same submit path as the disease records: item to DTO to JSON, then the reply DTO back to
     * a LanvaRex item inside the copied envelope.
     */
    fun savePestsDiseasesRemote(record: LanvaRex): Observable<BaseBean<LanvaRex>> =
        recordApi.submitPestsDiseasesRecord(body = jsonBody(DrmRecordMapper.toPestsDiseasesDto(record)))
            .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toPestsDiseasesItem(dto) }) }

    // ===== 自然灾害记录 (type 325) =====
    fun getNaturalDisasterPage(page: Int, size: Int, sync: Int? = null): List<DisasterRecord>? {
        // Natural disaster rows are mapped to DisasterRecord items through the conversions named
        // below, with the same null rule as the other three kinds.
        val rows = naturalDisasterDao.queryByPage(page, size, sync, 0, null) ?: return null
        return DrmRecordMapper.toNaturalDisasterItemList(NaturalDisasterRecordDTO.toInvasiveSpeciesRecordListGet(rows))
    }

    fun saveNaturalDisasterRecords(records: List<NaturalDisasterRecord>, force: Boolean): Boolean =
        naturalDisasterDao.createOrUpdates(records, force)

    fun saveNaturalDisasterRemote(record: DisasterRecord): Observable<BaseBean<DisasterRecord>> =
        recordApi.submitNaturalDisasterRecord(body = jsonBody(DrmRecordMapper.toNaturalDisasterDto(record)))
            .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toNaturalDisasterItem(dto) }) }

    // ===== 列表、详情与删除 (screens) =====
    /** Maps the items of a remote page and keeps its paging counters. */
    private fun <S, T> BaseBean<RecordsPageBean<S>>.mapPage(item: (S) -> T): BaseBean<RecordsPageBean<T>> =
        withData(data?.let { page -> page.mapData(page.dataList?.map(item)) })

    /**
     * mapPage turns each DTO into an item, but page.mapData keeps the page's counters. Null data
     * stays null in the copied envelope, and a null dataList is handed to mapData as null.
     */
    fun getDiseasePageRemote(current: Int, size: Int): Observable<BaseBean<RecordsPageBean<SpeciesRecord>>> =
        recordApi.getDiseaseRecordPage(current = current, size = size)
            .map { it.mapPage { dto -> DrmRecordMapper.toDiseaseItem(dto) } }

    /**
     * Unlike the map layers, these list pages keep every row, including those without a position,
     * because no createRecordPoint filter is applied.
     */
    fun getInvasiveSpeciesPageRemote(current: Int, size: Int): Observable<BaseBean<RecordsPageBean<DistributionRecord>>> =
        recordApi.getInvasiveSpeciesRecordPage(current = current, size = size)
            .map { it.mapPage { dto -> DrmRecordMapper.toInvasiveSpeciesItem(dto) } }

    fun getPestsDiseasesPageRemote(current: Int, size: Int): Observable<BaseBean<RecordsPageBean<LanvaRex>>> =
        recordApi.getPestsDiseasesRecordPage(current = current, size = size)
            .map { it.mapPage { dto -> DrmRecordMapper.toPestsDiseasesItem(dto) } }

    fun getNaturalDisasterPageRemote(current: Int, size: Int): Observable<BaseBean<RecordsPageBean<DisasterRecord>>> =
        recordApi.getNaturalDisasterRecordPage(current = current, size = size)
            .map { it.mapPage { dto -> DrmRecordMapper.toNaturalDisasterItem(dto) } }

    /**
     * The same envelope rule as the submits: the detail DTO becomes an item, and code, msg,
     * success and errorCode are copied from the reply.
     */
    fun getDiseaseRecordRemote(uuid: String): Observable<BaseBean<SpeciesRecord>> =
        recordApi.getDiseaseRecord(uuid = uuid)
            .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toDiseaseItem(dto) }) }

    fun getInvasiveSpeciesRemote(uuid: String): Observable<BaseBean<DistributionRecord>> =
        recordApi.getInvasiveSpeciesRecord(uuid = uuid)
            .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toInvasiveSpeciesItem(dto) }) }

    fun getPestsDiseasesRemote(uuid: String): Observable<BaseBean<LanvaRex>> =
        recordApi.getPestsDiseasesRecord(uuid = uuid)
            .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toPestsDiseasesItem(dto) }) }

    fun getNaturalDisasterRemote(uuid: String): Observable<BaseBean<DisasterRecord>> =
        recordApi.getNaturalDisasterRecord(uuid = uuid)
            .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toNaturalDisasterItem(dto) }) }

    /**
     * The reply is returned unmapped, and the Boolean in data is the server's. The matching local
     * delete further down is meant to follow this call.
     */
    fun deleteDiseaseRemote(uuid: String): Observable<BaseBean<Boolean>> =
        recordApi.delDiseaseRecord(uuid = uuid)

    fun deleteInvasiveSpeciesRemote(uuid: String): Observable<BaseBean<Boolean>> =
        recordApi.delInvasiveSpeciesRecord(uuid = uuid)

    fun deletePestsDiseasesRemote(uuid: String): Observable<BaseBean<Boolean>> =
        recordApi.delPestsDiseasesRecord(uuid = uuid)

    fun deleteNaturalDisasterRemote(uuid: String): Observable<BaseBean<Boolean>> =
        recordApi.delNaturalDisasterRecord(uuid = uuid)

    /** The local row of this uuid in the current tenant, in the form the screens show. */
    fun getDiseaseLocal(uuid: String): SpeciesRecord? =
        diseaseDao.queryById(uuid)?.let { DrmRecordMapper.toDiseaseItem(DiseaseRecordDTO.toDiseaseRecordGet(it)) }

    /**
     * A null from queryById gives null. Otherwise the row goes from entity to DTO to item, the
     * same way the page reads convert rows.
     */
    fun getInvasiveSpeciesLocal(uuid: String): DistributionRecord? =
        invasiveSpeciesDao.queryById(uuid)?.let { DrmRecordMapper.toInvasiveSpeciesItem(InvasiveSpeciesRecordDTO.toInvasiveSpeciesRecordGet(it)) }

    fun getPestsDiseasesLocal(uuid: String): LanvaRex? =
        pestsDiseasesDao.queryById(uuid)?.let { DrmRecordMapper.toPestsDiseasesItem(PestsDiseasesRecordDTO.toPestsDiseasesRecordGet(it)) }

    fun getNaturalDisasterLocal(uuid: String): DisasterRecord? =
        naturalDisasterDao.queryById(uuid)?.let { DrmRecordMapper.toNaturalDisasterItem(NaturalDisasterRecordDTO.toNaturalDisasterRecordGet(it)) }

    /** Removes the local row after the server has deleted the record. */
    fun deleteDiseaseLocal(uuid: String): Boolean = diseaseDao.deleteById(uuid)

    /**
     * Only the local table changes, and the Boolean is the DAO's result, passed through as it is.
     */
    fun deleteInvasiveSpeciesLocal(uuid: String): Boolean = invasiveSpeciesDao.deleteById(uuid)

    fun deletePestsDiseasesLocal(uuid: String): Boolean = pestsDiseasesDao.deleteById(uuid)

    fun deleteNaturalDisasterLocal(uuid: String): Boolean = naturalDisasterDao.deleteById(uuid)

    // ===== 录入管理员 =====
    fun getDiseaseManagersRemote(): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>> =
        recordApi.getDiseaseRecordManagers()

    /**
     * The manager list comes back as a raw page of SoilCollectionManagerDTO, with no mapping and
     * no envelope copy.
     */
    fun getInvasiveSpeciesManagersRemote(): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>> =
        recordApi.getInvasiveSpeciesRecordManagers()

    fun getPestsDiseasesManagersRemote(): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>> =
        recordApi.getPestsDiseasesRecordManagers()

    fun getNaturalDisasterManagersRemote(): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>> =
        recordApi.getNaturalDisasterRecordManagers()

    /** [userIds] is one comma-joined string of the managers to keep. */
    fun assignDiseaseManagersRemote(userIds: String): Observable<BaseBean<Boolean>> =
        recordApi.submitDiseaseRecordManager(userId = userIds)

    /**
     * The whole list is sent in one call. For example, listOf("a", "b").joinToString(",") gives
     * "a,b" as userIds.
     */
    fun assignInvasiveSpeciesManagersRemote(userIds: String): Observable<BaseBean<Boolean>> =
        recordApi.submitInvasiveSpeciesRecordManager(userId = userIds)

    fun assignPestsDiseasesManagersRemote(userIds: String): Observable<BaseBean<Boolean>> =
        recordApi.submitPestsDiseasesRecordManager(userId = userIds)

    fun assignNaturalDisasterManagersRemote(userIds: String): Observable<BaseBean<Boolean>> =
        recordApi.submitNaturalDisasterRecordManager(userId = userIds)

    // ===== 编号 =====
    /**
     * Scans the current user's rows (page 1, 10000 rows, not deleted) for codes of the form
     * domain-type-prefix-date-number. The prefix is the third part of the first such code, the
     * number the highest all-digit fifth part (at most 9 digits). No match gives CodeCache(0, "").
     */
    private fun <T : BaseEntity> buildCodeCache(dao: BaseDao<T, String>, code: (T) -> String?): CodeCache {
        // prefix stays null until the first five-part code is seen. Later codes never change it,
        // even when their third part differs.
        var prefix: String? = null
        var max = 0
        // Only this user's rows, at most the first 10000, are scanned. A null from the DAO skips
        // the loop, giving CodeCache(0, "").
        dao.queryByPage(1, 10000, null, 0, UserCache.getUserId())?.forEach { row ->
            val parts = code(row)?.split("-") ?: return@forEach
            // Example: "a-b-c-d-0007" splits into 5 parts and is kept. "a-b-c", or a code with an
            // extra dash inside one of its parts, is skipped.
            if (parts.size != 5) return@forEach
            if (prefix == null) prefix = parts[2]
            // The nine-digit limit keeps toInt within Int range: 999999999 fits, while a longer
            // run of digits could overflow and throw, so it is skipped. Leading zeros count toward
            // the nine, and "0007" gives 7.
            if (NumberChecker.isDigitsOnly(parts[4]) && parts[4].length <= 9 && parts[4].toInt() > max) {
                max = parts[4].toInt()
            }
        }
        // The returned number is the highest one in use, not the next free one.
        return CodeCache(max, prefix ?: "")
    }

    /**
     * Each kind scans its own table by recordCode, so numbers and prefixes are counted separately
     * for each kind.
     */
    fun buildDiseaseCodeCache(): CodeCache = buildCodeCache(diseaseDao) { it.recordCode }

    fun buildInvasiveCodeCache(): CodeCache = buildCodeCache(invasiveSpeciesDao) { it.recordCode }

    fun buildPestsCodeCache(): CodeCache = buildCodeCache(pestsDiseasesDao) { it.recordCode }

    fun buildNaturalCodeCache(): CodeCache = buildCodeCache(naturalDisasterDao) { it.recordCode }

    // ===== 联系人、物种、字典 =====
    /** The contact of the signed-in user, or null when it is not cached locally. */
    fun getCurrentContact(): Contact? = getContactByUserId(UserCache.getUserId())

    /**
     * An empty id returns null without a query. Otherwise the first contact of the result is
     * taken, and a null or empty result gives null.
     */
    fun getContactByUserId(userId: String): Contact? {
        if (userId.isEmpty()) return null
        return ContactDao().queryContacts(listOf(userId), null)?.firstOrNull()
    }

    /**
     * Contacts of these user ids (status filter when [status] is set), named as
     * DataRepository.findNamedUsers names them.
     */
    fun getContactsWithRealName(userIds: List<String>, status: Int? = null): List<Contact>? =
        KoinJavaComponent.get<DataRepository>(DataRepository::class.java).findNamedUsers(userIds, null, status)

    /** Contacts of these user ids; an empty list gives every contact of the tenant. */
    fun getUsers(userIds: List<String>): List<Contact>? = ContactDao().queryContacts(userIds, null)

    fun getCollectionsByTenant(tenantId: String): List<SpeciesCollection>? =
        CollectionDao().queryByCollectionIds(null, tenantId)

    /** Species of these ids, limited to one collection when [collectionId] is set. */
    fun getSpeciesList(speciesIds: List<String>, collectionId: String?): List<SpeciesUiModel> =
        SpeciesMapper.toModelList(SpeciesDao().querySpecies(speciesIds, collectionId))

    /** Dictionary entries of this code; an empty code gives every entry of the tenant (none: empty). */
    fun queryRecords(code: String): List<SystemDict> = DictDao().queryByCode(code) ?: emptyList()

    /** The entries under the root of this dictionary code, with their children filled (no such dictionary: empty). */
    fun queryRecordsByCode(code: String): List<SystemDict> = DictDao().queryTree(code) ?: emptyList()
}
