/*
 * Uploads locally saved form records (sync type 96) to the server, after first pushing any
 * attached local image, video or audio files to OSS. startSync turns the queued FormRecord into a
 * RecordDetail and gathers the media whose url is not yet an http address. It then either calls
 * uploadRecord at once or fetches OSS credentials and uploads the media one at a time through
 * uploadMediaAt, writing the updated RecordDetail back into the record's post_json after each
 * file. uploadRecord chooses a submit, update, data-upload or delete request from the record's
 * position, pro_id and delete() result, and mergeRemoteRecord folds the server reply into the
 * local row. onFinished scans local records and enqueues the ones that may be uploaded.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import callback.TransferCallback
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.DelDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.RecordBean.RecordDetail
import com.elranix.lib_base.data.bean.UploadRecordDetail
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.DeployRepository
import com.dravivia.base.repo.RecordRepository
import com.dravivia.base.repo.ShorthandRepository
import com.google.gson.Gson

/**
 * A single object, so the four lazily built repositories below are shared by every message this
 * executor handles.
 */
object RecordUploadExecutor : UploadExecutor, SyncCallback {

    fun getOssRepo(): BaseRepository {
        return ossRepoLazy
    }

    fun getDeployRepo(): DeployRepository {
        return deployRepoLazy
    }

    fun getPatrolRepo(): RecordRepository {
        return patrolRepoLazy
    }

    fun getSpeciesRepo(): ShorthandRepository {
        return speciesRepoLazy
    }

    /**
     * Each repository is created on the first call to its getter and reused after that.
     */
    private val patrolRepoLazy by lazy { RecordRepository() }
    private val speciesRepoLazy by lazy { ShorthandRepository() }
    private val deployRepoLazy by lazy { DeployRepository() }
    private val ossRepoLazy by lazy { BaseRepository() }

    override fun getLogTag(): String {
        return super.getLogTag()
    }

    /**
     * Expects message.data to be a FormRecord; any other type makes the cast throw before anything
     * is uploaded.
     */
    override fun startSync(httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl, message: UploadMessage) {
        val formRecord = message.data as FormRecord
        val recordDetail = RecordBean.RecordDetail.fromFormRecord(formRecord)
        // positionId is copied from the FormRecord onto the detail built from it; uploadRecord
        // later fills positionUuid the same way.
        recordDetail.positionId = formRecord.position_id

        val mediaBeans = arrayListOf<MediaBean>()
        // Only IMAGE, VIDEO and AUDIO fields hold media; every other field type is skipped.
        recordDetail.fields?.forEach { filed ->
            if (filed.type == "IMAGE"
                || filed.type == "VIDEO"
                || filed.type == "AUDIO"
            ) {
                filed.value?.forEachIndexed { index, item ->
                    val mediaBean = MediaBean.objectFromData(item)
                    // relFieldId and relIndex record where the item sits, so applyUploadedUrl and
                    // applyRetryCount can later find this exact entry even if the same file
                    // appears twice.
                    mediaBean.relFieldId = filed.field_id
                    mediaBean.relIndex = index
                    if(!mediaBean.url.startsWith("http")){
                        mediaBeans.add(mediaBean)
                    }
                }
            }
        }
        // With nothing left to upload, the record is sent directly; otherwise both result lists
        // start empty and fill up as uploadMediaAt moves through the items.
        if (mediaBeans.isEmpty()) {
            uploadRecord(localDataImpl, httpDataImpl, message, recordDetail)
        } else {
            fetchOssCredentials(localDataImpl, httpDataImpl, message, recordDetail, mediaBeans, arrayListOf(), arrayListOf())
        }
    }

    /**
     * uploadMediaAt passes the media's local url here as dir; the call only delegates to the
     * interface's default upload.
     */
    override fun uploadToOss(resp: OssResp, dir: String, callback: TransferCallback) {
        super.uploadToOss(resp, dir, callback)
    }

    // 96：记录同步类型
    override fun handlesType(type: Int): Boolean {
        // Any type other than 96 returns false.
        return type == 96
    }

    /**
     * Runs after a sync pass and feeds records back into SyncUploadManager's queue; any exception
     * is caught and written to the upload log.
     */
    override fun onFinished(localReq: LocalDataImpl) {
        try {
            //查询本地的记录，将可上传的记录加入上传队列
            getPatrolRepo().listRecords(1, 100, 0)?.forEach { record ->
                var parentIsDeleted = false
                // The deploy lookup runs only when the record is tied to a position, by id or by
                // uuid.
                if (!record.position_id.isNullOrEmpty() || !record.position_uuid.isNullOrEmpty()) {
                    // Asks for UN_SYNC deploys matching the record's position_uuid; a missing uuid
                    // is passed as an empty string.
                    val deploys = getDeployRepo().queryDeploys(1, 1, SyncState.UN_SYNC, null, listOf(record.position_uuid?:""))
                    deploys?.forEach { de ->
                        if (de.uuid == record.position_uuid) {
                            // Finding a matching deploy that is still unsynced holds this record
                            // back, so it is not enqueued ahead of its position.
                            parentIsDeleted = true
                        }
                    }
                }
                // The key joins uuid and type, so a record with uuid "abc" becomes "abc:96";
                // canUpload checks this key before enqueue.
                val key = "${record.uuid}:96"
                if (SyncUploadManager.canUpload(key) && !parentIsDeleted) {
                    SyncUploadManager.enqueue(key, 96, record)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures are logged against the record endpoint with "{}" as the body; the Chinese
            // fallback text is used only when the exception has no message.
            getOssRepo().insertUploadLog(localReq, "fmate/v4/patrol/record", e.message?:"本地数据库查询异常", "{}")
        }
    }

    /**
     * Gets an OSS token once for the whole record and starts the media chain at index 0; if the
     * token request fails, the message is discarded and no media is uploaded.
     */
    private fun fetchOssCredentials(
        localReq: LocalDataImpl,
        httpReq: HttpDataImpl,
        message: UploadMessage,
        recordDetail: RecordBean.RecordDetail,
        mediaBeans: List<MediaBean>,
        uploadErrorMedias: ArrayList<MediaBean>,
        uploadSuccessMedias: ArrayList<MediaBean>
    ) {
        getOssRepo().getOssInfo(localReq.token)
            .subscribe(object : ApiObserver<BaseBean<OssResp>>() {
                override fun onSuccess(result: BaseBean<OssResp>) {
                    uploadMediaAt(localReq, httpReq, result.data!!, message, recordDetail, 0, mediaBeans, uploadErrorMedias, uploadSuccessMedias)
                }

                override fun onFailed(msg: String?, code: Int?) {
                    discardMessage(message)
                    getOssRepo().insertUploadLog(localReq, "fmate/v4/oss/sts", msg?:"", "{}")
                }
            })
    }

    /**
     * Uploads mediaBeans[index], then calls itself with index + 1 from inside the callback, so the
     * files go up strictly one after another. The two result lists are shared by every step of the
     * chain.
     */
    private fun uploadMediaAt(
        localReq: LocalDataImpl,
        httpReq: HttpDataImpl,
        resp: OssResp,
        message: UploadMessage,
        recordDetail: RecordBean.RecordDetail,
        index: Int,
        mediaBeans: List<MediaBean>,
        uploadErrorMedias: ArrayList<MediaBean>,
        uploadSuccessMedias: ArrayList<MediaBean>
    ) {
        val item = mediaBeans[index]
        uploadToOss(resp, item.url, object : TransferCallback {
            override fun onProgress(progress: Int) {
            }

            // The returned remote url replaces the local one in recordDetail, and post_json is
            // saved at once so the finished upload is stored before the next file starts.
            override fun onSuccess(uploadFilepath: String, url: String) {
                uploadSuccessMedias.add(item)
                applyUploadedUrl(recordDetail, item, url)
                saveRecordPostJson(localReq, message, recordDetail)
                // 统计可忽略的失败媒体：本地文件已丢失或无权限且重试次数用尽
                val devErrorSize = uploadErrorMedias.count { m ->
                    val mediaUrl = m.url ?: ""
                    val mediaError = m.error ?: ""
                    !mediaUrl.startsWith("http") && (mediaError.contains("ENOENT")
                            || mediaError.contains("No such file or directory")
                            || (!FileUtils2.isExemptPath(mediaUrl)
                            && if (mediaError.contains("Permission denied")) m.errRetryCount > 20 else FileUtils2.isFileMissing(mediaUrl)))
                }
                // More items remain while successes plus failures are fewer than the total. For
                // example, with 3 items, one failure and two successes the sum reaches 3 and the
                // chain stops.
                if ((uploadErrorMedias.size + uploadSuccessMedias.size) < mediaBeans.size) {
                    uploadMediaAt(localReq, httpReq, resp, message, recordDetail, index + 1, mediaBeans, uploadErrorMedias, uploadSuccessMedias)
                } else if (uploadSuccessMedias.size == mediaBeans.size) {
                    uploadRecord(localReq, httpReq, message, recordDetail)
                } else if (devErrorSize == uploadErrorMedias.size) {
                    uploadRecord(localReq, httpReq, message, recordDetail)
                } else {
                    discardMessage(message)
                }
            }

            // A failure still moves the chain on to the next item; the item's error text is stored
            // first, because the fileLost check and the ignorable count both read it.
            override fun onError(e: Exception) {
                Log.e(getLogTag(), "==== uploadMediaFile   errRetryCount=${item.errRetryCount} ====  ${e.message}")
                uploadErrorMedias.add(item)
                item.error = e.message
                getOssRepo().insertUploadLog(localReq, "oss", "${e.message} recordUuid=${recordDetail.uuid} mediaBeans.size=${mediaBeans.size}  uploadErrorMedias.size=${uploadErrorMedias.size} uploadSuccessMedias.size=${uploadSuccessMedias.size}", JsonUtils.toJson(item))
                val itemUrl = item.url ?: ""
                val itemError = item.error ?: ""
                // 本地文件已丢失的媒体不再累加重试次数
                val fileLost = itemError.contains("ENOENT")
                        || itemError.contains("No such file or directory")
                        || (FileUtils2.isFileMissing(itemUrl) && !FileUtils2.isExemptPath(itemUrl))
                // Only failures where the file still exists raise errRetryCount, so a vanished
                // file never reaches the 20-retry limit and is judged by the missing-file checks
                // alone.
                if (!fileLost) {
                    item.errRetryCount += 1
                }
                // The new retry count is written into the matching field value and saved to
                // post_json, so it stays with the stored record.
                applyRetryCount(recordDetail, item, item.errRetryCount)
                saveRecordPostJson(localReq, message, recordDetail)
                val devErrorSize = uploadErrorMedias.count { m ->
                    val mediaUrl = m.url ?: ""
                    val mediaError = m.error ?: ""
                    !mediaUrl.startsWith("http") && (mediaError.contains("ENOENT")
                            || mediaError.contains("No such file or directory")
                            || (!FileUtils2.isExemptPath(mediaUrl)
                            && if (mediaError.contains("Permission denied")) m.errRetryCount > 20 else FileUtils2.isFileMissing(mediaUrl)))
                }
                // Unlike onSuccess there is no all-succeeded branch here, because this item has
                // just failed.
                if ((uploadErrorMedias.size + uploadSuccessMedias.size) < mediaBeans.size) {
                    uploadMediaAt(localReq, httpReq, resp, message, recordDetail, index + 1, mediaBeans, uploadErrorMedias, uploadSuccessMedias)
                } else if (devErrorSize == uploadErrorMedias.size) {
                    uploadRecord(localReq, httpReq, message, recordDetail)
                } else {
                    discardMessage(message)
                }
            }
        })
    }

    /**
     * Looks for the entry with the same local url, field id and position in its field, sets the
     * remote url and clears path; the return inside forEach leaves the whole function at the first
     * match.
     */
    private fun applyUploadedUrl(recordDetail: RecordDetail?, item: MediaBean, url: String) {
        recordDetail?.fields?.filter { it.type == "IMAGE" || it.type == "VIDEO" ||it.type == "AUDIO" }
            ?.forEach { filed ->
                filed.value.forEachIndexed { index, uploader ->
                    val mediaBean = MediaBean.objectFromData(uploader)
                    if (mediaBean.url == item.url && filed.field_id == item.relFieldId) {
                        if (index == item.relIndex) {
                            mediaBean.url = url
                            mediaBean.path = null
                            filed.value[index] = mediaBean
                            return
                        }
                    }
                }
            }
    }

    /**
     * Saves the current detail as JSON into the queued row through the repository for its type;
     * data of any other type is left untouched.
     */
    private fun saveRecordPostJson(localReq: LocalDataImpl, message: UploadMessage, recordDetail: RecordBean.RecordDetail) {
        if(message.data is FormRecord){
            (message.data as FormRecord).post_json = JsonUtils.toJson(recordDetail)
            getPatrolRepo().saveRecords(listOf((message.data as FormRecord)))
        }else if(message.data is SpeciesShorthandRecord){
            (message.data as SpeciesShorthandRecord).post_json = JsonUtils.toJson(recordDetail)
            getSpeciesRepo().saveRecords(listOf((message.data as SpeciesShorthandRecord)))
        }
    }

    /**
     * Finds entries with the same lookup as applyUploadedUrl, but sets errRetryCount instead of
     * the url and stops at the first match.
     */
    private fun applyRetryCount(recordDetail: RecordDetail?, item: MediaBean, count: Int) {
        recordDetail?.fields?.filter { it.type == "IMAGE" || it.type == "VIDEO" ||it.type == "AUDIO" }
            ?.forEach { filed ->
                filed.value.forEachIndexed { index, uploader ->
                    val mediaBean = MediaBean.objectFromData(uploader)
                    if (mediaBean.url == item.url && filed.field_id == item.relFieldId) {
                        if (index == item.relIndex) {
                            mediaBean.errRetryCount = count
                            filed.value[index] = mediaBean
                            return
                        }
                    }
                }
            }
    }

    /**
     * Routes the record. Missing or non-FormRecord data ends with discardMessage. The local
     * status, deletion flag and update time are copied onto the detail before it is sent.
     */
    private fun uploadRecord(localReq: LocalDataImpl, httpReq: HttpDataImpl, message: UploadMessage, recordDetail: RecordBean.RecordDetail) {
        if (message.data == null) {
            discardMessage(message)
            return
        }
        val formRecord: FormRecord = message.data as? FormRecord ?: run {
            discardMessage(message)
            return
        }

        recordDetail.status = formRecord.status
        recordDetail.isDeleted = formRecord.is_deleted
        recordDetail.updateTime = formRecord.update_time
        // A record with neither position_uuid nor position_id goes to the data endpoints when
        // pro_id is set, otherwise to the patrol endpoints. For example, position_id null,
        // position_uuid "" and pro_id "p1" take the data path.
        if (formRecord.position_uuid.isNullOrEmpty() && formRecord.position_id.isNullOrEmpty()) {
            if (!formRecord.pro_id.isNullOrEmpty()) {
                // A true result from formRecord.delete() picks the delete request; false picks the
                // upload request.
                if(formRecord.delete()){
                    deleteDataRecord(localReq, httpReq, message, recordDetail, formRecord)
                }else{
                    uploadDataRecord(localReq, httpReq, message, recordDetail, formRecord)
                }
            } else {
                // missionId is taken from the row only when the detail does not already carry one.
                if (recordDetail.missionId.isNullOrEmpty()) {
                    recordDetail.missionId = formRecord.mission_id
                }
                if(formRecord.delete()){
                    deletePatrolRecord(localReq, httpReq, message, recordDetail, formRecord)
                }else{
                    uploadPatrolFormRecord(localReq, httpReq, message, recordDetail, formRecord)
                }
            }
        } else {
            // Records with a position are sent through submitRecord, with any empty position
            // fields on the detail filled from the row first.
            if (recordDetail.positionId.isNullOrEmpty()) {
                recordDetail.positionId = formRecord.position_id
            }
            if (recordDetail.positionUuid.isNullOrEmpty()) {
                recordDetail.positionUuid = formRecord.position_uuid
            }
            // The token is passed for both of the first two arguments, and the body is the detail
            // converted to UploadRecordDetail and then serialized with Gson.
            getPatrolRepo().submitRecord(localReq.token, localReq.token, Gson().toJson(UploadRecordDetail.toUploadRecordDetail(recordDetail)))
                .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<RecordDetail>>() {
                    override fun onSuccess(baseResp: BaseBean<RecordDetail>) {
                        Log.e(getLogTag(), "====uploadRecord==生镜==onResult==$baseResp")
                        mergeRemoteRecord(localReq, message, baseResp.data, formRecord)
                    }

                    override fun onFailed(msg: String?, code: Int?) {
                        discardMessage(message)
                        // When the server text reports the latest version as already uploaded, the
                        // row is marked sync = 1 and saved, even though the request itself failed.
                        if (msg?.contains("最新记录已上传,无需重复上传") == true) {
                            formRecord.sync = 1
                            getPatrolRepo().saveRecords(listOf(formRecord), true)
                        }
                        Log.e(getLogTag(), "====uploadRecord====生镜====onFailed==$msg")
                        getOssRepo().insertUploadLog(localReq, "fmate/v4/mcp/record-v2", msg?:"", Gson().toJson(recordDetail))
                    }
                })
        }
    }

    /**
     * Folds the server reply into the local row and always ends with discardMessage. A null reply
     * changes nothing locally.
     */
    private fun mergeRemoteRecord(
        localReq: LocalDataImpl,
        message: UploadMessage,
        resp: RecordDetail?,
        formRecord: FormRecord
    ) {
        if (resp != null) {
            // A server record_id is taken only when the row has none, so an existing id is never
            // overwritten.
            if (!resp.recordId.isNullOrEmpty() && formRecord.record_id.isNullOrEmpty()) {
                formRecord.record_id = resp.recordId?:""
            }
            formRecord.sync = 1
            // An update_time that cannot be parsed counts as 0, so any parseable remote time is
            // newer. For example, local 1000 ms against remote 2000 ms takes the remote side.
            val lo = DateTimeUtils.parseDateTime(formRecord.update_time)?.time ?: 0L
            val localTime = lo
            val remoteTime = DateTimeUtils.parseDateTime(resp.updateTime)?.time
            // Local data wins ties and cases where the remote time is missing; the row is then
            // stored only with its new sync flag and record_id.
            if (remoteTime != null && localTime < remoteTime) {
                formRecord.update_time = resp.updateTime
                // A server-side deletion is copied onto the row, and the remote fields are not
                // merged.
                if(resp.isDeleted == 1){
                    formRecord.is_deleted = 1
                    getPatrolRepo().replaceRecords(listOf(formRecord), true)
                    discardMessage(message)
                    return
                }
                formRecord.is_deleted = resp.isDeleted
                // Only a reply that has fields replaces post_json; an empty field list keeps the
                // local JSON while taking the remote time and deletion flag.
                if (resp.fields.isNullOrEmpty())  {
                    getPatrolRepo().replaceRecords(listOf(formRecord), true)
                    discardMessage(message)
                } else {
                    formRecord.post_json = JsonUtils.toJson(resp)
                    getPatrolRepo().replaceRecords(listOf(formRecord), true)
                    discardMessage(message)
                }
            } else {
                getPatrolRepo().replaceRecords(listOf(formRecord), true)
                discardMessage(message)
            }

        } else {
            discardMessage(message)
        }
    }

    /**
     * Used for records with no position and no pro_id that are not being deleted; sends the same
     * payload shape through updateRecord and merges the reply in the same way.
     */
    private fun uploadPatrolFormRecord(
        localReq: LocalDataImpl,
        httpReq: HttpDataImpl,
        message: UploadMessage,
        recordDetail: RecordBean.RecordDetail,
        formRecord: FormRecord
    ) {
        Log.e(getLogTag(), "====uploadPatrolFormRecord====${formRecord.uuid}")
        getPatrolRepo().updateRecord(localReq.token, localReq.token, Gson().toJson(UploadRecordDetail.toUploadRecordDetail(recordDetail)))
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<RecordDetail>>() {
                override fun onSuccess(baseResp: BaseBean<RecordDetail>) {
                    Log.e(getLogTag(), "====uploadPatrolFormRecord====onResult==$baseResp")
                    mergeRemoteRecord(localReq, message, baseResp.data, formRecord)
                }

                override fun onFailed(msg: String?, code: Int?) {
                    discardMessage(message)
                    Log.e(getLogTag(), "====uploadPatrolFormRecord====onFailed==$msg")
                    getOssRepo().insertUploadLog(localReq, "fmate/v4/patrol/record", msg?:"", Gson().toJson(recordDetail))
                }
            })
    }

    private fun uploadDataRecord(
        localReq: LocalDataImpl,
        httpReq: HttpDataImpl,
        message: UploadMessage,
        recordDetail: RecordBean.RecordDetail,
        formRecord: FormRecord
    ) {
        // The data endpoint gets projId from the row's pro_id when the detail has none.
        if(recordDetail.projId.isNullOrEmpty()){
            recordDetail.projId = formRecord.pro_id
        }
        getPatrolRepo().uploadRecord(localReq.token, localReq.token, Gson().toJson(UploadRecordDetail.toUploadRecordDetail(recordDetail)))
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<RecordDetail>>() {
                override fun onSuccess(baseResp: BaseBean<RecordDetail>) {
                    Log.e(getLogTag(), "====uploadRecord====专项监测==onResult==$baseResp")
                    mergeRemoteRecord(localReq, message, baseResp.data, formRecord)
                }

                override fun onFailed(msg: String?, code: Int?) {
                    discardMessage(message)
                    Log.e(getLogTag(), "====uploadRecord==专项监测==onFailed==$msg")
                    getOssRepo().insertUploadLog(localReq, "fmate/v4/data/record-v2", msg?:"", Gson().toJson(recordDetail))
                }
            })
    }

    /**
     * Without a record_id the row has no server copy to address, so it is only saved locally and
     * the message is discarded.
     */
    private fun deletePatrolRecord(
        localReq: LocalDataImpl,
        httpReq: HttpDataImpl,
        message: UploadMessage,
        recordDetail: RecordDetail,
        formRecord: FormRecord) {
        if(formRecord.record_id.isNullOrEmpty()){
            getPatrolRepo().saveRecord(formRecord)
            discardMessage(message)
            return
        }
        // The delete body holds the uuid, a null second field, and the parsed update time in
        // milliseconds, which is null if the time cannot be parsed.
        getPatrolRepo().deleteRecord(localReq.token, localReq.token, JsonUtils.toJson(
            DelDTO(formRecord.uuid, null, DateTimeUtils.parseDateTime(formRecord.update_time)?.time)))
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(baseResp: BaseBean<Boolean>) {
                    // The row is saved only when the response is ok and data is true; in every
                    // case the message is discarded afterwards.
                    if (baseResp.ok() && baseResp.data == true) {
                        getPatrolRepo().saveRecord(formRecord)
                    }
                    Log.e(getLogTag(), "uploadDelTrack==== onResult" + baseResp.data)
                    discardMessage(message)
                }

                override fun onFailed(msg: String?, code: Int?) {
                    getOssRepo().insertUploadLog(localReq, "fmate/v4/patrol/record-delete", msg?:"", Gson().toJson(formRecord))
                    // A failure whose text says the record was not found or does not exist is
                    // treated as already deleted, so the row is saved locally.
                    if (msg?.contains("找不到该记录") == true||
                        msg?.contains("不存在") == true) {
                        getPatrolRepo().saveRecord(formRecord)
                    }
                    Log.e(getLogTag(), "uploadDelTrack==== onFailed " + msg)
                    discardMessage(message)
                }
            })
    }
    /**
     * Same flow as deletePatrolRecord, but it removes by uuid alone through removeRecord and logs
     * against the data delete endpoint.
     */
    private fun deleteDataRecord(
        localReq: LocalDataImpl,
        httpReq: HttpDataImpl,
        message: UploadMessage,
        recordDetail: RecordDetail,
        formRecord: FormRecord) {
        // As in deletePatrolRecord, a row without record_id is only saved locally.
        if(formRecord.record_id.isNullOrEmpty()){
            getPatrolRepo().saveRecord(formRecord)
            discardMessage(message)
            return
        }
        getPatrolRepo().removeRecord(localReq.token, localReq.token, formRecord.uuid)
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(baseResp: BaseBean<Boolean>) {
                    // Here too the row is saved only when the response is ok and data is true.
                    if (baseResp.ok() && baseResp.data == true) {
                        getPatrolRepo().saveRecord(formRecord)
                    }
                    Log.e(getLogTag(), "uploadDelTrack==== onResult" + baseResp.data)
                    discardMessage(message)
                }

                override fun onFailed(msg: String?, code: Int?) {
                    getOssRepo().insertUploadLog(localReq, "fmate/v4/data/record-delete", msg?:"", Gson().toJson(formRecord))
                    // The same not-found messages as in deletePatrolRecord lead to a local save.
                    if (msg?.contains("找不到该记录") == true||
                        msg?.contains("不存在") == true) {
                        getPatrolRepo().saveRecord(formRecord)
                    }
                    Log.e(getLogTag(), "uploadDelTrack==== onFailed " + msg)
                    discardMessage(message)
                }
            })
    }
}

/**
 * A local media path counts as missing when FileUtils2 can no longer reach the file.
 */
private fun FileUtils2.isFileMissing(path: String): Boolean = !isFileAccessible(path)

/**
 * A content:// uri is no file path, so it is left out of the missing-file check.
 */
private fun FileUtils2.isExemptPath(path: String): Boolean = path.startsWith("content://")
