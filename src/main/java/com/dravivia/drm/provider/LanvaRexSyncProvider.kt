/*
 * Queues pest and disease records for upload, then, for each queued message, uploads the record's
 * local media, replaces local media paths with remote ones, saves a local table copy and submits
 * the record to the server. syncRecords enqueues each record under the key uuid plus ":324" with
 * type 324. uploadMediaAndSubmit expects message.data to be a LanvaRex. Each callback path after
 * the media upload ends in discardMessage, and failures are written to the upload log under the
 * submit path. One lazily created repository is shared by all calls.
 */
package com.dravivia.drm.provider

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.sync.uploadexecutor.UploadExecutor
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.drm.repo.DRMDataRepo
import com.google.gson.Gson
import record.PestsDiseasesRecord
import app.data.mapper.DrmRecordMapper
import app.wildlife.LanvaRex

/**
 * DESC: 同步病虫害数据
 */
object LanvaRexSyncProvider : UploadExecutor {
    override fun getLogTag(): String = "LanvaRexSyncProvider"


    /**
     * The repository is built on the first getRepo call and reused afterwards.
     */
    private val repo = lazy { DRMDataRepo() }
    private fun getRepo() = repo.value

    fun syncRecords(localReq: LocalDataImpl) {
        try {
            val pestList = getRepo().getPestsDiseasesPage(1, 100, 1);
            // A null result queues nothing.
            pestList?.forEach { lanvaRex ->
                val sn = lanvaRex.uuid + ":324"
                SyncUploadManager.run {
                    // The same key is used for both the check and the enqueue, so a record is
                    // queued only when canUpload accepts that key.
                    if (canUpload(sn)) {
                        enqueue(sn, 324, lanvaRex)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A query failure is logged with an empty JSON payload, and a fixed message when the
            // exception has none.
            insertUploadLog(localReq, "fmate/v4/disaster/pest/submit", e.message ?: "本地数据库查询异常", "{}")
        }
    }

    fun uploadMediaAndSubmit(httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl, message: UploadMessage) {
        // Any other payload type throws ClassCastException here.
        val record: LanvaRex = message.data as LanvaRex
        val relLocalUrls = mutableListOf<String>()
        val imageOriginList: MutableList<MediaBean> = mutableListOf()
        val videoOriginList: MutableList<MediaBean> = mutableListOf()
        DrmRecordMapper.toMediaBeanList(record.imgUrl)?.forEach {
            imageOriginList.add(it)
            // Only non-empty URLs that do not start with "http" are uploaded, so URLs that are
            // already remote are kept as they are.
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                relLocalUrls.add(it.url)
            }
        }
        DrmRecordMapper.toMediaBeanList(record.videoUrl)?.forEach {
            videoOriginList.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                relLocalUrls.add(it.url)
            }
        }
        uploadMediaFiles(httpDataImpl, localDataImpl, message, relLocalUrls) { successList, errorList ->
            Log.e(getLogTag(), "===uploadRelMediaFile==errorList==${errorList.size}")
            // If even one file fails, the message is dropped and nothing is saved or submitted.
            if (errorList.isNotEmpty()) {
                discardMessage(message)
                return@uploadMediaFiles
            }
            // Beans are matched by exact string equality and changed in place, so both lists end
            // up holding remote URLs.
            successList.forEach { result ->
                imageOriginList.forEach {
                    if (result.localPath == it.url) {
                        it.url = result.remotePath
                    }
                }
                videoOriginList.forEach {
                    if (result.localPath == it.url) {
                        it.url = result.remotePath
                    }
                }
            }
            // The table is built before the id is cleared, so it keeps the local id.
            val table: PestsDiseasesRecord = DrmRecordMapper.toPestsDiseasesTable(record)
            table.imgUrl = JsonUtils.toJson(imageOriginList)
            table.videoUrl = JsonUtils.toJson(videoOriginList)

            // The id is saved so it can serve as a fallback pcId, and the record is submitted with
            // a null id.
            val tempId = record.id
            record.id = null
            record.imgUrl = DrmRecordMapper.toMediaItemList(imageOriginList)
            record.videoUrl = DrmRecordMapper.toMediaItemList(videoOriginList)
            // The local copy is saved with the remote URLs before the server answers.
            getRepo().savePestsDiseasesRecords(listOf(table), false)
            getRepo().savePestsDiseasesRemote(record)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<LanvaRex>>() {
                    override fun onFailed(errMsg: String?, errCode: Int?) {
                        insertUploadLog(localDataImpl, "fmate/v4/disaster/pest/submit", errMsg ?: "", Gson().toJson(record))
                        discardMessage(message)
                        Log.e(getLogTag(), "====submitPestsDiseasesRecord====onFailed==$errMsg")
                    }

                    override fun onSuccess(baseBean: BaseBean<LanvaRex>) {
                        Log.e(getLogTag(), "====submitPestsDiseasesRecord====onResult==$baseBean")
                        if (baseBean.ok()) {
                            // pcId takes the server id if there is one, else the saved local id,
                            // else an empty string; sync is set to 0 and the row is saved again.
                            table.pcId = baseBean.data?.id ?: tempId ?: ""
                            table.sync = 0
                            getRepo().savePestsDiseasesRecords(listOf(table), false)
                        } else {
                            insertUploadLog(localDataImpl, "fmate/v4/disaster/pest/submit", Gson().toJson(baseBean), Gson().toJson(record))
                        }
                        // The message is discarded whether or not the response was ok.
                        discardMessage(message)
                    }
                })
        }
    }
}
