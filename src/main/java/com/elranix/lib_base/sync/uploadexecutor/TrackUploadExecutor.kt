/*
 * Uploads locally recorded patrol tracks to the server and marks them synced afterwards.
 * queryTrack, run from onFinished, picks unsynced tracks from the local store, attaches their
 * patrol map and enqueues them in SyncUploadManager under type 17. startSync later receives each
 * queued message and either uploads the track as new or sends a delete, depending on delete() and
 * the server's copy. Each path started by startSync ends with discardMessage. Local writes of sync
 * 0 reread the stored track first, and updateTrack and the delete success path also check that it
 * is unchanged since it was queued.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.db.TrackEntity
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.TrackRepository
import com.dravivia.base.service.ServiceRegistry
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import app.dao.MapFeatureDao
import app.remote.TrackApi
import app.data.mapper.TrackConverter

/**
 * A single shared instance acts both as the executor for queued track messages and as the callback
 * that starts the next scan for unsynced tracks.
 */
object TrackUploadExecutor : UploadExecutor, SyncCallback {
    /**
     * Used only to record failed uploads and query errors through insertUploadLog.
     */
    private val repo: BaseRepository by lazy { BaseRepository() }
    /**
     * All three fields resolve TrackApi::class.java. This one serves getTrackById and getTracks,
     * trackApiQuery serves getTrackIds and getPoints, and trackApiWrite serves every updateTrack
     * write.
     */
    private val trackApiUpload: TrackApi by lazy { ServiceRegistry.requireService(TrackApi::class.java) }
    private val trackApiQuery: TrackApi by lazy { ServiceRegistry.requireService(TrackApi::class.java) }
    private val trackApiWrite: TrackApi by lazy { ServiceRegistry.requireService(TrackApi::class.java) }
    /**
     * Server side of the sync: fetch, upload and delete calls that return Rx streams consumed by
     * ApiObserver.
     */
    private val remoteRepo: TrackRepository by lazy { TrackRepository() }
    private val patrolDao: MapFeatureDao by lazy { MapFeatureDao() }

    /**
     * runBlocking blocks the calling thread until the suspend block returns, so Rx callbacks and
     * queryTrack wait here for each TrackApi call.
     */
    private fun <T> bridge(block: suspend () -> T): T = runBlocking { block() }

    override fun handlesType(code: Int): Boolean {
        // Only codes 16 and 17 are handled here. 17 is the code this executor queues tracks with.
        return code == 16 || code == 17
    }

    override fun onFinished(localReq: LocalDataImpl) {
        queryTrack(localReq)
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: UploadMessage
    ) {
        // The cast keeps the same object as message.data, so the status change below is what
        // uploadNewTrack later serialises.
        val oldTrack = message.data as TrackEntity2
        if (oldTrack.delete()) {
            // The server copy decides the path: a delete is sent only when the server already
            // holds the track with the end status.
            fetchRemoteTrack(httpDataImpl, localDataImpl, oldTrack.uuid) { remoteTrack ->
                if (remoteTrack != null && remoteTrack.status == TrackEntity.endStatus()) {
                    uploadDelTrack(httpDataImpl, localDataImpl, message)
                } else {
                    // Reached when the fetch failed, the server has no copy, or its copy is not
                    // ended. The track is then uploaded as new with the end status forced.
                    if (oldTrack.status != TrackEntity.endStatus()) {
                        oldTrack.status = TrackEntity.endStatus()
                    }
                    uploadNewTrack(httpDataImpl, localDataImpl, message) { recordId ->
                        if (!StringUtils.isEmpty(recordId)) {
                            // Only the record id is written here; sync is left as it is, unlike
                            // the updateTrack path below.
                            updateTrackRecordId(localDataImpl, oldTrack.uuid, recordId)
                        }
                        discardMessage(message)
                    }
                }
            }
        } else {
            uploadNewTrack(httpDataImpl, localDataImpl, message) { recordId ->
                if (!StringUtils.isEmpty(recordId) && StringUtils.isEmpty(oldTrack.record_id)) {
                    oldTrack.record_id = recordId
                }
                updateTrack(oldTrack, localDataImpl)
                discardMessage(message)
            }
        }
    }

    private fun fetchRemoteTrack(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        trackId: String,
        callback: (TrackEntity2?) -> Unit
    ) {
        localDataImpl.getToken()
        remoteRepo.fetchTrack(trackId).compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<TrackVO>>() {
                // A network failure is reported as null, so startSync treats it the same as a
                // missing server track and re-uploads.
                override fun onFailed(msg: String?, errorCode: Int?) {
                    callback(null)
                }

                override fun onSuccess(t: BaseBean<TrackVO>) {
                    if (t.ok()) {
                        val trackVO = t.data
                        if (trackVO == null) {
                            callback(null)
                            return
                        }
                        Log.e(
                            getLogTag(),
                            "===getRemoteTrack status:" + trackVO.status + " isDeleted:" + trackVO.isDeleted + "==="
                        )
                        // Converted to the local table type so that its status can be compared
                        // with TrackEntity.endStatus() in startSync.
                        val track = TrackVO.toTrackTable(trackVO)
                        Log.e(
                            getLogTag(),
                            "===getRemoteTrack status:" + track.status + " isDeleted:" + track.is_deleted + "==="
                        )
                        callback(track)
                    } else {
                        callback(null)
                    }
                }
            })
    }

    fun uploadNewTrack(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: UploadMessage,
        onResult: (String) -> Unit
    ) {
        val trackEntity = message.data as TrackEntity2
        val itemReq = TrackVO.toTrackVo(trackEntity)
        // patrolMap is copied from the entity, where queryTrack may have set it from the patrol
        // DAO.
        itemReq.patrolMap = trackEntity.patrolMap
        // The request is serialised with id set to null.
        itemReq.id = null
        Log.e(
            getLogTag(),
            "==uploadNewTrack====start " + trackEntity.uuid + "  record_id=" + trackEntity.record_id + "  status:" + trackEntity.status + " is_deleted:" + trackEntity.is_deleted + " "
        )

        remoteRepo.uploadTrack(JsonUtil.toJson(itemReq)).compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<String>>() {
                override fun onFailed(msg: String?, errorCode: Int?) {
                    // The message is discarded on any failure and onResult never runs, so the
                    // local sync value stays unchanged except in the creator case below.
                    discardMessage(message)
                    Log.d(getLogTag(), "====uploadNewTrack====onFailed==$msg")
                    repo.insertUploadLog(localDataImpl, "fmate/v4/data/track-main", msg ?: "", JsonUtil.toJson(itemReq))
                    // When the failure text carries this server message, the track is written with
                    // badTag 0 and sync 0, the same sync value updateTrack writes after a
                    // confirmed upload.
                    if (msg != null && msg.contains("该数据不是创建者，不能修改")) {
                        trackEntity.badTag = 0
                        trackEntity.sync = 0
                        bridge {
                            trackApiWrite.updateTrack(TrackConverter.fromTrackTable(trackEntity)!!, true)
                        }
                    }
                }

                override fun onSuccess(resultBean: BaseBean<String>) {
                    Log.d(getLogTag(), "====uploadNewTrack====onResult==$resultBean")
                    if (resultBean.ok()) {
                        // A successful response with null data becomes "", which makes the
                        // callers' isEmpty checks skip any record id update.
                        onResult.invoke(resultBean.data ?: "")
                    } else {
                        discardMessage(message)
                    }
                }
            })
    }

    fun uploadDelTrack(httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl, message: UploadMessage) {
        val trackEntity = message.data as TrackEntity2
        Log.e(getLogTag(), "==uploadDelTrack " + trackEntity.uuid + " recordId:" + trackEntity.record_id + "====start status:" + trackEntity.status)
        // The delete is addressed by uuid, not by record_id.
        remoteRepo.deleteTrack(trackEntity.uuid).compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(msg: String?, errorCode: Int?) {
                    Log.e(getLogTag(), "==uploadDelTrack==== msg:" + msg + "  errorCode:" + errorCode)
                    repo.insertUploadLog(
                        localDataImpl,
                        "fmate/v4/data/track-delete",
                        msg ?: "",
                        Gson().toJson(trackEntity)
                    )
                    // A not-found answer counts as already deleted and sync is set to 0. Any other
                    // failure leaves sync unchanged.
                    if (msg != null && (msg.contains("找不到该记录") || msg.contains("不存在"))) {
                        trackEntity.sync = 0
                        bridge {
                            trackApiWrite.updateTrack(TrackConverter.fromTrackTable(trackEntity)!!, true)
                        }
                        Log.e(getLogTag(), "uploadDelTrack==== onFailed $msg forceWrite")
                    }
                    Log.e(getLogTag(), "uploadDelTrack==== onFailed $msg")
                    discardMessage(message)
                }

                override fun onSuccess(baseBean: BaseBean<Boolean>) {
                    if (baseBean.ok()) {
                        bridge {
                            // The stored track is reread and sync is cleared only if update_time,
                            // status and is_deleted still match the uploaded snapshot. For
                            // example, an edit made while the delete was in flight changes
                            // update_time, so that newer change keeps its sync value.
                            TrackConverter.toTrackTable(trackApiUpload.getTrackById(trackEntity.uuid))?.let { currentTrack ->
                                if (!(trackEntity.update_time == currentTrack.update_time && trackEntity.status == currentTrack.status && trackEntity.is_deleted == currentTrack.is_deleted)) {
                                    Log.e(
                                        getLogTag(),
                                        "===delTrack==状态或者时间已改变，不更新sync uuid=" + trackEntity.uuid + " 上传的状态status=" + trackEntity.status + " updateTime=" + trackEntity.update_time + " 当前数据库状态status=" + currentTrack.status + "  updateTime=" + currentTrack.update_time + " record_id:" + currentTrack.record_id + " "
                                    )
                                } else {
                                    currentTrack.sync = 0
                                    trackApiWrite.updateTrack(TrackConverter.fromTrackTable(currentTrack)!!, true)
                                }
                            }
                        }
                    }
                    Log.e(getLogTag(), "uploadDelTrack==== onResult==$baseBean")
                    // The message is discarded whether or not the response was ok.
                    discardMessage(message)
                }
            })
    }

    fun queryTrack(localReq: LocalDataImpl) {
        try {
            val newTracks = bridge {
                // Requests unsynced tracks from the store, calling getTracks with the arguments 1
                // and 100.
                TrackConverter.toTrackTableList(trackApiUpload.getTracks(1, 100, SyncState.UN_SYNC, null))
            }
            if (newTracks != null) {
                for (track in newTracks) {
                    var isRecording = false
                    // Only ended tracks are checked for pending points; a track that is not ended
                    // is always enqueued.
                    if (track.status == TrackEntity.endStatus()) {
                        val polylineIds =
                            bridge { trackApiQuery.getTrackIds(track.uuid, 1, 200, SyncState.UN_SYNC) }
                        if (polylineIds != null) {
                            for (polylineId in polylineIds) {
                                val points = bridge {
                                    trackApiQuery.getPoints(
                                        track.uuid,
                                        polylineId,
                                        1,
                                        1,
                                        SyncState.UN_SYNC,
                                        DeleteStatus.UN_DEL
                                    )
                                }
                                // Any unsynced, undeleted point on any of the track's polylines
                                // holds the track back for this run, leaving it for a later scan.
                                if (!points.isNullOrEmpty()) {
                                    isRecording = true
                                }
                            }
                        }
                    }
                    if (!isRecording) {
                        // Only the first matching PatrolMissionMap is used. With no match,
                        // patrolMap keeps whatever value it already had.
                        if (!TextUtils.isEmpty(track.patrolMapId)) {
                            val patrolMissionMaps: List<PatrolMissionMap>? =
                                patrolDao.queryByMapIds(listOf(track.patrolMapId ?: ""))
                            patrolMissionMaps?.firstOrNull()?.let {
                                track.patrolMap = PatrolMapBean.toPatrolMapBean(it)
                            }
                        }
                        // The key joins the uuid with type 17, so "abc" becomes "abc:17". The
                        // track is enqueued only when canUpload accepts that key.
                        val key = track.uuid + ":17"
                        if (SyncUploadManager.canUpload(key)) {
                            SyncUploadManager.enqueue(key, 17, track)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception ends the whole loop, so tracks after the failing one wait for the next
            // scan. It is logged with a fallback message and an empty JSON payload.
            e.printStackTrace()
            repo.insertUploadLog(
                localReq,
                "fmate/v4/data/track-main",
                e.message ?: "本地数据库查询异常",
                "{}"
            )
        }
    }

    fun updateTrack(curUpload: TrackEntity2, localReq: LocalDataImpl) {
        // Returns without writing when the track is no longer stored.
        val dbTrack = bridge {
            TrackConverter.toTrackTable(trackApiUpload.getTrackById(curUpload.uuid))
        } ?: return
        // Sync is cleared only when the stored track matches the uploaded snapshot. If the track
        // was edited during the upload, update_time differs and it stays unsynced for a later run.
        if (curUpload.update_time == dbTrack.update_time && curUpload.status == dbTrack.status && curUpload.is_deleted == dbTrack.is_deleted) {
            dbTrack.sync = 0
            // The stored record_id wins; the uploaded one fills it only when the stored one is
            // empty.
            if (TextUtils.isEmpty(dbTrack.record_id) && !TextUtils.isEmpty(curUpload.record_id)) {
                dbTrack.record_id = curUpload.record_id
            }
            bridge {
                trackApiWrite.updateTrack(TrackConverter.fromTrackTable(dbTrack)!!, true)
            }
            Log.d(
                getLogTag(),
                "=====更新sync uuid=" + curUpload.uuid + " 上传的状态status=" + curUpload.status + " updateTime=" + curUpload.update_time + " 当前数据库状态status=" + dbTrack.status + "  updateTime=" + dbTrack.update_time + " record_id:" + curUpload.record_id + " "
            )
        } else {
            Log.e(
                getLogTag(),
                "=====状态或者时间已改变，不更新sync uuid=" + curUpload.uuid + " 上传的状态status=" + curUpload.status + " updateTime=" + curUpload.update_time + " 当前数据库状态status=" + dbTrack.status + "  updateTime=" + dbTrack.update_time + " record_id:" + curUpload.record_id + " "
            )
        }
    }

    /**
     * Overwrites record_id unconditionally, with no snapshot check and no change to sync. It does
     * nothing when no track with this uuid is stored.
     */
    fun updateTrackRecordId(localReq: LocalDataImpl, uuid: String, recordId: String) {
        bridge {
            TrackConverter.toTrackTable(trackApiUpload.getTrackById(uuid))
                ?.let { track ->
                    track.record_id = recordId
                    trackApiWrite.updateTrack(TrackConverter.fromTrackTable(track)!!, true)
                }
        }
    }
}
