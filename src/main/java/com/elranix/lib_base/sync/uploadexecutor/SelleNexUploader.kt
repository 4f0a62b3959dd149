/*
 * Pushes the vegetation survey rows to the server through the sync manager's queue. onFinished
 * scans the local tables and enqueues each pending row under a key made of its uuid and type; the
 * manager later hands each message to startSync, which casts the data by type and calls the
 * matching upload method. Each upload builds a DTO, sends media first where the row has images,
 * submits with the stored token, and on an ok reply saves the server id with sync 0. Every outcome
 * ends in discardMessage, and rows left at sync 1 are picked up by the next scan.
 */
package com.elranix.lib_base.sync.uploadexecutor

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratSubDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexSubQuadratConfigDTO
import com.elranix.lib_base.data.bean.DTO.VegeGroundDTO
import com.elranix.lib_base.data.bean.DTO.VegeGroundVO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import app.dao.GroundDao
import app.dao.SelleNexGroundDaoImpl
import app.dao.SelleNexSubQuadratConfigDao
import app.dao.QuadratDao
import app.dao.SelleNexRecordDao
import com.google.gson.Gson

/**
 * Uploads the vegetation survey data kept offline. A sample ground goes up together with its
 * quadrats and sub-quadrat configs (type 298); quadrats changed later (299), sub-quadrat rows
 * (300) and quadrat records (301) go up on their own. Only rows with sync == 1 are queued.
 */
object SelleNexUploader : UploadExecutor, SyncCallback {
    /**
     * Each code is both the message type startSync switches on and the suffix of the queue key, so
     * handlesType, startSync and onFinished must agree on these four values.
     */
    private const val TYPE_GROUND = 298
    private const val TYPE_QUADRAT = 299
    private const val TYPE_QUADRAT_SUB = 300
    private const val TYPE_RECORD = 301

    // Opened on each use, on the database helper of the running Application.
    private val groundDao get() = SelleNexGroundDaoImpl()
    private val quadratDao get() = QuadratDao()
    /**
     * Sub-quadrat rows are read and saved through this GroundDao.
     */
    private val quadratSubDao get() = GroundDao()
    private val configDao get() = SelleNexSubQuadratConfigDao()
    private val recordDao get() = SelleNexRecordDao()

    override fun handlesType(code: Int): Boolean {
        return code == TYPE_GROUND || code == TYPE_QUADRAT || code == TYPE_QUADRAT_SUB || code == TYPE_RECORD
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // The cast trusts that the data was enqueued with the matching type in onFinished; a
        // mismatched object throws ClassCastException. Unknown types are only released.
        when (message.type) {
            TYPE_GROUND -> uploadGround(httpDataImpl, localDataImpl, message, message.data as SelleNexGround)
            TYPE_QUADRAT -> uploadQuadrat(httpDataImpl, localDataImpl, message, message.data as SelleNexQuadrat)
            TYPE_QUADRAT_SUB -> uploadQuadratSub(httpDataImpl, localDataImpl, message, message.data as SelleNexQuadratSub)
            TYPE_RECORD -> uploadRecord(httpDataImpl, localDataImpl, message, message.data as SelleNexRecord)
            else -> discardMessage(message)
        }
    }

    /**
     * Local paths in the media list are uploaded first; one failed file leaves the row for a later
     * pass. The list handed to onUploaded has the remote urls in place of the local paths.
     */
    private fun uploadMediaList(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage,
        medias: List<MediaBean>?,
        onUploaded: (List<MediaBean>?) -> Unit
    ) {
        val localPaths = mutableListOf<String>()
        // A url counts as local when it is non-empty and does not start with "http": a file path
        // is uploaded, while an https link is kept as it is. A null media list gives an empty path
        // list.
        medias?.forEach { media ->
            if (!StringUtils.isEmpty(media.url) && !media.url.startsWith("http")) {
                localPaths.add(media.url)
            }
        }
        uploadMediaFiles(httpDataImpl, localDataImpl, message, localPaths) { succesList, errorList ->
            if (errorList.isNotEmpty()) {
                // No onUploaded call follows, so the row keeps sync 1 and is queued again on the
                // next scan.
                discardMessage(message)
                return@uploadMediaFiles
            }
            // Matching is by exact string equality, and each item with the same local path gets
            // the same remote url; the MediaBean objects are changed in place.
            succesList.forEach { result ->
                medias?.forEach { item ->
                    if (result.localPath == item.url) {
                        item.url = result.remotePath
                    }
                }
            }
            // medias is null when the DTO had no list, and onUploaded then receives null.
            onUploaded(medias)
        }
    }

    /**
     * The ground, its media and all quadrats and configs stored for its uuid go up in one request.
     */
    private fun uploadGround(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage,
        entity: SelleNexGround
    ) {
        val groundDto = SelleNexGroundDTO.toDTO(entity)
        uploadMediaList(httpDataImpl, localDataImpl, message, groundDto.imgUrl) { medias ->
            groundDto.imgUrl = medias
            entity.imgUrl = JsonUtils.toJson(medias)
            // Quadrats and configs are read only after the media upload finishes; a null query
            // result becomes an empty list. These same lists are the ones cleared on success.
            val quadrats = quadratDao.queryByGround(entity.uuid, null).orEmpty()
            val configs = configDao.queryByGround(entity.uuid, null)?.filterNotNull().orEmpty()
            val dto = VegeGroundDTO(
                groundDto,
                SelleNexQuadratDTO.toDTOs(quadrats),
                SelleNexSubQuadratConfigDTO.toDTOs(configs.toMutableList())
            )
            // The remote urls are kept locally before submitting, so they survive a failed submit.
            groundDao.createOrUpdates(listOf(entity), false)
            httpDataImpl.saveVegeGround(localDataImpl.token, localDataImpl.token, dto)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<VegeGroundVO>>() {
                    override fun onSuccess(t: BaseBean<VegeGroundVO>) {
                        if (t.ok()) {
                            // pcId takes the server's ground id when the reply carries one and
                            // keeps its old value otherwise.
                            entity.pcId = t.data?.groundVO?.id ?: entity.pcId
                            entity.sync = 0
                            groundDao.createOrUpdates(listOf(entity), false)
                            // The quadrats and configs sent with the ground are cleared as well,
                            // so onFinished does not queue them on their own later.
                            quadrats.forEach { it.sync = 0 }
                            quadratDao.createOrUpdates(quadrats, false)
                            configs.forEach { it.sync = 0 }
                            configDao.createOrUpdates(configs, false)
                        } else {
                            // A reply that is not ok is logged with the request body and leaves
                            // sync at 1 for a later scan.
                            insertUploadLog(localDataImpl, API_GROUND, t.msg ?: "", Gson().toJson(dto))
                        }
                        // Runs after both branches, so the message is released whatever the reply
                        // said.
                        discardMessage(message)
                    }

                    override fun onFailed(msg: String?, errorCode: Int?) {
                        Log.e(getLogTag(), "====submitVegeGround====onFailed==$msg")
                        // A transport failure is logged with the same payload and keeps the rows
                        // pending.
                        insertUploadLog(localDataImpl, API_GROUND, msg ?: "", Gson().toJson(dto))
                        discardMessage(message)
                    }
                })
        }
    }

    /**
     * Quadrats have no media step; the DTO is submitted directly.
     */
    private fun uploadQuadrat(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage,
        entity: SelleNexQuadrat
    ) {
        val dto = SelleNexQuadratDTO.toDTO(entity)
        httpDataImpl.saveSelleNexQuadrat(localDataImpl.token, localDataImpl.token, dto)
            .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<SelleNexQuadratDTO>>() {
                override fun onSuccess(t: BaseBean<SelleNexQuadratDTO>) {
                    if (t.ok()) {
                        // Same rule as for grounds: the server id when present, and sync 0 so the
                        // row is not queued again.
                        entity.pcId = t.data?.id ?: entity.pcId
                        entity.sync = 0
                        quadratDao.createOrUpdates(listOf(entity), false)
                    } else {
                        insertUploadLog(localDataImpl, API_QUADRAT, t.msg ?: "", Gson().toJson(dto))
                    }
                    discardMessage(message)
                }

                override fun onFailed(msg: String?, errorCode: Int?) {
                    Log.e(getLogTag(), "====updateSelleNexQuadrat====onFailed==$msg")
                    insertUploadLog(localDataImpl, API_QUADRAT, msg ?: "", Gson().toJson(dto))
                    discardMessage(message)
                }
            })
    }

    /**
     * Sub-quadrat rows follow the quadrat pattern: one request, then pcId and sync saved on an ok
     * reply.
     */
    private fun uploadQuadratSub(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage,
        entity: SelleNexQuadratSub
    ) {
        val dto = SelleNexQuadratSubDTO.toDTO(entity)
        httpDataImpl.saveSelleNexQuadratSub(localDataImpl.token, localDataImpl.token, dto)
            .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<SelleNexQuadratSubDTO>>() {
                override fun onSuccess(t: BaseBean<SelleNexQuadratSubDTO>) {
                    if (t.ok()) {
                        entity.pcId = t.data?.id ?: entity.pcId
                        entity.sync = 0
                        quadratSubDao.createOrUpdates(listOf(entity), false)
                    } else {
                        insertUploadLog(localDataImpl, API_QUADRAT_SUB, t.msg ?: "", Gson().toJson(dto))
                    }
                    discardMessage(message)
                }

                override fun onFailed(msg: String?, errorCode: Int?) {
                    Log.e(getLogTag(), "====submitVegeSubQuadrat====onFailed==$msg")
                    insertUploadLog(localDataImpl, API_QUADRAT_SUB, msg ?: "", Gson().toJson(dto))
                    discardMessage(message)
                }
            })
    }

    private fun uploadRecord(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage,
        entity: SelleNexRecord
    ) {
        val dto = SelleNexRecordDTO.toDTO(entity)
        // Records, like grounds, upload their images first and are submitted only when every file
        // succeeded.
        uploadMediaList(httpDataImpl, localDataImpl, message, dto.imgUrl) { medias ->
            dto.imgUrl = medias
            // A null list stores null rather than serialized JSON.
            entity.imgUrl = medias?.let { JsonUtils.toJson(it) }
            recordDao.createOrUpdates(listOf(entity), false)
            httpDataImpl.saveSelleNexRecord(localDataImpl.token, localDataImpl.token, dto)
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<SelleNexRecordDTO>>() {
                    override fun onSuccess(t: BaseBean<SelleNexRecordDTO>) {
                        if (t.ok()) {
                            entity.pcId = t.data?.id ?: entity.pcId
                            entity.sync = 0
                            recordDao.createOrUpdates(listOf(entity), false)
                        } else {
                            insertUploadLog(localDataImpl, API_RECORD, t.msg ?: "", Gson().toJson(dto))
                        }
                        discardMessage(message)
                    }

                    override fun onFailed(msg: String?, errorCode: Int?) {
                        Log.e(getLogTag(), "====submitSelleNexRecord====onFailed==$msg")
                        insertUploadLog(localDataImpl, API_RECORD, msg ?: "", Gson().toJson(dto))
                        discardMessage(message)
                    }
                })
        }
    }

    /**
     * Queues every row still marked sync == 1. A quadrat whose ground is queued too goes up with
     * that ground, so it is not queued on its own.
     */
    override fun onFinished(localDataImpl: LocalDataImpl) {
        try {
            // Grounds are queued first, and their uuids form the set that the quadrat filter
            // checks.
            val grounds = groundDao.queryBySync(1).orEmpty()
            grounds.forEach { enqueue(it.uuid, TYPE_GROUND, it) }
            val groundIds = grounds.map { it.uuid }.toSet()
            // For example, with ground g1 pending, a pending quadrat whose groundUuid is g1 is
            // skipped because the ground request carries it; once g1 is at sync 0, a pending
            // quadrat of g1 is queued as type 299.
            quadratDao.queryBySync(1)?.filter { it.groundUuid !in groundIds }
                ?.forEach { enqueue(it.uuid, TYPE_QUADRAT, it) }
            // Sub-quadrat rows and records are not filtered against queued grounds; each returned
            // row is queued under its own key.
            quadratSubDao.queryByGround(null, 1, null)?.forEach { enqueue(it.uuid, TYPE_QUADRAT_SUB, it) }
            recordDao.queryBySync(1)?.forEach { enqueue(it.uuid, TYPE_RECORD, it) }
        } catch (e: Exception) {
            // An exception in any query ends the scan; rows enqueued before it stay queued and the
            // rest wait for the next call.
            e.printStackTrace()
        }
    }

    private fun enqueue(uuid: String, type: Int, data: Any) {
        // For example uuid ab and type 301 give key ab:301, so one uuid under two types gives two
        // keys; canUpload decides whether the key is queued now.
        val key = "$uuid:$type"
        if (SyncUploadManager.canUpload(key)) {
            SyncUploadManager.enqueue(key, type, data)
        }
    }

    /**
     * These paths only label entries in the upload log; the requests go through the httpDataImpl
     * methods.
     */
    private const val API_GROUND = "fmate/v4/investigate/vegetation-ground/submit"
    private const val API_QUADRAT = "fmate/v4/investigate/vegetation-quadrat/update"
    private const val API_QUADRAT_SUB = "fmate/v4/investigate/vegetation-sub-quadrat/submit"
    private const val API_RECORD = "fmate/v4/investigate/vegetation-record/submit"
}
