/*
 * Gathers local database access and remote position API calls for deploy records behind one class.
 * Each DAO is built lazily on first use and then reused by the same instance, while a new API
 * service is created for every remote call. Local reads pass DAO rows through EntityConverter to
 * entity types, and both remote calls pass the cached token as their first two arguments. Writes
 * go to the DAOs' createOrUpdates, with a boolean choosing replacement.
 */
package com.dravivia.base.repo

import app.dao.DeviceDao
import app.dao.ItemDao
import app.dao.MissionInfoDao
import app.dao.MissionItemDao
import app.dao.PatrolPositionDao
import app.net.RetrofitClient
import app.network.PositionApi
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.DeployEntity
import com.elranix.lib_base.data.db.DevTypeEntity
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.util.EntityConverter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DeployRepository {
    val pageDao: ItemDao by lazy {
        ItemDao()
    }

    val deployDao: MissionItemDao by lazy {
        MissionItemDao()
    }

    val itemDao: PatrolPositionDao by lazy {
        PatrolPositionDao()
    }

    val devTypeDao: MissionInfoDao by lazy {
        MissionInfoDao()
    }

    val recordDao: DeviceDao by lazy {
        DeviceDao()
    }

    /**
     * A fresh service is built from RetrofitClient.retrofit() on each call; this class does not
     * keep it.
     */
    fun createApiService(): PositionApi = RetrofitClient.retrofit().create(
        PositionApi::class.java
    )

    fun findDeploy(uuid: String): DeployEntity? = EntityConverter.toDeployEntity(deployDao.queryById(uuid))

    /**
     * pageSize defaults to 100 and keyword to null, and userId is read when the call is made.
     */
    fun fetchDeployPage(page: Int, pageSize: Int? = 100, keyword: String? = null) = createApiService().listPositions(userId, userId, page, pageSize, keyword)

    fun queryDeploys(
        page: Int,
        pageSize: Int,
        syncState: SyncState? = null,
        deleteStatus: DeleteStatus? = null,
        uuids: List<String>? = null
    ): List<DeployEntity> = EntityConverter.toDeployEntities(deployDao.queryPageByIds(page, pageSize, syncState, deleteStatus, uuids))

    fun queryDevTypes(code: String): List<DevTypeEntity> = EntityConverter.toDevTypeEntities(devTypeDao.queryByField("code", code))

    fun queryRecords(
        page: Int,
        pageSize: Int,
        uuids: List<String>?,
        enabled: Boolean,
        statusFrom: Int?,
        statusTo: Int?,
        keyword: String?,
        codes: List<Int>?
    ) = recordDao.queryPageFiltered(page, pageSize, uuids, enabled, statusFrom, statusTo, keyword, codes)

    /**
     * A getter rather than a stored value, so a token changed in UserCache is used by the next
     * request.
     */
    val userId: String get() = UserCache.instance.getToken()

    fun queryPages(page: Int, pageSize: Int, ownerId: Int? = null, typeId: Int? = null) = pageDao.queryByPage(page, pageSize, ownerId, typeId)

    /**
     * The JSON string is sent unchanged as a UTF-8 application/json request body.
     */
    fun uploadJson(postJson: String) = createApiService().savePosition(
        userId, userId, postJson.toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
    )

    fun saveItems(items: List<DeployCamera>, replace: Boolean) {
        itemDao.createOrUpdates(items, replace)
    }

    /**
     * Same DAO write as saveDeploys, but with replace set to true.
     */
    fun replaceDeploys(items: List<DeployTable>) {
        deployDao.createOrUpdates(items, true)
    }

    fun saveDeploys(items: List<DeployTable>) {
        deployDao.createOrUpdates(items, false)
    }
}
