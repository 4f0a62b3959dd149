/*
 * Uploads locally changed Device rows to the server and then marks them as synced in the local
 * database. startSync casts the message data to Device and picks a branch. Trap cameras go through
 * createRecord. Other rows go to deleteDevice when delete() returns true, and otherwise to
 * syncDeviceInstance, which first runs uploadLocalImages and then calls the add or update
 * endpoint. Every branch calls discardMessage on both success and failure, and writes failures
 * through insertUploadLog. Successful responses reset sync to 0 with raw SQL that matches the
 * row's id column to the device uuid within the current tenant, and onFinished re-enqueues local
 * deploy units under type 80.
 */
package com.elranix.lib_base.sync.uploadexecutor

import com.j256.ormlite.dao.Dao
import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DelDeviceBean
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.UploadDevBean
import com.elranix.lib_base.data.bean.UploadDevInstBean
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.DeviceRepo
import app.db.DbHelper
import com.google.gson.Gson
import java.sql.SQLException

/**
 * Upload executor for Device messages: "trap_camera" rows go through createRecord, and other
 * rows are either deleted or synced as an instance, depending on device.delete().
 */
object DeviceUploadExecutor: UploadExecutor, SyncCallback {

    /**
     * Both repositories are created lazily on first use and shared by every message, because the
     * executor is a singleton object.
     */
    private val deviceRepo by lazy { DeviceRepo() }
    private val baseRepo by lazy { BaseRepository() }


    /**
     * Only type 80 is handled here, the same type onFinished uses when it re-enqueues local deploy
     * units.
     */
    override fun handlesType(type: Int):Boolean {
        return type == 80
    }

    override fun startSync(
        httpDataImpl: HttpDataImpl, localDataImpl: LocalDataImpl, message: SyncUploadManager.UploadMessage
    ) {
        // The cast assumes every type-80 message carries a Device; any other payload throws
        // ClassCastException here.
        val device = message.data as Device
        if (device.categ_code == "trap_camera") {
            // Null string fields are sent as empty strings, while uuid is passed through
            // unchanged.
            val bean = UploadDevBean(
                device.categ_id ?: "",
                device.model_id ?: "",
                device.bn ?: "",
                device.sn ?: "",
                device.descr ?: "",
                device.uuid
            )
            deviceRepo.createRecord(localDataImpl.token,localDataImpl.token, Gson().toJson(bean))
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<Long>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        // The message is discarded even on failure and the row's sync column is
                        // left untouched, so this executor makes no retry for this message.
                        discardMessage(message)
                        baseRepo.insertUploadLog(localDataImpl, "fmate/v4/mcp/camera/save", msg ?: "失败",Gson().toJson(bean))
                        Log.e(getLogTag(), "======uploadDevice====onFailed====" + msg)
                    }

                    @Throws(SQLException::class)
                    override fun onSuccess(result: BaseBean<Long>) {
                        Log.e(getLogTag(), "======uploadDevice=  ${JsonUtils.toJson(bean)}  ===onResult====" + result)
                        // A null data field yields an empty deployId; for example, data 1234 gives
                        // "1234".
                        val deployId = (result.data)?.toString() ?: ""
                        // device_id is written only when StringUtils.isEmpty holds for the current device_id
                        // and not for deployId; in all other cases only sync is set to 0.
                        if (StringUtils.isEmpty(device.device_id)&&!StringUtils.isEmpty(deployId)){
                            // The in-memory Device is updated as well, so later users of the same
                            // object see the server id.
                            device.device_id = deployId
                            // The table name comes from the ORM DAO, so the SQL follows the entity
                            // mapping; the row is located by tenant id plus the uuid stored in the
                            // id column.
                            val sql = "UPDATE " + DbHelper.getInstance().getDao<Dao<Device, String>, Device>(
                                Device::class.java
                            ).getTableName() + " SET device_id= ?,sync=0 WHERE tenant_id=? and  id = ?"
                            DbHelper.getInstance().getDao<Dao<Device, String>, Device>(Device::class.java)
                                .updateRaw(sql, deployId, "${UserCache.getTenantId()}", "${device.uuid}")
                        }else{
                            val sql = "UPDATE " + DbHelper.getInstance().getDao<Dao<Device, String>, Device>(
                                Device::class.java
                            ).getTableName() + " SET sync=0 WHERE tenant_id=? and  id = ?"
                            DbHelper.getInstance().getDao<Dao<Device, String>, Device>(Device::class.java)
                                .updateRaw(sql, "${UserCache.getTenantId()}", "${device.uuid}")
                        }
                        discardMessage(message)
                    }
                })
        } else {
            // Only non-camera rows reach this point; delete() decides between removal and instance
            // sync.
            if (device.delete()) {
                deleteDevice(httpDataImpl, localDataImpl, message)
            } else {
                syncDeviceInstance(httpDataImpl, localDataImpl, message)
            }
        }
    }

    /**
     * Runs after a sync pass. Each local deploy unit is keyed as uuid plus ":80" (uuid "abc" gives
     * "abc:80") and is enqueued only when canUpload accepts that key. A null list skips the loop.
     */
    override fun onFinished(localReq: LocalDataImpl) {
        try {
            deviceRepo.listLocalDeployUnits()?.forEach {
                val uploadKey = it.uuid + ":80"
                if (SyncUploadManager.canUpload(uploadKey)){
                    SyncUploadManager.enqueue(uploadKey,80, it)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
            baseRepo.insertUploadLog(localReq, "fmate/v4/mcp/camera/save", e.message ?: "本地数据库查询异常","{}")
        }
    }


    /**
     * Removes a device either only locally or on the server, depending on whether it ever received
     * a server device_id.
     */
    private fun deleteDevice(
        httpReq: HttpDataImpl, localReq: LocalDataImpl, message: SyncUploadManager.UploadMessage
    ) {
        val deployUnit = message.data as Device
        //id为空，本地删除
        if (StringUtils.isEmpty(deployUnit.device_id)) {
            // A device without a server id was never created remotely, so it is handled only
            // through saveVcpDeployRecords, with no network call.
            deviceRepo.saveVcpDeployRecords(listOf(deployUnit))
            discardMessage(message)
            return
        }
        //id不为空，远程删除
        val bean = DelDeviceBean(listOf(deployUnit.device_id ?: ""))
        // The request body is a single-element id list; a null device_id is sent as an empty
        // string.
        deviceRepo.deleteByIds(ids = JsonUtils.toJson(bean))
            .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    discardMessage(message)
                    baseRepo.insertUploadLog(localReq, "fmate/v4/inst/remove", msg ?: "失败",Gson().toJson(deployUnit))
                    Log.e(getLogTag(), "======uploadDevice====onFailed====" + msg)
                }

                @Throws(SQLException::class)
                override fun onSuccess(result: BaseBean<Void>) {
                    Log.e(getLogTag(), "======uploadDevice====onResult====" + result)
                    // The sync flag is reset only when the server reports ok(); the message is
                    // discarded in either case.
                    if (result.ok()){
                        (result.data)?.toString()
                        val sql = "UPDATE " + DbHelper.getInstance().getDao<Dao<Device, String>, Device>(
                            Device::class.java
                        ).getTableName() + " SET sync=0 WHERE tenant_id=? and  id = ?"
                        DbHelper.getInstance().getDao<Dao<Device, String>, Device>(Device::class.java)
                            .updateRaw(sql, "${UserCache.getTenantId()}", "${deployUnit.uuid}")
                    }
                    discardMessage(message)
                }
            })
    }

    /**
     * Uploads any local images first, then creates or updates the device instance on the server
     * and copies the resulting id into the local tables.
     */
    private fun syncDeviceInstance(
        httpReq: HttpDataImpl, localReq: LocalDataImpl, message: SyncUploadManager.UploadMessage
    ) {
        // The callback may run after an asynchronous media upload. deployUint is the same Device
        // object as message.data, so its imgUrl already holds the rewritten remote URLs.
        uploadLocalImages(httpReq, localReq, message) { success, deployUint ->
            if (!success) {
                discardMessage(message)
                return@uploadLocalImages
            }
            val deployUnit = message.data as Device
            val bean = UploadDevInstBean(
                deployUnit.categ_id ?: "",
                deployUnit.model_id ?: "",
                deployUnit.bn ?: "",
                deployUnit.sn ?: "",
                deployUnit.remark ?: "",
                deployUnit.uuid ?: "",
                deployUnit.status,
                deployUnit.altitude,
                deployUnit.latitude,
                deployUnit.longitude
            )
            bean.let {
                // The image list is parsed back from the JSON that uploadLocalImages saved, so
                // only remote URLs are sent after a successful upload.
                it.imgUrl = JsonUtils.fromJsonList(deployUint.imgUrl, MediaBean::class.java)
                it.installRequirements = deployUint.installRequirements
                it.receivedDate = deployUint.receivedDate
                it.receivedUser = deployUint.receivedUser
                it.recycleStatus = deployUnit?.recycle_status
            }
            // When StringUtils.isEmpty holds for device_id, the add endpoint is called to obtain an id;
            // otherwise the update endpoint is called.
            if (StringUtils.isEmpty(deployUnit.device_id)) {
                // This request is logged under the add path on failure, and its String result is
                // taken as the new server id.
                deviceRepo.fetchDeployCode(postJson = Gson().toJson(bean))
                    .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<String>>() {
                        override fun onFailed(msg: String?, code: Int?) {
                            discardMessage(message)
                            baseRepo.insertUploadLog(localReq, "fmate/v4/inst/add", msg ?: "失败",Gson().toJson(bean))
                            Log.e(getLogTag(), "======uploadDevice====onFailed====" + msg)
                        }

                        @Throws(SQLException::class)
                        override fun onSuccess(result: BaseBean<String>) {
                            Log.e(getLogTag(), "======uploadDevice====onResult====" + result)
                            // A null id becomes empty, which skips the linked-table updates and
                            // falls through to the plain sync reset below.
                            val deployId = result.data ?: ""
                            // The new id is copied into DeviceRecycle, VoicePrintDeploy and
                            // DeployCamera rows linked by this device's uuid within the tenant,
                            // before Device itself is updated.
                            if (!StringUtils.isEmpty(deployId)){
                                // Linked rows are matched by the device uuid (dev_uuid or
                                // device_uuid), because they could not hold the server id before
                                // it existed.
                                val tableName =
                                    DbHelper.getInstance().getDao<Dao<DeviceRecycle, String>, DeviceRecycle>(DeviceRecycle::class.java).getTableName()
                                val sql = "UPDATE $tableName SET dev_id=? WHERE tenant_id=? and  dev_uuid = ?"
                                DbHelper.getInstance().getDao<Dao<DeviceRecycle, String>, DeviceRecycle>(DeviceRecycle::class.java)
                                    .updateRaw(sql, deployId, "${UserCache.getTenantId()}", "${deployUnit.uuid}")

                                var voicePrintTable =
                                    DbHelper.getInstance().getDao<Dao<VoicePrintDeploy, String>, VoicePrintDeploy>(VoicePrintDeploy::class.java).getTableName()
                                var voicePrintSql = "UPDATE $voicePrintTable SET device_id=? WHERE tenant_id=? and  device_uuid = ?"
                                DbHelper.getInstance().getDao<Dao<VoicePrintDeploy, String>, VoicePrintDeploy>(VoicePrintDeploy::class.java)
                                    .updateRaw(voicePrintSql, deployId, "${UserCache.getTenantId()}", "${deployUnit.uuid}")

                                var cameraTable =
                                    DbHelper.getInstance().getDao<Dao<DeployCamera, String>, DeployCamera>(DeployCamera::class.java).getTableName()
                                var cameraSql = "UPDATE $cameraTable SET device_id=? WHERE tenant_id=? and  device_uuid = ?"
                                DbHelper.getInstance().getDao<Dao<DeployCamera, String>, DeployCamera>(DeployCamera::class.java)
                                    .updateRaw(cameraSql, deployId, "${UserCache.getTenantId()}", "${deployUnit.uuid}")
                            }
                            // device_id is not changed by this code between the isEmpty check above and
                            // here, so the else branch is reached when StringUtils.isEmpty holds for deployId.
                            if (StringUtils.isEmpty(deployUnit.device_id)&&!StringUtils.isEmpty(deployId)){
                                deployUnit.device_id = deployId
                                val sql = "UPDATE " + DbHelper.getInstance().getDao<Dao<Device, String>, Device>(
                                    Device::class.java
                                ).getTableName() + " SET device_id= ?,sync=0 WHERE tenant_id=? and  id = ?"
                                DbHelper.getInstance().getDao<Dao<Device, String>, Device>(Device::class.java)
                                    .updateRaw(sql, deployId, "${UserCache.getTenantId()}", "${deployUnit.uuid}")
                            }else{
                                val sql = "UPDATE " + DbHelper.getInstance().getDao<Dao<Device, String>, Device>(
                                    Device::class.java
                                ).getTableName() + " SET sync=0 WHERE tenant_id=? and  id = ?"
                                DbHelper.getInstance().getDao<Dao<Device, String>, Device>(Device::class.java)
                                    .updateRaw(sql, "${UserCache.getTenantId()}", "${deployUnit.uuid}")
                            }
                            discardMessage(message)

                        }
                    })
            } else {
                // An existing server id means the instance is sent to the update path, which
                // returns no data; only ok() matters.
                deviceRepo.postVcpDeployJson(postJson = Gson().toJson(bean))
                    .compose(RxSchedulers.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<Void>>() {
                        override fun onFailed(msg: String?, code: Int?) {
                            discardMessage(message)
                            baseRepo.insertUploadLog(localReq, "fmate/v4/inst/update", msg ?: "失败",Gson().toJson(bean))
                            Log.e(getLogTag(), "======uploadDevice====onFailed====" + msg)
                        }

                        @Throws(SQLException::class)
                        override fun onSuccess(result: BaseBean<Void>) {
                            Log.e(getLogTag(), "======uploadDevice=  ==onResult====" + result)
                            if (result.ok()){
                                val sql = "UPDATE " + DbHelper.getInstance().getDao<Dao<Device, String>, Device>(
                                    Device::class.java
                                ).getTableName() + " SET sync=0 WHERE tenant_id=? and  id = ?"
                                DbHelper.getInstance().getDao<Dao<Device, String>, Device>(Device::class.java)
                                    .updateRaw(sql, "${UserCache.getTenantId()}", "${deployUnit.uuid}")
                            }
                            discardMessage(message)
                        }
                    })
            }
        }
    }


    /**
     * Rewrites the device's image URLs so that none point at local files, then reports through
     * callBack whether that succeeded. A true result with an unchanged device means there was
     * nothing to upload.
     */
    private fun uploadLocalImages(
        httpReq: HttpDataImpl,
        localReq: LocalDataImpl,
        message: SyncUploadManager.UploadMessage,
        callBack: (Boolean, Device) -> Unit
    ) {
        val deployUnit = message.data as Device
        val localFilesPath = mutableListOf<String>()
        // Null or unparsable imgUrl JSON is treated as an empty list, so the callback reports
        // success at once.
        val datas = JsonUtils.fromJsonList(deployUnit.imgUrl, MediaBean::class.java) ?: emptyList()
        if (datas.isEmpty()) {
            callBack.invoke(true, deployUnit)
            return
        }
        datas.forEach {
            // Only non-empty URLs that do not begin with "http" count as local files; an https URL
            // also begins with "http" and is left as is.
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                localFilesPath.add(it.url)
            }
        }

        // When every image is already remote, nothing is uploaded and the device passes through
        // unchanged.
        if (localFilesPath.isEmpty()) {
            callBack.invoke(true, deployUnit)
            return
        }
        uploadMediaFiles(httpReq,localReq,message,localFilesPath){SuccessList, errorList->// 处理上传结果
            if (errorList.isNotEmpty()) {
                callBack.invoke(false, deployUnit)
                return@uploadMediaFiles
            }
            // Every entry whose url equals an uploaded local path is replaced, so duplicate local
            // paths all receive the same remote URL.
            SuccessList.forEach { uploadResult->
                datas.forEach {
                    if (uploadResult.localPath == it.url) {
                        it.url = uploadResult.remotePath
                    }
                }
            }

            // The rewritten URLs are saved locally before the callback, so the stored row keeps
            // the remote URLs even if the later add or update request fails.
            deployUnit.imgUrl = JsonUtils.toJson(datas)
            deviceRepo.saveDeviceInstances(listOf(deployUnit),false)
            callBack.invoke(true, deployUnit)
        }
    }
}
