/*
 * Uploads one queued mammal survey record: local image, video and audio files go through
 * uploadMediaFiles, matching media entries are rewritten to the returned remote paths, the record
 * is saved locally and its DTO is submitted to the server. Each outcome of the media callback ends
 * in discardMessage, whether the files fail, the request fails or the server answers. Failed or
 * non-ok submissions are written to the upload log through httpRepo. onFinished re-enqueues the
 * locally listed records under keys built with type 310, the same type handlesType accepts.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SurveyRepository
import com.google.gson.Gson

/**
 * As a singleton object, both lazily created repositories are shared by every upload this executor
 * runs.
 */
object MammalSurveyUploader : UploadExecutor, SyncCallback {

    private val httpRepo: BaseRepository by lazy { BaseRepository() }

    private val dbRepo: SurveyRepository by lazy { SurveyRepository() }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: UploadMessage
    ) {
        // The cast assumes the queued data is a MammalSurveyRecord; any other type throws
        // ClassCastException here.
        val record = message.data as MammalSurveyRecord
        val recordDTO = MammalSurveyRecordDTO.toDTO(record)
        // list gets only paths to upload, while the three dto lists keep every entry so remote
        // entries survive into the saved JSON.
        val list = arrayListOf<String>()
        val dtoListImg = arrayListOf<MediaBean>()
        val dtoListVideo = arrayListOf<MediaBean>()
        val dtoListAudio = arrayListOf<MediaBean>()

        // Only local (non-http) media files need uploading
        recordDTO.imgUrl?.forEach {
            dtoListImg.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                list.add(it.url)
            }
        }
        recordDTO.videoUrl?.forEach {
            dtoListVideo.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                list.add(it.url)
            }
        }
        recordDTO.audioUrl?.forEach {
            dtoListAudio.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                list.add(it.url)
            }
        }

        // If any file fails, nothing is submitted and the message is discarded without saving the
        // record.
        uploadMediaFiles(httpDataImpl, localDataImpl, message, list) { succesList, errorList ->
            if (errorList.isEmpty()) {
                 // Each uploaded file replaces the url of every entry equal to its localPath.
                 // Example: localPath "/a.jpg" with remotePath "r/a.jpg" turns all "/a.jpg"
                 // entries into "r/a.jpg".
                 succesList.forEach { result ->
                     dtoListImg.forEach {
                         if (result.localPath == it.url) {
                             it.url = result.remotePath
                         }
                     }
                     dtoListVideo.forEach {
                         if (result.localPath == it.url) {
                             it.url = result.remotePath
                         }
                     }
                     dtoListAudio.forEach {
                         if (result.localPath == it.url) {
                             it.url = result.remotePath
                         }
                     }
                 }
                // The record is saved with remote paths before the network call, so the rewritten
                // urls persist even if the submit fails.
                record.imgUrl = JsonUtils.toJson(dtoListImg)
                record.videoUrl = JsonUtils.toJson(dtoListVideo)
                record.audioUrl = JsonUtils.toJson(dtoListAudio)
                // The id is kept before it is cleared below so it can serve as the fallback pcId.
                val orignId = recordDTO.id

                recordDTO.id = null
                recordDTO.imgUrl = dtoListImg
                recordDTO.videoUrl = dtoListVideo
                dbRepo.saveLocalVegeRecords(listOf(record), false)

                dbRepo.uploadMammalRecord(
                    localDataImpl.token, localDataImpl.token,
                    recordDTO
                )
                    .compose(
                        RxSchedulerUtil.applyIoIoTransformerWithLoading(null)
                    )
                    .subscribe(object : ApiObserver<BaseBean<MammalSurveyRecordDTO>>() {

                        override fun onFailed(msg: String?, code: Int?) {
                            // On failure the log gets the error message as param and the DTO JSON
                            // as response.
                            val url: String = "fmate/v4/investigate/mammal-data/submit"
                            val param: String = msg ?: ""
                            val response: String = Gson().toJson(recordDTO)
                            httpRepo.insertUploadLog(localDataImpl, url, param, response)
                            discardMessage(message)
                            Log.e(
                                getLogTag(),
                                "====submitMammalSurveyRecord====onFailed==" + msg
                            )
                        }

                        override fun onSuccess(baseBean: BaseBean<MammalSurveyRecordDTO>) {
                            Log.e(
                                getLogTag(),
                                "====submitMammalSurveyRecord====onResult==" + baseBean
                            )
                            if (baseBean.ok()) {
                                // pcId comes from the server's returned id, else the original DTO
                                // id, else an empty string.
                                record.pcId = baseBean.data?.id ?: orignId ?: ""
                                record.sync = 0
                                dbRepo.saveLocalVegeRecords(listOf(record), false)
                            } else {
                                // A non-ok answer is logged with the DTO's toString as param and
                                // its JSON as response; the server body is not stored.
                                val url: String = "fmate/v4/investigate/mammal-data/submit"
                                val param: String = recordDTO.toString()
                                val response: String = Gson().toJson(recordDTO)
                                httpRepo.insertUploadLog(localDataImpl, url, param, response)
                            }
                            // Discarded for ok and non-ok answers alike, so a record is not
                            // retried by this message.
                            discardMessage(message)
                        }
                    })
            } else {
                discardMessage(message)
            }
        }

    }

    /**
     * Only code 310 is handled here; the same code is the type used in the queue keys below.
     */
    override fun handlesType(type: Int): Boolean {
        return type == 310
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            // Queue every pending local record for upload
            val list = dbRepo.listLocalVegeRecords()
            // A null result queues nothing.
            list?.forEach {
                // Example: uuid "abc" gives key "abc:310"; only keys for which canUpload returns
                // true are enqueued.
                val key = "${it.uuid}:310"
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(key, 310, it)
                }
            }
        } catch (e: Exception) {
            // An exception while listing or enqueueing stops the loop, so later records in the
            // list are not queued this round.
            e.printStackTrace()
        }
    }
}
