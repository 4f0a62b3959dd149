/*
 * Uploads plant collection records of type 294 in two stages. First, each media entry whose url is
 * a non-empty local path is uploaded, and the returned remote paths are written back into the
 * media list. Then the record is saved locally and the DTO is submitted. A successful submit
 * stores the server id and sets sync to 0. onFinished scans every stored record and re-enqueues
 * each one that SyncUploadManager.canUpload accepts. Both lazily created repositories are shared
 * by every message this singleton handles.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.elranix.lib_base.util.toJson
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SurveyRepository
import com.google.gson.Gson

/**
 * Upload executor for business type 294. It uploads local media first, then submits the record,
 * and ends every path with discardMessage(message).
 */
object PlantCollectionUploader : UploadExecutor, SyncCallback {

    private val httpRepo by lazy { BaseRepository() }
    private val localRepo by lazy { SurveyRepository() }

    override fun handlesType(type: Int): Boolean {
        return type == 294
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl, message: UploadMessage
    ) {
        // The cast throws ClassCastException if message.data holds any other type.
        val plantCollection = message.data as PlantCollection
        val plantCollectionDTO = PlantCollectionDTO.toPlantCollectionVO(plantCollection)
        val filePaths = mutableListOf<String>()
        val mediaBeans = mutableListOf<MediaBean>()
        // When toMediaBeans returns null, both lists stay empty and uploadMediaFiles receives no
        // paths.
        plantCollectionDTO.toMediaBeans()?.forEach { mediaBean ->
            mediaBeans.add(mediaBean)
            // 非有效的 & 非网络地址的才上传
            if (!StringUtils.isEmpty(mediaBean.url) && !mediaBean.url.startsWith("http")) {
                // For example, "/sdcard/p.jpg" is queued for upload, but a url starting with
                // "http", including "https", is kept as it is.
                filePaths.add(mediaBean.url)
            }
        }
        uploadMediaFiles(httpDataImpl, localDataImpl, message, filePaths) { success, error ->
            if (error.isNotEmpty()) {
                discardMessage(message)
                return@uploadMediaFiles
            }

            // 关联资源文件
            success.forEach { uploadResult ->
                mediaBeans.forEach { media ->
                    if (uploadResult.localPath == media.url) {
                        // Matching is by exact string, so every bean that shares the same local
                        // path gets the same remote path.
                        media.url = uploadResult.remotePath
                    }
                }
            }

            // Saving before the submit means the remote URLs stay in the local copy even if the
            // submit later fails.
            plantCollection.imgUrl = mediaBeans.toJson()
            val oldId = plantCollectionDTO.id
            // The DTO is sent with a null id, and the previous id is kept in oldId as the fallback
            // used in onSuccess.
            plantCollectionDTO.id = null
            plantCollectionDTO.imgUrl = mediaBeans
            localRepo.saveLocalSoilRecords(listOf(plantCollection), false)

            // The same token is passed as both of the first two arguments.
            localRepo.uploadPlantCollection(localDataImpl.token, localDataImpl.token, plantCollectionDTO)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<PlantCollectionDTO>>() {
                    // Transport failures log the endpoint, the error text (empty when null) and
                    // the DTO JSON, and they leave the record's sync flag unchanged.
                    override fun onFailed(error: String?, code: Int?) {
                        httpRepo.insertUploadLog(
                            localDataImpl,
                            "fmate/v4/investigate/plant-data/submit",
                            error ?: "",
                            Gson().toJson(plantCollectionDTO)
                        )
                        discardMessage(message)
                        Log.e(getLogTag(), "====uploadPlantCollection====onFailed==$error")
                    }

                    override fun onSuccess(baseBean: BaseBean<PlantCollectionDTO>) {

                        Log.e(getLogTag(), "====uploadPlantCollection====onResult==$baseBean")
                        // When ok() is false, the response body is logged instead, and the stored
                        // record keeps its previous sync value.
                        if (baseBean.ok()) {
                            // 修改关联的 UUID
                            plantCollection.pcId = baseBean.data?.id ?: oldId ?: ""
                            // 重新存本地
                            plantCollection.sync = 0
                            localRepo.saveLocalSoilRecords(listOf(plantCollection), false)
                        } else {
                            // 插入失败日志
                            httpRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/investigate/plant-data/submit",
                                Gson().toJson(baseBean),
                                Gson().toJson(plantCollectionDTO)
                            )
                        }
                        discardMessage(message)
                    }
                })
        }
    }

    /**
     * Each record is keyed as uuid plus ":294", so uuid "u1" is enqueued as "u1:294" only if
     * canUpload allows that key.
     */
    override fun onFinished(localReq: LocalDataImpl) {
        try {
            localRepo.listLocalSoilRecords()?.forEach { plantCollection ->
                val targetId = plantCollection.uuid + ":294"
                if (SyncUploadManager.canUpload(targetId)) {
                    SyncUploadManager.enqueue(targetId, 294, plantCollection)
                }
            }
        } catch (e: Exception) {
            // Any exception ends the loop early, and it is printed and swallowed, so records after
            // the failing one are not enqueued in this pass.
            e.printStackTrace()
        }
    }
}
