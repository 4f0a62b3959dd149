/*
 * Uploads locally stored device recycle records one at a time and writes the server's answer back
 * into the local table. onFinished scans the local records and queues each one with
 * SyncUploadManager as type 289, which is the only type handlesType accepts. startSync converts a
 * queued DeviceRecycle into a DevInstRecycleLogBean, posts it as JSON and subscribes
 * RecycleLogUploadCallback. The callback keeps the original record and bean so that it can mark
 * the row as synced, replace the row's id with one assigned by the server, or store the failed
 * request in the upload log. uploadRepo and sqlRepo are created lazily on first use and shared by
 * all calls.
 */
package com.elranix.lib_base.sync.uploadexecutor

import com.j256.ormlite.dao.Dao
import android.util.Log
import app.config.CodeConfig
import app.db.DbHelper
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DevInstRecycleLogBean
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.DeviceRepo
import com.google.gson.Gson

object DevRecycleLogUploader : UploadExecutor, SyncCallback {

    private val uploadRepo by lazy { BaseRepository() }

    private val sqlRepo by lazy { DeviceRepo() }

    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: UploadMessage
    ) {
        // The cast throws ClassCastException if the message carries anything other than a
        // DeviceRecycle.
        val bean = message.data as DeviceRecycle
        // The converted bean is also handed to the callback, which serializes it again into the
        // upload log if the request fails.
        val data = DevInstRecycleLogBean.toDevInstRecycleLogBean(bean)
        sqlRepo.fetchDeployConfig(
            postJson = JsonUtils.toJson(data)
        ).compose(
            RxSchedulerUtil.applyIoIoTransformerWithLoading(null),
        ).subscribe(
            RecycleLogUploadCallback(
                localDataImpl,
                data, message,
                bean
            )
        )
    }

    /**
     * Only type 289 is handled here, the same type onFinished uses when it enqueues records.
     */
    override fun handlesType(type: Int): Boolean = type == 289

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            // A null or empty list enqueues nothing. Each record is queued under "<uuid>:289" only
            // when SyncUploadManager.canUpload allows that id and StringUtils.isEmpty(dev_id) is false.
            sqlRepo.listLocalFormItems()?.takeIf { it.isNotEmpty() }?.let { items ->
                items.forEach { record ->
                    val taskId = "${record.uuid}:289"
                    val canUpload = SyncUploadManager.canUpload(taskId)
                    if (!StringUtils.isEmpty(record.dev_id) && canUpload) {
                        SyncUploadManager.enqueue(taskId, 289, record)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Escapes a value for use inside a single-quoted SQL literal
    private fun sqlValue(value: Any?): String = value.toString().replace("'", "''")

    private class RecycleLogUploadCallback(
        private val localDataImpl: LocalDataImpl,
        private val logBean: DevInstRecycleLogBean,
        private val message: UploadMessage,
        private val record: DeviceRecycle
    ) :
        ApiObserver<BaseBean<String>>() {

        // A failed request records the endpoint, the error text (an empty string when msg is null)
        // and the request body, so the failed upload is kept in the upload log.
        override fun onFailed(msg: String?, code: Int?) {
            uploadRepo.insertUploadLog(
                localDataImpl,
                "fmate/v4/inst/recycle-log/add", msg ?: "", Gson().toJson(logBean)
            )
            discardMessage(message)
            Log.e(getLogTag(), "====uploadDevRecycleLog dev====onFailed==" + msg)
        }

        override fun onSuccess(baseBean: BaseBean<String>) {
            Log.e(
                getLogTag(), "====uploadDevRecycleLog==dev==onResult==" + baseBean
            )
            val serverId = baseBean.data
            // When ok() is true, the row whose id equals the local uuid gets sync=0. An empty
            // server id keeps the local id, and any other value replaces it: for example, data
            // "A7" turns id '<uuid>' into 'A7'.
            if (baseBean.ok()) {
                if (StringUtils.isEmpty(serverId)) {
                    // The tenant_id condition limits the update to the current tenant's row. Both
                    // values go through sqlValue because they are spliced into quoted SQL
                    // literals.
                    val sql = "UPDATE " + DbHelper.getInstance().getDao<Dao<DeviceRecycle, String>, DeviceRecycle>(DeviceRecycle::class.java)
                        .tableName + " SET sync=0 WHERE tenant_id='${sqlValue(UserCache.tenantId)}' and  id = '" + sqlValue(record.uuid) + "'"
                    sqlRepo.executeSql(sql)
                } else {
                    // After this update the row is found by the server id rather than by
                    // record.uuid.
                    val sql = "UPDATE " + DbHelper.getInstance().getDao<Dao<DeviceRecycle, String>, DeviceRecycle>(DeviceRecycle::class.java)
                        .tableName + " SET sync=0,id='${sqlValue(serverId)}' WHERE tenant_id='${sqlValue(UserCache.tenantId)}' and  id = '" + sqlValue(record.uuid) + "'"
                    sqlRepo.executeSql(sql)
                }
            } else {
                // Responses carrying this code are not written to the upload log
                if (baseBean.code != CodeConfig.code) {
                    // Any other rejected response stores the whole response as the error text,
                    // next to the request body.
                    uploadRepo.insertUploadLog(
                        localDataImpl,
                        "fmate/v4/inst/recycle-log/add", Gson().toJson(baseBean),
                        Gson().toJson(logBean)
                    )
                }
            }
            // This line is reached on every success path, so the message is discarded whether or
            // not a row was updated.
            discardMessage(message)
        }
    }
}
