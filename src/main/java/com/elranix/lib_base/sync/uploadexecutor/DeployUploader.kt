/*
 * Uploads locally stored deploys to the server as sync queue messages of type 64. For each
 * message, startSync either marks a deleted deploy that has no dep_id as synced locally, or first
 * uploads each deploy camera's local images through uploadDeployCameras and uploadImages,
 * replacing local paths with remote ones, and then posts the deploy JSON. On success the returned
 * server id is written into the linked record and the stored deploy, the message is discarded and
 * another upload check is forced. onFinished queries unsynced deploys and enqueues those the
 * manager allows.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.data.db.DeployEntity
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.DeployRepository
import com.dravivia.base.repo.RecordRepository
import com.google.gson.Gson

/**
 * 上传部署数据
 */
object DeployUploader : UploadExecutor, SyncCallback {
    /**
     * Used only to write upload log entries on failures; lazy, so the repository is built on first
     * use.
     */
    private val apiRepo by lazy {
        BaseRepository()
    }

    private val deployRepo by lazy {
        DeployRepository()
    }

    private val recordRepo by lazy {
        RecordRepository()
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // The cast relies on type 64 messages carrying a DeployEntity; any other payload throws
        // ClassCastException here.
        val entity = message.data as DeployEntity
        // A deleted deploy whose dep_id passes StringUtils.isEmpty is only marked synced and written locally,
        // with no server call.
        if (entity.is_deleted == 1 && StringUtils.isEmpty(entity.dep_id)) {
            entity.sync = SyncState.SYNC.value
            val deployTable = EntityConverter.toDeployTable(entity)
            deployTable?.let { deployRepo.replaceDeploys(listOf(it)) }
            discardMessage(message)
            return
        }
        // The callback's entity is the same object as message.data, because uploadDeployCameras
        // casts the same message.
        uploadDeployCameras(httpDataImpl, localDataImpl, message) { success, entity ->
            if (success) {
                //先上传资源文件，再上传部署数据

                //保存 recordList 的值，以防被清空
                var temp = entity.record_list
                // Clearing record_list keeps it out of the JSON sent to the server; onSuccess puts
                // temp back.
                entity.record_list = null
                Log.e(getLogTag(), "===${JsonUtils.toJson(entity.toDeployBean())}")

                // The request body is built from toDeployBean after record_list was cleared.
                deployRepo.uploadJson(Gson().toJson(entity.toDeployBean()))
                    .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<Long>>() {
                        // On failure the message is still discarded, and the payload is logged
                        // against the endpoint path for later inspection.
                        override fun onFailed(err: String?, code: Int?) {
                            discardMessage(message)
                            apiRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/mcp/position/save",
                                err ?: "失败",
                                Gson().toJson(entity.toDeployBean()))
                            Log.e(getLogTag(), "======uploadDeployInfo====onFailed====$err")
                        }

                        override fun onSuccess(result: BaseBean<Long>) {
                            Log.e(getLogTag(), "======uploadDeployInfo====onResult====$result")

                            entity.record_list = temp

                            // result.data is the server id; if it is null, deployId is null,
                            // updateRecordDeployId returns early and updateLocalDeploy leaves
                            // dep_id untouched.
                            var deployId = result.data?.toString()
                            updateRecordDeployId(deployId, entity.uuid)
                            updateLocalDeploy(deployId, entity)
                            discardMessage(message)
                            // Runs only after the local row is updated, so the next check sees
                            // this deploy's new state.
                            SyncUploadManager.forceCheckUpload()
                        }

                    })


            } else {
                // Image upload failed, so the deploy JSON is never posted; the message is dropped
                // and a fixed failure text is logged.
                discardMessage(message)
                apiRepo.insertUploadLog(
                    localDataImpl,
                    "fmate/v4/mcp/position/save",
                    "相机部署现场图片上传失败",
                    Gson().toJson(entity.toDeployBean())
                )
            }
        }
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            // Each deploy gets the tag uuid plus ":64", e.g. uuid "a1" gives "a1:64"; only deploys
            // for which canUpload returns true for that tag are enqueued.
            deployRepo.queryDeploys(1, 100, SyncState.UN_SYNC, null, null)?.forEach {
                val idTag = "${it.uuid}:64"
                val canUpload = SyncUploadManager.canUpload(idTag)
                Log.e(getLogTag(), "====idTag====$idTag")
                if (canUpload) {
                    SyncUploadManager.enqueue(
                        idTag,
                        64,
                        it
                    )
                }
            }
        }catch (e: Exception) {
            // A failing query is not rethrown; it is logged with "{}" as the body, so no deploys
            // are enqueued on this pass.
            e.printStackTrace()
            apiRepo.insertUploadLog(
                localReq,
                "fmate/v4/mcp/position/save",
                e.message ?: "本地数据库查询异常",
                "{}")
        }
    }

    override fun handlesType(type: Int): Boolean {
        // Only type 64, the type this uploader enqueues, is handled here.
        return type == 64
    }


    /**
     * Reloads the stored deploy by uuid; if none is found nothing is written. Differing
     * update_time values between the stored row and the uploaded entity mean the row was edited
     * while the upload ran.
     */
    private fun updateLocalDeploy(deployId: String?, entity: DeployEntity) {
        deployRepo.findDeploy(entity.uuid)?.let { deployEntity ->
            val concurrentEdit = deployEntity.update_time != entity.update_time
            // dep_id is filled only when the server returned an id and the stored dep_id is empty,
            // so an existing dep_id is never overwritten.
            if (!StringUtils.isEmpty(deployId)) {
                if (TextUtils.isEmpty(deployEntity.dep_id)) {
                    deployEntity.dep_id = deployId ?: ""
                }
            }
            // On a concurrent edit the row is saved with its sync value unchanged; otherwise sync
            // is set to 0 and the row is written with replaceDeploys.
            if (concurrentEdit) {
                //有数据变动，未一致
                EntityConverter.toDeployTable(deployEntity)?.let {
                    deployRepo.saveDeploys(listOf(it))
                }
            } else {
                //保持一致
                deployEntity.sync = 0
                EntityConverter.toDeployTable(deployEntity)?.let {
                    deployRepo.replaceDeploys(listOf(it))
                }
            }

            Log.e(
                getLogTag(),
                "======uploadDeployInfo====onResult update local====" + " concurrentEdit=$concurrentEdit"
            )
        }
    }

    private fun updateRecordDeployId(deployId: String?, deployUuid: String?) {
        // Returns early on an empty id, a null deploy uuid or a missing record.
        if (TextUtils.isEmpty(deployId))
            return
        val record: RecordEntity = recordRepo.findRecordEntity(deployUuid ?: return) ?: return
        //除非未上传到服务
        if (TextUtils.isEmpty(record.position_id)) {
            // Only a record with an empty position_id is linked to the new deploy id; an existing
            // position_id is kept.
            recordRepo.isRecordInPosition(record.uuid ?: "", deployId ?: "")
        }
    }

    /**
     * 上传 相机部署图片信息
     * */
    private fun uploadDeployCameras(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage,
        callBack: ((Boolean, DeployEntity) -> Unit)
    ) {
        val entity = message.data as DeployEntity

        var tempList: MutableList<DeployCameraBean?>? = ArrayList()

        // deploy_list is parsed as JSON; a null parse result counts as an empty list, and then the
        // deploy is posted without any image step.
        val deployCameras =
            JsonUtils.fromJsonList(entity.deploy_list, DeployCameraBean::class.java)
                ?: emptyList<DeployCameraBean>()

        if (deployCameras.isEmpty()) {
            callBack(true, entity)
        } else {
            uploadImages(
                message,
                httpDataImpl,
                localDataImpl,
                deployCameras,
                0
            ) { result, value ->
                if (result) {
                    // The cameras with remote URLs are serialized back into the entity and the
                    // stored deploy, so the remote paths persist even if the later JSON post
                    // fails.
                    entity.deploy_list = JsonUtils.toJson(value)
                    deployRepo.findDeploy(entity.uuid)?.let {
                        it.deploy_list = entity.deploy_list
                        EntityConverter.toDeployTable(it)?.let { table ->
                            deployRepo.saveDeploys(listOf(table))
                        }
                    }
                    callBack(true, entity)
                } else {
                    callBack(false, entity)
                }
            }
        }
    }

    /**
     * Handles cameras one at a time by index; the next camera starts only inside the previous
     * one's completion callback, so uploads run in sequence and the first failure ends the chain
     * with false. Example: with three cameras where the second has no local files, index goes 0,
     * 1, 2 and reaching 3 == size reports true.
     */
    private fun uploadImages(
        message: SyncUploadManager.UploadMessage,
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        deployCameras: List<DeployCameraBean>,
        index: Int,
        callBack: (Boolean, List<DeployCameraBean>) -> Unit
    ) {
        if (index >= deployCameras.size) {
            // 所有部署相机的图片上传完成后更新entity的deploy_list
            callBack(true, deployCameras)
            return
        }
        val deployCamera = deployCameras[index]
        val mediaList = deployCamera.imgUrl
        if (mediaList.isNullOrEmpty()) {
            // 没有图片的情况下继续处理下一个相机
            uploadImages(
                message,
                httpDataImpl,
                localDataImpl,
                deployCameras,
                index + 1,
                callBack
            )
            return

        } else {
            // 需要上传图片的情况
            val uploaded: MutableList<String> = ArrayList()
            for (media in mediaList) {
                // 确保文件存在且未被上传
                if (!StringUtils.isEmpty(media.url) && !media.url.startsWith("http") && FileUtils2.isFileAccessible(
                        media.url
                    )
                ) {
                    uploaded.add(media.url)
                }
            }

            when {
                uploaded.isEmpty() -> {
                    // 没有图片的情况下继续处理下一个相机
                    uploadImages(
                        message,
                        httpDataImpl,
                        localDataImpl,
                        deployCameras,
                        index + 1,
                        callBack
                    )
                    return
                }

                else -> {
                    // Any entry in errorList fails the whole deploy, even if other files uploaded.
                    uploadMediaFiles(httpDataImpl, localDataImpl, message, uploaded)
                    { succesList, errorList ->
                        if (errorList.isNotEmpty()) {
                            // 处理部分或全部失败
                            callBack(false, deployCameras)
                            return@uploadMediaFiles
                        }
                        // 所有上传成功，更新相机的media列表
                        for (uploadResult in succesList) {
                            // Each uploaded file is matched to media entries by local path and its
                            // url is replaced with the remote path; entries sharing that path are
                            // all replaced, and entries with no match keep their url.
                            mediaList.forEach {
                                if (uploadResult.localPath == it.url) {
                                    it.url = uploadResult.remotePath
                                }
                            }
                        }

                        deployCamera.imgUrl = mediaList

                        // 继续处理下一个相机
                        uploadImages(
                            message,
                            httpDataImpl,
                            localDataImpl,
                            deployCameras,
                            index + 1,
                            callBack
                        )
                    }
                }
            }
        }
    }
}
