/*
 * Uploads locally stored insect survey records to the server as a sync executor that runs on one
 * queued message at a time. startSync converts the message's record to a DTO, then either requests
 * a remote delete or uploads the local image files, rewrites their paths to remote URLs and
 * submits the record. On a successful response the record is saved locally with sync = 0, while
 * failed responses are written to the upload log through logRepo. onFinished scans local records
 * and enqueues them under type 305, the only type handlesType accepts.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveyRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyRecord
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

object InsectRecordUploader : UploadExecutor, SyncCallback {

    /**
     * Used only to write upload error logs; created lazily on first use and shared by every run of
     * this singleton.
     */
    private val logRepo: BaseRepository by lazy {
        BaseRepository()
    }
    /**
     * Covers the remote delete, the remote submit, the local save and the local listing of insect
     * records.
     */
    private val insectRepo: SurveyRepository by lazy {
        SurveyRepository()
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: UploadMessage
    ) {
        val data = message.data
        // The cast throws ClassCastException if the message carries anything other than an
        // InsectSurveyRecord.
        val insectSurveyRecord = data as InsectSurveyRecord
        // Built once, then reused as the request body and as the JSON written into error logs.
        val insectSurveyRecordDTO = InsectSurveyRecordDTO.toInsectSurveyRecordVo(insectSurveyRecord) //转DTO

        // A record flagged for deletion only gets a remote delete and is never submitted. Every
        // outcome of either branch ends in discardMessage(message).
        if (insectSurveyRecord.delete()) {
            // The same localDataImpl.token value is passed as both token and bladeAuth.
            insectRepo
                .deleteRemotePlot(
                    token = localDataImpl.token,
                    bladeAuth = localDataImpl.token,
                    uuid = insectSurveyRecord.uuid
                )
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        // A failure with code 702 is handled like a successful delete, so the
                        // record is marked sync = 0 and saved; any other code leaves sync
                        // unchanged.
                        if (code != null && code == 702) {
                            insectSurveyRecord.sync = 0
                            insectRepo.saveLocalInsectRecords(listOf(insectSurveyRecord), false)
                        }
                        val url = "fmate/v4/investigate/insect-record-data/delete"
                        // The server message, or an empty string when it is null, is logged as the
                        // error, and the DTO JSON is logged as the request body.
                        val json = msg ?: ""
                        val param = Gson().toJson(insectSurveyRecordDTO)
                        logRepo.insertUploadLog(
                            localDataImpl = localDataImpl,
                            api = url,
                            error = json,
                            postJson = param
                        )
                        this@InsectRecordUploader.discardMessage(message)
                        Log.e(
                            getLogTag(),
                            "====delFishSurveyStatistics====onFailed==" + msg,
                        )
                    }

                    override fun onSuccess(baseBean: BaseBean<Boolean>) {
                        Log.e(
                            getLogTag(),
                            "====delFishSurveyStatistics====onResult==" + baseBean,
                        )
                        // Only ok() marks the record synced; otherwise the DTO's toString() is
                        // logged as the error text and the local record is left as it was.
                        if (baseBean.ok()) {
                            insectSurveyRecord.sync = 0
                            insectRepo.saveLocalInsectRecords(listOf(insectSurveyRecord), false)
                        } else {
                            val url = "fmate/v4/investigate/insect-record-data/delete"
                            val json = insectSurveyRecordDTO.toString()
                            val param = Gson().toJson(insectSurveyRecordDTO)
                            logRepo.insertUploadLog(
                                localDataImpl = localDataImpl,
                                api = url,
                                error = json,
                                postJson = param
                            )
                        }
                        this@InsectRecordUploader.discardMessage(message)
                    }
                })
        } else {
            // imgUrlList keeps every media entry in order, while fileList keeps only non-empty
            // urls that do not start with "http". For example, a local file path and an http url
            // give a fileList with just the local path and an imgUrlList with both entries.
            val fileList: MutableList<String> = arrayListOf()
            val imgUrlList: MutableList<MediaBean> = arrayListOf()

            if (!insectSurveyRecordDTO.imgUrl.isNullOrEmpty()) {
                for (media in insectSurveyRecordDTO.imgUrl!!) {
                    imgUrlList.add(media)
                    if (!StringUtils.isEmpty(media.url) && !media.url.startsWith("http")) {
                        fileList.add(media.url)
                    }
                }
            }

            // The id is kept before it is cleared from the request body, so it can serve as a
            // fallback for pcId.
            val origId = insectSurveyRecordDTO.id

            this@InsectRecordUploader.uploadMediaFiles(
                httpDataImpl,
                localDataImpl,
                message,
                fileList
            ) { succesList, errorList ->
                if (errorList.isNotEmpty()) {
                    // A single failed media upload stops the whole record: the message is
                    // discarded, nothing is submitted and the local record is not changed.
                    this@InsectRecordUploader.discardMessage(message)
                    return@uploadMediaFiles
                }
                // Each uploaded local path replaces the url of every media entry that equals it,
                // so repeated entries of one file all receive the remote path.
                for (i in succesList) {
                    for (j in imgUrlList) {
                        if (i.localPath == j.url) {
                            j.url = i.remotePath
                        }
                    }
                }

                // The rewritten urls are saved locally before the submit, so they persist even if
                // it fails. On a later run they start with "http" and are not uploaded again.
                insectSurveyRecord.imgUrl = JsonUtils.toJson(imgUrlList)
                // The request is sent without an id; the server's id comes back in the response.
                insectSurveyRecordDTO.id = null
                insectSurveyRecordDTO.imgUrl = imgUrlList
                insectRepo.saveLocalInsectRecords(listOf(insectSurveyRecord), false)

                insectRepo
                    .uploadInsectRecord(
                        token = localDataImpl.token,
                        bladeAuth = localDataImpl.token,
                        insectSurveyRecordDTO
                    )
                    .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<InsectSurveyRecordDTO>>() {
                        // A failed submit is only logged and the message discarded; sync keeps its
                        // old value.
                        override fun onFailed(msg: String?, code: Int?) {
                            val url = "fmate/v4/investigate/insect-record-data/submit"
                            val json = msg ?: ""
                            val param = Gson().toJson(insectSurveyRecordDTO)
                            logRepo.insertUploadLog(
                                localDataImpl,
                                url,
                                json,
                                param
                            )
                            this@InsectRecordUploader.discardMessage(message)
                            Log.e(
                                getLogTag(),
                                "====submitInsectSurveyRecord====onFailed==" + msg,
                            )
                        }

                        override fun onSuccess(baseBean: BaseBean<InsectSurveyRecordDTO>) {
                            Log.e(
                                getLogTag(),
                                "====submitInsectSurveyRecord====onResult==" + baseBean,
                            )
                            if (baseBean.ok()) {
                                // pcId takes the id returned by the server, then the original DTO
                                // id, then an empty string. For example, if data is null and
                                // origId is "12", pcId becomes "12".
                                insectSurveyRecord.pcId = baseBean.data?.id ?: origId ?: ""
                                insectSurveyRecord.sync = 0
                                insectRepo.saveLocalInsectRecords(listOf(insectSurveyRecord), false)
                            } else {
                                val url = "fmate/v4/investigate/insect-record-data/submit"
                                val json = insectSurveyRecordDTO.toString()
                                val param = Gson().toJson(insectSurveyRecordDTO)
                                logRepo.insertUploadLog(
                                    localDataImpl,
                                    url,
                                    json,
                                    param
                                )
                            }
                            this@InsectRecordUploader.discardMessage(message)
                        }
                    })

            }
        }
    }

    /**
     * Scans local records and offers each one to SyncUploadManager for the next upload round.
     */
    override fun onFinished(localReq: LocalDataImpl) {
        try {
            // A null list returns without enqueuing anything.
            val list = insectRepo.listLocalPlots() ?: return
            for (record in list) {
                // Upload key is the record uuid plus this executor's message type
                val key = record.uuid + ":305"

                // Each key is checked on its own, and only keys that canUpload accepts are
                // enqueued, with type 305 and the record itself as data.
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(key, 305, record)
                }
            }
        } catch (e: Exception) {
            // Any exception during listing or enqueuing is caught and not rethrown; it is written
            // to the upload log under the submit api with "{}" as the body.
            e.printStackTrace()
            // If the exception has no message, a fixed fallback text is logged instead.
            val errorMsg = e.message ?: "本地数据库查询异常"
            logRepo.insertUploadLog(
                localReq,
                api = "fmate/v4/investigate/insect-record-data/submit",
                error = errorMsg,
                postJson = "{}"
            )
        }

    }

    /**
     * Only code 305 is handled here, the same type used when enqueuing in onFinished.
     */
    override fun handlesType(code: Int): Boolean {
        return code == 305
    }
}
