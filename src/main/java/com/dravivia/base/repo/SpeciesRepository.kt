/*
 * Gathers species data access behind one class. Remote list calls go through an HttpDataImpl over
 * the Retrofit ApiService, bulk writes go through LocalDataImpl or SpeciesDao, and file downloads
 * go through a BaseRepository helper; all four are created lazily on first use. The register
 * methods only call dropTable for the table classes they name. Local reads map DAO rows to
 * SpeciesUiModel through SpeciesMapper, either as lists or keyed by species id. The
 * disaster-monitoring getters wrap a fresh DAO query in a liveData builder on Dispatchers.IO.
 */
package com.dravivia.base.repo

import app.api.ApiService
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.track.DiseaseRecordDao
import app.track.InvasiveSpeciesDao
import app.track.NaturalDisasterDao
import app.track.PestsDiseasesDao
import com.elranix.lib_base.data.bean.DTO.drm.DiseaseRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.InvasiveSpeciesRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.NaturalDisasterRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.PestsDiseasesRecordDTO
import kotlinx.coroutines.Dispatchers
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeItem
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeType
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import app.dao.SpeciesDao
import app.data.mapper.SpeciesMapper
import app.net.RetrofitClient
import app.species.SpeciesUiModel
import java.io.File

class SpeciesRepository: IDataRepository {

    /**
     * Each dependency is a separate Lazy, so none is built until a method first touches it.
     * Default lazy initialization is synchronized, so concurrent first calls still create one
     * instance.
     */
    private val speciesDaoLazy = lazy { SpeciesDao() }
    private val speciesDao by speciesDaoLazy

    private val localSourceLazy = lazy { LocalDataImpl() }
    private val localSource by localSourceLazy

    private val remoteSourceLazy = lazy {
        HttpDataImpl(RetrofitClient.retrofit().create(ApiService::class.java))
    }
    private val remoteSource by remoteSourceLazy

    private val helperLazy = lazy { BaseRepository() }
    private val helper by helperLazy

    fun downloadFile(
        url: String,
        localFile: String,
        onSuccess: ((File) -> Unit)?,
        onProgress: ((Double) -> Unit)?,
        onError: ((String?, String?) -> Unit)?
    ) {
        // Arguments, including any null callbacks, are forwarded unchanged, and this class never
        // invokes the callbacks itself.
        helper.downloadFile(url, localFile, onSuccess, onProgress, onError)
    }

    /**
     * Only calls dropTable with the SpeciesCollection class.
     */
    fun registerDefaultTable() {
        dropTable(SpeciesCollection::class.java)
    }

    fun saveEntities(
        items: List<SpeciesCollection>,
        isReplace: Boolean = false,
    ) {
        localSource.saveOrUpdateSpeciesCollections(items, isReplace)
    }

    fun fetchCollections(
        projectId: String?,
        token: String,
        bladeAuth: String,
    ) = remoteSource.getCollections(token, bladeAuth, projectId)

    fun fetchDataFileUrl() = remoteSource.getDataFileUrl()

    fun registerCollectionTables() {
        dropTable(SpeciesCodeItem::class.java)
        dropTable(SpeciesCodeType::class.java)
    }

    fun saveCollectionItems(items: List<SpeciesCodeType>) {
        // Both code saves pass false as the second flag to the local source, the same value
        // storeSpeciesList uses.
        localSource.saveOrUpdateSpeciesCodeType(items, false)
    }

    fun saveSpeciesItems(items: List<SpeciesCodeItem>) {
        localSource.saveOrUpdateSpeciesCodeItem(items, false)
    }

    fun fetchSpeciesCodes(
        page: Int,
        pageSize: Int,
        token: String,
        bladeAuth: String,
    ) = remoteSource.listSpeciesCodes(token, bladeAuth, page, pageSize)

    fun fetchSpecies(
        page: Int,
        pageSize: Int,
        keyword: String?,
        token: String,
        bladeAuth: String,
    ) = remoteSource.listSpecies(token, bladeAuth, page, pageSize, keyword)

    fun registerSpeciesTable() {
        dropTable(SpeciesTable::class.java)
    }

    fun saveSpeciesList(items: List<SpeciesTable>) {
        // Writes through SpeciesDao.bulkReplace, while storeSpeciesList writes the same row type
        // through LocalDataImpl; the two paths are separate.
        speciesDao.bulkReplace(items)
    }

    fun storeSpeciesList(items: List<SpeciesTable>) {
        localSource.saveOrUpdateSpecies(items, false)
    }

    /**
     * 按 [speciesIds] 批量查物种表，返回 `speciesId -> SpeciesTable` 的 Map（species_id 为空时以空串为键）。
     */
    fun mapSpeciesByIds(speciesIds: List<String>): Map<String, SpeciesTable> =
        if (speciesIds.isEmpty()) emptyMap()
        else speciesDao.queryByIds(speciesIds)?.associateBy { it.species_id.orEmpty() } ?: emptyMap()

    /**
     * Both filters default to null and are passed to querySpecies as given; the mapper result is
     * nullable.
     */
    fun findSpeciesList(
        ids: List<String>? = null,
        keyword: String? = null,
    ): List<SpeciesUiModel>?
    = SpeciesMapper.toModelList(speciesDao.querySpecies(ids, keyword))

    /** 分页查询物种列表。 */
    fun findSpeciesPage(
        cate: SpeciesTable?,
        categories: List<String>?,
        keyword: String?,
        page: Int,
        pageSize: Int,
    ): List<SpeciesUiModel> =
        SpeciesMapper.toModelList(
            speciesDao.searchSpecies(cate, categories, keyword, page, pageSize)
        )

    /**
     * 按 speciesId 查单条，命中返回首条，未命中返回 null。
     */
    fun findSpeciesById(spId: String): SpeciesUiModel? =
        SpeciesMapper.toModel(speciesDao.queryByField("species_id", spId)?.firstOrNull())

    /**
     * 按 id 批量查，返回 `speciesId -> SpeciesUiModel` 映射（无结果时为空 map）。
     */
    fun findSpeciesMapByIds(idList: List<String>, keyword: String? = null): Map<String, SpeciesUiModel> {
        // A HashMap is returned through the read-only Map type. Unlike mapSpeciesByIds, there is
        // no early return for an empty idList, and keyword narrows the query.
        val map = HashMap<String, SpeciesUiModel>()
        // A null DAO result skips forEach and leaves the map empty.
        speciesDao.querySpecies(idList, keyword)?.forEach { entity ->
            val ui = SpeciesMapper.toModel(entity)
            // Rows that the mapper turns into null are dropped rather than stored under a key.
            if (ui != null) {
                // Duplicate ids keep the last row: two rows with speciesId "A" leave one entry,
                // the later one.
                map[ui.speciesId] = ui
            }
        }
        return map
    }

    // ===== 灾害监测记录（本地） =====
    // Each LiveData reads the current tenant's rows once, on IO, when it first becomes active.

    fun getDiseaseRecordsLiveData(): LiveData<List<DiseaseRecordDTO>?> = liveData(Dispatchers.IO) {
        // A new DAO is created inside each block instead of using a shared field, and the rows
        // from queryAll are converted to DTOs before the single emit.
        emit(DiseaseRecordDTO.toDiseaseRecordListGet(DiseaseRecordDao().queryAll()))
    }

    /**
     * Each call returns a new LiveData with its own block, so two calls run two separate queries.
     */
    fun getInvasiveSpeciesRecordsLiveData(): LiveData<List<InvasiveSpeciesRecordDTO>?> = liveData(Dispatchers.IO) {
        emit(InvasiveSpeciesRecordDTO.toInvasiveSpeciesRecordListGet(InvasiveSpeciesDao().queryAll()))
    }

    fun getPestsDiseasesRecordsLiveData(): LiveData<List<PestsDiseasesRecordDTO>?> = liveData(Dispatchers.IO) {
        emit(PestsDiseasesRecordDTO.toPestsDiseasesRecordListGet(PestsDiseasesDao().queryAll()))
    }

    fun getNaturalDisasterRecordsLiveData(): LiveData<List<NaturalDisasterRecordDTO>?> = liveData(Dispatchers.IO) {
        emit(NaturalDisasterRecordDTO.toInvasiveSpeciesRecordListGet(NaturalDisasterDao().queryAll()))
    }

    fun getDiseaseRecordLiveData(uuid: String): LiveData<DiseaseRecordDTO?> = liveData(Dispatchers.IO) {
        // A missing uuid emits null rather than skipping emit, so observers receive a value either
        // way; the three single-record getters below follow the same pattern.
        emit(DiseaseRecordDao().queryById(uuid)?.let { DiseaseRecordDTO.toDiseaseRecordGet(it) })
    }

    fun getInvasiveSpeciesRecordLiveData(uuid: String): LiveData<InvasiveSpeciesRecordDTO?> = liveData(Dispatchers.IO) {
        emit(InvasiveSpeciesDao().queryById(uuid)?.let { InvasiveSpeciesRecordDTO.toInvasiveSpeciesRecordGet(it) })
    }

    fun getPestsDiseasesRecordLiveData(uuid: String): LiveData<PestsDiseasesRecordDTO?> = liveData(Dispatchers.IO) {
        emit(PestsDiseasesDao().queryById(uuid)?.let { PestsDiseasesRecordDTO.toPestsDiseasesRecordGet(it) })
    }

    fun getNaturalDisasterRecordLiveData(uuid: String): LiveData<NaturalDisasterRecordDTO?> = liveData(Dispatchers.IO) {
        emit(NaturalDisasterDao().queryById(uuid)?.let { NaturalDisasterRecordDTO.toNaturalDisasterRecordGet(it) })
    }
}
