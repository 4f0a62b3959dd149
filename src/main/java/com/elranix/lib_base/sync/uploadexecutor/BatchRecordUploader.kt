/*
 * Collects pending UploadLog records from local storage and posts them to the server as one JSON
 * array, deleting them locally once the server accepts them. uploadPendingBatches queues each
 * queried record with SyncUploadManager under the id "<uuid>:256" with type 256. uploadBatch takes
 * a queued message whose data is one UploadLog or a list of them, serializes that data with Gson
 * and subscribes BatchUploadCallback to the request. The callback deletes the sent records only on
 * success and discards the message on both outcomes, so failed records remain in the local table.
 */
package com.elranix.lib_base.sync.uploadexecutor

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.ormlite_db.table.UploadLog
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.util.RxSchedulerUtil
import com.google.gson.Gson

object BatchRecordUploader : UploadExecutor {

    fun uploadPendingBatches(localReq: LocalDataImpl) {
        try {
            localReq.queryRecordsByRange(1, 1, 100)
                ?.takeIf { it.isNotEmpty() }?.let { logs ->
                    logs.forEach { log ->
                        val taskId = "${log.uuid}:256"
                        // A record whose id canUpload refuses is skipped in this pass and is not
                        // queued.
                        if (SyncUploadManager.canUpload(taskId)) {
                            SyncUploadManager.enqueue(taskId, 256, log)
                        }
                    }
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun uploadBatch(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: UploadMessage
    ) {
        val raw = message.data
        val bucket = ArrayList<UploadLog>()
        // Data that is neither a list nor an UploadLog leaves the bucket empty, and "[]" is still
        // posted.
        if (raw is List<*>) {
            @Suppress("UNCHECKED_CAST")
            bucket.addAll(raw as List<UploadLog>)
        } else if (raw is UploadLog) {
            bucket.add(raw)
        }
        httpDataImpl.updateJson(
            localDataImpl.token, localDataImpl.token,
            Gson().toJson(bucket),
        ).compose(
            RxSchedulerUtil.applyIoIoTransformerWithLoading(null),
        ).subscribe(
            BatchUploadCallback(
                message,
                localDataImpl, bucket
            ),
        )
    }

    private class BatchUploadCallback(
        private val message: UploadMessage,
        private val localDataImpl: LocalDataImpl,
        private val list: ArrayList<UploadLog>,
    ) :
        ApiObserver<BaseBean<Void>>() {

        override fun onFailed(msg: String?, code: Int?) {
            discardMessage(message)
        }

        override fun onSuccess(baseBean: BaseBean<Void>) {
            // Deleting only on success leaves failed records in storage, where the next query can
            // find them again.
            localDataImpl.deleteApiRecords(list)
            discardMessage(message)
        }
    }
}
