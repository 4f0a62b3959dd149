/*
 * Uploads one queued bird survey record. It gathers the local media paths, uploads those files,
 * and replaces their local paths with the remote ones. It then saves the entity locally and
 * submits the record DTO to the server. startSync does this for a message whose data is a
 * BirdSurveyRecord. The media-error branch and both server outcomes end in discardMessage.
 * onFinished re-enqueues stored records under type code 309, the same code handlesType accepts.
 * Both repositories are created lazily on first use and shared by every call on this singleton.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SurveyRepository
import com.google.gson.Gson

/**
 * ClassName: BirdSurveyUploader
 * Description: 鸟类调查上报逻辑
 */
object BirdSurveyUploader : UploadExecutor, SyncCallback {

    private val localRepo by lazy {
        SurveyRepository()
    }

    private val httpRepo by lazy {
        BaseRepository()
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // The cast throws if the message carries any other type.
        val inputEntity = message.data as BirdSurveyRecord
        val recordDTO = BirdSurveyRecordDTO.toDTO(inputEntity)
        val localImgs = mutableListOf<String>()
        //图片
        val imgMedia = mutableListOf<MediaBean>()
        //视频
        val videoMedia = mutableListOf<MediaBean>()
        //音频
        val audioMedia = mutableListOf<MediaBean>()
        recordDTO.imgUrl?.run {
            forEach { media ->
                imgMedia.add(media)
                if (!StringUtils.isEmpty(media.url) && !media.url.startsWith("http")) {
                    localImgs.add(media.url)
                }
            }
        }
        recordDTO.videoUrl?.run {
            forEach { media ->
                videoMedia.add(media)
                if (!StringUtils.isEmpty(media.url) && !media.url.startsWith("http")) {
                    localImgs.add(media.url)
                }
            }
        }
        recordDTO.audioUrl?.run {
            forEach { media ->
                audioMedia.add(media)
                if (!StringUtils.isEmpty(media.url) && !media.url.startsWith("http")) {
                    localImgs.add(media.url)
                }
            }
        }

        uploadMediaFiles(
            httpDataImpl, localDataImpl,
            message, localImgs
        ) { success, error ->
            if (error.isNotEmpty()) {
                // Any upload error drops the whole message, so the record is never submitted while
                // it still holds local paths.
                discardMessage(message)
                return@uploadMediaFiles
            }
            // Matching uses exact string equality. Each uploaded entry rewrites every item in all
            // three lists whose url equals its localPath.
            success.forEach { uploaded ->
                imgMedia.forEach { media ->
                    if (uploaded.localPath == media.url) {
                        media.url = uploaded.remotePath
                    }
                }

                videoMedia.forEach { media ->
                    if (uploaded.localPath == media.url) {
                        media.url = uploaded.remotePath
                    }
                }
                audioMedia.forEach { media ->
                    if (uploaded.localPath == media.url) {
                        media.url = uploaded.remotePath
                    }
                }
            }
            // The rewritten lists are stored back on the entity as JSON strings, so the local copy
            // holds remote URLs before submission is attempted.
            inputEntity.imgUrl = JsonUtils.toJson(imgMedia)
            inputEntity.videoUrl = JsonUtils.toJson(videoMedia)
            inputEntity.audioUrl = JsonUtils.toJson(audioMedia)
            // The original id is kept in beanId and cleared on the DTO before sending. It serves
            // as a fallback id after a successful response.
            val beanId = recordDTO.id
            recordDTO.id = null
            recordDTO.imgUrl = imgMedia
            recordDTO.videoUrl = videoMedia
            localRepo.saveLocalCollections(listOf(inputEntity), false)
            //上传记录数据
            localRepo.uploadBirdRecord(
                localDataImpl.token, localDataImpl.token,
                recordDTO
            ).compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null)).subscribe(object :
                ApiObserver<BaseBean<BirdSurveyRecordDTO>>() {
                override fun onSuccess(t: BaseBean<BirdSurveyRecordDTO>) {
                    Log.e(getLogTag(), "====submitBirdsSurveyRecord====onResult==${t}")
                    if (t.ok()) {
                        inputEntity.apply {
                            // The server's id is preferred, then the record's own id, then an
                            // empty string. The entity is saved again with sync set to 0.
                            pcId = t.data?.id ?: beanId ?: ""
                            sync = 0
                        }
                        localRepo.saveLocalCollections(listOf(inputEntity), false)
                    } else {
                        // A response that is not ok is logged with the endpoint, the response JSON
                        // and the request JSON.
                        httpRepo.insertUploadLog(
                            localDataImpl,
                            "fmate/v4/investigate/bird-data/submit",
                            Gson().toJson(t), Gson().toJson(recordDTO)
                        )
                    }
                    discardMessage(message)
                }

                override fun onFailed(msg: String?, code: Int?) {
                    httpRepo.insertUploadLog(
                        localDataImpl,
                        "fmate/v4/investigate/bird-data/submit",
                        msg ?: "", Gson().toJson(recordDTO)
                    )
                    discardMessage(message)
                    Log.e(getLogTag(), "====submitBirdsSurveyRecord====onFailed==${msg}")
                }

            })

        }

    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            // Stored records are keyed as uuid plus ":309", and only keys accepted by canUpload
            // are enqueued. Exceptions are printed and swallowed, so they never reach the caller.
            localRepo.listLocalCollections()?.let { list ->
                list.forEach { record ->
                    val key = record.uuid + ":309"
                    val canSubmit = SyncUploadManager.canUpload(key)
                    if (canSubmit) {
                        SyncUploadManager.enqueue(key, 309, record)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handlesType(code: Int): Boolean {
        // Only messages with type code 309 are routed here.
        return code == 309
    }

    override fun getLogTag(): String {
        // This explicitly selects UploadExecutor's default implementation.
        return super<UploadExecutor>.getLogTag()
    }
}
