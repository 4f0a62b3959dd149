/*
 * Sends locally stored sign-in records to the server from a queue of upload messages. startSync
 * either hands a record to deleteRemote, which calls checkUuid, or runs an upload. The upload
 * sends the local image files first, puts the remote paths into the image list, saves the record,
 * and then submits it together with its review records whose sync is 1. Every branch that finishes
 * (success, server refusal, request failure or file upload error) calls discardMessage on the
 * message. onFinished fills the queue with the current user's records, keyed by uuid and type.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.DTO.LocSignReviewRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord
import com.elranix.lib_base.data.ormlite_db.table.LocSignInReviewRecord
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.util.FileUploadUtil.UploadResult
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SignRecordRepository
import com.google.gson.Gson

/**
 * A single instance serves every message, and both repositories are created lazily on first use.
 */
object LocSignInUploadExecutor : UploadExecutor, SyncCallback {
    private val httpRepo: BaseRepository by lazy { BaseRepository() }
    private val dbRepo: SignRecordRepository by lazy { SignRecordRepository() }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: UploadMessage
    ) {
        // The cast expects the message data to be a LocSignInRecord; a message carrying other data
        // would throw ClassCastException here.
        val entity = message.data as LocSignInRecord
        // When delete() returns true, no upload takes place: deleteRemote handles the record and
        // this method returns at once.
        if (entity.delete()) {
            deleteRemote(httpDataImpl, localDataImpl, message)
            return
        }
        //上传单据
        val baseDto = LocSignRecordDTO.toDTO(entity)
        //源上传列表
        val imageOriginList = ArrayList<MediaBean>()
        val pics: List<MediaBean>? = baseDto.imgUrl
        val sourceFiles = ArrayList<String>()
        pics?.forEach { mediaBean ->
            imageOriginList.add(mediaBean)
            // Only non-empty urls that do not start with "http" are uploaded, so "/storage/a.jpg"
            // is sent while a remote entry stays as it is; imageOriginList keeps every entry in
            // its original order.
            if (!StringUtils.isEmpty(mediaBean.url) && !mediaBean.url.startsWith("http")) {
                sourceFiles.add(mediaBean.url)
            }
        }
        // This list is read before the upload so that the same review rows, those with sync equal
        // to 1, are both sent and later marked as 0.
        val reviewRecords: List<LocSignInReviewRecord>? =
            dbRepo.findPicturesByRecord(entity.uuid)?.filter { it.sync == 1 }

        uploadMediaFiles(httpDataImpl, localDataImpl, message, sourceFiles) { succesList, errorList ->
            if (errorList.isNotEmpty()) {
                // If any file fails, the whole message is dropped without submitting the record or
                // changing the database.
                discardMessage(message)
                //上传文件报错移除
                return@uploadMediaFiles
            }
            //文件上传成功
            succesList.forEach { uploadResult: UploadResult ->
                imageOriginList.forEach { bean ->
                    if (uploadResult.localPath == bean.url) {
                        // Paths are matched by exact string, and each replaced path ends up in
                        // both entity.imgUrl and the DTO.
                        bean.url = uploadResult.remotePath
                    }
                }
            }
            entity.imgUrl = JsonUtils.toJson(imageOriginList)
            // The DTO id is kept here and cleared before sending, and it becomes the fallback pcId
            // when the response has no id.
            val id = baseDto.id
            baseDto.id = null
            baseDto.imgUrl = imageOriginList
            // The remote image paths are saved before the submit, so they stay stored even if the
            // request below fails.
            dbRepo.saveSignRecords(listOf(entity), false)
            //需要上传回执数据
            baseDto.reviewRecords = if (reviewRecords.isNullOrEmpty()) null else {
                LocSignReviewRecordDTO.toDTOs(reviewRecords)
            }
            // Review record ids are cleared as well, in the same way as the parent id above.
            baseDto.reviewRecords?.forEach { it.id = null }
            dbRepo.uploadSignRecord(localDataImpl.token, localDataImpl.token, baseDto)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null)).subscribe(object :
                    ApiObserver<BaseBean<LocSignRecordDTO>>() {
                    override fun onSuccess(baseBean: BaseBean<LocSignRecordDTO>) {
                        Log.e(getLogTag(), "====submitLocSignInRecord====onResult==" + baseBean)
                        // Only an ok response marks the review rows and the record as synced (sync
                        // 0). Otherwise the response and the sent DTO are written to the upload
                        // log.
                        if (baseBean.ok()) {
                            reviewRecords?.forEach { reviewRecord ->
                                reviewRecord.sync = 0
                            }
                            reviewRecords?.let {
                                dbRepo.saveSignRecordPictures(reviewRecords, true)
                            }
                            // pcId takes the server id first, then the kept DTO id, then an empty
                            // string.
                            entity.pcId = baseBean.data?.id ?: id ?: ""
                            entity.sync = 0
                            //返回数据有回执表ID-更新
                            baseBean.data?.reviewRecordVOS?.let {
                                dbRepo.saveSignRecordPictures(
                                    LocSignReviewRecordDTO.toTables(it),
                                    true
                                )
                            }
                            // The record is saved last, after the review rows, so pcId and sync 0
                            // are stored together.
                            dbRepo.saveSignRecords(listOf(entity), false)
                        } else {
                            //添加本地上传日志
                            httpRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/patrol/attendance-submit",
                                Gson().toJson(baseBean),
                                Gson().toJson(baseDto)
                            )
                        }
                        // The message is discarded for both ok and refused responses, so a refused
                        // record keeps its earlier sync value until it is enqueued again.
                        discardMessage(message)
                    }

                    override fun onFailed(errorMessage: String?, code: Int?) {
                        //失败
                        //添加上传日志
                        httpRepo.insertUploadLog(
                            localDataImpl,
                            "fmate/v4/patrol/attendance-submit",
                            errorMessage ?: "",
                            Gson().toJson(baseDto)
                        )
                        discardMessage(message)
                        Log.e(getLogTag(), "====submitLocSignInRecord====onFailed==" + errorMessage)
                    }

                })
        }
    }

    /**
     * Only sign-in uploads (type 311) are handled here.
     */
    override fun handlesType(type: Int): Boolean = (type == 311)
    override fun onFinished(localReq: LocalDataImpl) {
        // 将当前用户的签到记录加入上传队列
        try {
            // Records are looked up by the current user id. Each one is enqueued only when
            // SyncUploadManager.canUpload accepts its key; for example, uuid "abc" gives the key
            // "abc:311".
            val uuidList = dbRepo.findSignRecords(listOf(UserCache.userId))
            uuidList?.forEach { item ->
                val uploadKey = item.uuid + ":311"
                if (SyncUploadManager.canUpload(uploadKey)) {
                    SyncUploadManager.enqueue(uploadKey, 311, item)
                }
            }
        } catch (e: Exception) {
            // Any exception from the lookup or the enqueue is printed and ends the loop without
            // being rethrown.
            e.printStackTrace()
        }


    }

    private fun deleteRemote(
        httpReq: HttpDataImpl,
        localReq: LocalDataImpl,
        messageRec: UploadMessage
    ) {
        val entity = messageRec.data as LocSignInRecord
        // A null uuid is sent as an empty string.
        dbRepo.checkUuid(localReq.token, localReq.token, entity.uuid ?: "")
            .compose(RxSchedulers.applyIoIoTransformer()).subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                    // Only a data value of true counts as confirmation. The record is then saved
                    // with the flag true, unlike the false used after an upload.
                    if (t.ok() && t.data == true) {
                        entity.sync = 0
                        dbRepo.saveSignRecords(listOf(entity), true)
                    } else {
                        httpRepo.insertUploadLog(
                            localReq, "fmate/v4/patrol/attendance-delete",
                            t.msg ?: "", Gson().toJson(entity)
                        )
                    }
                    discardMessage(messageRec)
                }

                override fun onFailed(errorMessage: String?, code: Int?) {
                    httpRepo.insertUploadLog(
                        localReq, "fmate/v4/patrol/attendance-delete",
                        errorMessage ?: "", Gson().toJson(entity)
                    )
                    // The message is discarded on request failure as well as on success, so every
                    // delete attempt leaves the queue once.
                    discardMessage(messageRec)
                }
            })
    }
}
