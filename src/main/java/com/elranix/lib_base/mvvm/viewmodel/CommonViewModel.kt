/*
 * Downloads remote files into the app's external Downloads directory and can then copy them into
 * the gallery. downloadFile builds a local path from the last URL segment, rejects paths that
 * resolve outside that directory through isInsideDir, and hands the transfer to a three-lambda
 * downloadFile overload. downOssImageFileAddWaterText chains on that result: with a view and a
 * non-video file it watermarks the image on the IO dispatcher first, then saves through
 * FileUtils2, toasts the outcome and deletes intermediate files. Callers receive results as a
 * (path, error) pair.
 */
package com.elranix.lib_base.mvvm.viewmodel

import android.os.Environment
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import callback.TransferCallback
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.WaterMarkUtil
import app.filecache.FileCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.DataRepository
import java.io.File

open class CommonViewModel(application : BaseApplication, model : DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    open fun downloadFile(
        url: String,
        callback: (String?, String?) -> Unit
    ) {
        val fileName = if (url.indexOf("/") != -1) {
            url.substring(url.lastIndexOf("/") + 1)
        } else {
            System.currentTimeMillis()
        }
        val downloadDir =
            "${Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absoluteFile}"
        val filePath =
            "$downloadDir${"/"}$fileName"
        // Inputs not starting with "http" are treated as already local and returned unchanged,
        // before any path check.
        if (url.startsWith("http").not()) {
            callback(url, null)
            return
        }
        // A URL ending in "/.." gives the name "..", whose canonical path is the parent of the
        // download directory, so the check fails and an error message is returned.
        if (!isInsideDir(downloadDir, filePath)) {
            callback(null, "非法文件名")
            return
        }
        // The middle lambda is ignored; success reports the file's absolute path and failure
        // forwards the message.
        downloadFile(url, filePath, {
            callback(it.absolutePath, null)
        }, {
        }, { _, msg ->
            callback(null, msg)
        })
    }


    open fun downOssImageFileAddWaterText(
        url: String,
        waterTextView: ViewGroup? = null,
        isVideo: Boolean = false,
        callback: (String?, String?) -> Unit
    ) {
        downloadFile(url) { localFileUrl, errorMsg ->
            if (localFileUrl == null) {
                ToastUtils.showLong("下载到相册失败：$errorMsg")
                callback(null, errorMsg)
            } else {
                // Videos are never watermarked, even when a view is passed.
                if (waterTextView != null && !isVideo) {
                    // Watermarking and saving run on the IO dispatcher, so the callback is invoked
                    // from a background thread in this branch.
                    viewModelScope.launch(Dispatchers.IO) {
                        val fileUrl = WaterMarkUtil.addWatermark(Utils.getApp(),
                            waterTextView,
                            localFileUrl,
                            Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath.orEmpty())

                        // The downloaded original and the watermarked copy are both deleted
                        // whether or not saving succeeds.
                        val newFileUrl = FileUtils2.saveImage(fileUrl)
                        if (newFileUrl == null) {
                            ToastUtils.showLong("下载到相册失败")
                            FileUtils.delete(localFileUrl)
                            FileUtils.delete(fileUrl)
                            callback(null, errorMsg)
                        } else {
                            ToastUtils.showLong("下载成功,文件路径：$newFileUrl")
                            FileUtils.delete(localFileUrl)
                            FileUtils.delete(fileUrl)
                            callback(newFileUrl, null)
                        }
                    }
                } else {
                    // In this branch the downloaded file is deleted only when saving fails; on
                    // success it stays in Downloads.
                    val newUrl = if (isVideo) FileUtils2.saveVideo(localFileUrl)
                    else FileUtils2.saveImage(localFileUrl)
                    if (newUrl == null) {
                        ToastUtils.showLong("下载到相册失败")
                        FileUtils.delete(localFileUrl)
                        callback(null, errorMsg)
                    } else {
                        ToastUtils.showLong("下载成功,文件路径：$newUrl")
                        callback(newUrl, errorMsg)
                    }
                }
            }
        }
    }

    /**
     * canonicalPath resolves ".." and symlinks; appending the separator stops a sibling such as
     * "Download2" from matching the prefix "Download". Any exception yields false.
     */
    private fun isInsideDir(baseDir: String, path: String): Boolean = runCatching {
        val base = File(baseDir).canonicalPath
        File(path).canonicalPath.startsWith(base + File.separator)
    }.getOrDefault(false)

    fun downloadOssImage(ossConfig: OssResp, imgUrl: String, callback: TransferCallback) {
        FileCacheManager.upload(ossConfig.ossConfig(), imgUrl, listener = callback)
    }

}
