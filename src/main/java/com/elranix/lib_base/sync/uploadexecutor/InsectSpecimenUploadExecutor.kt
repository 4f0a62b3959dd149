/*
 * Syncs locally stored insect specimen records of type 306 to the server. onFinished scans local
 * records and enqueues each one that SyncUploadManager accepts, under the key uuid plus ":306".
 * startSync receives each queued message. A record whose delete() is true becomes a remote delete;
 * otherwise its local images are uploaded, their paths swapped for remote ones, and the record
 * submitted. The two nested callbacks handle the replies, setting the entity's sync to 0 when the
 * reply is ok and writing upload logs otherwise, and every finished path calls discardMessage on
 * the message.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveySpecimenDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadThread
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SurveyRepository
import com.google.gson.Gson

/**
 * Single shared instance; the lazy repositories are built on first use and reused by the nested
 * callbacks.
 */
object InsectSpecimenUploadExecutor : UploadExecutor, SyncCallback {
    private val specimenRepo by lazy {
        SurveyRepository()
    }
    private val failureRepo by lazy {
        BaseRepository()
    }

    /**
     * Only type 306 is handled, matching the suffix onFinished appends to each queue key.
     */
    override fun handlesType(type: Int): Boolean {
        return type == 306
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            // A null listing enqueues nothing. Example: uuid "ab12" is queued as "ab12:306" only
            // if canUpload accepts that key.
            specimenRepo.listLocalGroundRecords()?.let {
                for (rec in it) {
                    val key = rec.uuid + ":306"

                    if (SyncUploadManager.canUpload(key)) {
                        SyncUploadManager.enqueue(key, 306, rec)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // A query failure is logged against the submit endpoint with "{}" as body, using a
            // fixed text when the exception has no message.
            failureRepo.insertUploadLog(
                localReq,
                "fmate/v4/investigate/insect-specimen-data/submit",
                e.message ?: "本地数据库查询异常",
                "{}"
            )
        }
    }

    override fun startSync(httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl, message: SyncUploadManager.UploadMessage) {
        // message.data must be an InsectSurveySpecimen, or this cast throws.
        val entity = message.data as InsectSurveySpecimen
        val record = InsectSurveySpecimenDTO.toInsectSurveySpecimenVo(entity)

        // True sends only the remote delete, with no image upload.
        if (entity.delete()) {
            specimenRepo.deleteRemoteStatistic(localDataImpl.getToken(), localDataImpl.getToken(), entity.uuid)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(DeleteRecordCallback(entity, localDataImpl, record, message))
        } else {

            val localImages: MutableList<String> = ArrayList()
            val imgUrls: MutableList<MediaBean> = ArrayList()
            val recordImages = record.imgUrl
            if (recordImages != null) {
                for (url in recordImages) {
                    imgUrls.add(url)

                    // 必须是本地文件
                    if (!StringUtils.isEmpty(url.url) && !url.url.startsWith("http")) {
                        localImages.add(url.url)
                    }
                }
            }

            uploadMediaFiles(httpDataImpl, localDataImpl, message, localImages) { succesList, errorList ->
                if (errorList.isNotEmpty()) {
                    discardMessage(message)
                    return@uploadMediaFiles
                }
                // Each uploaded file rewrites every entry whose url equals its local path,
                // duplicates included; e.g. localPath "/sdcard/b.jpg" with remotePath "r/b.jpg"
                // sets that entry's url to "r/b.jpg".
                for (i in succesList.indices) {
                    for (j in imgUrls.indices) {
                        if (succesList.get(i).localPath == imgUrls.get(j).url) {
                            imgUrls.get(j).url = succesList.get(i).remotePath
                        }
                    }
                }
                // The entity is saved with the rewritten list before the submit call, so the local
                // row keeps the remote paths even if the submit fails.
                entity.imgUrl = JsonUtils.toJson(imgUrls)
                // The original id is kept for SubmitRecordCallback before record.id is cleared for
                // the request.
                val recordId = record.id

                record.id = null
                record.imgUrl = imgUrls

                specimenRepo.saveLocalGroundRecords(listOf(entity), false)
                specimenRepo.uploadInsectSpecimen(localDataImpl.getToken(), localDataImpl.getToken(), record)
                    .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                    .subscribe(
                        SubmitRecordCallback(
                            localDataImpl,
                            record,
                            message,
                            entity,
                            recordId
                        )
                    )

            }
        }
    }

    private class DeleteRecordCallback(
        private val entity: InsectSurveySpecimen,
        private val localDB: LocalDataImpl,
        private val record: InsectSurveySpecimenDTO?,
        private val message: SyncUploadManager.UploadMessage
    ) : ApiObserver<BaseBean<Boolean>>() {
        override fun onFailed(err: String?, errCode: Int?) {
            // Code 702 sets sync to 0 as an ok reply does, yet the failure is still logged below.
            if (errCode != null && errCode == 702) {
                entity.sync = 0
                specimenRepo.saveLocalGroundRecords(listOf(entity), false)
            }
            failureRepo.insertUploadLog(
                localDB,
                "fmate/v4/investigate/insect-specimen-data/delete",
                err ?: "",
                Gson().toJson(record)
            )
            discardMessage(message)
            Log.e(SyncUploadThread.TAG, "====delInsectSurveyRecord====onFailed==$err")
        }

        override fun onSuccess(result: BaseBean<Boolean>) {
            Log.e(getLogTag(), "====delInsectSurveyRecord====onResult==$result")
            // A reply that is not ok() leaves sync unchanged and logs the whole response as the
            // error text.
            if (result.ok()) {
                entity.sync = 0
                specimenRepo.saveLocalGroundRecords(listOf(entity), false)
            } else {
                failureRepo.insertUploadLog(localDB, "fmate/v4/investigate/insect-specimen-data/delete", Gson().toJson(result), Gson().toJson(record))
            }
            discardMessage(message)
        }

    }

    private class SubmitRecordCallback(
        private val localDB: LocalDataImpl,
        private val record: InsectSurveySpecimenDTO?,
        private val message: SyncUploadManager.UploadMessage,
        private val entity: InsectSurveySpecimen,
        private val recordId: String?
    ) : ApiObserver<BaseBean<InsectSurveySpecimenDTO>>() {
        override fun onFailed(err: String?, errCode: Int?) {
            failureRepo.insertUploadLog(localDB, "fmate/v4/investigate/insect-specimen-data/submit", err ?: "", Gson().toJson(record))
            discardMessage(message)
            Log.e(SyncUploadThread.TAG, "====submitInsectSurveySpecimen====onFailed==$err")
        }

        override fun onSuccess(result: BaseBean<InsectSurveySpecimenDTO>) {
            Log.e(getLogTag(), "====submitInsectSurveySpecimen====onResult==$result")
            if (result.ok()) {
                val vo = result.data
                // The server's id wins, then the id kept before submit, then an empty string; e.g.
                // null result.data with recordId "7" gives pcId "7".
                entity.pcId = vo?.id ?: recordId ?: ""
                entity.sync = 0
                specimenRepo.saveLocalGroundRecords(listOf(entity), false)
            } else {
                // As in DeleteRecordCallback, sync stays unchanged and the full response is
                // logged.
                failureRepo.insertUploadLog(localDB, "fmate/v4/investigate/insect-specimen-data/submit", Gson().toJson(result), Gson().toJson(record))
            }
            discardMessage(message)
        }

    }
}
