/*
 * Gives facility screens one access point to three stores: local facility rows and maintenance
 * logs through two DAOs and LocalDataImpl, and a remote HTTP source built from a Retrofit
 * ApiService. Each dependency is created lazily on first use, so the Retrofit client is not built
 * until a remote method runs. Local methods return DAO results directly, the suspend overrides map
 * rows into UI models through FacilityMapper, and remote methods return RxJava observables that do
 * nothing until the caller subscribes. No method here copies data between the local and remote
 * stores itself.
 */
package com.dravivia.base.repo

import app.api.ApiService
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FacilityBean
import com.elranix.lib_base.data.bean.FacilityLogBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import app.dao.CategPageDao
import app.dao.FacilityDao
import facility.ui.FacilityLogUiModel
import facility.ui.FacilityUiModel
import app.data.mapper.FacilityMapper
import app.net.RetrofitClient
import app.remote.ItemApi
import io.reactivex.Observable

class FacilityRepository : ItemApi, IDataRepository {
    /**
     * The field names cross over: formDataDao is the FacilityDao holding FacilityMaintainLog rows,
     * while facilityDao is the CategPageDao holding FacilityInst rows.
     */
    private val formDataDao: FacilityDao by lazy { FacilityDao() }
    private val facilityDao: CategPageDao by lazy { CategPageDao() }
    private val dataSource: LocalDataImpl by lazy { LocalDataImpl() }
    /**
     * Built on the first remote call; every remote method below then goes through this one
     * HttpDataImpl instance.
     */
    private val remoteApi: HttpDataImpl by lazy {
        val apiService = RetrofitClient.retrofit().create(ApiService::class.java)
        HttpDataImpl(apiService)
    }

    /**
     * Saves one facility by wrapping it in a one-element list with overwrite set to true, the same
     * path saveFacilityList uses.
     */
    fun saveFacility(item: FacilityInst) = dataSource.saveOrUpdateFacilityInsts(listOf(item), true)
    fun saveFormData(item: FacilityMaintainLog) = formDataDao.createOrUpdates(listOf(item), true)
    /**
     * Returns UserCache.token; the remote write methods below pass this value as both of their
     * first two arguments.
     */
    private fun getTenantId() = UserCache.token

    /**
     * Deletes the logs matched by queryBySync(type); it returns false only when that query returns
     * null, so an empty result still calls deleteBatch and returns true.
     */
    fun deleteFormData(type: Int): Boolean {
        val list = formDataDao.queryBySync(type) ?: return false
        formDataDao.deleteBatch(list)
        return true
    }

    fun updateFacilities(items: List<FacilityInst>, overwrite: Boolean) =
        facilityDao.updateBatch(items, overwrite)

    fun saveFormDataList(items: List<FacilityMaintainLog>, overwrite: Boolean) =
        formDataDao.createOrUpdates(items, overwrite)

    fun updateFormDataList(items: List<FacilityMaintainLog>, overwrite: Boolean) =
        formDataDao.updateBatch(items, overwrite)

    /**
     * Always reads page 1 with 100 rows; filter is forwarded unchanged as the third DAO argument.
     */
    fun getFacilityPage(filter: Int) =
        facilityDao.queryByPage(1, 100, filter)

    fun saveFacilityList(items: List<FacilityInst>, overwrite: Boolean) {
        dataSource.saveOrUpdateFacilityInsts(items, overwrite)
    }

    /**
     * Looks up by the "id" column and keeps the first match, so it returns null both when the DAO
     * returns null and when no row matches.
     */
    fun getFacilityByUuid(uuid: String): FacilityInst? {
        return facilityDao.queryByField("id", uuid)?.firstOrNull()
    }

    /**
     * The defaults for token and bladeAuth are evaluated on each call, so a caller can replace
     * getAuthToken() for one header and keep it for the other.
     */
    fun fetchFacilities(
        page: Int, size: Int? = 100,
        status: String? = null, token: String = getAuthToken(),
        bladeAuth: String = getAuthToken()
    ): Observable<BaseBean<RecordsPageBean<FacilityBean>>> {
        // The four nulls leave those filter parameters of the remote call unset, so only page,
        // size and status narrow the query.
        return remoteApi.getFacilityPage(
            token,
            bladeAuth,
            page,
            size,
            null,
            null,
            null,
            null,
            status
        )
    }

    fun queryFormDataPage(
        priority: Int, page: Int, size: Int, status: String? = null
    ): List<FacilityMaintainLog>? {
        return formDataDao.queryPage(page, size, status, priority)
    }

    fun fetchFacilityLogs(
        page: Int, size: Int? = 100,
        facilityType: String? = null, name: String? = null,
        token: String = getAuthToken(), bladeAuth: String = getAuthToken()
    ): Observable<BaseBean<RecordsPageBean<FacilityLogBean>>> {
        // The argument order differs from the parameter list: name is passed before facilityType.
        return remoteApi.getFacilityLogPage(
            token,
            bladeAuth,
            page,
            size,
            name,
            facilityType
        )
    }

    fun deleteFacilities(ids: String): Observable<BaseBean<Void>> {
        return remoteApi.removeIds(getTenantId(), getTenantId(), ids)
    }

    fun removeFacilityLogs(ids: String): Observable<BaseBean<Void>> {
        return remoteApi.deleteByIds(getTenantId(), getTenantId(), ids)
    }

    fun uploadFormData(postJson: String): Observable<BaseBean<String>> {
        return remoteApi.submitJsonForResult(getTenantId(), getTenantId(), postJson)
    }

    fun submitFormData(postJson: String): Observable<BaseBean<String>> {
        return remoteApi.exportPostJson(getTenantId(), getTenantId(), postJson)
    }

    /**
     * Reads one page from the CategPageDao, filtered by category and type lists, and maps each row
     * to a FacilityUiModel.
     */
    override suspend fun queryFacilities(
        page: Int, size: Int, facility_categ: List<String>?,
        facility_type: List<String>?
    ): List<FacilityUiModel> {
        return FacilityMapper.toFacilityModelsFromRecords(
            facilityDao.pageByCategories(
                page,
                size,
                facility_categ,
                facility_type
            )
        )
    }

    /**
     * Passes the first matching row, which may be null, straight to the mapper, so the mapper
     * decides what a missing row yields.
     */
    override suspend fun getFacility(facilityId: String): FacilityUiModel? {
        return FacilityMapper.toFacilityModelFromRecord(
            facilityDao.queryByField("id", facilityId)?.firstOrNull()
        )
    }

    /**
     * Loads the maintenance logs for all given facility ids in one DAO query and maps them to log
     * UI models.
     */
    override suspend fun getFacilityLogs(facilityIds: List<String>): List<FacilityLogUiModel> {
        return FacilityMapper.toFacilityModels(formDataDao.queryByFacilities(facilityIds))
    }

    /**
     * Posts the raw JSON body unchanged; the BaseBean<Void> response carries no data beyond its
     * status.
     */
    fun syncFacilities(postJson: String): Observable<BaseBean<Void>> {
        return remoteApi.submitPostJson(getTenantId(), getTenantId(), postJson)
    }
}
