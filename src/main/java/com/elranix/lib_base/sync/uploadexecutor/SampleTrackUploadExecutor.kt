/*
 * Uploads one stored track per sync message by sending its Gson JSON to the track repository. On
 * an ok reply it links the sample to the returned server id, clears the track's MMKV sample keys
 * and calls drawSampleEvent. onFinished takes the tracks returned by getUploadTracks and enqueues
 * each under an "id:1" key with type 1, the type handlesType accepts, so startSync receives them
 * as UploadTrackBean. Failed requests and failed queries are written to the upload log.
 */
package com.elranix.lib_base.sync.uploadexecutor

import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.UploadTrackBean
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SampleRepository
import com.dravivia.base.repo.TrackRepository
import com.google.gson.Gson

object SampleTrackUploadExecutor : UploadExecutor, SyncCallback {

    private val baseRepoLazy = lazy {
        BaseRepository()
    }

    private val trackRepoLazy = lazy {
        TrackRepository()
    }

    private val sampleRepoLazy = lazy {
        SampleRepository()
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // The cast relies on every type-1 message carrying an UploadTrackBean, which holds for the
        // messages onFinished enqueues.
        val trackBean: UploadTrackBean = message.data as UploadTrackBean
        trackRepoLazy.value.uploadRecordJson(Gson().toJson(trackBean))
            .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<Long>>() {
                override fun onSuccess(result: BaseBean<Long>) {
                    // The message is released on any response, before the result is processed.
                    // A response that is not ok() leaves the track and its local data for a later upload.
                    discardMessage(message)
                    if (!result.ok()) {
                        return
                    }
                    // A null data field yields "", which skips the server-id update and the second
                    // drawSampleEvent; data 1024 gives "1024".
                    val serverId = result.data?.toString() ?: ""
                    if (!StringUtils.isEmpty(serverId)) {
                        sampleRepoLazy.value.updateSampleServerId(trackBean.id, serverId)
                    }
                    // 清空该轨迹本地保存的 sample_schedule_ids 和 sample_stat
                    MmkvStore.put("${trackBean.id}sample_schedule_ids_key", "")
                    MmkvStore.put("${trackBean.id}sample_stat_key", "")

                    // The local track id is sent with false first, then the server id with true
                    // when one was returned.
                    LiveBusCenter.drawSampleEvent(obj = trackBean.id, false)
                    if (!StringUtils.isEmpty(serverId)) {
                        LiveBusCenter.drawSampleEvent(obj = serverId, true)
                    }
                }

                // Unlike a non-ok reply, a failed request is also written to the upload log with
                // the track JSON.
                override fun onFailed(msg: String?, code: Int?) {
                    discardMessage(message)
                    baseRepoLazy.value.insertUploadLog(
                        localDataImpl,
                        api = "fmate/v4/track/to-map",
                        msg?:"",
                        Gson().toJson(trackBean)
                    )
                }
            })
    }

    override fun getLogTag(): String {
        return super<UploadExecutor>.getLogTag()
    }

    override fun handlesType(type: Int): Boolean {
        return type == 1
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            var list: List<UploadTrackBean>? = sampleRepoLazy.value.getUploadTracks()
            list?.forEach {
                // Keys are id + ":1", e.g. "42:1", and canUpload(key) decides whether each track
                // is enqueued.
                val key = it.id + ":1"
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(key, 1, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed query is logged with payload "{}" and the exception message, or a fixed
            // fallback text when the message is null.
            baseRepoLazy.value.insertUploadLog(
                localReq,
                api = "fmate/v4/track/to-map",
                e.message?:"本地数据库查询异常",
                "{}"
            )
        }
    }
}
