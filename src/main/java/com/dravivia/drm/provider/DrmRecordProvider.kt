/*
 * Serves four kinds of field records (invasive species, pests, disease and natural disaster) to
 * callers through a routed provider: paged remote lists, and all records tied to one track. Each
 * paged loader sends its Retrofit request through requestWithCallback, collects the distinct
 * species ids of the page, then launches on the main scope to read matching species rows on IO and
 * hand the enriched page to the callback. The track path loads local database rows first, and when
 * online adds server records whose uuid is not already present. It then fills species and creator
 * details from local tables. init must run before any loader, because every request uses
 * apiService.
 */
package com.dravivia.drm.provider

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.TrackRelDrmRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.DiseaseRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.InvasiveSpeciesRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.NaturalDisasterRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.PestsDiseasesRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.TrackRelDiseaseRecord
import com.elranix.lib_base.data.bean.TrackRelInvasiveSpecies
import com.elranix.lib_base.data.bean.TrackRelNaturalDisaster
import com.elranix.lib_base.data.bean.TrackRelPestsDiseases
import com.elranix.lib_base.data.bean.TrackRelRecordTemp
import app.species.SpeciesUiModel
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.route.provider.IDrmRecordProvider
import app.data.mapper.SpeciesMapper
import com.dravivia.drm.repo.DisasterRecordApi as ApiService
import app.track.DiseaseRecordDao
import app.track.InvasiveSpeciesDao
import app.track.NaturalDisasterDao
import app.track.PestsDiseasesDao
import app.net.RetrofitClient
import app.dao.ContactDao
import app.dao.SpeciesDao as SpeciesTableDao
import com.elranix.lib_base.util.RxSchedulerUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

/**
 * drm记录数据 外部提供调用
 * */
@SuppressLint("MissingPermission")
@Route(path = "/drm/DrmRecordProvider")
class DrmRecordProvider : IDrmRecordProvider {
    /**
     * Coroutines start on the main dispatcher, so each page callback runs on main; only the
     * species table query is moved to IO.
     */
    private val scope = MainScope()
    private val requestCounter = AtomicInteger(0)
    /**
     * Holds every in-flight paged request; requestWithCallback adds each subscription and removes
     * it again once the stream terminates or is disposed.
     */
    private val requestLauncher by lazy { CompositeDisposable() }
    /**
     * Assigned only in init; calling a loader before init throws
     * UninitializedPropertyAccessException at the first apiService access.
     */
    private lateinit var apiService: ApiService
    /**
     * Shared instance used by loadSpeciesEntities; querySpeciesTableMap creates its own DAO per
     * call instead.
     */
    private val speciesDao = SpeciesTableDao()
    override fun init(context: Context?) {
        // Builds the API interface from the shared Retrofit client; every page loader and the
        // track server fetch go through this instance.
        apiService = RetrofitClient.retrofit().create(ApiService::class.java)
    }

    /**
     * 查询 SpeciesTable 数据，按 speciesID 建立映射
     */
    private suspend fun querySpeciesTableMap(speciesIdList: List<String>): MutableMap<String, SpeciesTable> {
        val speciesMap = HashMap<String, SpeciesTable>()
        // An empty id list returns an empty map without touching the database, so callers may pass
        // a page that had no species ids.
        if (speciesIdList.isEmpty()) return speciesMap
        val speciesTableList = SpeciesTableDao().querySpecies(speciesIdList, null)
        // A row with a null species_id is stored under "", which no record lookup with a non-empty
        // id can hit. A later row with the same id replaces an earlier one.
        speciesTableList?.forEach { speciesTable ->
            speciesMap[speciesTable.species_id ?: ""] = speciesTable
        }
        return speciesMap
    }


    /**
     * Maps species_id to the UI model. Rows for which SpeciesMapper.toModel returns null are left
     * out, so lookups for them give null.
     */
    private fun loadSpeciesEntities(speciesIds: List<String>): MutableMap<String?, SpeciesUiModel> {
        val result = HashMap<String?, SpeciesUiModel>()
        speciesDao.querySpecies(
            speciesIds,
            null
        )?.forEach { bean ->
            SpeciesMapper.toModel(bean)?.let { entity ->
                result[bean.species_id] = entity
            }
        }
        return result
    }

    /**
     * Maps contacts_id to its Contact row. A later row with the same id overwrites an earlier one.
     */
    private fun loadUsersByUuid(userIds: List<String>): MutableMap<String?, Contact?> {
        val result = HashMap<String?, Contact?>()

        ContactDao()
            .queryContacts(userIds, null)
            ?.forEach { markUser ->
                result[markUser.contacts_id] = markUser
            }

        return result
    }

    /**
     * 为各类记录补充物种和创建人信息
     */
    private fun attachSpeciesAndUsers(trackRelRecordTemp: TrackRelRecordTemp) {
        // The two id lists are reused for all four record types. Each is cleared after its lookup,
        // so one type's ids never reach the next type's query.
        val userIds = mutableListOf<String>()
        val speciesIds = mutableListOf<String>()

        trackRelRecordTemp.drmDiseaseRecordList.forEach {
            // Collects only distinct, non-empty ids. The `?: ""` fallbacks cannot apply, because
            // emptiness was checked first.
            if (it.vo.createUser.isNullOrEmpty().not() && userIds.contains(it.vo.createUser).not()) {
                userIds.add(it.vo.createUser ?: "")
            }
            if (it.vo.speciesId.isNullOrEmpty().not() && speciesIds.contains(it.vo.speciesId).not()) {
                speciesIds.add(it.vo.speciesId ?: "")
            }
        }

        // Every record of this type gets species reassigned, and one whose id is missing from the
        // map gets null. Example: ids [a, b] with only "a" in the table leaves the "b" record with
        // species = null.
        if (speciesIds.isNotEmpty()) {
            val speciesMap = loadSpeciesEntities(speciesIds)
            trackRelRecordTemp.drmDiseaseRecordList.forEach { item ->
                item.species = speciesMap[item.vo.speciesId]
            }
            speciesIds.clear()
        }

        // Creator lookup works the same way: one batched query per record type, then a map lookup
        // per item.
        if (userIds.isNotEmpty()) {
            val userMap = loadUsersByUuid(userIds)
            trackRelRecordTemp.drmDiseaseRecordList.forEach { item ->
                item.createUser = userMap[item.vo.createUser]
            }
            userIds.clear()
        }

        // Same collect, look up and clear sequence for invasive species records.
        trackRelRecordTemp.drmInvasiveSpeciesRecordList.forEach {
            if (it.vo.createUser.isNullOrEmpty().not() && userIds.contains(it.vo.createUser).not()) {
                userIds.add(it.vo.createUser ?: "")
            }
            if (it.vo.speciesId.isNullOrEmpty().not() && speciesIds.contains(it.vo.speciesId).not()) {
                speciesIds.add(it.vo.speciesId ?: "")
            }
        }

        if (speciesIds.isNotEmpty()) {
            val speciesMap = loadSpeciesEntities(speciesIds)
            trackRelRecordTemp.drmInvasiveSpeciesRecordList.forEach { item ->
                item.species = speciesMap[item.vo.speciesId]
            }
            speciesIds.clear()
        }

        if (userIds.isNotEmpty()) {
            val userMap = loadUsersByUuid(userIds)
            trackRelRecordTemp.drmInvasiveSpeciesRecordList.forEach { item ->
                item.createUser = userMap[item.vo.createUser]
            }
            userIds.clear()
        }

        // Same sequence for natural disaster records.
        trackRelRecordTemp.drmNaturalDisasterRecordList.forEach {
            if (it.vo.createUser.isNullOrEmpty().not() && userIds.contains(it.vo.createUser).not()) {
                userIds.add(it.vo.createUser ?: "")
            }
            if (it.vo.speciesId.isNullOrEmpty().not() && speciesIds.contains(it.vo.speciesId).not()) {
                speciesIds.add(it.vo.speciesId ?: "")
            }
        }

        if (speciesIds.isNotEmpty()) {
            val speciesMap = loadSpeciesEntities(speciesIds)
            trackRelRecordTemp.drmNaturalDisasterRecordList.forEach { item ->
                item.species = speciesMap[item.vo.speciesId]
            }
            speciesIds.clear()
        }

        if (userIds.isNotEmpty()) {
            val userMap = loadUsersByUuid(userIds)
            trackRelRecordTemp.drmNaturalDisasterRecordList.forEach { item ->
                item.createUser = userMap[item.vo.createUser]
            }
            userIds.clear()
        }

        // Same sequence for pest records, the last type. The id lists are left empty afterwards.
        trackRelRecordTemp.drmPestsDiseasesRecordList.forEach {
            if (it.vo.createUser.isNullOrEmpty().not() && userIds.contains(it.vo.createUser).not()) {
                userIds.add(it.vo.createUser ?: "")
            }
            if (it.vo.speciesId.isNullOrEmpty().not() && speciesIds.contains(it.vo.speciesId).not()) {
                speciesIds.add(it.vo.speciesId ?: "")
            }
        }

        if (speciesIds.isNotEmpty()) {
            val speciesMap = loadSpeciesEntities(speciesIds)
            trackRelRecordTemp.drmPestsDiseasesRecordList.forEach { item ->
                item.species = speciesMap[item.vo.speciesId]
            }
            speciesIds.clear()
        }

        if (userIds.isNotEmpty()) {
            val userMap = loadUsersByUuid(userIds)
            trackRelRecordTemp.drmPestsDiseasesRecordList.forEach { item ->
                item.createUser = userMap[item.vo.createUser]
            }
            userIds.clear()
        }
    }

    /**
     * 加载入侵物种 record 列表，支持页码和页大小
     */
    override fun loadInvasiveSpeciesPage(
        page: Int,
        pageSize: Int,
        callback: (RecordsPageBean<InvasiveSpeciesRecordDTO>, Boolean) -> Unit
    ) {
        // On success the page's distinct non-empty species ids are gathered, for example [s1,
        // null, s1, s2] becomes [s1, s2]. On error the callback gets an empty page and false.
        requestWithCallback(apiService.getInvasiveSpeciesRecordPage(current = page, size = pageSize), requestLauncher,
            { it: BaseBean<RecordsPageBean<InvasiveSpeciesRecordDTO>> ->
                val speciesIds = ArrayList<String>()
                it.data?.dataList?.forEach { item ->
                    if (TextUtils.isEmpty(item.speciesId).not()) {
                        if (!speciesIds.contains(item.speciesId)) {
                            // The isEmpty check above already excludes null, so `!!` cannot throw
                            // here.
                            speciesIds.add(item.speciesId!!)
                        }
                    }
                }
                // The species query runs on IO inside a main-scope coroutine, so the Rx success
                // handler returns before the callback fires.
                scope.launch {
                    val map = withContext(Dispatchers.IO) { querySpeciesTableMap(speciesIds) }
                    it.data?.dataList?.forEach {
                        it.speciesTable = map[it.speciesId]
                    }
                    // The flag comes from ok(). A response that is not ok still passes along any
                    // data it carried, and a null data becomes an empty page.
                    callback.invoke(it.data ?: RecordsPageBean(), it.ok())
                }
            }, { error, code ->
                callback.invoke(RecordsPageBean(), false)
            })
    }

    /**
     * 加载有害病虫害 record 列表，支持页码和页大小
     */
    override fun loadPestsDiseasesPage(
        page: Int,
        pageSize: Int,
        callback: (RecordsPageBean<PestsDiseasesRecordDTO>, Boolean) -> Unit
    ) {
        // Same flow as the invasive species loader: distinct species ids, table lookup on IO, then
        // the callback on main. An error gives an empty page and false.
        requestWithCallback(apiService.getPestsDiseasesRecordPage(current = page, size = pageSize), requestLauncher,
            { it: BaseBean<RecordsPageBean<PestsDiseasesRecordDTO>> ->
                val speciesIds = ArrayList<String>()
                it.data?.dataList?.forEach { item ->
                    if (TextUtils.isEmpty(item.speciesId).not()) {
                        if (!speciesIds.contains(item.speciesId)) {
                            speciesIds.add(item.speciesId!!)
                        }
                    }
                }
                scope.launch {
                    val map = withContext(Dispatchers.IO) { querySpeciesTableMap(speciesIds) }
                    it.data?.dataList?.forEach {
                        it.speciesTable = map[it.speciesId]
                    }
                    callback.invoke(it.data ?: RecordsPageBean(), it.ok())
                }
            }, { error, code ->
                callback.invoke(RecordsPageBean(), false)
            })
    }

    /**
     * 根据轨迹ID获取相关记录(包含灾害，病虫害，入侵物种等)
     */
    override suspend fun fetchTrackRelRecord(key: String): TrackRelRecordTemp? = getTrackRelRecord(key)

    /**
     * Local records are loaded first. For a uuid present both locally and on the server, the local
     * copy is the one kept.
     */
    suspend fun getTrackRelRecord(
        trackId: String
    ): TrackRelRecordTemp {
        // 1. 从本地数据库加载数据
        val trackRelRecordTemp = loadLocalTrackRelRecord(trackId)

        // When NetworkUtils.isConnected() is false, only records from the local database are returned.
        // Species and creator details are still attached from local tables.
        if (NetworkUtils.isConnected().not()) {
            attachSpeciesAndUsers(trackRelRecordTemp)
            return trackRelRecordTemp
        }

        // 2. 从服务器获取数据
        val resp = getTrackRelRecordFromServer(trackId)

        // Merging happens only when the response is ok and has at least one entry. A failed fetch,
        // already turned into success = false, skips straight to attaching details.
        if (resp.ok() && resp.data?.dataList.isNullOrEmpty().not()) {
            // 3. 合并服务器数据，处理重复
            try {
                resp.data?.dataList?.forEach { dto ->
                    // 瘟疫记录
                    dto.epidemicsVOList?.forEach {
                        // Each uuid is checked against the whole list, including server records
                        // added from earlier DTOs. Example: local u1 plus server u1, u2 gives [u1
                        // local, u2 server].
                        if (trackRelRecordTemp.drmDiseaseRecordList.any { a -> a.vo.uuid == it.uuid }.not()) {
                            val diseaseRecord = TrackRelDiseaseRecord(it)
                            trackRelRecordTemp.drmDiseaseRecordList.add(diseaseRecord)
                        }
                    }

                    // 物种入侵
                    dto.invasiveSpeciesVOList?.forEach {
                        if (trackRelRecordTemp.drmInvasiveSpeciesRecordList.any { a -> a.vo.uuid == it.uuid }
                                .not()) {
                            val invasiveSpeciesRecord = TrackRelInvasiveSpecies(it)
                            trackRelRecordTemp.drmInvasiveSpeciesRecordList.add(invasiveSpeciesRecord)
                        }
                    }

                    // 有害生物
                    dto.pestVOList?.forEach {
                        if (trackRelRecordTemp.drmPestsDiseasesRecordList.any { a -> a.vo.uuid == it.uuid }
                                .not()) {
                            val pestsDiseasesRecord = TrackRelPestsDiseases(it)
                            trackRelRecordTemp.drmPestsDiseasesRecordList.add(pestsDiseasesRecord)
                        }
                    }

                    // 自然灾害
                    dto.naturalVOList?.forEach {
                        if (trackRelRecordTemp.drmNaturalDisasterRecordList.any { a -> a.vo.uuid == it.uuid }
                                .not()) {
                            val naturalDisasterRecord = TrackRelNaturalDisaster(it)
                            trackRelRecordTemp.drmNaturalDisasterRecordList.add(
                                naturalDisasterRecord
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception stops merging at that point. Records added before it stay, and
                // attachSpeciesAndUsers still runs on them.
                e.printStackTrace()
            }
        }

        // Runs after the merge, so server records also get their species and creator from local
        // tables.
        attachSpeciesAndUsers(trackRelRecordTemp)
        return trackRelRecordTemp
    }

    /**
     * 从本地数据库加载轨迹关联的记录
     */
    fun loadLocalTrackRelRecord(trackUuid: String): TrackRelRecordTemp {
        // Builds a fresh container. Every record created here carries formLocal = true, which
        // marks where it came from.
        val trackRelRecordTemp = TrackRelRecordTemp()

        // 加载瘟疫记录
        DiseaseRecordDao().findByTrackUuid(trackUuid)?.forEach { diseaseRecordBean ->
            val diseaseRecord =
                TrackRelDiseaseRecord(
                    DiseaseRecordDTO.toDiseaseRecordGet(diseaseRecordBean),
                    formLocal = true
                )
            // Disease and pest rows are added with no filter on delete().
            trackRelRecordTemp.drmDiseaseRecordList.add(diseaseRecord)
        }

        // 加载有害生物记录
        PestsDiseasesDao().findByTrackUuid(trackUuid)?.forEach { pestsDiseasesDBBean ->
            val pestsDiseasesRecord =
                TrackRelPestsDiseases(
                    PestsDiseasesRecordDTO.toPestsDiseasesRecordGet(pestsDiseasesDBBean),
                    formLocal = true
                )
            trackRelRecordTemp.drmPestsDiseasesRecordList.add(pestsDiseasesRecord)
        }

        // 加载入侵物种记录
        InvasiveSpeciesDao().findByTrackUuid(trackUuid)?.forEach { invasiveSpeciesDBBean ->
            if (invasiveSpeciesDBBean.delete().not()) {
                // Only invasive species rows whose delete() is false are included. Natural
                // disaster rows below are filtered the same way.
                val invasiveSpeciesRecord =
                    TrackRelInvasiveSpecies(
                        InvasiveSpeciesRecordDTO.toInvasiveSpeciesRecordGet(invasiveSpeciesDBBean),
                        formLocal = true
                    )
                trackRelRecordTemp.drmInvasiveSpeciesRecordList.add(invasiveSpeciesRecord)
            }
        }

        // 加载自然灾害记录
        NaturalDisasterDao().findByTrackUuid(trackUuid)?.forEach { naturalDisasterDBBean ->
            if (naturalDisasterDBBean.delete().not()) {
                val naturalDisasterRecord =
                    TrackRelNaturalDisaster(
                        NaturalDisasterRecordDTO.toNaturalDisasterRecordGet(naturalDisasterDBBean),
                        formLocal = true
                    )
                trackRelRecordTemp.drmNaturalDisasterRecordList.add(naturalDisasterRecord)
            }
        }

        // Lists that found no rows stay empty; the method never returns null.
        return trackRelRecordTemp
    }

    /**
     * 从服务器获取轨迹关联记录
     */
    private suspend fun getTrackRelRecordFromServer(trackId: String): BaseBean<RecordsPageBean<TrackRelDrmRecordDTO>> {
        // Any Exception from the request is caught here and turned into a BaseBean with success =
        // false, code = -1 and an empty RecordsPageBean. This way getTrackRelRecord still returns its
        // local records instead of propagating the failure.
        return try {
            apiService.getTrackRelDrmRecordListWait(
                trackUuid = trackId
            )
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so it is rethrown here first. Otherwise the
            // catch below would turn a cancelled coroutine into a failed response.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // The empty page keeps resp.data non-null, and with success = false, ok() is expected
            // to fail and skip the merge.
            BaseBean<RecordsPageBean<TrackRelDrmRecordDTO>>().apply {
                success = false
                code = -1
                data = RecordsPageBean()
            }
        }
    }

    /**
     * 加载瘟疫记录，支持页码和页大小
     */
    override fun loadDiseaseRecordPage(
        page: Int,
        pageSize: Int,
        callback: (RecordsPageBean<DiseaseRecordDTO>, Boolean) -> Unit
    ) {
        // Same flow as the other page loaders, applied to disease records.
        requestWithCallback(apiService.getDiseaseRecordPage(current = page, size = pageSize), requestLauncher, {
            val speciesIds = ArrayList<String>()
            it.data?.dataList?.forEach { item ->
                if (TextUtils.isEmpty(item.speciesId).not()) {
                    if (!speciesIds.contains(item.speciesId)) {
                        speciesIds.add(item.speciesId!!)
                    }
                }
            }
            scope.launch {
                val map = withContext(Dispatchers.IO) { querySpeciesTableMap(speciesIds) }
                it.data?.dataList?.forEach {
                    it.speciesTable = map[it.speciesId]
                }
                callback.invoke(it.data ?: RecordsPageBean(), it.ok())
            }
        }, { error, code ->
            callback.invoke(RecordsPageBean(), false)
        })
    }

    /**
     * 加载自然灾害 record 列表，支持页码和页大小
     */
    override fun loadNaturalDisasterPage(
        page: Int,
        pageSize: Int,
        callback: (RecordsPageBean<NaturalDisasterRecordDTO>, Boolean) -> Unit
    ) {
        // Same flow as the other page loaders, applied to natural disaster records.
        requestWithCallback(apiService.getNaturalDisasterRecordPage(current = page, size = pageSize), requestLauncher, {
            val speciesIds = ArrayList<String>()
            it.data?.dataList?.forEach { item ->
                if (TextUtils.isEmpty(item.speciesId).not()) {
                    if (!speciesIds.contains(item.speciesId)) {
                        speciesIds.add(item.speciesId!!)
                    }
                }
            }
            scope.launch {
                val map = withContext(Dispatchers.IO) { querySpeciesTableMap(speciesIds) }
                it.data?.dataList?.forEach {
                    it.speciesTable = map[it.speciesId]
                }
                callback.invoke(it.data ?: RecordsPageBean(), it.ok())
            }
        }, { error, code ->
            callback.invoke(RecordsPageBean(), false)
        })
    }

    /**
     * Runs [request] on IO and hands its result to [onResult] on the main thread, or the error text
     * and code to [onError]. The subscription is kept in [launcher] while it runs.
     */
    private fun <T : Any> requestWithCallback(
        request: Observable<T>,
        launcher: CompositeDisposable,
        onResult: (T) -> Unit,
        onError: (String?, Int?) -> Unit
    ) {
        // subscribeWith returns the observer only after subscribing, so the variable is filled in
        // afterwards. doFinally reads it later, when the stream terminates or is disposed.
        var subscription: Disposable? = null
        // doFinally removes the finished subscription from the launcher, so completed requests do
        // not pile up in the CompositeDisposable.
        val observer = request.compose(RxSchedulerUtil.applyIoMainTransformer())
            .doFinally { subscription?.let { launcher.remove(it) } }
            .subscribeWith(object : ApiObserver<T>() {
                override fun onSuccess(t: T) = onResult(t)

                override fun onFailed(msg: String?, errorCode: Int?) = onError(msg, errorCode)
            })
        subscription = observer
        // While registered here, disposing or clearing the launcher would cancel this request
        // before onResult or onError runs.
        launcher.add(observer)
    }

}
