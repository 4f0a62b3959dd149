package com.elranix.lib_base.sync.uploadexecutor

import android.annotation.SuppressLint
import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FishSurveyStatisticsDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyStatistics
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
 * 上传鱼类调查统计记录（消息类型 296）
 */
object FishSurveyStatisticsUploader : UploadExecutor, SyncCallback {
    /**
     * Created lazily on first use and shared by both startSync and onFinished for all local reads,
     * saves and remote calls on these records.
     */
    private val fishRepo by lazy { SurveyRepository() }
    /**
     * Used here only to write upload-log entries when a delete or submit does not succeed.
     */
    private val baseRepo by lazy { BaseRepository() }

    @SuppressLint("CheckResult")
    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: UploadMessage
    ) {
        // The cast only holds for messages queued with a FishSurveyStatistics, as
        // scanLocalData queues them under type 296.
        val data = message.data as FishSurveyStatistics
        // The DTO is built before branching because both the delete path (for its log entries) and
        // the upload path (as the request body) use it.
        val dto = FishSurveyStatisticsDTO.toFishSurveyStatisticsVo(data)
        // 已删除的记录：同步删除远端数据
        val delSuc: () -> Unit = {
            data.sync = 0
            fishRepo.saveLocalSpecimens(listOf(data), false)
        }
        // When data.delete() returns true the record takes only the remote-delete path and returns
        // at the end of this block; otherwise it goes through image upload and submit.
        if (data.delete()) {
            // The same token value is passed as both of the first two arguments.
            fishRepo.deleteRemoteSpecimen(
                localDataImpl.token,
                localDataImpl.token,
                data.uuid
            )
                .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                    override fun onSuccess(result: BaseBean<Boolean>) {
                        Log.e(getLogTag(), "====delFishSurveyStatistics====onResult==$result")
                        if (result.ok()) {
                            delSuc.invoke()
                        } else {
                            // A non-ok result is not retried here; the DTO's text and its Gson
                            // JSON are stored as an upload-log entry for diagnosis.
                            val diagnoseMessage = dto.toString()
                            val paramsJson = Gson().toJson(dto)
                            baseRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/investigate/fish-statistics-data/delete",
                                diagnoseMessage, paramsJson
                            )
                        }
                        // Every result and failure path ends with discardMessage, so the queue can
                        // move on whatever the outcome.
                        discardMessage(message)
                    }

                    override fun onFailed(errorMsg: String?, errorCode: Int?) {
                        // Error code 602 still marks the record synced locally, but the failure is
                        // logged and the message discarded like any other failure.
                        if (errorCode == 602) delSuc.invoke()
                        val diagnoseMessage = errorMsg ?: ""
                        val paramsJson = Gson().toJson(dto)
                        baseRepo.insertUploadLog(
                            localDataImpl,
                            "fmate/v4/investigate/fish-statistics-data/delete",
                            diagnoseMessage, paramsJson
                        )
                        discardMessage(message)
                        Log.e(
                            getLogTag(),
                            "====delFishSurveyStatistics====onFailed==$errorMsg"
                        )
                    }
                })
            // Stops deleted records from falling through to the upload and submit steps below.
            return
        }
        // localPicList gets only non-empty URLs not starting with "http", so just local files are
        // uploaded; momentPicList keeps every entry in order. Example: one local path and one URL
        // beginning with http give a localPicList of one and a momentPicList of two.
        val localPicList = mutableListOf<String>()
        val momentPicList = mutableListOf<MediaBean>()
        dto.imgUrl?.apply {
            forEach {
                momentPicList.add(it)
                if (!StringUtils.isEmpty(it.url)
                    && !it.url.startsWith("http")
                ) {
                    localPicList.add(it.url)
                }
            }
        }
        // The callback gets the uploaded entries and the failed ones; nothing is submitted until
        // it runs.
        uploadMediaFiles(
            httpDataImpl,
            localDataImpl,
            message,
            localPicList
        ) { list, failedList ->
            if (failedList.isNotEmpty()) {
                // 有图片上传失败，结束本次同步
                discardMessage(message)
                // Returns from the lambda only, so the record's sync flag is left unchanged.
                return@uploadMediaFiles
            }
            // Each uploaded entry replaces every media URL equal to its localPath with its
            // remotePath, so duplicates of one local path are all rewritten.
            list.forEach { upload ->
                momentPicList.forEach { media ->
                    if (upload.localPath == media.url) {
                        media.url = upload.remotePath
                    }
                }
            }
            // The rewritten list is written back to the entity and saved before the submit, so
            // later attempts see the new URLs even if the submit fails.
            data.imgUrl = JsonUtils.toJson(momentPicList)
            // The id is kept as a fallback and cleared from the request body.
            val pcId = dto.id
            dto.id = null
            dto.imgUrl = momentPicList
            fishRepo.saveLocalSpecimens(listOf(data), false)
            fishRepo.uploadFishStatistics(
                localDataImpl.token,
                localDataImpl.token, dto
            )
                .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<FishSurveyStatisticsDTO>>() {
                    override fun onSuccess(result: BaseBean<FishSurveyStatisticsDTO>) {
                        Log.e(getLogTag(), "====submitFishSurveyStatistics====onResult==$result")
                        if (result.ok()) {
                            val resultData = result.data
                            // Prefers the id the server returns, then the saved id, then an empty
                            // string. Example: response data null and pcId "17" gives "17"; both
                            // null gives "".
                            val id = resultData?.id ?: pcId ?: ""
                            data.pcId = id
                            data.sync = 0
                            fishRepo.saveLocalSpecimens(
                                listOf(data),
                                false
                            )
                        } else {
                            val diagnoseMessage = dto.toString()
                            val paramsJson = Gson().toJson(dto)
                            baseRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/investigate/fish-statistics-data/submit",
                                diagnoseMessage, paramsJson
                            )
                        }
                        // Runs for ok and non-ok results alike, so the queue moves on either way.
                        discardMessage(message)
                    }

                    override fun onFailed(errorMsg: String?, errorCode: Int?) {
                        val diagnoseMessage = errorMsg ?: ""
                        val paramsJson = Gson().toJson(dto)
                        baseRepo.insertUploadLog(
                            localDataImpl,
                            "fmate/v4/investigate/fish-statistics-data/submit",
                            diagnoseMessage, paramsJson
                        )
                        // Network or API failures are logged with the request JSON and the message
                        // is dropped without retry here.
                        discardMessage(message)
                        Log.e(
                            getLogTag(),
                            "====submitFishSurveyStatistics====onFailed==$errorMsg"
                        )
                    }
                })
        }
    }

    override fun handlesType(type: Int): Boolean {
        // Only message type 296 is routed to this uploader.
        return type == 296
    }

    // 将本地待同步的记录加入上传队列
    override fun onFinished(localReq: LocalDataImpl) {
        // Each listed record is queued under the key "uuid:296" only when
        // SyncUploadManager.canUpload allows that key.
        try {
            val list = fishRepo.listLocalSpecimens()
            if (list != null) {
                for (item in list) {
                    val key = "${item.uuid}:296"
                    val manager = SyncUploadManager
                    if (manager.canUpload(key)) {
                        manager.enqueue(key, 296, item)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while listing or queuing is logged against the submit endpoint, with a
            // fixed message when the exception has none and "{}" as the parameters.
            baseRepo.insertUploadLog(
                localReq,
                "fmate/v4/investigate/fish-statistics-data/submit",
                e.message ?: "本地数据库查询异常", "{}"
            )
        }
    }
}
