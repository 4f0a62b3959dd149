/*
 * Joins remote track endpoints and local DAO storage behind the TrackDataSource and
 * IDataRepository contracts. Remote calls build a TrackApi through createTrackApi, pass the token
 * that UserCache holds at call time, and return Observables. The two paged endpoints rewrap their
 * responses through copyBeanWithData with TrackPageMapper or PoiPageMapper. Local calls are
 * suspend functions over the two lazily built DAOs, and TrackConverter moves data between table
 * entities and UI models. Sync-time bookkeeping is handed to inherited implementations through
 * super.
 */
package com.dravivia.base.repo

import app.dao.TrackEntityDao
import app.dao.TrackPointDao
import app.data.mapper.TrackConverter
import app.network.TrackApi
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.TrackPoiDTO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.DataSyncTime
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.mvvm.repo.IDataRepository
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.EntityConverter
import app.remote.TrackApi as TrackDataSource
import io.reactivex.Observable
import track.TrackListUiModel
import track.TrackPointUiModel
import track.TrackQueryUiModel
import track.TrackUiModel
import java.util.Date
import kotlin.math.abs
import app.net.RetrofitClient

class TrackRepository : TrackDataSource, IDataRepository {

    // Use lazy initialization for DAOs
    private val sampleDao by lazy { TrackEntityDao() }
    private val pointDao by lazy { TrackPointDao() }

    /**
     * Being a getter, this reads UserCache on every request, so a token that changes later is
     * picked up. JvmName renames the generated JVM getter to currentAuthToken.
     */
    private val authToken: String @JvmName("currentAuthToken") get() = UserCache.instance.token

    fun fetchTrack(uuid: String): Observable<BaseBean<TrackVO>> {
        // Most calls here pass the same token for both auth arguments. fetchTracks is the one
        // exception.
        return createTrackApi().getTrack(authToken, authToken, uuid)
    }

    fun fetchTrackPoints(trackUuid: String, page: Int, size: Int): Observable<BaseBean<RecordsPageBean<TrackPoiDTO>>> {
        return createTrackApi().pageTrackPoisByUuid(authToken, authToken, trackUuid, page, size)
    }

    fun fetchTracks(
        page: Int,
        size: Int,
        keywords: String?,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<PageBean<TrackVO>>> {
        // Unlike the other remote calls, the caller supplies both auth values here, and they may
        // differ from authToken.
        return createTrackApi().pageTracks(token, bladeAuth, page, size, keywords)
    }

    /**
     * Generic utility to copy BaseBean with transformed data
     */
    private fun <S, R> BaseBean<S>.copyBeanWithData(mapper: (S?) -> R?): BaseBean<R> {
        // A new bean is built because its data type changes from S to R. code, success, msg and
        // errorCode are copied unchanged, so only data differs.
        val newBean = BaseBean<R>()
        newBean.code = this.code
        newBean.success = this.success
        newBean.msg = this.msg
        newBean.errorCode = this.errorCode
        // The mapper also receives null data. Both page mappers return null in that case, so the
        // new bean's data stays null.
        newBean.data = mapper(this.data)
        return newBean
    }

    fun uploadTrack(trackJson: String): Observable<BaseBean<String>> {
        return createTrackApi().saveTrackMain(authToken, authToken, createJsonBody(trackJson))
    }

    fun cacheTrack(info: DataSyncTime) {
        super.saveSyncTime(info)
    }

    fun cacheTrackByUuid(dbName: String, tbName: String?, syncTime: String) {
        super.updateSyncTime(dbName, tbName, syncTime)
    }

    override fun getSyncTimeTable(dbName: String, tbName: String?): DataSyncTime? {
        return super.getSyncTimeTable(dbName, tbName)
    }

    fun saveSamples(items: List<TrackEntity2>, replace: Boolean = false) {
        // replace defaults to false and is handed straight to createOrUpdates.
        sampleDao.createOrUpdates(items, replace)
    }

    fun uploadTrackPoints(trackPointsJson: String): Observable<BaseBean<String>> {
        return createTrackApi().saveTrackPois(authToken, authToken, createJsonBody(trackPointsJson))
    }

    fun uploadRecordJson(json: String): Observable<BaseBean<Long>> {
        return createTrackApi().saveTrackToMap(authToken, authToken, createJsonBody(json))
    }

    override suspend fun getUnsyncedCount(): Int {
        // This loads page 1 with size Int.MAX_VALUE for the current user, which puts every
        // matching row in memory just to take its size. A null result counts as 0.
        return sampleDao.queryByPage(1, Int.MAX_VALUE, userId = UserCache.instance.userId)?.size ?: 0
    }

    override fun getTrackRecordPage(
        pageNum: Int,
        pageSize: Int,
        projectId: String?,
        missionId: String?,
        type: Int?,
        query: TrackQueryUiModel?,
    ): Observable<BaseBean<RecordsPageBean<TrackListUiModel>>> {
        // With a null query, every filter after type is null. A category flag goes out as 1 only
        // when it equals 1, so 0 and null both become null. An empty relateDisaster also becomes
        // null. The response data is then converted with TrackPageMapper.
        return createTrackApi().pageDataTracks(
            authToken, authToken, pageNum, pageSize,
            projectId, missionId, query?.startTime, query?.endTime, type,
            if (query?.ciSpecimen == 1) 1 else null,
            if (query?.ciFish == 1) 1 else null,
            if (query?.ciInsect == 1) 1 else null,
            if (query?.ciMammal == 1) 1 else null,
            if (query?.ciBird == 1) 1 else null,
            if (query?.ciReptile == 1) 1 else null,
            if (query?.ciAmphibian == 1) 1 else null,
            if (query?.ciVegetation == 1) 1 else null,
            if (query?.ciFungus == 1) 1 else null,
            if (query?.ciPlant == 1) 1 else null,
            if (query?.ciSoil == 1) 1 else null,
            if (query?.ciWater == 1) 1 else null,
            query?.relateDisaster?.takeIf { it.isNotEmpty() }
        ).map { it.copyBeanWithData(TrackPageMapper) }
    }

    override fun getTrackPointPage(
        pageNum: Int, pageSize: Int, trackUuid: String?
    ): Observable<BaseBean<PageBean<TrackPointUiModel>>> {
        // trackUuid may be null and is forwarded as is. The response data is converted with
        // PoiPageMapper.
        return createTrackApi().pageTrackPois(authToken, authToken, pageNum, pageSize, trackUuid)
            .map { it.copyBeanWithData(PoiPageMapper) }
    }

    override suspend fun getTracks(
        pageNum: Int,
        pageSize: Int,
        syncStatus: SyncState?,
        delFlag: DeleteStatus?
    ): List<TrackUiModel> {
        return TrackConverter.fromTrackTableList(sampleDao.queryAllByPage(pageNum, pageSize, syncStatus, delFlag))
    }

    override suspend fun updateTrack(sample: TrackUiModel, force: Boolean) {
        // The non-null assertion means a null result from toTrackTable throws NullPointerException
        // before the DAO is reached.
        val entity = TrackConverter.toTrackTable(sample)!!
        sampleDao.update3(entity, force)
    }

    override suspend fun getCurrentTrack(
    ): TrackUiModel? {
        // Drops entries where StringUtils.isEmpty holds for project_id, mission_id and relateDisaster and every
        // category flag is false. The rest are sorted newest update_time first.
        val entity = sampleDao.findBadTagged()?.filter { item ->
            !(StringUtils.isEmpty(item.project_id) &&
                    StringUtils.isEmpty(item.mission_id) &&
                    !item.isSpecimen() &&
                    !item.isPlant() &&
                    !item.isFungus() &&
                    !item.isWater() &&
                    !item.isSoil() &&
                    !item.isFish() &&
                    !item.isInsect() &&
                    !item.isMammal() &&
                    !item.isBird() &&
                    !item.isAmphibian() &&
                    !item.isReptile() &&
                    !item.isVegetation() &&
                    StringUtils.isEmpty(item.relateDisaster))
        }?.sortedWith(TrackTimeComparator())
        // After the descending sort, firstOrNull picks the most recently updated row. If the list
        // is empty or null, null goes to fromTrackTable.
        return TrackConverter.fromTrackTable(entity?.firstOrNull())
    }

    override suspend fun getPointByTime(sampleUuid: String, time: Date): TrackPointUiModel? {
        // Every point of the track is loaded, and the search below runs in memory.
        val timePoints = pointDao.queryByField("track_uuid", sampleUuid)
        // Index of the point whose time is closest to the given time, -1 if none
        val indexOfClosest = timePoints?.withIndex()?.minByOrNull { point ->
            val pointTime = DateUtil.parseDateTime(point.value.time)?.time ?: 0
            abs(pointTime - time.time)
        }?.index ?: -1
        // getOrNull(-1) yields null, so with no points a null entity is passed through both
        // converters.
        return TrackConverter.fromPointEntity(
            EntityConverter.toTrackPointEntity(timePoints?.getOrNull(indexOfClosest))
        )
    }

    override suspend fun savePoints(items: List<TrackPointUiModel>, replace: Boolean) {
        pointDao.createOrUpdates(TrackConverter.toPointTableList(items), replace)
    }

    override suspend fun getAllPointsByTrack(
        sampleUuid: String,
        syncStatus: SyncState,
        delFlag: DeleteStatus
    ): List<TrackPointUiModel> {
        return TrackConverter.fromPointTableList(pointDao.queryByTrack(sampleUuid, syncStatus, delFlag))
    }

    override suspend fun updatePoints(points: List<TrackPointUiModel>, replace: Boolean) {
        // Unlike savePoints, this calls updateBatch, with the same replace flag.
        pointDao.updateBatch(TrackConverter.toPointTableList(points), replace)
    }

    override suspend fun getTracksByIds(uuids: List<String>): List<TrackUiModel> {
        return TrackConverter.fromTrackTableList(sampleDao.findByIds(uuids))
    }

    override suspend fun saveOrUpdateTrack(info: TrackUiModel, force: Boolean) {
        // The same non-null assertion as in updateTrack applies. Here createOrUpdate inserts or
        // updates, while updateTrack calls update3.
        val entity = TrackConverter.toTrackTable(info)!!
        sampleDao.createOrUpdate(entity, force)
    }

    override suspend fun getTrackById(uuid: String): TrackUiModel? {
        return TrackConverter.fromTrackTable(sampleDao.queryById(uuid))
    }

    override suspend fun getTrackIds(
        sampleUuid: String?,
        pageNum: Int,
        pageSize: Int,
        syncStatus: SyncState
    ): List<String>? {
        // The ids come from the point DAO, not the sample DAO, and the result may be null.
        return pointDao.queryPolylineUuids(sampleUuid, pageNum, pageSize, syncStatus)
    }

    suspend fun countPointsSince(uuid: String, time: Date): Int {
        // This counts the points of this track whose time is after the given time.
        return pointDao.queryByField("track_uuid", uuid)?.count { point ->
            (DateUtil.parseDateTime(point.time)?.time ?: 0) > time.time
        } ?: 0
    }

    override suspend fun getPoints(
        sampleUuid: String?,
        uuid: String?,
        pageNum: Int,
        pageSize: Int,
        syncStatus: SyncState,
        delFlag: DeleteStatus
    ): List<TrackPointUiModel> {
        return TrackConverter.fromPointTableList(pointDao.queryByPolyline(sampleUuid, uuid, pageNum, pageSize, syncStatus, delFlag))
    }

    private fun createTrackApi(): TrackApi {
        // Each call asks RetrofitClient for a new TrackApi proxy. This class keeps no cached
        // instance.
        return RetrofitClient.retrofit().create(TrackApi::class.java)
    }

    fun deleteTrack(uuid: String): Observable<BaseBean<Boolean>> {
        return createTrackApi().deleteTrack(authToken, authToken, uuid)
    }
}
