/*
 * Uploads the drone track log files found on the device as one batch and deletes the local copies
 * that reached the server. onFinished puts every listed file into a single type 48 message under
 * the fixed key "48", so at most one batch is queued when canUpload allows it. startSync then
 * sends those paths through FileUploadUtil with the drone track path, and MediaUploadCallback
 * clears up afterwards.
 */
package com.elranix.lib_base.sync.uploadexecutor

import app.config.AppPathProvider
import com.blankj.utilcode.util.FileUtils
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.util.FileUploadUtil
import com.elranix.lib_base.util.FileUploadUtil.UploadResult
import com.elranix.lib_base.util.TrackLogFileUtil

object PendingMediaUploader : UploadExecutor, SyncCallback {

    override fun getLogTag(): String {
        return super.getLogTag()
    }

    override fun handlesType(type: Int): Boolean {
        return type == 48
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            val list = TrackLogFileUtil.listTrackLogFiles()
            if (!list.isNullOrEmpty()) {
                // Because this key is fixed rather than per file, the whole file list travels as
                // one message. A null or empty list enqueues nothing.
                val key = "48"
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(key, 48, list)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun discardMessage(message: UploadMessage) {
        super.discardMessage(message)
    }

    override fun startSync(
        httpReq: HttpDataImpl,
        localReq: LocalDataImpl,
        message: UploadMessage
    ) {
        // The cast relies on onFinished having enqueued a List<String> under type 48.
        val fileList = message.data as List<String>
        FileUploadUtil.uploadTrackLogFilesForUser(
            httpReq,
            localReq,
            fileList,
            AppPathProvider.getDroneTrackPath(),
            MediaUploadCallback(message)
        )
    }

    class MediaUploadCallback(val message: UploadMessage) : FileUploadUtil.UploadFileCallback {
        override fun onItemProgress(pos: Int) {

        }

        override fun onProgress(percent: Int) {

        }

        override fun onFinished(msgList: List<UploadResult>, errorList: List<UploadResult>) {
            msgList.forEach {
                // Only files that uploaded are passed to FileUtils.delete. Failed files are not.
                FileUtils.delete(it.localPath)
            }
            // This runs whether or not errorList is empty.
            discardMessage(message)
        }
    }
}
