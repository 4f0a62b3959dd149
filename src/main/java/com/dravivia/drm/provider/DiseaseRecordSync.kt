/*
 * Uploads disease records in two stages. syncPendingRecords reads pending records from DRMDataRepo
 * and enqueues each with SyncUploadManager as a type 322 message, which DrmSyncHandler routes back
 * to uploadRecord. uploadRecord uploads local image and video files, swaps their paths for remote
 * URLs, saves the record locally, then submits it to the server and marks the local row synced on
 * success. Failures are written to the upload log, and the message is discarded whether the media
 * upload fails or the submit fails or succeeds.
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
import com.elranix.lib_base.sync.uploadexecutor.UploadExecutor
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.drm.repo.DRMDataRepo
import app.wildlife.SpeciesRecord as DiseaseRecordUiModel
import com.google.gson.Gson
import app.data.mapper.DrmRecordMapper

object DiseaseRecordSync : UploadExecutor {
    override fun getLogTag(): String = "DiseaseRecordSync"

    /**
     * Created on first use and shared by both methods for the lifetime of the object.
     */
    val repository: DRMDataRepo by lazy { DRMDataRepo() }

    fun syncPendingRecords(localReq: LocalDataImpl) {
        try {
            val records = repository.queryPendingRecords(1, 100, 1)
            records?.forEach { entity ->
                val key = "${entity.uuid}:322"
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(
                        key,
                        322,
                        entity
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from the query or enqueueing is logged against the submit endpoint
            // path with an empty JSON body, using a fixed fallback text when the exception has no
            // message.
            e.printStackTrace()
            insertUploadLog(
                localReq,
                "fmate/v4/disaster/epidemics/submit",
                e.message ?: "本地数据库查询异常",
                "{}"
            )
        }
    }

    fun uploadRecord(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // The cast throws ClassCastException if the message data is not this model.
        val bean = message.data as DiseaseRecordUiModel
        val uploadFileList = mutableListOf<String>()
        val imageOriginList = mutableListOf<MediaBean>()
        val videoOriginList = mutableListOf<MediaBean>()
        val imgUrlData = DrmRecordMapper.toMediaBeanList(bean.imgUrl)
        imgUrlData?.forEach {
            imageOriginList.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                uploadFileList.add(it.url)
            }
        }
        val videoUrlData = DrmRecordMapper.toMediaBeanList(bean.videoUrl)
        videoUrlData?.forEach {
            videoOriginList.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                uploadFileList.add(it.url)
            }
        }
        uploadMediaFiles(httpDataImpl, localDataImpl, message, uploadFileList) { succesList, errorList ->
            Log.e(getLogTag(), "===uploadRelMediaFile==errorList==${errorList.size}")
            // If any file failed, nothing is saved or submitted and the message is dropped.
            if (errorList.isNotEmpty()) {
                discardMessage(message)
                return@uploadMediaFiles
            }
            // Replaces local paths with uploaded remote paths in place by exact string match, so
            // one upload rewrites every image or video entry holding that path.
            succesList.forEach {
                imageOriginList.forEach { img ->
                    if (it.localPath == img.url) {
                        img.url = it.remotePath
                    }
                }
                videoOriginList.forEach { video ->
                    if (it.localPath == video.url) {
                        video.url = it.remotePath
                    }
                }
            }

            // diseaseInfo is built before bean.id is cleared, then its media fields take the JSON
            // of the rewritten lists.
            val diseaseInfo = DrmRecordMapper.toDiseaseTable(bean)
            diseaseInfo.imgUrl = JsonUtil.toJson(imageOriginList)
            diseaseInfo.videoUrl = JsonUtil.toJson(videoOriginList)

            // The original id is kept as a fallback for pcId; the server submit is sent with a
            // null id, and the record is saved locally first, so the remote media URLs persist
            // even if the submit fails.
            val dataId = bean.id
            bean.id = null
            bean.imgUrl = DrmRecordMapper.toMediaItemList(imageOriginList)
            bean.videoUrl = DrmRecordMapper.toMediaItemList(videoOriginList)

            // 1. 保存记录到本地数据库
            repository.saveDiseaseRecords(listOf(diseaseInfo), false)

            // 2. 保存记录到远程数据库
            repository.saveDiseaseRecordRemote(bean).compose(
                RxSchedulers.applyIoIoTransformerWithLoading(null)
            ).subscribe(object : ApiObserver<BaseBean<DiseaseRecordUiModel>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    insertUploadLog(
                        localDataImpl,
                        "fmate/v4/disaster/epidemics/submit",
                        msg ?: "",
                        Gson().toJson(bean)
                    )
                    discardMessage(message)
                    Log.e(getLogTag(), "====submitDiseaseRecord====onFailed==$msg")
                }

                override fun onSuccess(baseBean: BaseBean<DiseaseRecordUiModel>) {
                    Log.e(getLogTag(), "====submitDiseaseRecord====onResult==$baseBean")
                    if (baseBean.ok()) {
                        // 保存成功，更新本地记录为已同步
                        val remoteData = baseBean.data
                        // pcId prefers the server's id, then the original id, then an empty
                        // string.
                        diseaseInfo.pcId = remoteData?.id ?: dataId ?: ""
                        // Setting sync to 0 and saving again rewrites the row stored before the
                        // submit.
                        diseaseInfo.sync = 0
                        repository.saveDiseaseRecords(listOf(diseaseInfo), false)
                    } else {
                        // A response that arrives but is not ok is logged with both response and
                        // request JSON, and the local row keeps the sync value it was saved with.
                        insertUploadLog(
                            localDataImpl,
                            "fmate/v4/disaster/epidemics/submit",
                            Gson().toJson(baseBean),
                            Gson().toJson(bean)
                        )
                    }
                    // discardMessage runs on every outcome, so the message is always released.
                    discardMessage(message)
                }
            })
        }
    }
}
