/*
 * Combines remote map layer endpoints with a local layer table behind the LayerApi and
 * IDataRepository contracts. Remote calls go through a MapLayerApi proxy or the lazily built
 * HttpDataImpl. Layer endpoints take their credentials from UserCache, while the custom map and
 * raster calls take them as parameters. Local reads go through LayerDao queries, whose rows
 * LayerMapper turns into MapLayerUiModel lists. Targeted column updates instead build raw SQL
 * against the ORM table name. Most local write and lookup methods catch exceptions and only print
 * them, so a failure reaches the caller as a missing result or a silent no-op.
 */
package com.dravivia.base.repo

import app.api.ApiService
import app.dao.LayerDao
import app.data.mapper.LayerMapper
import app.db.DbHelper
import app.maplayer.MapLayerUiModel
import app.net.RetrofitClient
import app.network.MapLayerApi
import app.prefs.MapSettings
import app.remote.LayerApi
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.BaseListBean
import com.elranix.lib_base.data.bean.CustomMapBean
import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.elranix.lib_base.data.ormlite_db.table.CustomMapSource
import com.elranix.lib_base.data.ormlite_db.table.DataSyncTime
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import io.reactivex.Observable

/**
 * Repository dealing with map 图层 data, local and remote.
 */
class MapLayerRepository : LayerApi, IDataRepository {
    /**
     * Built on first access and shared by every local query and raw SQL call below.
     */
    val layerDb by lazy { LayerDao() }
    val remoteSource by lazy {
        HttpDataImpl(RetrofitClient.retrofit().create(ApiService::class.java))
    }
    val localSource by lazy { LocalDataImpl() }

    /** Fetch paged layer metadata from backend. */
    fun fetchMapLayers(
        pageNum: Int,
        pageSize: Int,
        keyword: String?
    ): Observable<BaseBean<List<MapLayerBean>>> {
        // Both header arguments are read from UserCache.token at call time, so a token change
        // after login is picked up without rebuilding the repository.
        return layerApi.listLayers(
            UserCache.token,
            UserCache.token,
            pageNum,
            pageSize,
            keyword
        )
    }

    /** Fetch layer list filtered by type. */
    fun fetchMapLayerList(
        type: String?,
        keyword: String? = null
    ): Observable<BaseBean<BaseListBean<MapLayerBean>>> {
        return layerApi.listUserLayers(
            UserCache.token,
            UserCache.token,
            type,
            keyword
        )
    }

    /** Return cached layer models. */
    override suspend fun getAllLayers(): List<MapLayerUiModel> {
        // Filters on is_delete 0 and takes every page, uploaded or not (sync 1 would keep only the
        // own rows still to upload).
        return LayerMapper.toLayerModels(
            layerDb.queryByLayerIds(
                pageIndex = 1,
                pageSize = Int.MAX_VALUE,
                delete = 0,
                sync = null,
                type = null,
                layerIds = null
            )
        )
    }

    /** Make the stored layer uuid equal to its layer id. */
    fun repairLayerUuid(layerId: String) {
        // The lookup filters only by layer id, so deleted and unsynced rows are found too.
        try {
            val layers = layerDb.queryByLayerIds(
                pageIndex = 1,
                pageSize = Int.MAX_VALUE,
                delete = null,
                sync = null,
                type = null,
                layerIds = listOf(layerId)
            )
            // Acts only on the first match, and only when uuid and layer_id differ. For example, a
            // row with layer_id "A7" and uuid "x1" is deleted, given uuid "A7" and saved again.
            // The row is removed while it still carries the old uuid, so the re-saved copy is not
            // left beside the old one.
            layers?.firstOrNull()?.let { layer ->
                if (layer.layer_id != layer.uuid) {
                    layerDb.delete2(layer)
                    layer.uuid = layer.layer_id
                    layerDb.saveLayer(layer, true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Save layer definitions through remote API. */
    fun postLayers(postJson: String): Observable<BaseBean<Long>> {
        // The raw JSON string is wrapped into a request body by createJsonBody before sending.
        return layerApi.saveLayer(
            UserCache.token,
            UserCache.token,
            createJsonBody(postJson)
        )
    }

    /** Persist custom map sources locally. */
    fun cacheLayerRecords(items: List<CustomMapSource>) {
        localSource.saveCustomMapSources(items)
    }

    fun markSynced(table: String, suffix: String?, timestamp: String) {
        updateSyncTime(table, suffix, timestamp)
    }

    /** Persist layer rows into local database. */
    fun saveLayers(items: List<MapLayerTable>, force: Boolean = false) {
        // The force flag goes straight to createOrUpdates. A failing batch is only logged, so the
        // caller cannot tell whether any rows were written.
        try {
            layerDb.createOrUpdates(items, force)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Store the given json in map settings. */
    fun persistJson(json: String) {
        // The JSON is not parsed here; it is stored as is through MapSettings.setRasterCache.
        MapSettings.setRasterCache(json)
    }

    fun tableName(): String {
        // Read from the ORM DAO on each call, so every raw SQL statement below follows the table
        // name configured for MapLayerTable.
        return DbHelper.getInstance().getDao(MapLayerTable::class.java).tableName
    }

    /**
     * Values go through escapeSql, which doubles single quotes and turns null into an empty
     * string, so "O'Hara" becomes 'O''Hara' inside the literal. The row is matched by tenant and
     * by its id column, which holds the uuid.
     */
    fun updateLayerId(uuid: String, layerId: String) {
        runSql(
            "UPDATE ${tableName()} SET layer_id= '${layerId.escapeSql()}' WHERE tenant_id='${UserCache.tenantId}' and  id = '${uuid.escapeSql()}'"
        )
    }

    /** Update the pictures json of a layer row in the local table. */
    fun updatePictures(uuid: String, picsJson: String, updateTime: String?) {
        // When updateTime is given, the update applies only if the row still has that update_time.
        // For example, "t1" appends " and update_time= 't1'". When it is null the suffix is empty
        // and only tenant and id are matched.
        val suffix = updateTime?.let { " and update_time= '${it.escapeSql()}'" }.orEmpty()
        runSql(
            "UPDATE ${tableName()} SET pictures='${picsJson.escapeSql()}' WHERE tenant_id='${UserCache.tenantId}' and  id = '${uuid.escapeSql()}'$suffix"
        )
    }

    override suspend fun queryLayerPage(
        page: Int,
        pageSize: Int,
        searchText: String,
        userId: String?,
        projectId: String?,
        layerType: String?,
        is_delete: Int?
    ): List<MapLayerUiModel> {
        // All filters go unchanged to queryByFilters; this method only maps the rows to UI models.
        return LayerMapper.toLayerModels(
            layerDb.queryByFilters(
                page,
                pageSize,
                searchText,
                userId,
                projectId,
                layerType,
                is_delete
            )
        )
    }

    override suspend fun hasUnsyncedLayers(): Boolean {
        // Fetches at most one row with sync 1 because only its existence matters.
        val layers = layerDb.queryByLayerIds(
            pageIndex = 1,
            pageSize = 1,
            delete = null,
            sync = 1,
            type = null,
            layerIds = null
        )
        // A null result counts as no unsynced layers, just like an empty list.
        return !layers.isNullOrEmpty()
    }

    /**
     * Same query as getAllLayers.
     */
    suspend fun getUnsyncedLayers(): List<MapLayerUiModel>? {
        return LayerMapper.toLayerModels(
            layerDb.queryByLayerIds(
                pageIndex = 1,
                pageSize = Int.MAX_VALUE,
                delete = 0,
                sync = null,
                type = null,
                layerIds = null
            )
        )
    }

    override suspend fun getLayerByUuid(uuid: String): MapLayerUiModel? {
        // The uuid is looked up through queryById and the result is mapped, which may give null
        // when no row matches.
        return LayerMapper.toLayerModel(layerDb.queryById(uuid))
    }

    override suspend fun getLayersByTypes(
        layerTypes: List<String>?,
        is_delete: Int?
    ): List<MapLayerUiModel> {
        // The delete filter is fixed at 0, and the is_delete argument is passed on as the is_open
        // filter.
        return LayerMapper.toLayerModels(
            layerDb.queryByTypes(
                pageIndex = 1,
                pageSize = Int.MAX_VALUE,
                delete = 0,
                is_open = is_delete,
                types = layerTypes
            )
        )
    }

    /**
     * With no delete or sync filter, rows come back in any state; the realNames list is matched
     * against layer ids.
     */
    override suspend fun getLayersByIds(realNames: List<String>?): List<MapLayerUiModel> {
        return LayerMapper.toLayerModels(
            layerDb.queryByLayerIds(
                pageIndex = 1,
                pageSize = Int.MAX_VALUE,
                delete = null,
                sync = null,
                type = null,
                layerIds = realNames
            )
        )
    }

    /**
     * A new MapLayerApi proxy is created from the Retrofit client on every access, unlike the
     * lazily cached remote source.
     */
    val layerApi: MapLayerApi
        get() = RetrofitClient.retrofit().create(MapLayerApi::class.java)

    /** Reset the sync flag of a layer row. */
    fun clearSyncFlag(uuid: String, updateTime: String?) {
        // Uses the same optional update_time guard as updatePictures. The sync flag is cleared
        // only if the row was not changed again after the given time.
        val suffix = updateTime?.let { " and update_time= '${it.escapeSql()}'" }.orEmpty()
        runSql(
            "UPDATE ${tableName()} SET sync=0 WHERE tenant_id='${UserCache.tenantId}' and  id = '${uuid.escapeSql()}'$suffix"
        )
    }

    override fun getSyncTimeTable(name: String, suffix: String?): DataSyncTime? {
        return super.getSyncTimeTable(name, suffix)
    }

    /** Delete a layer through remote API. */
    fun deleteRemoteLayer(id: String): Observable<BaseBean<Void>> {
        return layerApi.deleteLayer(
            UserCache.token,
            UserCache.token,
            id
        )
    }

    /** Check the layer table by its sync column; false on error. */
    fun checkSync(sync: Int): Boolean {
        // Returns true when at least one row has the given sync value. An empty list, a null list
        // and an exception all give false, so callers cannot tell an error from "none".
        return try {
            !layerDb.queryBySync(sync).isNullOrEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Delete a layer row from the local database. */
    fun deleteLayer(item: MapLayerTable) {
        try {
            layerDb.delete2(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createTable(clazz: Class<out BaseEntity>) {
        dropTable(clazz)
    }

    fun createItemTable() {
        createTable(CustomMapSource::class.java)
    }

    /** Quote-escapes a value for use inside an SQL string literal. */
    fun String?.escapeSql(): String = (this ?: "").replace("'", "''")

    /**
     * Failures are printed and swallowed, so callers of the update methods get no signal that a
     * statement failed.
     */
    fun runSql(action: String) {
        try {
            layerDb.executeSql(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Query a page of layers using optional filters. */
    fun findLayersPage(syncStatus: Int?, status: Int?, limit: Int): List<MapLayerTable>? {
        // The syncStatus argument filters the delete column and status filters the sync column.
        // Only the first page of limit rows is returned.
        return layerDb.queryByLayerIds(
            pageIndex = 1,
            pageSize = limit,
            delete = syncStatus,
            sync = status,
            type = null,
            layerIds = null
        )
    }

    /** Find first layer matching backend id. */
    fun findFirstLayerById(layerId: String): MapLayerTable? {
        return try {
            // Asks for up to two rows but returns only the first; null comes back both when
            // nothing matches and when the query throws.
            layerDb.queryByLayerIds(
                pageIndex = 1,
                pageSize = 2,
                delete = null,
                sync = null,
                type = null,
                layerIds = listOf(layerId)
            )?.firstOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Lookup layer by uuid. */
    fun findLayerByUuid(uuid: String): MapLayerTable? {
        return layerDb.queryById(uuid)
    }

    /** Retrieve 图层 entries by type and geometry. */
    fun findLayersByType(type: String, geomType: String): List<MapLayerTable>? {
        return try {
            // Returns every row matching both type and geometry type in one page; an exception
            // gives null rather than an empty list.
            layerDb.queryByType(1, Int.MAX_VALUE, type, geomType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Fetch hierarchical layer tree from API. */
    fun fetchLayerTree(type: String): Observable<BaseBean<List<MapLayerTreeBean>>> {
        // The type is sent as is, and the tree structure is kept as the backend returns it in
        // MapLayerTreeBean.
        return layerApi.listLayerTypeTree(
            UserCache.token,
            UserCache.token,
            type
        )
    }

    /** Retrieve a page of custom maps. */
    fun fetchCustomMapPage(
        pageNum: Int,
        pageSize: Int,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<PageBean<CustomMapBean>>> {
        // Unlike the layer endpoints, the credentials are passed in by the caller here rather than
        // read from UserCache.
        return remoteSource.getCustomMapPage(
            token,
            bladeAuth,
            pageNum,
            pageSize
        )
    }

    /** Retrieve a page of raster data. */
    fun fetchRasterPage(
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<RecordsPageBean<RasterBean>>> {
        // Takes no paging arguments; the page returned is whatever queryRasterPage requests.
        return remoteSource.queryRasterPage(
            token,
            bladeAuth
        )
    }
}
