/*
 * Uploads fish survey specimen records for sync messages with type code 297. startSync branches on
 * the record's delete() result: a true result sends a remote delete request, and any other result
 * first uploads local images through uploadMediaFiles, swaps their paths for remote URLs, saves
 * the record locally and then submits the DTO. Each request outcome ends in discardMessage, and
 * failed or non-ok responses are written to the upload log with the endpoint path and the DTO
 * JSON. After a sync round, onFinished scans the local records and re-enqueues those whose key
 * passes SyncUploadManager.canUpload.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FishSurveySpecimenDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadThread
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SurveyRepository
import com.google.gson.Gson

/**
 * 鱼类步移 标本数据 自定义处理
 */
object FishSurveySpecimenUploader : UploadExecutor, SyncCallback {
    private val specimenRepo by lazy { SurveyRepository() }
    private val errorRepo by lazy { BaseRepository() }

    override fun startSync(
        httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl, message: SyncUploadManager.UploadMessage
    ) {
        // The DTO is built before branching so that both the delete and the submit paths can log
        // it as the request body on error.
        var dataBean = message.data as FishSurveySpecimen
        var dtoBean = FishSurveySpecimenDTO.toFishSurveySpecimenVo(dataBean)

        // The Boolean returned here alone chooses between the remote delete and the image upload
        // plus submit path.
        val isDelete = dataBean.delete()
        if (isDelete) {
            specimenRepo
                .deleteRemoteQuadrat(localDataImpl.token, localDataImpl.token, dataBean.uuid)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                    override fun onFailed(errorMsg: String?, code: Int?) {
                        // A failure with code 602 is handled like a successful delete: sync is
                        // cleared and the record saved. The failure is still logged below.
                        if (code == 602) {
                            dataBean.sync = 0
                            specimenRepo.saveLocalStatistics(listOf(dataBean), false)
                        }

                        errorRepo.insertUploadLog(
                            localDataImpl, "fmate/v4/investigate/fish-specimen-data/delete",
                            errorMsg ?: "", Gson().toJson(dtoBean)
                        )
                        // Every outcome, success or failure, ends with discardMessage for this
                        // message.
                        discardMessage(message)
                        Log.e(SyncUploadThread.TAG, "====delFishSurveySpecimen====onFailed==$errorMsg")
                    }

                    override fun onSuccess(baseBean: BaseBean<Boolean>) {
                        Log.e(getLogTag(), "====delFishSurveySpecimen====onResult==$baseBean")
                        // A non-ok body is logged as the whole response JSON rather than an error
                        // message, and sync stays unchanged.
                        if (baseBean.ok()) {
                            dataBean.sync = 0//删除成功
                            specimenRepo.saveLocalStatistics(listOf(dataBean), false)
                        } else {
                            errorRepo.insertUploadLog(
                                localDataImpl, "fmate/v4/investigate/fish-specimen-data/delete",
                                Gson().toJson(baseBean), Gson().toJson(dtoBean)
                            )
                        }

                        discardMessage(message)
                    }
                })
        } else {
            //更新
            val imageFileAll: MutableList<String> = arrayListOf()
            val imageMediaAll: MutableList<MediaBean> = arrayListOf()
            dtoBean.imgUrl?.forEach {
                imageMediaAll.add(it)
                if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {//本地图片
                    imageFileAll.add(it.url)
                }
            }

            // If any file fails, the message is dropped without saving or submitting. The record
            // keeps its sync value, so onFinished can queue it again.
            uploadMediaFiles(httpDataImpl, localDataImpl, message, imageFileAll) { succesList, errorList ->
                if (errorList.isNotEmpty()) {
                    discardMessage(message)
                    return@uploadMediaFiles
                }

                //将上传图片结果更新到remoteurl
                succesList.forEach { imgDtoBean ->
                    imageMediaAll.forEach { eleBean ->
                        if (imgDtoBean.localPath == eleBean.url) {
                            // Matching uses the local path, so every entry sharing that path gets
                            // the same remote URL.
                            eleBean.url = imgDtoBean.remotePath
                        }
                    }
                }

                //本地保存
                dataBean.imgUrl = JsonUtils.toJson(imageMediaAll)


                // The original id is kept before it is cleared from the request, so it can serve
                // as a fallback pcId after a successful submit.
                val id = dtoBean.id
                dtoBean.id = null
                dtoBean.imgUrl = imageMediaAll//image update

                // The record is saved before submitting, so the remote URLs persist even if the
                // submit fails. On a retry those entries start with "http" and are not uploaded
                // again.
                specimenRepo.saveLocalStatistics(listOf(dataBean), false)

                specimenRepo
                    .uploadFishSpecimen(localDataImpl.token, localDataImpl.token, dtoBean)
                    .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<FishSurveySpecimenDTO>>() {
                        override fun onFailed(errorMsg: String?, code: Int?) {
                            errorRepo.insertUploadLog(
                                localDataImpl, "fmate/v4/investigate/fish-specimen-data/submit",
                                errorMsg ?: "", Gson().toJson(dtoBean)
                            )
                            discardMessage(message)
                            Log.e(SyncUploadThread.TAG, "====submitFishSurveySpecimen====onFailed==$errorMsg")
                        }

                        override fun onSuccess(baseBean: BaseBean<FishSurveySpecimenDTO>) {
                            Log.e(getLogTag(), "====submitFishSurveySpecimen====onResult==$baseBean")
                            if (baseBean.ok()) {

                                // pcId uses the server-returned id first, then the original DTO
                                // id, then "".
                                dataBean.pcId = baseBean.data?.id ?: id ?: ""//鱼类步移本地数据的PCID
                                // sync = 0 is what the success paths set to mark a record as
                                // uploaded.
                                dataBean.sync = 0//标记上传成功
                                specimenRepo.saveLocalStatistics(listOf(dataBean), false)
                            } else {
                                errorRepo.insertUploadLog(
                                    localDataImpl, "fmate/v4/investigate/fish-specimen-data/submit",
                                    Gson().toJson(baseBean), Gson().toJson(dtoBean)
                                )
                            }

                            discardMessage(message)
                        }
                    })
            }
        }
    }

    override fun handlesType(code: Int): Boolean {
        // This executor accepts only type code 297, the same code used for keys and enqueueing in
        // onFinished.
        return code == 297
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            //上传完成后，把本地可上传的鱼类步移标本数据重新加入队列
            val dataAll = specimenRepo.listLocalStatistics()
            dataAll?.forEach { eleBean ->
                val key = "${eleBean.uuid}:297"
                if (SyncUploadManager.canUpload(key)) {
                    SyncUploadManager.enqueue(key, 297, eleBean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the query or enqueue loop is logged against the submit endpoint
            // with an empty JSON body "{}". The loop stops at the first failure.
            errorRepo.insertUploadLog(
                localReq,
                "fmate/v4/investigate/fish-specimen-data/submit",
                e.message ?: "本地数据库查询异常",
                "{}"
            )
        }
    }

}
