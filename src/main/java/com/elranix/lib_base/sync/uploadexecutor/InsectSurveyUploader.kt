/*
 * Synchronises locally stored insect survey plots with the server, acting both as the upload
 * executor for queue messages of type 304 and as a sync callback that refills that queue.
 * startSync handles one queued plot. A plot flagged by delete() is removed on the server. Any
 * other plot has its local image files uploaded and its image paths swapped for remote URLs, and
 * is then submitted. Each outcome updates the local row through plotRepo, logs failures through
 * httpRepo and ends with discardMessage, while onFinished lists pending local plots and enqueues
 * each one under its own queue name.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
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

object InsectSurveyUploader : UploadExecutor, SyncCallback {
    private val httpRepo by lazy { BaseRepository() }
    private val plotRepo by lazy {
        SurveyRepository()
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl, message: SyncUploadManager.UploadMessage
    ) {
        // The cast assumes every message routed here carries an InsectSurveyPlot; handlesType
        // accepts only code 304, the code onFinished enqueues plots with.
        val plotDBInfo = message.data as InsectSurveyPlot
        //将数据库实体对象转为上传的对象
        val uploadData = InsectSurveyPlotDTO.toInsectSurveySampleSiteVo(plotDBInfo)

        // When delete() is true, only the remote delete runs and the method returns, so a deleted
        // plot never uploads images or gets submitted.
        if (plotDBInfo.delete()) {
            plotRepo.deleteRemoteSurvey(localDataImpl.getToken(), localDataImpl.getToken(), plotDBInfo.uuid)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        // For code 702 or 703, or a message containing that text, the plot gets
                        // sync 0, the same value a successful call sets; 703 also resets
                        // is_deleted to 0. Any other failure leaves the row unchanged.
                        if (code == 702 || code == 703 || msg?.contains("关联有昆虫记录或昆虫样本数据") == true) {
                            plotDBInfo.sync = 0
                            if (code == 703) {
                                plotDBInfo.is_deleted = 0
                            }
                            //更新本地数据
                            plotRepo.saveLocalPlots(listOf(plotDBInfo), false)
                        }
                        //保存网络错误日志
                        httpRepo.insertUploadLog(
                            localDataImpl, "fmate/v4/investigate/insect-plot-data/delete", msg ?: "", Gson().toJson(uploadData)
                        )
                        // The message is discarded whether or not the local row was changed.
                        discardMessage(message)
                        Log.e(SyncUploadThread.TAG, "====delInsectSurveyRecord====onFailed==" + msg)
                    }

                    override fun onSuccess(baseBean: BaseBean<Boolean>) {
                        Log.e(getLogTag(), "====delInsectSurveyRecord====onResult==" + baseBean)
                        // When ok() is false, the row keeps its current sync value and only the
                        // response is logged.
                        if (baseBean.ok()) { //上传成功
                            //更新本地数据
                            plotDBInfo.sync = 0
                            plotRepo.saveLocalPlots(listOf(plotDBInfo), false)
                        } else { //上传错误
                            //保存错误日志
                            httpRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/investigate/insect-plot-data/delete",
                                Gson().toJson(baseBean),
                                Gson().toJson(uploadData)
                            )
                        }
                        discardMessage(message)
                    }
                })
            return
        }
        //上传图片文件
        val needPullSyncImgFiles = ArrayList<String>()
        // imgList keeps every entry, remote or local, so the list saved later stays complete after
        // local paths are replaced.
        val imgList = ArrayList<MediaBean>()
        uploadData.imgUrl?.forEach {
            imgList.add(it)
            // Only non-empty paths that do not start with "http" are uploaded, so a URL beginning
            // with http or https is kept as it is.
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) { //不是网络地址时添加到需要上传文件的列表
                needPullSyncImgFiles.add(it.url)
            }
        }
        uploadMediaFiles(httpDataImpl, localDataImpl, message, needPullSyncImgFiles){ succUploadFiles, failUploadFiles ->
            if (failUploadFiles.isNotEmpty()) { //有错误
                discardMessage(message)
            } else { //上传成功
                //遍历 已上传的文件列表
                for (item in succUploadFiles) {
                    //遍历 待上传的文件列表
                    for (imgItem in imgList) {
                        // Matching is by exact string, so each uploaded file rewrites every image
                        // entry that has that same local path.
                        if (item.localPath == imgItem.url) {
                            //本地路径更新网络地址
                            imgItem.url = item.remotePath
                        }
                    }
                }
                //保存 更新上传图片文件后的数据
                plotDBInfo.imgUrl = JsonUtils.toJson(imgList)

                val uuid = uploadData.id
                // The id is left out of the request but kept in uuid, which becomes the fallback
                // value for pcId.
                uploadData.id = null
                uploadData.imgUrl = imgList
                //更新本地数据
                plotRepo.saveLocalPlots(listOf(plotDBInfo), false)

                //同步新增的 样地信息数据
                plotRepo.uploadInsectPlot(localDataImpl.getToken(), localDataImpl.getToken(), uploadData)
                    .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<InsectSurveyPlotDTO>>() {
                        override fun onFailed(msg: String?, code: Int?) {
                            //保存网络错误日志
                            httpRepo.insertUploadLog(
                                localDataImpl,
                                "fmate/v4/investigate/insect-plot-data/submit",
                                msg ?: "",
                                Gson().toJson(uploadData)
                            )
                            discardMessage(message)
                            Log.e(SyncUploadThread.TAG, "====submitInsectSurveySampleSite====onFailed==" + msg)
                        }

                        override fun onSuccess(baseBean: BaseBean<InsectSurveyPlotDTO>) {
                            Log.e(getLogTag(), "====submitInsectSurveySampleSite====onResult==" + baseBean)
                            if (baseBean.ok()) { //上传成功
                                //更新本地数据
                                plotDBInfo.pcId = baseBean.data?.id ?: uuid.orEmpty()
                                plotDBInfo.sync = 0
                                plotRepo.saveLocalPlots(listOf(plotDBInfo), false)
                            } else { //上传错误
                                //保存错误日志
                                httpRepo.insertUploadLog(
                                    localDataImpl,
                                    "fmate/v4/investigate/insect-plot-data/submit",
                                    Gson().toJson(baseBean),
                                    Gson().toJson(uploadData)
                                )
                            }
                            // The message is discarded after success and after a non-ok result
                            // alike.
                            discardMessage(message)
                        }
                    })
            }
        }
    }

    /**
     * Only code 304 is handled here, and it is the same code onFinished uses when re-enqueueing.
     */
    override fun handlesType(code: Int): Boolean {
        return code == 304
    }

    override fun onFinished(localReq: LocalDataImpl) {
        // Any exception from listing or enqueueing is caught and logged with an empty JSON body,
        // so onFinished does not throw to its caller.
        try {
            //待上传本地数据
            val notUploadedPlotData = plotRepo.listLocalSurveys()
            if (notUploadedPlotData != null) {
                for (item in notUploadedPlotData) {
                    // The name joins the plot uuid with the message code, for example uuid "p1"
                    // gives "p1:304". The plot is enqueued only when canUpload accepts that name.
                    val queueName = item.uuid + ":304"
                    if (SyncUploadManager.canUpload(queueName)) {
                        SyncUploadManager.enqueue(queueName, 304, item)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            //保存错误日志
            httpRepo.insertUploadLog(
                localReq, "fmate/v4/investigate/insect-plot-data/submit", e.message ?: "本地数据库查询异常", "{}"
            )
        }
    }

}
