package com.dravivia.drm.provider

import android.text.TextUtils
import app.api.ApiService
import app.dao.CollectionDao
import app.dao.ContactDao
import app.dao.DictDao
import app.dao.SpeciesDao
import app.dao.BaseDao
import app.data.mapper.DrmRecordMapper
import app.data.mapper.SpeciesMapper
import app.species.SpeciesUiModel
import app.net.RetrofitClient
import app.track.TrackEventDao
import app.track.TrackMediaDao
import app.track.TrackNoteDao
import app.track.TrackSegmentDao
import app.wildlife.DisasterRecord
import app.wildlife.DistributionRecord
import app.wildlife.LanvaRex
import app.wildlife.SpeciesRecord
import com.dravivia.drm.repo.DRMDataRepo
import com.dravivia.drm.repo.DisasterRecordApi
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.PageBean2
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
 * Local pages, local saves and remote submits of the four DRM record kinds, as the sync
 * executors of this package call them on [DRMDataRepo]. Local rows are read from the record
 * tables (current tenant, not deleted, newest first); remote submits post the record as JSON
 * and hand back the saved record in the form the executor sent.
 */
private val diseaseDao by lazy { TrackEventDao() }
private val invasiveSpeciesDao by lazy { TrackMediaDao() }
private val pestsDiseasesDao by lazy { TrackSegmentDao() }
private val naturalDisasterDao by lazy { TrackNoteDao() }

private val disasterApi: DisasterRecordApi by lazy {
    RetrofitClient.retrofit().create(DisasterRecordApi::class.java)
}

private fun jsonBody(record: Any) = ApiService.createJsonBody(Gson().toJson(record))

/** Copies the envelope of this bean and puts [data] in place of its payload. */
private fun <S, T> BaseBean<S>.withData(data: T?): BaseBean<T> {
    val bean = BaseBean<T>()
    bean.data = data
    bean.errorCode = errorCode
    bean.msg = msg
    bean.success = success
    bean.code = code
    return bean
}

// ===== 病害记录 (type 322) =====
fun DRMDataRepo.queryPendingRecords(page: Int, size: Int, sync: Int? = null): List<SpeciesRecord>? =
    getDiseasePage(page, size, sync)

fun DRMDataRepo.getDiseasePage(page: Int, size: Int, sync: Int? = null): List<SpeciesRecord>? {
    val rows = diseaseDao.queryByPage(page, size, sync, 0, null) ?: return null
    return DrmRecordMapper.toDiseaseItemList(DiseaseRecordDTO.toDiseaseRecordListGet(rows))
}

fun DRMDataRepo.saveDiseaseRecords(records: List<DiseaseRecord>, force: Boolean): Boolean =
    diseaseDao.createOrUpdates(records, force)

fun DRMDataRepo.saveDiseaseRecordRemote(record: SpeciesRecord): Observable<BaseBean<SpeciesRecord>> =
    disasterApi.submitDiseaseRecord(body = jsonBody(record))
        .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toDiseaseItem(dto) }) }

// ===== 入侵物种记录 (type 323) =====
fun DRMDataRepo.getInvasiveSpeciesPage(page: Int, size: Int, sync: Int? = null): List<DistributionRecord>? {
    val rows = invasiveSpeciesDao.queryByPage(page, size, sync, 0, null) ?: return null
    return DrmRecordMapper.toInvasiveSpeciesItemList(InvasiveSpeciesRecordDTO.toInvasiveSpeciesRecordListGet(rows))
}

fun DRMDataRepo.saveInvasiveSpeciesRecords(records: List<InvasiveSpeciesRecord>, force: Boolean): Boolean =
    invasiveSpeciesDao.createOrUpdates(records, force)

fun DRMDataRepo.saveInvasiveSpeciesRemote(record: DistributionRecord): Observable<BaseBean<DistributionRecord>> =
    disasterApi.submitInvasiveSpeciesRecord(body = jsonBody(record))
        .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toInvasiveSpeciesItem(dto) }) }

// ===== 病虫害记录 (type 324) =====
fun DRMDataRepo.getPestsDiseasesPage(page: Int, size: Int, sync: Int? = null): List<LanvaRex>? {
    val rows = pestsDiseasesDao.queryByPage(page, size, sync, 0, null) ?: return null
    return DrmRecordMapper.toPestsDiseasesItemList(PestsDiseasesRecordDTO.toPestsDiseasesRecordListGet(rows))
}

fun DRMDataRepo.savePestsDiseasesRecords(records: List<PestsDiseasesRecord>, force: Boolean): Boolean =
    pestsDiseasesDao.createOrUpdates(records, force)

fun DRMDataRepo.savePestsDiseasesRemote(record: LanvaRex): Observable<BaseBean<LanvaRex>> =
    disasterApi.submitPestsDiseasesRecord(body = jsonBody(record))
        .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toPestsDiseasesItem(dto) }) }

// ===== 自然灾害记录 (type 325) =====
fun DRMDataRepo.getNaturalDisasterPage(page: Int, size: Int, sync: Int? = null): List<DisasterRecord>? {
    val rows = naturalDisasterDao.queryByPage(page, size, sync, 0, null) ?: return null
    return DrmRecordMapper.toNaturalDisasterItemList(NaturalDisasterRecordDTO.toInvasiveSpeciesRecordListGet(rows))
}

fun DRMDataRepo.saveNaturalDisasterRecords(records: List<NaturalDisasterRecord>, force: Boolean): Boolean =
    naturalDisasterDao.createOrUpdates(records, force)

fun DRMDataRepo.saveNaturalDisasterRemote(record: DisasterRecord): Observable<BaseBean<DisasterRecord>> =
    disasterApi.submitNaturalDisasterRecord(body = jsonBody(record))
        .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toNaturalDisasterItem(dto) }) }

// ===== 列表、详情与删除 (screens) =====
/** Maps the items of a remote page and keeps its paging counters. */
private fun <S, T> BaseBean<PageBean2<S>>.mapPage(item: (S) -> T): BaseBean<PageBean2<T>> =
    withData(data?.let { page -> page.mapData(page.dataList?.map(item)) })

fun DRMDataRepo.getDiseasePageRemote(current: Int, size: Int): Observable<BaseBean<PageBean2<SpeciesRecord>>> =
    disasterApi.getDiseaseRecordPage(current = current, size = size)
        .map { it.mapPage { dto -> DrmRecordMapper.toDiseaseItem(dto) } }

fun DRMDataRepo.getInvasiveSpeciesPageRemote(current: Int, size: Int): Observable<BaseBean<PageBean2<DistributionRecord>>> =
    disasterApi.getInvasiveSpeciesRecordPage(current = current, size = size)
        .map { it.mapPage { dto -> DrmRecordMapper.toInvasiveSpeciesItem(dto) } }

fun DRMDataRepo.getPestsDiseasesPageRemote(current: Int, size: Int): Observable<BaseBean<PageBean2<LanvaRex>>> =
    disasterApi.getPestsDiseasesRecordPage(current = current, size = size)
        .map { it.mapPage { dto -> DrmRecordMapper.toPestsDiseasesItem(dto) } }

fun DRMDataRepo.getNaturalDisasterPageRemote(current: Int, size: Int): Observable<BaseBean<PageBean2<DisasterRecord>>> =
    disasterApi.getNaturalDisasterRecordPage(current = current, size = size)
        .map { it.mapPage { dto -> DrmRecordMapper.toNaturalDisasterItem(dto) } }

fun DRMDataRepo.getDiseaseRecordRemote(uuid: String): Observable<BaseBean<SpeciesRecord>> =
    disasterApi.getDiseaseRecord(uuid = uuid)
        .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toDiseaseItem(dto) }) }

fun DRMDataRepo.getInvasiveSpeciesRemote(uuid: String): Observable<BaseBean<DistributionRecord>> =
    disasterApi.getInvasiveSpeciesRecord(uuid = uuid)
        .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toInvasiveSpeciesItem(dto) }) }

fun DRMDataRepo.getPestsDiseasesRemote(uuid: String): Observable<BaseBean<LanvaRex>> =
    disasterApi.getPestsDiseasesRecord(uuid = uuid)
        .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toPestsDiseasesItem(dto) }) }

fun DRMDataRepo.getNaturalDisasterRemote(uuid: String): Observable<BaseBean<DisasterRecord>> =
    disasterApi.getNaturalDisasterRecord(uuid = uuid)
        .map { it.withData(it.data?.let { dto -> DrmRecordMapper.toNaturalDisasterItem(dto) }) }

fun DRMDataRepo.deleteDiseaseRemote(uuid: String): Observable<BaseBean<Boolean>> =
    disasterApi.delDiseaseRecord(uuid = uuid)

fun DRMDataRepo.deleteInvasiveSpeciesRemote(uuid: String): Observable<BaseBean<Boolean>> =
    disasterApi.delInvasiveSpeciesRecord(uuid = uuid)

fun DRMDataRepo.deletePestsDiseasesRemote(uuid: String): Observable<BaseBean<Boolean>> =
    disasterApi.delPestsDiseasesRecord(uuid = uuid)

fun DRMDataRepo.deleteNaturalDisasterRemote(uuid: String): Observable<BaseBean<Boolean>> =
    disasterApi.delNaturalDisasterRecord(uuid = uuid)

/** The local row of this uuid in the current tenant, in the form the screens show. */
fun DRMDataRepo.getDiseaseLocal(uuid: String): SpeciesRecord? =
    diseaseDao.queryById(uuid)?.let { DrmRecordMapper.toDiseaseItem(DiseaseRecordDTO.toDiseaseRecordGet(it)) }

fun DRMDataRepo.getInvasiveSpeciesLocal(uuid: String): DistributionRecord? =
    invasiveSpeciesDao.queryById(uuid)?.let { DrmRecordMapper.toInvasiveSpeciesItem(InvasiveSpeciesRecordDTO.toInvasiveSpeciesRecordGet(it)) }

fun DRMDataRepo.getPestsDiseasesLocal(uuid: String): LanvaRex? =
    pestsDiseasesDao.queryById(uuid)?.let { DrmRecordMapper.toPestsDiseasesItem(PestsDiseasesRecordDTO.toPestsDiseasesRecordGet(it)) }

fun DRMDataRepo.getNaturalDisasterLocal(uuid: String): DisasterRecord? =
    naturalDisasterDao.queryById(uuid)?.let { DrmRecordMapper.toNaturalDisasterItem(NaturalDisasterRecordDTO.toNaturalDisasterRecordGet(it)) }

/** Removes the local row after the server has deleted the record. */
fun DRMDataRepo.deleteDiseaseLocal(uuid: String): Boolean = diseaseDao.deleteById(uuid)

fun DRMDataRepo.deleteInvasiveSpeciesLocal(uuid: String): Boolean = invasiveSpeciesDao.deleteById(uuid)

fun DRMDataRepo.deletePestsDiseasesLocal(uuid: String): Boolean = pestsDiseasesDao.deleteById(uuid)

fun DRMDataRepo.deleteNaturalDisasterLocal(uuid: String): Boolean = naturalDisasterDao.deleteById(uuid)

// ===== 录入管理员 =====
fun DRMDataRepo.getDiseaseManagersRemote(): Observable<BaseBean<PageBean2<SoilCollectionManagerDTO>>> =
    disasterApi.getDiseaseRecordManagers()

fun DRMDataRepo.getInvasiveSpeciesManagersRemote(): Observable<BaseBean<PageBean2<SoilCollectionManagerDTO>>> =
    disasterApi.getInvasiveSpeciesRecordManagers()

fun DRMDataRepo.getPestsDiseasesManagersRemote(): Observable<BaseBean<PageBean2<SoilCollectionManagerDTO>>> =
    disasterApi.getPestsDiseasesRecordManagers()

fun DRMDataRepo.getNaturalDisasterManagersRemote(): Observable<BaseBean<PageBean2<SoilCollectionManagerDTO>>> =
    disasterApi.getNaturalDisasterRecordManagers()

/** [userIds] is one comma-joined string of the managers to keep. */
fun DRMDataRepo.assignDiseaseManagersRemote(userIds: String): Observable<BaseBean<Boolean>> =
    disasterApi.submitDiseaseRecordManager(userId = userIds)

fun DRMDataRepo.assignInvasiveSpeciesManagersRemote(userIds: String): Observable<BaseBean<Boolean>> =
    disasterApi.submitInvasiveSpeciesRecordManager(userId = userIds)

fun DRMDataRepo.assignPestsDiseasesManagersRemote(userIds: String): Observable<BaseBean<Boolean>> =
    disasterApi.submitPestsDiseasesRecordManager(userId = userIds)

fun DRMDataRepo.assignNaturalDisasterManagersRemote(userIds: String): Observable<BaseBean<Boolean>> =
    disasterApi.submitNaturalDisasterRecordManager(userId = userIds)

// ===== 编号 =====
/**
 * Scans the current user's rows (page 1, 10000 rows, not deleted) for codes of the form
 * domain-type-prefix-date-number. The prefix is the third part of the first such code, the
 * number the highest all-digit fifth part (at most 9 digits). No match gives CodeCache(0, "").
 */
private fun <T : BaseEntity> buildCodeCache(dao: BaseDao<T, String>, code: (T) -> String?): CodeCache {
    var prefix: String? = null
    var max = 0
    dao.queryByPage(1, 10000, null, 0, UserCache.getUserId())?.forEach { row ->
        val parts = code(row)?.split("-") ?: return@forEach
        if (parts.size != 5) return@forEach
        if (prefix == null) prefix = parts[2]
        if (NumberChecker.isDigitsOnly(parts[4]) && parts[4].length <= 9 && parts[4].toInt() > max) {
            max = parts[4].toInt()
        }
    }
    return CodeCache(max, prefix ?: "")
}

fun DRMDataRepo.buildDiseaseCodeCache(): CodeCache = buildCodeCache(diseaseDao) { it.recordCode }

fun DRMDataRepo.buildInvasiveCodeCache(): CodeCache = buildCodeCache(invasiveSpeciesDao) { it.recordCode }

fun DRMDataRepo.buildPestsCodeCache(): CodeCache = buildCodeCache(pestsDiseasesDao) { it.recordCode }

fun DRMDataRepo.buildNaturalCodeCache(): CodeCache = buildCodeCache(naturalDisasterDao) { it.recordCode }

// ===== 联系人、物种、字典 =====
/** The contact of the signed-in user, or null when it is not cached locally. */
fun DRMDataRepo.getCurrentContact(): Contact? = getContactByUserId(UserCache.getUserId())

fun DRMDataRepo.getContactByUserId(userId: String): Contact? {
    if (userId.isEmpty()) return null
    return ContactDao().queryContacts(listOf(userId), null)?.firstOrNull()
}

/**
 * Contacts of these user ids (status filter when [status] is set). A contact with no real name
 * shows its name instead; contacts with neither are left out.
 */
fun DRMDataRepo.getContactsWithRealName(userIds: List<String>, status: Int? = null): List<Contact>? {
    val contacts = ContactDao().queryContacts(userIds, status) ?: return null
    contacts.forEach { if (TextUtils.isEmpty(it.realName)) it.realName = it.name }
    return contacts.filterNot { TextUtils.isEmpty(it.realName) }
}

/** Contacts of these user ids; an empty list gives every contact of the tenant. */
fun DRMDataRepo.getUsers(userIds: List<String>): List<Contact>? = ContactDao().queryContacts(userIds, null)

fun DRMDataRepo.getCollectionsByTenant(tenantId: String): List<SpeciesCollection>? =
    CollectionDao().queryByCollectionIds(null, tenantId)

/** Species of these ids, limited to one collection when [collectionId] is set. */
fun DRMDataRepo.getSpeciesList(speciesIds: List<String>, collectionId: String?): List<SpeciesUiModel> =
    SpeciesMapper.toModelList(SpeciesDao().querySpecies(speciesIds, collectionId))

/** Dictionary entries of this code; an empty code gives every entry of the tenant. */
fun DRMDataRepo.queryRecords(code: String): List<SystemDict>? = DictDao().queryByCode(code)

/** The entries under the root of this dictionary code, with their children filled. */
fun DRMDataRepo.queryRecordsByCode(code: String): List<SystemDict>? = DictDao().queryTree(code)
