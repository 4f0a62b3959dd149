/*
 * Provides the default helpers that record uploaders share: tag lookup, a fixed missing-record
 * message, de-duplicated failure logging into local storage, message removal from
 * SyncUploadManager, single-file OSS upload and batch media upload. uploadMediaFiles turns
 * FileUploadUtil's callback into a two-list lambda, reporting successes and failures together once
 * the batch finishes.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.annotation.SuppressLint
import android.util.Log
import callback.TransferCallback
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.ormlite_db.table.UploadLog
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.FileUploadUtil
import com.elranix.lib_base.util.FileUploadUtil.UploadResult
import app.filecache.FileCacheManager

/**
 * The login token as a property, read from the local source on every access, for the uploaders
 * of this package.
 */
val LocalDataImpl.token: String
    get() = getToken()

/**
 * Shared behaviour for record uploaders. Every member has a default; getLogTag falls back to the
 * class tag.
 */
interface UploadExecutor {
    fun getClassTag(): String {
        // javaClass is the runtime class, so each implementing object reports its own simple name,
        // for example AmphibianRecordUploader.
        return javaClass.simpleName
    }

    fun getRecordMissingMessage(): String {
        return "该记录不存在或已被删除，请联系管理员！"
    }

    fun getLogTag(): String {
        return getClassTag()
    }

    /**
     * 记录上传失败
     * @param localDataImpl LocalDataImpl 局部数据实现对象
     * @param api String  网址
     * @param error String 错误信息
     * @param postJson String POST的JSON数据
     */
    @SuppressLint("CheckResult")
    fun insertUploadLog(
        localDataImpl: LocalDataImpl,
        api: String, error: String, postJson: String
    ) {
        try {
            val uploadLog = UploadLog().apply {
                uuid = CommonUtils.generateUuid()
                this.url = api
                this.content = postJson
                // Hashes of the error and the body let duplicates be found without comparing full
                // text; the error hash is taken from the raw error, before the timestamp is
                // prepended in err_msg.
                msgHashCode = error.hashCode()
                contentHashCode = postJson.hashCode()
                err_msg = DateTimeUtils.getNowDateTime() + " " + error
                sync = 1
            }

            // An existing log with the same url and both hashes suppresses this one, so repeated
            // identical failures store a single row.
            val list=localDataImpl.queryApiRecords(api, uploadLog.msgHashCode, uploadLog.contentHashCode)
            val find = list?.firstOrNull() // 查看队列中是否已经存在，不存在时才加入
            if (find != null) return

            localDataImpl.saveApiRecords(listOf(uploadLog))
        } catch (e: Exception) {
            // Failures in the lookup or the save are only logged, and the caller is not told.
            Log.e(getLogTag(), "===insertUploadLog Exception===", e)
        }
    }


    /**
     * 提供丢弃消息的通知，然后在 SyncQueueHolder 中删除过期消息
     * @param message QMessage
     */
    fun discardMessage(message: SyncUploadManager.UploadMessage) {
        // Only removes the message from SyncUploadManager; no record state changes here.
        SyncUploadManager.removeMessage(message)
    }


    /**
     * 直传oss,不需要进行缓存，上层请做好文件缓存
     * @param filePath 待上传文件
     */
    fun uploadToOss(data: OssResp, filePath: String, callback: TransferCallback) {
        try {
            // 1. 生成对象键
            val objectKey = FileCacheManager.buildObjectKey(filePath)
            FileCacheManager.upload(data.ossConfig(), filePath, objectKey, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onError(e)
        }
    }

    fun uploadMediaFiles(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage,
        mediaPaths:MutableList<String>,
        callBack: (List<UploadResult>, List<UploadResult>) -> Unit
    ) {
        // 如果没有媒体文件或所有文件都已经是远程地址，直接返回空文件上传结果
        if (mediaPaths.isEmpty()) {
            // Empty input completes synchronously before any FileUploadUtil call, with both lists
            // empty.
            callBack(emptyList(), emptyList())
            return
        }

        FileUploadUtil.uploadFilesForUser(httpDataImpl,localDataImpl,mediaPaths,object : FileUploadUtil.UploadFileCallback {
            // Progress is ignored; only the final split into succesList and errorList reaches the
            // caller.
            override fun onProgress(progress: Int) {}
            override fun onItemProgress(progress: Int) {}
            override fun onFinished(succesList: List<UploadResult>, errorList: List<UploadResult>) {
                callBack( succesList, errorList)
            }
        })

    }
}
