/*
 * Uploads invasive-species records that are waiting to sync. uploadPendingRecords reads records
 * from the repository and hands each one to SyncUploadManager as a message. submitRecord later
 * receives such a message and uploads the record's local image and video files through
 * uploadMediaFiles. It then rewrites the media URLs to their remote paths, saves the record
 * locally and sends it to the server. On a successful reply it saves the server id and a sync flag
 * of 0 locally. The message is discarded on every outcome, so nothing here retries it.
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
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.drm.repo.DRMDataRepo
import app.data.mapper.DrmRecordMapper
import app.wildlife.DistributionRecord as InvasiveSpeciesRecordUiModel
import com.google.gson.Gson

object InvasiveSpeciesSubmitter : UploadExecutor {
    override fun getLogTag(): String = "InvasiveSpeciesSubmitter"

    /**
     * Created on first use and shared by both methods of this singleton.
     */
    private val repo: DRMDataRepo by lazy { DRMDataRepo() }

    /**
     * 提交待同步记录
     *
     * @param localReq 本地数据
     */
    fun uploadPendingRecords(localReq: LocalDataImpl) {
        try {
            // A null result is skipped by the safe call below, so nothing is enqueued.
            val records = repo.getInvasiveSpeciesPage(1,100,1)
            records?.forEach { record ->
                val key = "${record.uuid}:323"
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(key, 323, record)
                }
            }
        } catch (e: Exception) {
            // Records enqueued before the exception stay queued; the failure is logged with an
            // empty "{}" body because no single record applies.
            e.printStackTrace()
            insertUploadLog(localReq ,"fmate/v4/disaster/invasive-species/submit", e.message ?: "本地数据库查询异常", "{}")
        }
    }

    fun submitRecord(
        req: HttpDataImpl,
        localReq: LocalDataImpl,
        message: UploadMessage
    ) {
        // The cast throws if the message carries any other record type.
        val record = message.data as InvasiveSpeciesRecordUiModel
        val urls = mutableListOf<String>()
        val imageOriginList = mutableListOf<MediaBean>()
        val videoOriginList = mutableListOf<MediaBean>()
        DrmRecordMapper.toMediaBeanList(record.imgUrl)?.forEach {
            imageOriginList.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")){
                urls.add(it.url)
            }
        }
        DrmRecordMapper.toMediaBeanList(record.videoUrl)?.forEach {
            videoOriginList.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")){
                urls.add(it.url)
            }
        }

        // Everything after this runs inside the callback, so the record is saved and sent only
        // after the media uploads finish.
        uploadMediaFiles(req, localReq, message, urls) { succesList, errorList ->
            Log.e(getLogTag(),"===uploadRelMediaFile==errorList==${errorList.size}")

            if (errorList.isNotEmpty()) {
                // One failed file drops the whole message without saving anything, so the record
                // keeps its earlier local state.
                discardMessage(message)
            } else {
                // The URLs are replaced in place on the same MediaBean objects, so a bean holding
                // "/sdcard/a.jpg" takes that file's remotePath; both lists are checked because a
                // path may sit in either.
                succesList.forEach { file ->
                    imageOriginList.forEach {
                        if (file.localPath == it.url){
                            it.url = file.remotePath
                        }
                    }
                    videoOriginList.forEach {
                        if (file.localPath == it.url){
                            it.url = file.remotePath
                        }
                    }
                }
                // The table row is mapped before the record's id and media fields are changed
                // below, and its media columns then take the rewritten lists as JSON.
                val localRecord = DrmRecordMapper.toInvasiveSpeciesTable(record)
                localRecord.imgUrl = JsonUtil.toJson(imageOriginList)
                localRecord.videoUrl = JsonUtil.toJson(videoOriginList)
                val originalId = record.id
                // The id is cleared on the object sent to the server; the earlier value is kept as
                // a fallback for pcId.
                record.id = null
                record.imgUrl = DrmRecordMapper.toMediaItemList(imageOriginList)
                record.videoUrl = DrmRecordMapper.toMediaItemList(videoOriginList)

                // The remote URLs are stored locally before the network call, whatever the server
                // answers.
                repo.saveInvasiveSpeciesRecords(listOf(localRecord),false)

                repo.saveInvasiveSpeciesRemote(record)
                    .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<InvasiveSpeciesRecordUiModel>>() {
                        override fun onFailed(errorMessage: String?, code: Int?) {
                            insertUploadLog(localReq, "fmate/v4/disaster/invasive-species/submit", errorMessage ?: "", Gson().toJson(record))
                            // On a transport failure the message is dropped after logging, and the
                            // local row keeps its earlier sync value.
                            discardMessage(message)
                            Log.e(getLogTag(),"====submitInvasiveSpeciesRecord====onFailed==${errorMessage}")
                        }

                        override fun onSuccess(baseBean: BaseBean<InvasiveSpeciesRecordUiModel>) {
                            Log.e(getLogTag(),"====submitInvasiveSpeciesRecord====onResult==${baseBean}")
                            if (baseBean.ok()) {
                                // The server id wins, then the earlier id, then an empty string: a
                                // reply with data id "abc" gives "abc", no data with an earlier id
                                // "17" gives "17", and neither gives "".
                                localRecord.pcId = baseBean.data?.id ?: originalId ?: ""
                                localRecord.sync = 0
                                repo.saveInvasiveSpeciesRecords(listOf(localRecord),false)
                            } else {
                                // A reply that is not ok is only logged, and the local row keeps
                                // its earlier sync value.
                                insertUploadLog(localReq, "fmate/v4/disaster/invasive-species/submit", Gson().toJson(baseBean), Gson().toJson(record))
                            }
                            // Reached on both branches, so the message leaves the queue whether or
                            // not the server accepted the record.
                            discardMessage(message)
                        }
                    })
            }
        }
    }
}
