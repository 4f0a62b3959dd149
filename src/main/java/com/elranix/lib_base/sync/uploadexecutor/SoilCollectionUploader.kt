/*
 * Syncs locally stored soil collection records to the server, one type 291 message per record.
 * onFinished enqueues each record from dbRepo. startSync converts it to a SoilCollectionDTO,
 * uploads local photo files, swaps in the remote URLs, saves the record and submits the DTO. Each
 * outcome handled in the callbacks ends in discardMessage, and submit failures are also written to
 * the upload log through httpRepo.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.sync.SyncUploadThread
import com.elranix.lib_base.util.FileUploadUtil.UploadResult
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.elranix.lib_base.util.toJson
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.SurveyRepository
import com.google.gson.Gson

//土壤采集
object SoilCollectionUploader :UploadExecutor, SyncCallback{


    /**
     * This is created on first use and shared by onFinished and every startSync call.
     */
    val dbRepo: SurveyRepository by lazy { SurveyRepository() }

    val httpRepo: BaseRepository by lazy { BaseRepository() }

    override fun getLogTag(): String {
        return super.getLogTag()
    }

    override fun handlesType(type: Int): Boolean {
        // Only the flag this uploader enqueues with is handled here.
        return type == 291
    }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            val list = dbRepo.listLocalFungusRecords()
            list?.forEach {
                // The key joins the record's uuid with the type, so uuid "a1" gives "a1:291". Each
                // record is therefore checked and enqueued on its own.
                val key = it.uuid + ":291"
                if (SyncUploadManager.canUpload(key)){
                    SyncUploadManager.enqueue(key, 291, it)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun discardMessage(message: UploadMessage) {
        super.discardMessage(message)
    }

    override fun uploadMediaFiles(
        httpReq: HttpDataImpl,
        localReq: LocalDataImpl,
        message: UploadMessage,
        fileList: MutableList<String>,
        callback: (List<UploadResult>, List<UploadResult>) -> Unit
    ){
        super.uploadMediaFiles(httpReq, localReq, message, fileList, callback)
    }

    override fun startSync(httpReq: HttpDataImpl, localReq: LocalDataImpl, message: UploadMessage) {
        // The cast relies on onFinished having enqueued SoilCollection records under type 291.
        val record = message.data as SoilCollection
        val soilCollectionDTO = SoilCollectionDTO.toSoilCollectionVO(record)

        //表单中的图片列表
        val formPhotos = mutableListOf<String>()
        // This list keeps every media bean, including empty or remote ones, so the saved URL list
        // stays complete after the local paths are replaced.
        val baseInfoMediaBeanList = mutableListOf<MediaBean>()
        soilCollectionDTO.toMediaBeans()?.forEach {
            baseInfoMediaBeanList.add(it)
            if (StringUtils.isEmpty(it.url) || it.url.startsWith("http")) {
                //url为空或者以http开头的已经是远程地址，无需上传
            } else {
                formPhotos.add(it.url)
            }
        }

        // If any photo fails, the record is neither saved nor submitted; the message is discarded
        // and the stored record is left unchanged.
        uploadMediaFiles(httpReq, localReq, message, formPhotos) { succesList, errorList ->
            if (errorList.isNotEmpty()) {
                discardMessage(message)
                return@uploadMediaFiles
            }
            // Each local path is replaced by its uploaded remote path. For example, a bean with
            // url "/sdcard/a.jpg" takes the remotePath of the result whose localPath is
            // "/sdcard/a.jpg". Beans with no match keep their url.
            succesList.forEach { resultBean ->
                baseInfoMediaBeanList.forEachIndexed { index2, mediaBean ->
                    if (resultBean.localPath == mediaBean.url) {
                        mediaBean.url = resultBean.remotePath
                    }
                }
            }
//            更新数据库中的图片地址
            record.imgUrl = baseInfoMediaBeanList.toJson()
            // The id is read before it is cleared on the DTO, so it can serve as the fallback pcId
            // after a successful submit.
            val pcId = soilCollectionDTO.id
            soilCollectionDTO.id = null
            soilCollectionDTO.imgUrl = baseInfoMediaBeanList

            // The new photo URLs are stored locally before the network call, so they persist even
            // if the submit fails.
            dbRepo.saveLocalPlants(listOf(record), false)
            dbRepo.uploadSoilCollection(
                localReq.token,
                localReq.token,
                soilCollectionDTO
            )
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<SoilCollectionDTO>>() {
                    // On failure, the serialized DTO is logged together with the endpoint path and
                    // the error text, and record.sync is not changed.
                    override fun onFailed(msg: String?, code: Int?) {
                        val strMsg = msg?:""
                        val strBody = Gson().toJson(soilCollectionDTO)
                        httpRepo.insertUploadLog(localReq,"fmate/v4/investigate/soil-data/submit",strMsg,strBody)
                        discardMessage(message)
                        Log.e(SyncUploadThread.TAG, "====uploadSoilCollection====onFailed==$msg")
                    }

                    override fun onSuccess(result: BaseBean<SoilCollectionDTO>) {
                        Log.e(getLogTag(), "====uploadSoilCollection====onResult==$result")
                        // Only an ok result marks the record as synced. pcId takes the server's
                        // id, or else the id read before submitting, or else an empty string, and
                        // sync is set to 0 before the record is saved again.
                        if (result.ok()) {
//                            同步成功，把返回的pcId包含进去
                            record.pcId = result.data?.id ?: pcId ?: ""
                            record.sync = 0
                            dbRepo.saveLocalPlants(listOf(record), false)
                        } else {
                            val strMsg = soilCollectionDTO.toString() ?: ""
                            val strBody = Gson().toJson(soilCollectionDTO)
                            httpRepo.insertUploadLog(localReq,"fmate/v4/investigate/soil-data/submit",strMsg,strBody)
                        }
                        discardMessage(message)
                    }
                })
        }
    }
}
