/*
 * Declares access to tracks and track points. The two paged record queries return RxJava
 * Observables that wrap BaseBean pages, and callers must subscribe to get a page. The other calls
 * are suspend functions that count, read, save and update tracks and points, filtered by SyncState
 * and DeleteStatus. getPoints defaults pageSize to Int.MAX_VALUE, so a call without that argument
 * asks for every matching point in one page.
 */
package app.remote

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import io.reactivex.Observable
import track.TrackListUiModel
import track.TrackPointUiModel
import track.TrackQueryUiModel
import track.TrackUiModel
import java.util.Date

/**
 * 轨迹相关远程API接口
 */
interface TrackApi {

    /**
     * Returns a bare Int rather than a BaseBean, so there is no wrapper or null for the caller to
     * check.
     */
    suspend fun getUnsyncedCount():Int

    /**
     * startTime, endTime, billStatus and task are all nullable filters, while page and pageSize
     * must always be given.
     */
    fun getTrackRecordPage(
        page: Int,
        pageSize: Int,
        startTime: String?,
        endTime: String?,
        billStatus: Int?,
        task: TrackQueryUiModel?
    ): Observable<BaseBean<RecordsPageBean<TrackListUiModel>>>

    //巡护轨迹点列表
    fun getTrackPointPage(
        page: Int,
        pageSize: Int,
        trackPushUuid: String?
    ): Observable<BaseBean<PageBean<TrackPointUiModel>>>

    /**
     * 查询轨迹列表
     */
    suspend fun getTracks(
        page: Int,
        pageSize: Int,
        syncState: SyncState?,
        deleteStatus: DeleteStatus?,
    ): List<TrackUiModel>

    /**
     * needDelete defaults to false, so a call with only the track updates it without that flag
     * set.
     */
    suspend fun updateTrack(track: TrackUiModel, needDelete: Boolean = false)

    /**
     * 当前巡护轨迹
     */
    suspend fun getCurrentTrack():TrackUiModel?

    /**
     * 根据轨迹id+经纬度的时间，获取轨迹点信息
     */
    suspend fun getPointByTime(trackId: String, timeDate: Date): TrackPointUiModel?

    /**
     * 保存轨迹点列表
     */
    suspend fun savePoints(points: List<TrackPointUiModel>, synced: Boolean)

    /**
     * 修改轨迹点信息
     */
    suspend fun updatePoints(points: List<TrackPointUiModel>, update: Boolean)

    /**
     * 根据轨迹id获取轨迹点
     */
    suspend fun getAllPointsByTrack(id: String, isSynced: SyncState = SyncState.ALL, status: DeleteStatus = DeleteStatus.UN_DEL): List<TrackPointUiModel>

    /**
     * 根据轨迹ID列表获取轨迹列表
     */
    suspend fun getTracksByIds(ids: List<String>): List<TrackUiModel>

    /**
     * isDelete defaults to false, the same pattern as updateTrack's needDelete.
     */
    suspend fun saveOrUpdateTrack(track: TrackUiModel, isDelete: Boolean = false)

    /**
     * 根据轨迹id获取轨迹
     */
    suspend fun getTrackById(id: String): TrackUiModel?

    /**
     * 根据是否同步，获取所有轨迹id列表
     */
    suspend fun getTrackIds(trackId: String?, page: Int, pageSize: Int, isSynced: SyncState): List<String>?

    /**
     * 根据是否同步，获取所有轨迹点列表
     */
    suspend fun getPoints(taskId: String? = null, trackId: String? = null, page: Int = 1, pageSize: Int = Int.MAX_VALUE, isSynced: SyncState = SyncState.ALL, status: DeleteStatus = DeleteStatus.UN_DEL): List<TrackPointUiModel>

}
