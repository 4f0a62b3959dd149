/*
 * Runs on XExecutor. It first calls onFinished on every registered SyncCallback with the local
 * data source, then uploads pending batch records, then pending string lists, in that order on the
 * same thread.
 */
package com.elranix.lib_base.sync

import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.sync.uploadexecutor.BatchRecordUploader
import com.elranix.lib_base.sync.uploadexecutor.StringListUploadExecutor
import com.dravivia.base.service.ServiceRegistry

/**
 * 批量上传任务，由 SyncUploadManager 提交执行
 */
class UploadTask(private val localData: LocalDataImpl) : Runnable {
    override fun run() {
        val callbacks = ServiceRegistry.getAllServices(SyncCallback::class.java)
        for (callback in callbacks) {
            callback.onFinished(localData)
        }
        BatchRecordUploader.uploadPendingBatches(localData)
        StringListUploadExecutor.uploadPending(localData)
    }
}
