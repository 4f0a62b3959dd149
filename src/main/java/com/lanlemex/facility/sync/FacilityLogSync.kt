/*
 * Uploads facility maintenance logs that are queued under sync type 288, and decides which local
 * logs get queued. onFinished scans logs from the local repository and enqueues those whose
 * facility is synced and whose key is allowed to upload. startSync then handles each message. A
 * deleted log is either dropped locally or removed on the server. Any other log first has its
 * local pictures uploaded, then the local paths are swapped for remote urls, the row is saved and
 * the log is submitted as JSON. Unsuccessful server replies are recorded with insertUploadLog
 * under an endpoint path, and each path ends by discarding the message.
 */
package com.lanlemex.facility.sync

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FacilityLogBean
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog as FacilityLogTable
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadThread
import com.elranix.lib_base.sync.uploadexecutor.UploadExecutor
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.FacilityRepository
import com.google.gson.Gson
import app.config.CodeConfig
import app.dao.FacilityDao

object FacilityLogSync : UploadExecutor, SyncCallback {

    /**
     * Both repositories are created on first access and then shared by every call on this
     * singleton.
     */
    private val httpRepoLazy = lazy { BaseRepository() }
    private val dbRepoLazy = lazy { FacilityRepository() }

    private val httpRepo: BaseRepository
        get() = httpRepoLazy.value

    private val dbRepo: FacilityRepository
        get() = dbRepoLazy.value

    override fun startSync(httpDataImpl: HttpDataImpl,
                           localDataImpl: LocalDataImpl,
                           message: SyncUploadManager.UploadMessage) {
        // The cast assumes the message carries a maintenance log row; any other type throws
        // ClassCastException.
        val target = message.data as FacilityLogTable
        val facilityLog = FacilityLogBean.entityToFacilityLogBean(target)
        if (target.is_deleted == 1){
            // A deleted log without a log_id has nothing on the server to remove, so it is only
            // removed locally.
            if (target.log_id.isNullOrEmpty()){
                FacilityDao().delete2(target)
                discardMessage(message)
                return
            }
            dbRepo.removeFacilityLogs(target.log_id ?: "").compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<Void>>() {
                        override fun onSuccess(result: BaseBean<Void>) {
                            Log.e(getLogTag(), "====uploadFacilityLog==" + "dev" + "==onResult==$result")
                            when{
                                result.ok()->{
                                    // A sync value of 0 marks the row as uploaded; this is the
                                    // same field onFinished tests on the parent facility.
                                    target.sync = 0
                                    dbRepo.updateFormDataList(listOf(target), true)
                                }
                                else -> {
                                    // A reply that is not ok but whose code equals CodeConfig.code
                                    // still counts as handled, so the row is saved with sync 0.
                                    // Any other reply is recorded against the remove endpoint and
                                    // the row's sync is left as it was.
                                    val hasSuccess = result.code == CodeConfig.code
                                    if (hasSuccess) {
                                        target.sync = 0
                                        dbRepo.saveFormData(target)
                                    } else {
                                        httpRepo.insertUploadLog(localDataImpl, "fmate/v4/facility/log/remove",
                                                Gson().toJson(result), Gson().toJson(facilityLog))
                                    }
                                }
                            }
                            // The message is discarded on success and on failure alike, so a
                            // message is never processed twice in one pass.
                            discardMessage(message)
                        }

                        override fun onFailed(err: String?, code: Int?) {
                            httpRepo.insertUploadLog(localDataImpl, "fmate/v4/facility/log/remove",
                                    err ?: "", Gson().toJson(facilityLog))
                            discardMessage(message)
                            Log.e(getLogTag(), "====uploadFacilityLog dev====onFailed==$err")
                        }
                    })
            return
        }
        // allPictures keeps every entry in its original order. localPicture gets only the
        // non-empty entries that do not start with "http". For example, ["httpA.jpg",
        // "/sdcard/2.jpg", ""] yields localPicture ["/sdcard/2.jpg"].
        val localPicture = arrayListOf<String>()
        val allPictures = arrayListOf<String>()
        facilityLog.picture?.forEach {
            allPictures.add(it)
            if (!StringUtils.isEmpty(it) && !it.startsWith("http")) {
                localPicture.add(it)
            }
        }

        uploadMediaFiles(httpDataImpl, localDataImpl, message, localPicture) { succesList, failList ->
            if (failList.isNotEmpty()) {
                // If even one file fails to upload, the log is not submitted at all.
                discardMessage(message)
                return@uploadMediaFiles
            }
            // replace local paths with the uploaded urls
            succesList.forEach { resuleData ->
                allPictures.forEachIndexed { index, picPath ->
                    if (resuleData.localPath == picPath) {
                        allPictures[index] = resuleData.remotePath
                    }
                }
            }
            // The stored row gets the rewritten list as JSON text and the outgoing bean gets it as
            // a list, so both carry remote urls before submission.
            target.picture = JsonUtils.toJson(allPictures)
            facilityLog.picture = allPictures
            dbRepo.saveFormDataList(listOf(target), false)
            val jsonString = JsonUtils.toJson(facilityLog)
            dbRepo.submitFormData(jsonString).compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<String>>() {
                        override fun onSuccess(result: BaseBean<String>) {
                            Log.e(getLogTag(), "====uploadFacilityLog====onResult==$result")
                            when {
                                result.ok() -> {
                                    // The server returns the new log id in data. Storing it lets a
                                    // later delete of this log go through the remote remove
                                    // branch.
                                    target.log_id = result.data
                                    target.sync = 0
                                    dbRepo.updateFormDataList(listOf(target), true)
                                }
                                else -> {
                                    httpRepo.insertUploadLog(localDataImpl, "fmate/v4/inst/recycle-log/page",
                                            Gson().toJson(result), Gson().toJson(facilityLog))
                                }
                            }
                            discardMessage(message)
                        }

                        override fun onFailed(err: String?, code: Int?) {
                            httpRepo.insertUploadLog(localDataImpl, "fmate/v4/inst/recycle-log/page",
                                    err ?: "", Gson().toJson(facilityLog))
                            discardMessage(message)
                            Log.e(getLogTag(), "====uploadFacilityLog====onFailed==$err")
                        }
                    })
        }
    }

    override fun getLogTag(): String = "FacilityLogSync"

    override fun handlesType(errno: Int): Boolean {
        // Only errno 288 is handled here, which is the type used when enqueuing in onFinished.
        return errno == 288
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            // Only this single query is scanned on each finish, so logs it does not return wait
            // for a later pass.
            dbRepo.queryFormDataPage(1, 1, 100)?.forEach {
                // The key joins the log uuid and type 288, so canUpload and enqueue track each log
                // separately.
                val key = "${it.uuid}:288"
                val canUpload = SyncUploadManager.canUpload(key)
                // logs wait until their facility has been synced
                val facility = dbRepo.getFacilityByUuid(it.facility_uuid)
                // Because && binds tighter than ||, a log is skipped when its facility exists but
                // is unsynced, or when canUpload is false. A log whose facility is not found is
                // still enqueued.
                if (facility != null && facility.sync != 0 || !canUpload) {
                    return@forEach
                }
                SyncUploadManager.enqueue(key, 288, it)
            }
        } catch (e: Exception) {
            // An exception stops the scan, so logs after the failing one are not enqueued in this
            // pass.
            e.printStackTrace()
        }
    }

}
