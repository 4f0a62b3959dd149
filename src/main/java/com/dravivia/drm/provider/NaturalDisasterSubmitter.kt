/*
 * Sends natural-disaster records to the server. uploadPendingRecords reads stored records and
 * enqueues each one with SyncUploadManager. submitRecord handles one queued message: it uploads
 * any local media files, swaps in the remote URLs, saves the record locally and then posts it.
 * Only an ok server reply records the server id and sets the sync flag to 0. Every path ends by
 * discarding the message.
 */
package com.dravivia.drm.provider

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.sync.uploadexecutor.UploadExecutor
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.drm.repo.DRMDataRepo
import app.data.mapper.DrmRecordMapper
import app.wildlife.DisasterRecord as NaturalDisasterRecordUiModel
import com.google.gson.Gson

object NaturalDisasterSubmitter : UploadExecutor {
    override fun getLogTag(): String = "NaturalDisasterSubmitter"

    /**
     * Built lazily once and used by both the enqueue and submit paths.
     */
    private val repo: DRMDataRepo by lazy { DRMDataRepo() }

    /**
     * 提交待同步记录
     *
     * @param localReq 本地数据
     */
    fun uploadPendingRecords(localReq: LocalDataImpl) {
        try {
            // If this returns null, the loop below does not run.
            val records = repo.getNaturalDisasterPage(1,100,1)
            records?.forEach { record ->
                val key = "${record.uuid}:325"
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(key, 325, record)
                }
            }
        } catch (e: Exception) {
            // Records queued before the exception stay in the queue; the log entry uses "{}" as
            // its body because no single record failed.
            e.printStackTrace()
            insertUploadLog(localReq ,"fmate/v4/disaster/natural/submit", e.message ?: "本地数据库查询异常", "{}")
        }
    }

    fun submitRecord(
        req: HttpDataImpl,
        localReq: LocalDataImpl,
        message: UploadMessage
    ) {
        // Throws when the message data is not a natural-disaster record.
        val record = message.data as NaturalDisasterRecordUiModel
        val urls = mutableListOf<String>()
        val imageOriginList = mutableListOf<MediaBean>()
        val videoOriginList = mutableListOf<MediaBean>()
        DrmRecordMapper.toMediaBeanList(record.imgUrl)?.forEach {
            imageOriginList.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")){
                urls.add(it.url)
            }
        }
        DrmRecordMapper.toMediaBeanList(record.videoUrl)?.forEach {
            videoOriginList.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")){
                urls.add(it.url)
            }
        }

        // The save and the remote post both live in this callback and run only after every media
        // upload has reported back.
        uploadMediaFiles(req, localReq, message, urls) { succesList, errorList ->
            Log.e(getLogTag(),"===uploadRelMediaFile==errorList==${errorList.size}")

            if (errorList.isNotEmpty()) {
                // Any failed file ends the attempt with nothing saved or posted.
                discardMessage(message)
            } else {
                // Each uploaded file's localPath is matched against both lists, and matching beans
                // have their url changed in place to the remotePath.
                succesList.forEach { file ->
                    imageOriginList.forEach {
                        if (file.localPath == it.url){
                            it.url = file.remotePath
                        }
                    }
                    videoOriginList.forEach {
                        if (file.localPath == it.url){
                            it.url = file.remotePath
                        }
                    }
                }
                // Mapped while the record still has its id, then given the updated media lists as
                // JSON.
                val localRecord = DrmRecordMapper.toNaturalDisasterTable(record)
                localRecord.imgUrl = JsonUtil.toJson(imageOriginList)
                localRecord.videoUrl = JsonUtil.toJson(videoOriginList)
                val originalId = record.id
                // The server receives the record without an id; originalId keeps the value for the
                // pcId fallback.
                record.id = null
                record.imgUrl = DrmRecordMapper.toMediaItemList(imageOriginList)
                record.videoUrl = DrmRecordMapper.toMediaItemList(videoOriginList)

                // Written before the request, so the local row holds the remote URLs even if the
                // post fails.
                repo.saveNaturalDisasterRecords(listOf(localRecord),false)

                repo.saveNaturalDisasterRemote(record)
                    .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<NaturalDisasterRecordUiModel>>() {
                        override fun onFailed(errorMessage: String?, code: Int?) {
                            insertUploadLog(localReq, "fmate/v4/disaster/natural/submit", errorMessage ?: "", Gson().toJson(record))
                            // A failed request is logged with the record body and the message is
                            // dropped, leaving the row's sync value as it was.
                            discardMessage(message)
                            Log.e(getLogTag(),"====submitNaturalDisasterRecord====onFailed==${errorMessage}")
                        }

                        override fun onSuccess(baseBean: BaseBean<NaturalDisasterRecordUiModel>) {
                            Log.e(getLogTag(),"====submitNaturalDisasterRecord====onResult==${baseBean}")
                            if (baseBean.ok()) {
                                // The response id is used first, then originalId, then "": data id
                                // "x9" gives "x9", null data with originalId "5" gives "5".
                                localRecord.pcId = baseBean.data?.id ?: originalId ?: ""
                                localRecord.sync = 0
                                repo.saveNaturalDisasterRecords(listOf(localRecord),false)
                            } else {
                                // A reply that is not ok leaves the local row's sync value
                                // unchanged and is only logged.
                                insertUploadLog(localReq, "fmate/v4/disaster/natural/submit", Gson().toJson(baseBean), Gson().toJson(record))
                            }
                            // The message is discarded after either branch, so nothing is retried
                            // from here.
                            discardMessage(message)
                        }
                    })
            }
        }
    }
}
