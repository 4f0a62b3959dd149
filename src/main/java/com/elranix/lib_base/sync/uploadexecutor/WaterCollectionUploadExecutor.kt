/*
 * Uploads water collection records of type 292 together with their local media files. startSync
 * converts the entity to a VO and collects the media urls that are local paths. It uploads those
 * paths first, and only inside that callback rewrites the urls to remote paths, saves the entity
 * and submits the VO. An ok response stores the server id and sets sync to 0; a non-ok response or
 * a failure is written to the upload log. onFinished enqueues every local ground under "uuid:292"
 * when canUpload allows it.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SurveyRepository
import com.google.gson.Gson

object WaterCollectionUploadExecutor : UploadExecutor, SyncCallback {
    /**
     * Created lazily and shared by startSync and onFinished.
     */
    private val waterRepo: SurveyRepository by lazy {
        SurveyRepository()
    }

    private val commonRepo: BaseRepository by lazy { BaseRepository() }

    override fun handlesType(code: Int): Boolean {
        return code == 292
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // Any other payload type throws ClassCastException before any upload starts.
        val entity = message.data as WaterCollection
        val vo = WaterCollectionDTO.toWaterCollectionVO(entity)
        val needUploadLocalPaths = mutableListOf<String>()
        // imgs keeps every media entry in its original order. needUploadLocalPaths takes only urls
        // that pass the StringUtils.isEmpty check and do not start with "http", which also excludes "https".
        val imgs = mutableListOf<MediaBean>()
        // A null media list leaves both lists empty, so an empty path list is passed to
        // uploadMediaFiles.
        vo.toMediaBeans()?.let {
            for (media in it) {
                imgs.add(media)
                if (!StringUtils.isEmpty(media.url) && !media.url.startsWith("http")) {
                    needUploadLocalPaths.add(media.url)
                }
            }
        }
        uploadMediaFiles(httpDataImpl, localDataImpl, message, needUploadLocalPaths) { succesList, errorList ->
            //只要有一个图片上传失败，则上传该条记录失败
            if (errorList.isNotEmpty()) {
                discardMessage(message)
                return@uploadMediaFiles
            }
            // Each media entry whose url equals a successful localPath takes that entry's
            // remotePath; for example, a local path that was uploaded becomes its remote url,
            // while urls already starting with "http" stay unchanged.
            succesList.forEach { localBean ->
                imgs.forEach { item ->
                    if (localBean.localPath == item.url) {
                        item.url = localBean.remotePath
                    }
                }
            }
            // The entity is saved with the rewritten urls before the submit, so the local copy
            // keeps the remote urls even if the submit fails.
            entity.imgUrl = JsonUtils.toJson(imgs)
            // The VO id is kept in vid and cleared before sending, and vid later serves as the
            // fallback server id.
            val vid = vo.id
            vo.id = null
            vo.imgUrl = imgs
            waterRepo.saveLocalGroundsBatch(listOf(entity), false)
            waterRepo.uploadWaterCollection(localDataImpl.token, localDataImpl.token, vo)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<WaterCollectionDTO>>() {
                    override fun onSuccess(baseBean: BaseBean<WaterCollectionDTO>) {
                        Log.e(getLogTag(), "====uploadWaterCollection====onResult==$baseBean")
                        if (baseBean.ok()) {
                            // If the response data has id "s9", pcId becomes "s9"; if the data or
                            // its id is null, vid is used; if both are null, pcId is "".
                            entity.pcId = (baseBean.data?.id ?: vid) ?: ""
                            // sync is changed only on an ok response, so the non-ok and failure
                            // paths leave the entity's sync value as it was.
                            entity.sync = 0
                            waterRepo.saveLocalGroundsBatch(listOf(entity), false)
                        } else {
                            // The log entry stores the whole response as JSON and the VO that was
                            // sent.
                            commonRepo.insertUploadLog(localDataImpl,
                                "fmate/v4/investigate/water-data/submit",Gson().toJson(baseBean),Gson().toJson(vo))
                        }
                        discardMessage(message)
                    }

                    override fun onFailed(msg: String?, code: Int?) {
                        commonRepo.insertUploadLog(localDataImpl,
                            "fmate/v4/investigate/water-data/submit",msg?:"",Gson().toJson(vo))
                        discardMessage(message)
                        Log.e(getLogTag(), "====uploadWaterCollection====onFailed==$msg")
                    }
                })
        }
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            waterRepo.listLocalGrounds()?.forEach {
                val key = "${it.uuid}:292"
                if (SyncUploadManager.canUpload(key))
                    SyncUploadManager.enqueue(key, 292, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
