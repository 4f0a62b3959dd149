/*
 * Pushes locally changed map layers to the server as deletions or saves. onFinished queries the
 * local layer repository twice and queues delete candidates, then save candidates, into
 * SyncUploadManager under a key built from the layer uuid and the type number. For each queued
 * message, startSync routes it to uploadDelete or uploadSave. Saves re-read the current row,
 * upload any local picture files, rewrite the picture URLs, then post the layer JSON and store the
 * id the server returns. Each upload path ends with discardMessage, and failures are recorded
 * through reporter.insertUploadLog with the endpoint path and a payload.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.MapLayerDTO
import com.elranix.lib_base.data.bean.PictureBean
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.FileUploadUtil
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.MapLayerRepository
import com.google.gson.Gson

/**
 * A singleton, so the lazily built repositories below are shared by every sync pass and by every
 * upload callback.
 */
object MapLayerUploader : UploadExecutor, SyncCallback {

    private val reporter by lazy { BaseRepository() }
    private val mapLayerRepo by lazy { MapLayerRepository() }

    /**
     * Only types 32, 33 and 34 are claimed; all other types return false.
     */
    override fun handlesType(type: Int): Boolean {
        return type == 34
                || type == 33
                || type == 32
    }

    /**
     * Deletes are queued before saves, so within one pass a layer's delete message is enqueued
     * first.
     */
    override fun onFinished(localReq: LocalDataImpl) {
        sendDeletes(localReq)
        sendSaves(localReq)
    }

    private fun sendDeletes(localReq: LocalDataImpl) {
        try {
            // The first argument is the only difference from the query in sendSaves; the null
            // check below covers a null result.
            var deletes = mapLayerRepo.findLayersPage(1, 1, 100)
            deletes?.let {
                for (delete in it) {
                    // The key joins uuid and type, for example "abc:34", so a delete and a save
                    // for the same layer get different keys.
                    val key = "${delete.uuid}:34"
                    if (SyncUploadManager.canUpload(key)) {
                        SyncUploadManager.enqueue(key, 34, delete)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A query failure is logged with an empty JSON payload and no exception is rethrown,
            // so sendSaves still runs afterwards.
            reporter.insertUploadLog(
                localReq, "fmate/v4/map/layer/delete",
                e.message ?: "本地数据库查询异常", "{}"
            )
        }
    }

    private fun sendSaves(localReq: LocalDataImpl) {
        try {
            var news = mapLayerRepo.findLayersPage(0, 1, 100)
            // Rows with is_deleted equal to 1 are skipped, so they are never queued as saves.
            news?.filter { it.is_deleted != 1 }?.forEach {
                val key = "${it.uuid}:32"
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(key, 32, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reporter.insertUploadLog(
                localReq, "fmate/v4/map/layer/save",
                e.message ?: "本地数据库查询异常", "{}"
            )
        }
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // Type 34 is a layer deletion; everything else is a save
        if (message.type == 34)
            uploadDelete(httpDataImpl, localDataImpl, message)
        else
            uploadSave(httpDataImpl, localDataImpl, message)
    }

    private fun uploadDelete(
        httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // The cast assumes the message was queued by sendDeletes, which always enqueues a
        // MapLayerTable.
        val layer = message.data as MapLayerTable
        // When StringUtils.isEmpty accepts the layer_id, the row is removed locally and no request is sent.
        if (StringUtils.isEmpty(layer.layer_id)) {
            mapLayerRepo.deleteLayer(layer)
            discardMessage(message)
            return
        }

        // The Elvis fallback only satisfies the nullable type, because the empty-id case has
        // already returned above.
        mapLayerRepo.deleteRemoteLayer(layer.layer_id ?: "")
            .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onFailed(errorMsg: String?, code: Int?) {
                    reporter.insertUploadLog(
                        localDataImpl, "fmate/v4/map/layer/delete",
                        errorMsg ?: "", JsonUtils.toJson(layer)
                    )
                    Log.e(getLogTag(), "======uploadDelMark==onFailed======$errorMsg")

                    // A uuid starting with "new", or an error message containing the matched text,
                    // removes the local row even though the request failed.
                    val isLocal = layer.uuid?.startsWith("new") == true
                    if (isLocal || errorMsg?.contains("找不到") == true) {
                        mapLayerRepo.deleteLayer(layer)
                    }
                    // The message is dropped on every failure, so it is not retried here; the row
                    // stays until a later onFinished queues it again.
                    discardMessage(message)
                }

                override fun onSuccess(voidBaseBean: BaseBean<Void>) {
                    Log.e(getLogTag(), "======uploadDelMark========$voidBaseBean")
                    // The events are posted and the row is deleted only when the response reports
                    // ok, but the message is discarded either way.
                    if (voidBaseBean.ok()) {
                        try {
                            LiveBusCenter.postMarkerDelEvent(layer.uuid)
                            LiveBusCenter.postMarkerDelEvent(layer.layer_id)
                            mapLayerRepo.deleteLayer(layer)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            reporter.insertUploadLog(
                                localDataImpl, "fmate/v4/map/layer/delete",
                                e.message ?: "本地数据库删除异常", JsonUtils.toJson(layer)
                            )
                        }
                    }
                    discardMessage(message)
                }
            })
    }

    private fun uploadSave(
        httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        val record = message.data as MapLayerTable
        // The queued snapshot may be outdated, so the current row is loaded by uuid and used for
        // everything that follows.
        val fresh = mapLayerRepo.findLayerByUuid(record.uuid ?: "")
        // A missing row, or one whose sync is 0, is dropped without contacting the server.
        if (fresh == null || fresh.sync == 0) {
            Log.e(
                getLogTag(),
                "==skip stale snapshot, uuid=${record.uuid}, fresh=${fresh != null}"
            )
            discardMessage(message)
            return
        }
        val layerTable = fresh
        // This timestamp is captured before any upload and is passed to updatePictures and
        // clearSyncFlag, so both calls get the snapshot time, not a later value.
        val snapUpdateTime = layerTable.update_time

        val bean = MapLayerDTO.toDTO(layerTable)
        val originList = ArrayList<PictureBean>()
        val localPths = ArrayList<String>()
        bean?.pictures?.forEach { picture ->
            originList.add(picture)
            // Any URL not starting with "http" counts as a local file, for example
            // "/sdcard/a.jpg", and is sent for upload; remote URLs are kept as they are.
            if (!picture.url.startsWith("http")) {
                localPths.add(picture.url)
            }
        }

        uploadMediaFiles(httpDataImpl, localDataImpl, message, localPths,
            object : ((List<FileUploadUtil.UploadResult>, List<FileUploadUtil.UploadResult>) -> Unit) {
                override fun invoke(
                    succesList: List<FileUploadUtil.UploadResult>,
                    errorList: List<FileUploadUtil.UploadResult>
                ) {
                    // A single failed file abandons the whole save, so the layer is never posted
                    // with a mix of local and remote picture paths.
                    if (errorList.isNotEmpty()) {
                        discardMessage(message)
                        return
                    }

                    succesList.forEach { result ->
                        originList.forEach { picture ->
                            if (result.localPath == picture.url)
                                picture.url = result.remotePath
                        }
                    }
                    layerTable.pictures = JsonUtils.toJson(originList)

                    mapLayerRepo.updatePictures(
                        layerTable.uuid ?: "",
                        JsonUtils.toJson(originList) ?: "",
                        snapUpdateTime
                    )

                    bean?.pictures = originList
                    Log.e(getLogTag(), "==layer_id=${layerTable.layer_id}")

                    // A known layer_id becomes the DTO id; otherwise a uuid starting with "local"
                    // clears the id, and any other uuid leaves the id that toDTO set.
                    if (!StringUtils.isEmpty(layerTable.layer_id)) {
                        bean?.id = layerTable.layer_id
                    } else if (bean?.uuid?.startsWith("local") == true) {
                        bean?.id = null
                    }

                    val json = Gson().toJson(bean)
                    mapLayerRepo.postLayers(json)
                        .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                        .subscribe(object : ApiObserver<BaseBean<Long>>() {
                            override fun onSuccess(longBaseBean: BaseBean<Long>) {
                                Log.e(getLogTag(), "======uploadMarkNewOrEdit============$longBaseBean")
                                if (longBaseBean.ok()) {
                                    // The server's numeric id is turned into a string, so data 42
                                    // becomes "42"; null data gives "", and then the existing
                                    // layer_id is kept.
                                    val serverId = longBaseBean.data?.toString() ?: ""
                                    val id = if (!StringUtils.isEmpty(serverId)) serverId else layerTable.layer_id

                                    mapLayerRepo.updateLayerId(layerTable.uuid ?: "", id ?: "")
                                    mapLayerRepo.clearSyncFlag(layerTable.uuid ?: "", snapUpdateTime)

                                    // repairLayerUuid runs only when the server returned an id.
                                    if (serverId.isNotEmpty()) {
                                        mapLayerRepo.repairLayerUuid(serverId)
                                    }

                                    LiveBusCenter.postMarkerChangedEvent("")
                                    LiveBusCenter.syncStateEvent(message.type)
                                }
                                discardMessage(message)
                            }

                            // The failure log stores the DTO as it was posted, including the
                            // rewritten picture URLs.
                            override fun onFailed(errorMsg: String?, code: Int?) {
                                discardMessage(message)
                                reporter.insertUploadLog(
                                    localDataImpl, "fmate/v4/map/layer/save",
                                    errorMsg ?: "失败", Gson().toJson(bean)
                                )
                            }
                        })
                }
            })
    }
}
