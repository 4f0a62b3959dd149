/*
 * Uploads one reptile survey record per sync message: its local image and video files are uploaded
 * first, their local paths are swapped for the returned remote URLs, the record is saved locally,
 * and the form is then submitted as a DTO. The submit reply decides what happens next: either the
 * record gets its server id and sync flag 0, or an upload log entry is written. Each branch of the
 * callbacks ends with discardMessage(message). onFinished lists local records and enqueues each
 * under a "uuid:307" key with type 307, the only type handlesType accepts, so that startSync later
 * receives them.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.FileUploadUtil
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SurveyRepository
import com.google.gson.Gson

object ReptileSurveyUploadExecutor : UploadExecutor, SyncCallback {

    private val recordRepoLazy = lazy {
        SurveyRepository()
    }

    private val baseRepoLazy = lazy {
        BaseRepository()
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // 1. 获取数据实体
        val record = message.data as ReptileSurveyRecord
        
        // 2. 转换为 DTO 对象
        val dto = ReptileSurveyRecordDTO.toDTO(record)
        
        // 3. 收集需要上传的文件 (图片和视频)
        val files: ArrayList<String> = arrayListOf()
        
        // Holds every image entry, remote or not, as the same objects found in dto.imgUrl, so
        // setting url below also changes the DTO's own entries.
        val originImgList = arrayListOf<MediaBean>()
        dto.imgUrl?.forEach {
            originImgList.add(it)
            // Only non-remote entries are uploaded: a url starting with "http" is kept as is, and
            // the !StringUtils.isEmpty check must also pass. Every entry still goes into originImgList so its
            // order is kept.
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                files.add(it.url)
            }
        }

        // Videos follow the same rule as images and share the one files list, so a single upload
        // call covers both.
        val originVideoList  = arrayListOf<MediaBean>()
        dto.videoUrl?.forEach {
            originVideoList.add(it)
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                files.add(it.url)
            }
        }
        
        // 4. 上传文件
        uploadMediaFiles(httpDataImpl, localDataImpl, message, files) { successList: List<FileUploadUtil.UploadResult>, errorList: List<FileUploadUtil.UploadResult> ->
            if (errorList.isNotEmpty()) {
                // 如果部分文件上传失败，本次不提交表单
                discardMessage(message)
                // Returning here leaves the record and its JSON fields untouched.
                return@uploadMediaFiles
            }
            
            // 5. 文件上传结果处理 (替换本地路径为远程 URL)
            successList.forEach { result ->
                originImgList.forEach { 
                     // Matching is by exact string equality, so if one local path appears in
                     // several entries, all of them get that result's remotePath.
                     if (result.localPath == it.url) {
                         it.url = result.remotePath
                     }
                }
                originVideoList.forEach {
                    if (result.localPath == it.url) {
                        it.url = result.remotePath
                    }
                }
            }

            // 6. 更新本地数据库中的 JSON 字段
            record.imgUrl = JsonUtils.toJson(originImgList)
            record.videoUrl = JsonUtils.toJson(originVideoList)
            
            // 7. 准备提交 DTO
            // 保存原始 ID，响应中没有 ID 时用作回退
            val cloudId = dto.id
            // 提交前将 ID 置空
            dto.id = null
            // If dto.imgUrl was null, originImgList is empty, so the DTO now carries an empty list
            // instead of null; the same holds for videos.
            dto.imgUrl = originImgList
            dto.videoUrl = originVideoList
            
            // 8. 执行表单提交
            recordRepoLazy.value.saveLocalPlantRecords(listOf(record), autoAddedSyncTable = false)
            recordRepoLazy.value.uploadReptileRecord(localDataImpl.token, localDataImpl.token, dto)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<ReptileSurveyRecordDTO>>() {
                    override fun onSuccess(baseBean: BaseBean<ReptileSurveyRecordDTO>) {
                        Log.e(getLogTag(), "====submitReptileSurveyRecord====onResult==$baseBean")
                        if (baseBean.ok()) {
                            // The server's id wins, then the id saved before nulling; if both are
                            // null, pcId becomes the empty string. Example: data.id null and
                            // cloudId "7" gives pcId "7".
                            val newId = baseBean.data?.id ?: cloudId
                            record.pcId = (newId ?: "")
                            record.sync = 0
                            recordRepoLazy.value.saveLocalPlantRecords(
                                listOf(record),
                                autoAddedSyncTable = false
                            )
                        } else {
                            // A non-ok response is logged with the server's reply and the
                            // submitted DTO, and the record is not updated.
                            baseRepoLazy.value.insertUploadLog(
                                localDataImpl,
                                api = "fmate/v4/investigate/reptile-data/submit",
                                Gson().toJson(baseBean),
                                Gson().toJson(dto)
                            )
                        }
                        // 标记单次上传完成
                        discardMessage(message)
                    }

                    // A failed request logs the error text, or "" when it is null, together with
                    // the submitted DTO, which by now has a null id and remote media URLs.
                    override fun onFailed(msg: String?, code: Int?) {
                        baseRepoLazy.value.insertUploadLog(
                            localDataImpl,
                            api = "fmate/v4/investigate/reptile-data/submit",
                            msg ?: "",
                            Gson().toJson(dto)
                        )
                        // 标记单次上传完成
                        discardMessage(message)
                        Log.e(getLogTag(), "====submitReptileSurveyRecord====onFailed==$msg")
                    }
                })
        }
    }

    override fun getLogTag(): String {
        return super<UploadExecutor>.getLogTag()
    }
    
    /**
     * Only type 307 is claimed, the same type that onFinished enqueues with.
     */
    override fun handlesType(type: Int): Boolean {
        return type == 307
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            // 获取所有符合条件的本地记录
            var list: List<ReptileSurveyRecord>? = recordRepoLazy.value.listLocalPlantRecords()
            // Each record is offered under the key uuid + ":307", e.g. uuid "a1" gives "a1:307".
            // Records for which canUpload(key) is false are skipped.
            list?.forEach {
                val key = it.uuid + ":307"
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(key, 307, it)
                }
            }
        } catch (e: Exception) {
            // Any exception from listing or enqueueing is only printed, and records after the
            // failing one are not enqueued on this pass.
            e.printStackTrace()
        }
    }
}
