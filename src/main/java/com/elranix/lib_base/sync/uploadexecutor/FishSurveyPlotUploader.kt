/*
 * Syncs locally stored fish survey plot records to the server. startSync takes a queued message
 * holding a FishSurveyPlot and picks a branch from entity.delete(): one branch deletes the remote
 * record, the other uploads any local images and then submits the record. On a successful response
 * the entity's sync field is set to 0 and saved through saveLocalSubQuadrats. Error responses and
 * failures are recorded with insertUploadLog, and every response callback calls discardMessage.
 * onFinished puts each locally listed record back on the queue as type 295, the only type
 * handlesType accepts.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadThread
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SurveyRepository
import com.google.gson.Gson

/**
 * Description:鱼类调查(新增/编辑)
 *
 */
object FishSurveyPlotUploader : UploadExecutor, SyncCallback {

    /**
     * Both repositories are built on first access and then shared by every sync, because this is a
     * singleton object.
     */
    private val httpRepoLazy = lazy { BaseRepository() }
    private val fishRepoLazy = lazy { SurveyRepository() }

    private val httpRepo
        get() = httpRepoLazy.value
    private val fishRepo
        get() = fishRepoLazy.value

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // message.data must be a FishSurveyPlot; any other type throws ClassCastException
        // here.
        val entity = message.data as FishSurveyPlot
        // The DTO is built before branching. Both branches use it as the log payload, and the
        // submit branch also sends it as the request body.
        val fishSurveyPlotVo = entity.run {
            FishSurveyPlotDTO.toFishSurveyPlotVo(this)
        }
        if (entity.delete()) {
            //删除
            fishRepo.deleteRemoteRecord(
                localDataImpl.token,
                localDataImpl.token,
                entity.uuid
            ).compose(
                RxSchedulerUtil.applyIoIoTransformerWithLoading(null)
            ).subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(baseBean: BaseBean<Boolean>) {
                    Log.e(getLogTag(), "====delFishSurveyPlot====onResult==$baseBean")
                    // A non-ok response leaves sync unchanged and only logs the response, so the
                    // record is not marked as synced.
                    if (baseBean.ok()) {
                        entity.sync = 0
                        fishRepo.saveLocalSubQuadrats(listOf(entity), false)
                    } else {
                        httpRepo.insertUploadLog(
                            localDataImpl,
                            "fmate/v4/investigate/fish-capture-data/delete",
                            Gson().toJson(baseBean),
                            Gson().toJson(fishSurveyPlotVo)
                        )
                    }
                    // The message is discarded after both ok and non-ok responses, so it is never
                    // retried from here.
                    discardMessage(message)
                }

                override fun onFailed(aMsg: String?, aErrCode: Int?) {
                    //错误码为602、603，或提示捕获点下有关联数据时，重置同步状态
                    if (aErrCode == 602 || aErrCode == 603 ||
                        (aMsg != null && aMsg.contains("该捕获点下关联有鱼类标本或鱼类统计数据"))
                    ) {
                        // For codes 602 and 603, or the linked-data message, the sync flag is
                        // reset. Code 603 also sets is_deleted back to 0. Any other failure leaves
                        // the entity untouched, but the failure is logged either way.
                        entity.sync = 0
                        if (aErrCode != null && aErrCode == 603) {
                            entity.is_deleted = 0
                        }
                        fishRepo.saveLocalSubQuadrats(listOf(entity), false)
                    }
                    //插入错误的上报数据
                    httpRepo.insertUploadLog(
                        localDataImpl,
                        "fmate/v4/investigate/fish-capture-data/delete",
                        aMsg ?: "",
                        Gson().toJson(fishSurveyPlotVo)
                    )
                    discardMessage(message)
                    Log.e(SyncUploadThread.TAG, "====delFishSurveyPlot====onFailed==$aMsg")
                }
            })
        } else {
            //上传图片
            val imgKeyList = ArrayList<String>()
            val imgUrlList = ArrayList<MediaBean>()
            fishSurveyPlotVo.imgUrl?.forEach { mediaBean ->
                imgUrlList.add(mediaBean)
                if (!StringUtils.isEmpty(mediaBean.url) && !mediaBean.url.startsWith("http")) {
                    imgKeyList.add(mediaBean.url)
                }
            }
            uploadMediaFiles(
                httpDataImpl,
                localDataImpl,
                message,
                imgKeyList
            ) { successUploadFiles, errorUploadFiles ->
                //存在上传失败的文件则结束本次同步
                if (errorUploadFiles.isNotEmpty()) {
                    // If even one file fails, the sync stops here and neither the local entity nor
                    // the server record changes.
                    discardMessage(message)
                    return@uploadMediaFiles
                }
                //所有文件上传成功，更新 MediaBean 列表
                successUploadFiles.forEach { uploadFile ->
                    imgUrlList.forEach {
                        // Each uploaded file is matched to its media entry by local path, and the
                        // entry's url is replaced with the remote path. So "/sdcard/b.jpg" becomes
                        // the path the upload returned.
                        if (uploadFile.localPath == it.url) {
                            it.url = uploadFile.remotePath
                        }
                    }
                }

                //更新本地数据内容
                entity.imgUrl = JsonUtils.toJson(imgUrlList)
                // The id is stored in tempId before it is cleared from the request body, so it can
                // still serve as a fallback for pcId.
                val tempId = fishSurveyPlotVo.id
                fishSurveyPlotVo.id = null
                fishSurveyPlotVo.imgUrl = imgUrlList
                //先保存记录
                fishRepo.saveLocalSubQuadrats(listOf(entity), false)
                //upload
                fishRepo.uploadFishPlot(
                    localDataImpl.token,
                    localDataImpl.token,
                    fishSurveyPlotVo
                ).compose(
                    RxSchedulerUtil.applyIoIoTransformerWithLoading(null)
                ).subscribe(object : ApiObserver<BaseBean<FishSurveyPlotDTO>>() {
                    override fun onSuccess(baseBean: BaseBean<FishSurveyPlotDTO>) {
                        Log.e(getLogTag(), "====submitFishSurveyPlot====onResult==$baseBean")
                        if (baseBean.ok()) {
                            // pcId is taken from the response id, then from the cleared tempId,
                            // and is set to an empty string if both are null.
                            entity.pcId = baseBean.data?.id ?: tempId ?: ""
                            entity.sync = 0
                            fishRepo.saveLocalSubQuadrats(listOf(entity), false)
                        } else {
                            //上传错误上报记录
                            httpRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/investigate/fish-capture-data/submit",
                                Gson().toJson(baseBean),
                                Gson().toJson(fishSurveyPlotVo)
                            )
                        }
                        discardMessage(message)
                    }

                    // On a request failure the entity's sync flag is left as it was, so only the
                    // upload log records the attempt.
                    override fun onFailed(aMsg: String?, aErrCode: Int?) {
                        //手动插入
                        httpRepo.insertUploadLog(
                            localDataImpl,
                            "fmate/v4/investigate/fish-capture-data/submit",
                            aMsg ?: "",
                            Gson().toJson(fishSurveyPlotVo)
                        )
                        discardMessage(message)
                        Log.e(SyncUploadThread.TAG, "====submitFishSurveyPlot====onFailed==$aMsg")
                    }
                })
            }
        }
    }

    /**
     * Only code 295, the code used when enqueuing in onFinished, is handled here.
     */
    override fun handlesType(type: Int) = 295 == type

    /**
     * Each record from listLocalSubQuadrats gets a key of its uuid plus ":295" and is enqueued
     * only when canUpload returns true for that key. A null list enqueues nothing.
     */
    override fun onFinished(localReq: LocalDataImpl) {
        try {
            fishRepo.listLocalSubQuadrats()?.forEach { entity ->
                val key = "${entity.uuid}:295"
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(key, 295, entity)
                }
            }
        } catch (e: Exception) {
            // A query exception is caught, and when the exception has no message a fixed fallback
            // text is logged with an empty JSON body.
            e.printStackTrace()
            httpRepo.insertUploadLog(
                localReq,
                "fmate/v4/investigate/fish-capture-data/submit",
                e.message ?: "本地数据库查询异常",
                "{}"
            )
        }
    }
}
