/*
 * Uploads one species shorthand record (message code 144) and merges the server's copy back into
 * the local table. startSync turns the table row into a RecordDetail and collects the media
 * entries whose url is not yet an http address. If there are any, it fetches OSS STS credentials
 * and uploads them one at a time through the recursive uploadMediaAt. The detail, the pending list
 * and the shared failed and uploaded lists are passed down that chain, and the row's post_json is
 * saved after every file. When all files have been tried, uploadRecord posts the record and
 * mergeRecord writes the server result back.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import callback.TransferCallback
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.SpShorthandRecordBean
import com.elranix.lib_base.data.bean.UploadRecordDetail
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.DebugLog
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RecordUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.RecordRepository
import com.dravivia.base.repo.ShorthandRepository
import com.google.gson.Gson

/**
 * 物种速记记录的同步执行者
 */
object RecordUploader : UploadExecutor, SyncCallback {
    /**
     * Lazily created repositories: speciesRecordRepo handles the shorthand table and its network
     * calls, recordRepo saves FormRecord rows, and logRepo writes upload error logs.
     */
    private val speciesRecordRepo by lazy { ShorthandRepository() }
    private val recordRepo by lazy { RecordRepository() }
    private val logRepo by lazy { BaseRepository() }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // Precondition: message.data must be a SpeciesShorthandRecord, which is what onFinished
        // enqueues under code 144; any other type throws here, before any upload starts.
        val recordTable = message.data as SpeciesShorthandRecord
        val detail = RecordUtils.fromRecordTable(recordTable)
        // If the row cannot be converted into a detail, the message is dropped and nothing is
        // uploaded.
        if (detail == null) {
            discardMessage(message)
            return
        }
        //收集媒体字段中尚未上传的本地文件
        val pending = detail.fields
            ?.filter { it.type == "IMAGE" || it.type == "VIDEO" || it.type == "AUDIO" }
            ?.flatMap { field ->
                field.value
                    ?.map { MediaBean.objectFromData(it) }
                    ?.filterNot { it.url.startsWith("http") }
                    .orEmpty()
            }.orEmpty()

        if (pending.isEmpty()) {
            uploadRecord(localDataImpl, httpDataImpl, message, detail)
            return
        }
        // These two lists fill up across every recursive uploadMediaAt call; their combined size
        // compared with pending.size shows when every file has been tried.
        val failed = arrayListOf<MediaBean>()
        val uploaded = arrayListOf<MediaBean>()
        requestOssSts(localDataImpl, httpDataImpl, message, detail, pending, failed, uploaded)
    }

    /**
     * Runs after a sync pass: each cached shorthand record is enqueued under the task id
     * "<uuid>:144", but only when SyncUploadManager.canUpload accepts that id.
     */
    override fun onFinished(localReq: LocalDataImpl) {
        try {
            val cached = speciesRecordRepo.findCachedRecords()
            cached?.forEach { record ->
                val taskId = "${record.uuid}:144"
                if (SyncUploadManager.canUpload(taskId)) {
                    SyncUploadManager.enqueue(taskId, 144, record)
                }
            }
        } catch (e: Exception) {
            // A failed database query is not rethrown; it is written to the upload log against the
            // record endpoint, with a fallback text when the exception has no message.
            e.printStackTrace()
            logRepo.insertUploadLog(
                localReq,
                "fmate/v4/species-rule/record",
                e.message ?: "本地数据库查询异常",
                "{}"
            )
        }
    }

    override fun handlesType(code: Int): Boolean {
        // Only code 144 is handled here.
        return code == 144
    }


    /**
     * Fetches STS credentials with the stored token; on failure the message is dropped and the
     * error is logged, and on success the upload chain starts at index 0.
     */
    private fun requestOssSts(
        localDataImpl: LocalDataImpl,
        httpDataImpl: HttpDataImpl,
        message: SyncUploadManager.UploadMessage,
        detail: RecordBean.RecordDetail,
        pending: List<MediaBean>,
        failed: ArrayList<MediaBean>,
        uploaded: ArrayList<MediaBean>,
    ) {
        speciesRecordRepo.fetchOssConfig(localDataImpl.token)
            .subscribe(object : ApiObserver<BaseBean<OssResp>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    discardMessage(message)
                    logRepo.insertUploadLog(
                        localDataImpl,
                        "fmate/v4/oss/sts",
                        msg ?: "",
                        "{}"
                    )
                }

                override fun onSuccess(t: BaseBean<OssResp>) {
                    // The non-null assertion throws if a successful response carries no data.
                    uploadMediaAt(
                        localDataImpl,
                        httpDataImpl,
                        t.data!!,
                        message,
                        detail,
                        0,
                        pending,
                        failed,
                        uploaded,
                    )
                }
            })
    }

    /**
     * Uploads pending[index] and, from either callback, recurses with index + 1 while failed.size
     * + uploaded.size < pending.size. Each result adds exactly one entry to one of the lists, so
     * index stays within range. Example: with 3 pending files, results 1 and 2 recurse, and result
     * 3 brings the sum to 3, which triggers the final decision.
     */
    private fun uploadMediaAt(
        localDataImpl: LocalDataImpl,
        httpDataImpl: HttpDataImpl,
        resp: OssResp,
        message: SyncUploadManager.UploadMessage,
        detail: RecordBean.RecordDetail,
        index: Int,
        pending: List<MediaBean>,
        failed: ArrayList<MediaBean>,
        uploaded: ArrayList<MediaBean>,
    ) {
        val media = pending[index]
        // media.url is a local path here, because pending excludes urls that start with "http".
        uploadToOss(resp, media.url, object : TransferCallback {
            override fun onSuccess(uploadFilepath: String, url: String) {
                uploaded.add(media)
                //更新上传成功的url，并且清空本地的filepath
                detail.fields?.filter { field ->
                    field.type == "IMAGE"
                            || field.type == "VIDEO"
                            || field.type == "AUDIO"
                }?.forEach { fild ->
                    for (i in 0 until fild.value.size) {
                        // Each stored value is re-parsed and the first entry whose url equals the
                        // uploaded path gets the remote url and a null path. The break stops at
                        // that match, so a repeated path in the same field keeps its local url.
                        val mediaBean = MediaBean.objectFromData(fild.value[i])
                        if (mediaBean.url == uploadFilepath) {
                            mediaBean.url = url
                            mediaBean.path = null
                            fild.value[i] = mediaBean
                            DebugLog.logIfEnabled(getLogTag(), JsonUtils.toJson(fild.value[i]))
                            break
                        }
                    }
                }

                //每上传成功一个媒体文件就保存一次
                if (message.data is FormRecord) {
                    // Writing the updated detail to post_json after every file lets a later sync
                    // skip the files that are already uploaded.
                    val formRecord = (message.data as FormRecord)
                    formRecord.post_json = JsonUtils.toJson(detail)
                    recordRepo.saveRecords(listOf(formRecord))
                }
                if (message.data is SpeciesShorthandRecord) {
                    val formRecord = (message.data as SpeciesShorthandRecord)
                    formRecord.post_json = JsonUtils.toJson(detail)
                    speciesRecordRepo.saveRecords(listOf(formRecord))
                }

                // There are three outcomes: keep uploading, post the record when every file
                // succeeded, or apply the skip rule when some files failed.
                if (failed.size + uploaded.size < pending.size) {
                    //未处理完，继续上传
                    uploadMediaAt(
                        localDataImpl, httpDataImpl, resp,
                        message, detail, index + 1, pending, failed, uploaded
                    )
                } else if (uploaded.size == pending.size) {
                    //全部上传成功
                    uploadRecord(localDataImpl, httpDataImpl, message, detail)
                } else {
                    //部分上传失败：只有全部失败的媒体都可以跳过时才提交记录，否则结束本次同步
                    val needCheckReupload = failed.filter { bean ->
                        val url = bean.url ?: ""
                        val error = bean.error ?: ""
                        // A failure is skippable when its url is local and either the error
                        // reports a missing file, or the file is inaccessible and then, for
                        // "Permission denied", errRetryCount exceeds 20, or otherwise the file is
                        // inside the app directory. Example: a denied, inaccessible file with
                        // count 21 is skippable, but with count 5 it is not. A null url becomes ""
                        // here and is treated as local.
                        !url.startsWith("http")
                                && (error.contains("ENOENT")
                                || error.contains("No such file or directory")
                                || !(FileUtils2.isFileAccessible(url)
                                || if (error.contains("Permission denied")) {
                                    bean.errRetryCount <= 20
                                } else {
                                    !FileUtils2.isFileInAppDir(url)
                                }))
                    }
                    // The record is posted only when every failure is skippable. Otherwise the
                    // message is dropped and the row keeps the progress saved so far.
                    if (needCheckReupload.size == failed.size) {
                        uploadRecord(localDataImpl, httpDataImpl, message, detail)
                    } else {
                        discardMessage(message)
                    }
                }

            }

            // The failure is recorded and the exception text is stored on the bean, so the skip
            // rule can read it.
            override fun onError(e: Exception) {
                DebugLog.logIfEnabled(getLogTag(), " uploadMediaFile  " + e.message)
                failed.add(media)
                media.error = e.message ?: ""
                logRepo.insertUploadLog(
                    localDataImpl,
                    "oss",
                    e.message + " recordUuid=" + detail.uuid,
                    JsonUtils.toJson(media)
                )
                //更新错误的count
                val mediaFailurePath = media.url ?: ""
                val error = media.error ?: ""
                // The retry count does not grow for missing-file errors. Otherwise it grows only
                // when the file is outside the app directory or is still accessible. Example: an
                // inaccessible file inside the app directory keeps its count.
                if (!(error.contains("ENOENT") || error.contains("No such file or directory"))) {
                    if (!FileUtils2.isFileInAppDir(mediaFailurePath) || FileUtils2.isFileAccessible(
                            mediaFailurePath
                        )
                    ) {
                        media.errRetryCount = media.errRetryCount + 1
                    }
                }
                //将错误媒体的次数同步到record内的各个媒体字段对应的媒体文件上
                detail.fields?.filter { field ->
                    field.type == "IMAGE" || field.type == "VIDEO" || field.type == "AUDIO"
                }?.forEach { fild ->
                    for (i in 0 until fild.value.size) {
                        // The updated count is copied onto the matching entry in the detail, so it
                        // is kept in post_json and is still there on the next sync.
                        val mediaBean = MediaBean.objectFromData(fild.value[i])
                        if (mediaBean.url == media.url) {
                            mediaBean.errRetryCount = media.errRetryCount
                            fild.value[i] = mediaBean
                            break
                        }
                    }
                }
                //表单记录
                if (message.data is FormRecord) {
                    val data = (message.data as FormRecord)
                    data.post_json = JsonUtils.toJson(detail)
                    recordRepo.saveRecords(listOf(data))
                }
                //速记
                if (message.data is SpeciesShorthandRecord) {
                    val data = (message.data as SpeciesShorthandRecord)
                    data.post_json = JsonUtils.toJson(detail)
                    speciesRecordRepo.saveRecords(listOf(data))
                }
                // This branch has no all-succeeded case, because this call has just added a
                // failure.
                if (failed.size + uploaded.size < pending.size) {
                    //未处理完，继续上传
                    uploadMediaAt(
                        localDataImpl, httpDataImpl, resp,
                        message, detail, index + 1, pending, failed, uploaded
                    )
                } else {
                    //只有全部失败的媒体都可以跳过时才提交记录，否则结束本次同步
                    val needCheckReupload = failed.filter { bean ->
                        val url = bean.url
                        val error = bean.error ?: ""
                        // This is the same skip rule as in the success branch, except that a null
                        // url is never skippable here.
                        url != null && !url.startsWith("http")
                                && (error.contains("ENOENT")
                                || error.contains("No such file or directory")
                                || !(FileUtils2.isFileAccessible(url)
                                || if (error.contains("Permission denied")) {
                                    bean.errRetryCount <= 20
                                } else {
                                    !FileUtils2.isFileInAppDir(url)
                                }))
                    }
                    if (needCheckReupload.size == failed.size) {
                        uploadRecord(localDataImpl, httpDataImpl, message, detail)
                    } else {
                        discardMessage(message)
                    }
                }
            }
        })
    }

    /**
     * Copies status, deletion flag, if_iden and update_time from the row onto the detail, so the
     * posted JSON reflects the row's current state rather than only what post_json held.
     */
    private fun uploadRecord(
        localDataImpl: LocalDataImpl,
        httpDataImpl: HttpDataImpl,
        message: SyncUploadManager.UploadMessage,
        detail: RecordBean.RecordDetail,
    ) {
        if (message.data == null) {
            discardMessage(message)
            return
        }
        try {
            val record = (message.data as SpeciesShorthandRecord)
            detail.status = record.status
            detail.isDeleted = record.is_deleted
            detail.ifIden = record.if_iden
            detail.updateTime = record.update_time

            // The same token is passed as both the Authorization and the accept argument.
            val Authorization = localDataImpl.token
            val accept = localDataImpl.token
            val RequestDetail = Gson().toJson(
                UploadRecordDetail.toUploadRecordDetail(detail)
            )
            //上传速记记录
            speciesRecordRepo.uploadShorthandRecord(Authorization, accept, RequestDetail)
                .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<SpShorthandRecordBean>>() {
                    // A network or HTTP failure drops the message and logs the serialized request
                    // body under the record endpoint.
                    override fun onFailed(msg: String?, code: Int?) {
                        discardMessage(message)
                        val code = msg ?: ""
                        val errorMsg =
                            Gson().toJson(UploadRecordDetail.toUploadRecordDetail(detail))
                        logRepo.insertUploadLog(
                            localDataImpl,
                            "fmate/v4/species-rule/record",
                            code,
                            errorMsg
                        )
                        Log.e(getLogTag(), "====uploadRecord==物种速记==onFailed==$msg")
                    }

                    override fun onSuccess(t: BaseBean<SpShorthandRecordBean>) {
                        Log.e(getLogTag(), "====uploadRecord====物种速记==onResult==$t")
                        // An ok response with data is merged into the local row. A non-ok response
                        // is only logged. In both cases the message is dropped afterwards.
                        if (t.ok()) {
                            t.data?.let {
                                val detail = SpShorthandRecordBean.toRecordDetail(it)
                                mergeRecord(
                                    localDataImpl,
                                    message,
                                    detail,
                                    message.data as SpeciesShorthandRecord
                                )
                            }
                        } else {
                            val code = t.msg ?: ""
                            val errorMsg =
                                Gson().toJson(UploadRecordDetail.toUploadRecordDetail(detail))
                            logRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/species-rule/record",
                                code,
                                errorMsg
                            )
                        }
                        discardMessage(message)
                    }
                })
        } catch (e: Exception) {
            // Any exception thrown while preparing or subscribing, such as a failed cast of
            // message.data, drops the message instead of propagating.
            e.printStackTrace()
            discardMessage(message)
            Log.e(getLogTag(), "===========" + e.message)
        }
    }

    //将服务端返回的记录合并到本地速记表
    private fun mergeRecord(
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage,
        recordDetail: RecordBean.RecordDetail?,
        localData: SpeciesShorthandRecord,
    ) {
        // The server's record id is adopted only when it is non-empty and the local row has none
        // yet, and sync is reset to 0.
        recordDetail?.apply {
            if (!StringUtils.isEmpty(recordId) && StringUtils.isEmpty(localData.record_id)) {
                localData.record_id = recordId ?: ""
            }
            localData.sync = 0
            val localDataUpdateTime = DateTimeUtils.parseDateTime(localData.update_time)
            val remoteUpdateTime = DateTimeUtils.parseDateTime(updateTime)
            // The row is refreshed only when the remote time parses and is strictly later than the
            // local one; an unparseable local time counts as 0. Example: local 10:00 and remote
            // 10:05 refresh the row, while equal times fall through to the plain save below.
            val ifRefreshPostJson = remoteUpdateTime != null &&
                    (localDataUpdateTime?.time ?: 0L) < remoteUpdateTime.time
            if (ifRefreshPostJson) {
                // 是否删除
                localData.update_time = updateTime
                // Because apply is inline, return exits mergeRecord here, after the row has been
                // saved as deleted.
                if (isDeleted == 1) {
                    localData.is_deleted = 1
                    speciesRecordRepo.updateRecords(listOf(localData), true)
                    discardMessage(message)
                    return
                } else {
                    localData.is_deleted = isDeleted

                    // When the server copy has no fields, nothing is saved in this branch, so the
                    // new update_time and sync values set above are not persisted.
                    if (!fields.isNullOrEmpty()) {
                        localData.post_json = JsonUtils.toJson(recordDetail)
                        speciesRecordRepo.updateRecords(listOf(localData), true)
                    }
                    discardMessage(message)
                    return
                }
            }
            // This save keeps only the record_id and sync changes, because the remote copy is not
            // newer.
            speciesRecordRepo.updateRecords(listOf(localData), true)
            discardMessage(message)
        }
        // This line is reached when recordDetail is null, or after the plain save above.
        discardMessage(message)
    }
}
