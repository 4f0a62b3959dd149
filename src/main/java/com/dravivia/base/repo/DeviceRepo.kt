/*
 * Gives callers one entry point for device and deployment data, both stored on the device and
 * fetched from the server. Local reads and writes go either through a shared LocalDataImpl or
 * through a new DAO built for each call. Remote calls go through an HttpDataImpl that wraps the
 * Retrofit ApiService and return RxJava Observables that the caller subscribes to. Both sources
 * are created lazily on first use. Most remote methods default both token and bladeAuth to
 * getAuthToken().
 */
package com.dravivia.base.repo

import app.api.ApiService
import app.dao.DeviceDao
import app.dao.FormDao
import app.dao.ItemDao
import app.dao.PositionDao
import app.dao.PendingRecordDao
import app.net.RetrofitClient
import com.elranix.lib_base.data.bean.AddVcpDeployInfoResult
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.BaseListBean
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.DevInstBean
import com.elranix.lib_base.data.bean.DevInstRecycleLogBean
import com.elranix.lib_base.data.bean.DevModelBean
import com.elranix.lib_base.data.bean.DevTypeBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VcpDeployBean
import com.elranix.lib_base.data.bean.VcpDeployEnvBean
import com.elranix.lib_base.data.bean.VcpPositionBean
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.elranix.lib_base.data.ormlite_db.table.CameraRecycleTable
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.data.ormlite_db.table.DataSyncTime
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.data.ormlite_db.table.DevModel
import com.elranix.lib_base.data.ormlite_db.table.DevType
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import io.reactivex.Observable

/**
 * 设备与部署相关数据的远程、本地访问仓库
 */
class DeviceRepo : IDataRepository {

    /**
     * A delegated property gets a generated getter even when private, and it would have the same
     * JVM signature as the public getRemoteSource() below; renaming it avoids that clash.
     */
    @get:JvmName("lazyRemoteSource")
    private val remoteSource by lazy {
        // Built once on first access; the default lazy mode synchronizes initialization, so
        // concurrent first callers share a single instance.
        HttpDataImpl(
            RetrofitClient.retrofit().create(
                ApiService::class.java
            )
        )
    }

    /**
     * Kept as an explicit Lazy and read through getLocalSource(), so LocalDataImpl is not
     * constructed until a local method first runs.
     */
    private val localSource: Lazy<LocalDataImpl> = lazy { LocalDataImpl() }

    /**
     * This and the next two overrides only forward to the IDataRepository defaults and add no
     * behavior.
     */
    override fun getSyncTimeTable(tableName: String, subKey: String?): DataSyncTime? {
        return super.getSyncTimeTable(tableName, subKey)
    }

    override fun updateSyncTime(tableName: String, subKey: String?, time: String) {
        super.updateSyncTime(tableName, subKey, time)
    }

    override fun dropTable(tClass: Class<out BaseEntity>) {
        super.dropTable(tClass)
    }

    fun queryLocalPositions(
        page: Int,
        limit: Int,
        ids: List<String>? = null,
        flag: Boolean = false,
        month: Int? = null,
        year: Int? = null,
        keyword: String? = null,
        state: List<Int>? = null
    ): List<Device>? {
        // State codes are converted to strings one by one, and a null list stays null; for
        // example, listOf(0, 2) becomes ["0", "2"].
        return getLocalSource().getDevices(page, limit, ids, flag, month, year, keyword, state?.map { it.toString() })
    }

    fun saveDeviceInstances(items: List<Device>, flag: Boolean) {
        getLocalSource().saveOrUpdateDeviceRecords(items, flag)
    }

    fun deleteDeviceTypes(items: List<CameraRecycleTable>) {
        getLocalSource().deleteItems(items)
    }

    /**
     * Removes the given Device rows in one batch through a new DeviceDao and does not go through
     * LocalDataImpl.
     */
    fun saveVcpDeployRecords(items: List<Device>) {
        DeviceDao().deleteBatch(items)
    }

    /**
     * Upserts through PositionDao and returns that DAO's Boolean; flag is passed through
     * unchanged.
     */
    fun saveVcpDeployEnvs(items: List<VoicePrintDeploy>, flag: Boolean = false): Boolean {
        return PositionDao().createOrUpdates(items, flag)
    }

    /**
     * Returns whatever hasPendingSync reports and removes nothing itself.
     */
    fun clearAllLocal(): Boolean {
        return getLocalSource().hasPendingSync()
    }

    fun saveDeployRecords(items: List<DeployTable>, flag: Boolean = false) {
        getLocalSource().saveOrUpdateDeploy(items, flag)
    }

    fun saveDeployCameras(items: List<DeployCamera>, flag: Boolean) {
        getLocalSource().saveOrUpdateDeployCameras(items, flag)
    }

    /**
     * Writes VegetationEnvTable rows through PendingRecordDao and returns its Boolean result.
     */
    fun verifyVcpDeployItems(items: List<VegetationEnvTable>, flag: Boolean): Boolean {
        return PendingRecordDao().createOrUpdates(items, flag)
    }

    fun saveFormRecords(items: List<DevModel>) {
        getLocalSource().saveOrUpdateDevMode(items)
    }

    fun saveDeviceRecords(items: List<DevType>) {
        getLocalSource().saveOrUpdateDevType(items)
    }

    fun queryVcpDeploys(page: Int, limit: Int, keyword: String? = null, month: Int? = null, year: Int? = null): List<VoicePrintDeploy>? {
        return PositionDao().queryPage(page, limit, keyword, month, year)
    }

    fun queryVcpPositions(page: Int, limit: Int, month: Int? = null, year: Int? = null, ids: List<String>? = null): List<VcpPosition>? {
        return ItemDao().queryPageByIds(page, limit, month, year, ids)
    }

    fun listDeviceInstances(): List<CameraRecycleTable>? {
        // Always reads a fixed first page of 100 rows and passes 1 as the third argument.
        return getLocalSource().queryCameraRecycles(1, 100, 1)
    }

    fun existsLocalById(recordId: Int): Boolean {
        // Deletes ItemDao rows whose "sync" column equals recordId and returns the DAO's Boolean,
        // so calling it changes data.
        return ItemDao().deleteByField("sync", recordId)
    }

    fun deleteLocalById(recordId: Int): Boolean {
        return getLocalSource().deleteDevicesBySync(recordId)
    }

    fun queryVcpEnvs(page: Int, limit: Int, ids: List<String>? = null, month: Int? = null, year: Int? = null): List<VegetationEnvTable>? {
        return PendingRecordDao().queryIdsPage(page, limit, ids, month, year)
    }

    fun verifyVcpPositionItems(items: List<VcpPosition>, flag: Boolean): Boolean {
        return ItemDao().createOrUpdates(items, flag)
    }

    fun saveDeviceTypes(items: List<FormRecord>, flag: Boolean = false) {
        getLocalSource().saveOrUpdateFormRecords(items, flag)
    }

    fun executeSql(sql: String) {
        getLocalSource().executeSql(sql)
    }

    fun replaceDeviceModels(items: List<DataForm>) {
        // The flag is always true here, unlike the other createOrUpdates callers, which take it
        // from their caller.
        FormDao().createOrUpdates(items, true)
    }

    fun listLocalFormItems(): List<DeviceRecycle>? {
        return getLocalSource().getDeviceRecycle(1, 100, 1)
    }

    fun listLocalDeployUnits(): List<Device>? {
        // The arguments are positional, so 1 lands in getDevices' month slot: page 1, limit 100,
        // no ids, flag false, month 1.
        return getLocalSource().getDevices(1, 100, null, false, 1)
    }

    /**
     * Default arguments are evaluated at call time, so omitting both credentials calls
     * getAuthToken() twice, once for each.
     */
    fun fetchDevTypeList(
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken()
    ): Observable<BaseListBean<DevTypeBean>> =
        getRemoteSource().getDevTypeList(token, bladeAuth)

    /**
     * Both credentials must be supplied here, and they are moved ahead of the paging values in the
     * remote call.
     */
    fun fetchDevModelList(
        pageNo: Int,
        size: Int,
        token: String,
        bladeAuth: String
    ): Observable<BaseListBean<DevModelBean>> =
        getRemoteSource().getDevModelList(token, bladeAuth, pageNo, size)

    fun fetchRecycleLogPage(
        pageNo: Int,
        size: Int,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<RecordsPageBean<DevInstRecycleLogBean>>> =
        getRemoteSource().getRecycleLogPage(token, bladeAuth, pageNo, size)

    /**
     * The remote call takes flag before uid, the reverse of the order declared here; a null flag
     * or uid is passed as null.
     */
    fun fetchDevInstPage(
        page: Int,
        size: Int,
        uid: String? = null,
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
        flag: Int? = null,
    ): Observable<BaseBean<RecordsPageBean<DevInstBean>>> =
        getRemoteSource().getDevInstPage(token, bladeAuth, page, size, flag, uid)

    /**
     * A null size is forwarded as is, so the page size is left to the remote layer.
     */
    fun fetchDeployPage(
        page: Int,
        size: Int?,
        name: String?,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<PageBean<DeployBean>>> =
        getRemoteSource().getDeployPage(token, bladeAuth, page, size, name)

    /**
     * Either filter may be null, and both are passed straight to queryHabitatForms.
     */
    fun fetchForms(
        uid: String? = null,
        locationId: Int? = null,
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken()
    ): Observable<BaseBean<List<FormBean>>> =
        getRemoteSource().queryHabitatForms(token, bladeAuth, uid, locationId)

    /**
     * postJson follows parameters that have defaults, so callers must name it (postJson = ...) to
     * keep the default credentials.
     */
    fun addVcpDeployInfo(
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
        postJson: String
    ): Observable<BaseBean<AddVcpDeployInfoResult>> =
        getRemoteSource().addDeployInfo(token, bladeAuth, postJson)

    /**
     * Posts the JSON body and emits the String payload wrapped in BaseBean.
     */
    fun fetchDeployConfig(
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
        postJson: String
    ): Observable<BaseBean<String>> =
        getRemoteSource().postJsonForResult(token, bladeAuth, postJson)

    /**
     * No defaults here, so callers pass both credentials explicitly.
     */
    fun postDeployStatus(
        token: String,
        bladeAuth: String,
        postJson: String
    ): Observable<BaseBean<Void>> =
        getRemoteSource().sendPostJson(token, bladeAuth, postJson)

    fun postVcpDeployJson(
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
        postJson: String
    ): Observable<BaseBean<Void>> =
        getRemoteSource().saveJson(token, bladeAuth, postJson)

    fun postVcpPositionJson(
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
        postJson: String
    ): Observable<BaseBean<Void>> =
        getRemoteSource().postVoidJson(token, bladeAuth, postJson)

    /**
     * Emits the Long carried in the BaseBean response.
     */
    fun createRecord(
        token: String,
        bladeAuth: String,
        postJson: String
    ): Observable<BaseBean<Long>> =
        getRemoteSource().saveAndGetId(token, bladeAuth, postJson)

    fun fetchDeployCode(
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
        postJson: String
    ): Observable<BaseBean<String>> =
        getRemoteSource().postJsonForString(token, bladeAuth, postJson)

    /**
     * hasDeploy is passed before name in the remote call, although it is declared last here.
     */
    fun fetchVcpDeployPage(
        page: Int,
        size: Int,
        name: String? = null,
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
        hasDeploy: Int? = null
    ): Observable<BaseBean<RecordsPageBean<VcpDeployBean>>> =
        getRemoteSource().getVcpDeployPage(token, bladeAuth, page, size, hasDeploy, name)

    /**
     * code is the search filter here, and like the sibling page methods it follows hasDeploy in
     * the remote call.
     */
    fun fetchVcpEnvPage(
        page: Int,
        size: Int,
        code: String? = null,
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
        hasDeploy: Int? = null
    ): Observable<BaseBean<RecordsPageBean<VcpDeployEnvBean>>> =
        getRemoteSource().getDeployEnvPage(token, bladeAuth, page, size, hasDeploy, code)

    fun fetchVcpPositionPage(
        page: Int,
        size: Int,
        name: String? = null,
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
        hasDeploy: Int? = null
    ): Observable<BaseBean<RecordsPageBean<VcpPositionBean>>> =
        getRemoteSource().getPositionPage(token, bladeAuth, page, size, hasDeploy, name)

    /**
     * ids travels as a single String, so any joining of several ids happens before this call.
     */
    fun deleteByIds(
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
        ids: String
    ): Observable<BaseBean<Void>> =
        getRemoteSource().deleteIds(token, bladeAuth, ids)

    /**
     * Reading remoteSource here triggers its lazy construction on the first call.
     */
    fun getRemoteSource(): HttpDataImpl = remoteSource
    fun getLocalSource(): LocalDataImpl = localSource.value
    /**
     * Overridden only to call the interface default, so every default token argument above
     * resolves to it.
     */
    override fun getAuthToken(): String = super.getAuthToken()
}
