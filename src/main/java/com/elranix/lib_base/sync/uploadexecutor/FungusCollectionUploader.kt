package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.FungusCollection
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SurveyRepository
import com.google.gson.Gson

/**
 * 真菌采集数据
 */
object FungusCollectionUploader : UploadExecutor, SyncCallback {
    private val httpRepo by lazy { BaseRepository() }
    private val dbRepo by lazy { SurveyRepository() }

    override fun startSync(httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl, message: UploadMessage) {
        val record = message.data as FungusCollection

        // 处理附件信息
        val recordDTO = FungusCollectionDTO.toFungusCollectionVO(record)
        // Local file paths still to be uploaded; entries are the raw url strings of attachments
        // that are not yet remote.
        val fileList = arrayListOf<String>()
        // Every attachment, local or remote, kept so the full list can be rewritten with remote
        // URLs and stored on the record.
        val mediaBeans = arrayListOf<MediaBean>()
        recordDTO.toMediaBeans()?.forEach { mediaBean ->
            mediaBeans.add(mediaBean)
            val uri = mediaBean.url
            if (!uri.isNullOrEmpty() && !mediaBean.url.startsWith("http")) {
                fileList.add(uri)
            }
        }

        // The callback receives the successful and failed file results; any failure abandons the
        // whole record without saving or submitting it.
        uploadMediaFiles(httpDataImpl, localDataImpl, message, fileList) { succesList, errorList ->
            if (errorList.isNotEmpty()) {
                discardMessage(message)
                return@uploadMediaFiles
            }

            // 上传完成，替换mediaBeans中的地址
            succesList.forEach { fileRec ->
                mediaBeans.forEach { mediaBean ->
                    if (fileRec.localPath == mediaBean.url) {
                        // Matching is by exact local path, so every attachment sharing that path
                        // gets the same remote URL.
                        mediaBean.url = fileRec.remotePath
                    }
                }
            }

            // 保存本地
            record.imgUrl = JsonUtils.toJson(mediaBeans)

            // 上传服务器
            val localId = recordDTO.id
            // The local id is cleared for the submit request but kept in localId as a fallback
            // server id.
            recordDTO.id = null
            recordDTO.imgUrl = mediaBeans

            // The record is saved with remote image URLs before the network call, so those URLs
            // persist even if the submit later fails.
            dbRepo.saveLocalRecords(listOf(record), false)
            dbRepo.uploadFungusCollection(localDataImpl.token, localDataImpl.token, recordDTO).compose(
                RxSchedulers.applyIoIoTransformerWithLoading(null)
            ).subscribe(object : ApiObserver<BaseBean<FungusCollectionDTO>>() {
                override fun onFailed(errorMsg: String?, errorCode: Int?) {
                    val errmsg = errorMsg ?: ""
                    // Failed submits are logged with the endpoint path, error text and request
                    // JSON.
                    httpRepo.insertUploadLog(localDataImpl, "fmate/v4/investigate/fungus-data/submit", errmsg, Gson().toJson(recordDTO))
                    discardMessage(message)
                    Log.e(getLogTag(), "====uploadFungusCollection====onFailed==$errorMsg")
                }

                override fun onSuccess(baseBean: BaseBean<FungusCollectionDTO>) {
                    Log.e(getLogTag(), "====uploadFungusCollection====onResult==$baseBean")
                    if (baseBean.ok()) {
                        // Prefers the id returned by the server, then the local id, then an empty
                        // string; e.g. data null and localId "abc" gives pcId "abc".
                        val serviceId = baseBean.data?.id ?: localId ?: ""
                        record.pcId = serviceId
                        // Setting sync to 0 marks the record as synced when it is saved again.
                        record.sync = 0
                        // 更新同步数据
                        dbRepo.saveLocalRecords(listOf(record), false)
                    } else {
                        // A response that is not ok is logged, and the record keeps its previous
                        // sync state.
                        httpRepo.insertUploadLog(localDataImpl, "fmate/v4/investigate/fungus-data/submit", Gson().toJson(baseBean), Gson().toJson(recordDTO))
                    }
                    // Each outcome shown here, including upload errors and failures, ends by
                    // passing the message to discardMessage.
                    discardMessage(message)
                }
            })

        }
    }

    /**
     * Only code 293 is handled here.
     */
    override fun handlesType(code: Int): Boolean = code == 293
    /**
     * Re-queues local records once a sync run finishes, keyed as uuid plus ":293", e.g. "u1:293",
     * and only when canUpload allows that key.
     */
    override fun onFinished(localReq: LocalDataImpl) {
        try {
            dbRepo.listLocalRecords()?.forEach { localRec ->
                val key = localRec.uuid + ":293"
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(key, 293, localRec)
                }
            }
        } catch (e: Exception) {
            // Exceptions from listing or enqueuing are printed and swallowed, so onFinished does
            // not throw.
            e.printStackTrace()
        }
    }
}
