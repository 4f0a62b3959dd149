/*
 * Uploads camera recycle records of type 81 and queues pending ones. startSync casts the message
 * data to CameraRecycleTable and posts its content. On success it deletes the local row; on
 * failure it writes an upload log entry instead. Both outcomes end in discardMessage. onFinished
 * lists local device instances and enqueues each one under the key "uuid:81" whenever
 * SyncUploadManager.canUpload allows it. Both repositories are lazy singletons shared by the two
 * paths.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.ormlite_db.table.CameraRecycleTable
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.DeviceRepo
import com.google.gson.Gson

object CameraRecycleUploadExecutor : UploadExecutor, SyncCallback {
    /**
     * Created on first use, then reused by startSync and onFinished.
     */
    private val cameraRepo: DeviceRepo by lazy {
        DeviceRepo()
    }
    private val commonRepo: BaseRepository by lazy { BaseRepository() }

    /**
     * Only type 81 is handled here. Every other code is refused.
     */
    override fun handlesType(code: Int): Boolean {
        return code == 81
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // message.data must be a CameraRecycleTable. Any other payload throws ClassCastException
        // before any request is made.
        val entity = message.data as CameraRecycleTable
        // A null content is sent as an empty string rather than skipping the request.
        cameraRepo.postDeployStatus(localDataImpl.token, localDataImpl.token,entity.content?:"")
            .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onSuccess(result: BaseBean<Void>) {
                    // The local row is deleted only after a successful response, so a failed
                    // upload leaves it in place.
                    cameraRepo.deleteDeviceTypes(listOf(entity))
                    Log.e(getLogTag(), "======uploadCameraRecycle=======$result")
                    discardMessage(message)
                }

                override fun onFailed(msg: String?, code: Int?) {
                    Log.e(getLogTag(), "======uploadCameraRecycle====onFailed====$msg")
                    // The log entry records the endpoint path, the error message (or fixed
                    // fallback text when msg is null) and the entity as JSON.
                    commonRepo.insertUploadLog(
                        localDataImpl,
                        "fmate/v4/mcp/deploy/recycle",
                        msg ?: "失败",
                        Gson().toJson(entity)
                    )
                    discardMessage(message)
                }
            })
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            cameraRepo.listDeviceInstances()?.forEach {
                // For example, uuid "a1" gives key "a1:81", and 81 is also passed as the type,
                // matching handlesType.
                val key = "${it.uuid}:81"
                if (SyncUploadManager.canUpload(key))
                    SyncUploadManager.enqueue(key, 81, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // No entity exists here, so the payload is logged as "{}".
            commonRepo.insertUploadLog(
                localReq,
                "fmate/v4/mcp/deploy/recycle",
                e.message ?: "本地数据库查询异常",
                "{}"
            )
        }
    }

}
