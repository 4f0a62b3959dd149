/*
 * Queues and uploads database backup files. uploadPending finds the backup files and enqueues the
 * whole list as one type-128 message under the fixed key "128". upload casts that data back to a
 * list of strings and hands it to FileUploadUtil with the backup directory. When the upload
 * finishes, files in the success list are deleted, files that failed stay on disk, and the message
 * is discarded.
 */
package com.elranix.lib_base.sync.uploadexecutor

import app.config.AppPathProvider
import com.blankj.utilcode.util.FileUtils
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DbBackupUtil
import com.elranix.lib_base.util.FileUploadUtil

object StringListUploadExecutor : UploadExecutor {
    fun uploadPending(localReq: LocalDataImpl) {
        try {
            // A null result is treated as empty, so nothing is enqueued.
            val list = DbBackupUtil.findBackupFiles() ?: emptyList()
            if (list.isNotEmpty()) {
                // One key covers the whole batch, so at most one backup message is queued per
                // canUpload decision.
                if (SyncUploadManager.canUpload("128"))
                    SyncUploadManager.enqueue(
                        "128",
                        128,
                        list
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun upload(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // The cast is unchecked, so a list holding non-string elements fails only when the
        // elements are used.
        val list = message.data as List<String>
        FileUploadUtil.uploadDbBackFilesForUser(
            httpDataImpl,
            localDataImpl,
            list,
            AppPathProvider.getDbBackupPath(),
            object : FileUploadUtil.UploadFileCallback {
                // Overall progress and per-item progress are both ignored.
                override fun onProgress(progress: Int) {

                }

                override fun onItemProgress(progress: Int) {

                }

                override fun onFinished(
                    succesList: List<FileUploadUtil.UploadResult>,
                    errorList: List<FileUploadUtil.UploadResult>
                ) {
                    // uploaded files are removed locally
                    succesList.forEach { FileUtils.delete(it.localPath) }
                    // The message is discarded even when errorList is not empty.
                    discardMessage(message)
                }
            })
    }
}
