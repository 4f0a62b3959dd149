/*
 * Uploads one amphibian survey record for each queued sync message with type code 308. It collects
 * media entries whose url is non-empty and does not start with http as local files, uploads them
 * through the shared uploadMediaFiles, and rewrites matching urls to the returned remote paths. It
 * then saves the record locally and posts the DTO. Every outcome ends by removing the message from
 * SyncUploadManager, whether the media upload fails, the request fails or the server replies.
 * onFinished queues each locally listed record again under the key "<uuid>:308" when
 * SyncUploadManager.canUpload allows it.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.MainThread
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.FileUploadUtil.UploadResult
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SurveyRepository
import com.google.gson.Gson

object AmphibianRecordUploader : UploadExecutor, SyncCallback {

    /**
     * Lazily built repositories: httpRepo writes upload logs, while dbRepo lists and saves local
     * records and performs the submit request.
     */
    private val httpRepo by lazy { BaseRepository() }
    private val dbRepo by lazy { SurveyRepository() }

    override fun handlesType(code: Int): Boolean {
        // Only 308 is handled here. onFinished enqueues with the same code.
        return code == 308
    }

    @SuppressLint("CheckResult")
    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // The cast throws ClassCastException if the message carries anything other than an
        // AmphibianSurveyRecord.
        val model = (message.data as AmphibianSurveyRecord)
        val dto = AmphibianSurveyRecordDTO.toDTO(model)
        val filePaths = mutableListOf<String>()
        val pImgUrls = mutableListOf<MediaBean>()
        val pVideoUrls = mutableListOf<MediaBean>()

        // Every image entry goes into pImgUrls so the later rewrite keeps remote entries
        // unchanged; an entry whose url already starts with http is kept there but not added to
        // filePaths.
        var imgUrls = dto.imgUrl
        imgUrls?.forEach {
            pImgUrls.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                filePaths.add(it.url)
            }
        }
        var videoUrl = dto.videoUrl
        videoUrl?.forEach {
            pVideoUrls.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                filePaths.add(it.url)
            }
        }

        // When filePaths is empty the callback runs at once with two empty lists, so records
        // without local media go straight to submission.
        uploadMedia(httpDataImpl, localDataImpl, message, filePaths) { succesList, errorList ->
            if (errorList.isNotEmpty()) {
                // 如果有上传错误，不处理同步标记位
                removeSyncMessage(message)
                // One failed file aborts the whole record: nothing is saved or posted, and the
                // model and its sync flag stay as they were.
                return@uploadMedia
            }
            // 2.1将 POST 填充数据
            for (result in succesList) {
                // Matching is by exact string, so every image or video entry whose url equals the
                // uploaded localPath is rewritten, including duplicates of one file.
                for (bean in pImgUrls) {
                    if (result.localPath == bean.url) {
                        bean.url = result.remotePath
                    }
                }
                for (bean in pVideoUrls) {
                    if (result.localPath == bean.url) {
                        bean.url = result.remotePath
                    }
                }
            }
            // The entity stores the media lists as JSON text, while the DTO keeps them as lists;
            // both are updated so the local copy points at remote urls even if the post below
            // fails.
            model.imgUrl=JsonUtils.toJson(pImgUrls)
            model.videoUrl=JsonUtils.toJson(pVideoUrls)
            val id = dto.id
            // The id is cleared from the request body but kept in id, which serves as a fallback
            // pcId when the response has no id.
            dto.id = null
            dto.imgUrl = pImgUrls
            dto.videoUrl = pVideoUrls

            // Saved before posting, so the rewritten urls persist whatever the request returns.
            dbRepo.saveLocalAmphibianPlots(listOf(model),false)

            // Both arguments read the same value through the token extension property.
            val loginSession = localDataImpl.token
            val session = localDataImpl.token
            dbRepo.uploadAmphibianRecord(loginSession, session, dto)
                .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<AmphibianSurveyRecordDTO>>() {
                    // On a request error, the endpoint, the message and the DTO JSON are logged
                    // before the message is dropped; model.sync is not changed on this path.
                    override fun onFailed(errMsg: String?, code: Int?) {

                        httpRepo.insertUploadLog(
                            localDataImpl,
                            "fmate/v4/investigate/amphibian-data/submit",
                            errMsg ?: "",
                            Gson().toJson(dto)
                        )
                        removeSyncMessage(message)
                        Log.e(getLogTag(), "====submitAmphibianSurveyRecord====onFailed==$errMsg")
                    }

                    override fun onSuccess(baseBean: BaseBean<AmphibianSurveyRecordDTO>) {
                        Log.e(getLogTag(), "====submitAmphibianSurveyRecord====onResult==$baseBean")

                        if (baseBean.ok()) {
                            // 如果上传成功，得到返回 ID，更新该表本地数据
                           var pcId = baseBean.data?.id?: id ?: ""
                            model.pcId = pcId
                            // sync is set to 0 only on an ok reply, and the second save persists
                            // it together with pcId.
                            model.sync=0

                            dbRepo.saveLocalAmphibianPlots(listOf(model),false)

                        } else { // 如果上传失败，记录到上传日志
                            httpRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/investigate/amphibian-data/submit",
                                Gson().toJson(baseBean),
                                Gson().toJson(dto)
                            )

                        }

                        // The message is removed on both ok and not-ok replies, so a rejected
                        // record is retried only if it is queued again.
                        removeSyncMessage(message)
                    }
                })
        }
    }

    override fun getLogTag(): String {
        return getClassTag()
    }

    /**
     * Scans the stored records and enqueues each one whose key passes canUpload; an exception
     * while listing or enqueuing is printed and the remaining records are skipped.
     */
    override fun onFinished(localReq: LocalDataImpl) {
        try {
            val list = dbRepo.listLocalAmphibianPlots()
            list?.forEach {
                val text = "${it.uuid}:308"
                if (SyncUploadManager.canUpload(text)) {
                    SyncUploadManager.enqueue(
                        text,
                        308,
                        it
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除指定key
     * @param msg UploadMessage 同步消息
     */
    @MainThread
    fun removeSyncMessage(msg: SyncUploadManager.UploadMessage) {
        discardMessage(msg)
    }

    /**
     * Forwards unchanged to the interface default uploadMediaFiles.
     */
    fun uploadMedia(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage,
        mediaPaths:MutableList<String>,
        callBack: (List<UploadResult>, List<UploadResult>) -> Unit
    ) {
        uploadMediaFiles(
            httpDataImpl,
            localDataImpl,
            message,
            mediaPaths,
            callBack
        )
    }
}
