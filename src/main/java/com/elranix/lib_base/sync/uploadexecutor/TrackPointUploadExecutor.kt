/*
 * Uploads queued batches of track points and re-queues local points that are still unsynced.
 * startSync converts a message's point list to DTO JSON and posts it through remoteRepo. On
 * success, or on a failure whose message contains the permission text, it sets each point's sync
 * to 0 and writes the points back through trackDao. onFinished scans unsynced, undeleted points,
 * groups them by polyline and enqueues one type-112 batch per polyline. Suspend DAO calls are
 * bridged with runBlocking, so every method here blocks its calling thread while they run.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import app.remote.TrackApi
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.TrackPoiDTO
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.TrackRepository
import com.dravivia.base.service.ServiceRegistry
import track.TrackPointUiModel
import kotlinx.coroutines.runBlocking
import app.data.mapper.TrackConverter

/**
 * 上传轨迹点位
 */
object TrackPointUploadExecutor : UploadExecutor, SyncCallback {

    private val localRepo: BaseRepository by lazy { BaseRepository() }
    private val trackDao: TrackApi by lazy { ServiceRegistry.requireService(TrackApi::class.java) }
    private val remoteRepo: TrackRepository by lazy { TrackRepository() }

    /**
     * runBlocking waits for the block to finish and rethrows anything the block throws.
     */
    private fun <T> runSuspend(block: suspend () -> T): T = runBlocking { block() }

    override fun startSync(httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl, message: SyncUploadManager.UploadMessage) {
        // The payload is the list that onFinished enqueues as the third argument of
        // SyncUploadManager.enqueue.
        val list = message.data as List<TrackPointUiModel>
        val currentList = TrackPoiDTO.toTrackPoiDTOList(TrackConverter.instance.toPointTableList(list))
        remoteRepo.uploadTrackPoints(JsonUtil.toJson(currentList))
            .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<String>>() {
                override fun onFailed(errorMsg: String?, errorCode: Int?) {
                    Log.e(getLogTag(), "====uploadTrackPoints====onFailed==$errorMsg")
                    // Only failures whose message contains this text get the same sync=0 write
                    // that a successful upload gets; other failures leave the points unchanged.
                    if (errorMsg?.contains("无权操作") == true) {
                        list.forEach { it.sync = 0 }
                        runSuspend { trackDao.updatePoints(list, true) }
                    }
                    // The message is discarded on every failure, so no retry is started from here.
                    discardMessage(message)
                    // The endpoint path, the error text and the exact JSON that was sent are all
                    // logged, so a failed batch can be inspected later.
                    localRepo.insertUploadLog(
                        localDataImpl,
                        "fmate/v4/track/poi/save-batch",
                        errorMsg ?: "",
                        JsonUtil.toJson(currentList)
                    )
                }

                override fun onSuccess(longBaseBean: BaseBean<String>) {
                    Log.d(getLogTag(), "====uploadTrackPoints====onResult==$longBaseBean")
                    // If the DAO write throws, the exception is only printed, and discardMessage
                    // below still runs.
                    try {
                        if (longBaseBean.ok()) {
                            list.forEach { it.sync = 0 }
                            runSuspend { trackDao.updatePoints(list, true) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    discardMessage(message)
                }
            })
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {

            // Null task and track filters make this query span all tracks. It reads at most 1000
            // points and is used only to find which polylines have pending points.
            val pointsWithUnsync = runSuspend {
                trackDao.getPoints(
                    taskId = null,
                    trackId = null,
                    page = 1,
                    pageSize = 1000,
                    isSynced = SyncState.UN_SYNC,
                    status = DeleteStatus.UN_DEL
                )
            }

            // Keeps the first point for each polylineUuid. For example, points on polylines A, A
            // and B give two entries, whose trackUuid and polylineUuid drive the per-polyline
            // query.
            val allUnsyncPolylineIds = (pointsWithUnsync ?: emptyList())
                .distinctBy { it.polylineUuid }

            allUnsyncPolylineIds.forEach { polyline ->
                val unsyncPointsInPolyline = runSuspend {
                    // The per-polyline query reads at most 2000 points, and a null result becomes
                    // an empty list.
                    trackDao.getPoints(
                        taskId = polyline.trackUuid,
                        trackId = polyline.polylineUuid,
                        page = 1,
                        pageSize = 2000,
                        isSynced = SyncState.UN_SYNC,
                        status = DeleteStatus.UN_DEL
                    )
                } ?: mutableListOf<TrackPointUiModel>()
                val updatePointList = mutableListOf<TrackPointUiModel>()
                val uuidMutableList = mutableListOf<String>()
                unsyncPointsInPolyline.forEach { point ->
                    val isSyncing = SyncUploadManager.hasNoPending("112", point.uuid ?: "")
                    if(isSyncing) {
                        uuidMutableList.add(point.uuid ?: "")
                        updatePointList.add(point)
                    }
                }
                if(updatePointList.isNotEmpty()) {
                        // The queue key is "112" followed by the JSON of the uuids. For example,
                        // uuids u1 and u2 give 112["u1","u2"]. A null uuid contributes an empty
                        // string.
                        SyncUploadManager.enqueue("112" + JsonUtil.toJson(uuidMutableList), 112, updatePointList)
                }
            }
        } catch (e: Exception) {
            // Any exception stops the remaining polylines from being processed and is logged with
            // a fallback message.
            e.printStackTrace()
            localRepo.insertUploadLog(localReq, "fmate/v4/track/poi/save-batch", e.message ?: "本地数据库查询异常", "{}")
        }
    }

    /**
     * Only type 112, the code these uploads are queued under, is handled here.
     */
    override fun handlesType(code: Int): Boolean {
        return code == 112
    }
}
