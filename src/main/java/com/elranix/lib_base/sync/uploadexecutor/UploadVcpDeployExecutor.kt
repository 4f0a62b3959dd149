/*
 * Finds stored voice-print positions whose deployment and environment records are complete, queues
 * them for upload, and later sends each one to the server as a single body holding the position,
 * deployment and environment. onFinished walks the stored positions, fills a missing device id
 * from the local device table, and enqueues each ready position under type 290, which handlesType
 * claims. startSync reloads the deployment and environment for the queued position, uploads media
 * paths that do not start with "http", swaps in the returned remote paths, then calls
 * submitDeployment. submitDeployment posts an add request when the position has no position_id and
 * an edit request otherwise. On success it writes ids and sync flags back to three tables; on
 * failure it logs the request, and both callbacks discard the message.
 */
package com.elranix.lib_base.sync.uploadexecutor

import com.j256.ormlite.dao.Dao
import android.text.TextUtils
import android.util.Log
import app.db.DbHelper
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.AddVcpDeployInfoResult
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.UploadVcpDeployInfoBean
import com.elranix.lib_base.data.bean.VcpDeployBean
import com.elranix.lib_base.data.bean.VcpDeployEnvBean
import com.elranix.lib_base.data.bean.VcpPositionBean
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.sync.SyncUploadThread
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.repo.DeviceRepo
import com.google.gson.Gson
import java.util.Date

/**
 * A singleton, so the two lazily built repositories are shared by every call. It serves as the
 * SyncCallback whose onFinished queues work and as the UploadExecutor that sends it.
 */
object UploadVcpDeployExecutor : UploadExecutor, SyncCallback {

    private val httpRepo by lazy { BaseRepository() }
    /**
     * httpRepo is used only to write upload logs. localRepo does the queries, the raw SQL writes,
     * and both network posts (addVcpDeployInfo and postVcpPositionJson).
     */
    private val localRepo by lazy { DeviceRepo() }

    override fun onFinished(localReq: LocalDataImpl) {
        try {
            // A null result skips the loop, and nothing is queued.
            val findAll: List<VcpPosition>? = localRepo.queryVcpPositions(1, 500, 1)
            findAll?.forEach {
                // Only the first deployment returned for the position uuid is used.
                val deploy: VoicePrintDeploy? = localRepo.queryVcpDeploys(1, 1, it.uuid, 1)?.firstOrNull()
                // When there is no deployment the list holds an empty uuid. The position is still
                // skipped below, because deploy is null.
                val deployEnv: VegetationEnvTable? = localRepo.queryVcpEnvs(1, 1, listOf(deploy?.env_uuid ?: ""), 1)?.firstOrNull()

                if (deploy != null && TextUtils.isEmpty(deploy.device_id)) {
                    // 部署缺少设备 id 时，从本地设备表补齐
                    val chioce: Device? = localRepo.queryLocalPositions(1, 1, listOf(deploy.device_uuid
                                   ?: ""), true
                        )?.firstOrNull()
                    if (chioce != null) {
                        // A device with a null device_id fills in "", so the deployment stays
                        // empty and the readiness check below still rejects it.
                        deploy.device_id = chioce.device_id ?: ""
                        // Saving keeps the filled id for later runs. The same in-memory deploy is
                        // what the check below tests, so a filled position can be queued in this
                        // pass.
                        localRepo.saveVcpDeployEnvs(listOf(deploy))
                    }
                }
                if (deployEnv != null && deploy != null && !StringUtils.isEmpty(deploy.device_id)) {
                    // The key joins the position uuid and the type code, for example "abc:290".
                    // canUpload and enqueue must receive the identical string.
                    if (SyncUploadManager.canUpload(it.uuid + ":290")) {
                        SyncUploadManager.enqueue(it.uuid + ":290", 290, it)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception ends the loop, so positions after the failing one are not queued in
            // this pass.
            e.printStackTrace()
        }

    }


    override fun handlesType(type: Int): Boolean {
        // Only the type code that onFinished uses when it queues work is handled here.
        return type == 290
    }

    /**
     * Re-reads the deployment and environment at send time, so the readiness test uses the current
     * table contents rather than the state seen when the message was queued.
     */
    override fun startSync(
        httpDataImpl: HttpDataImpl,
        localDataImpl: LocalDataImpl,
        message: SyncUploadManager.UploadMessage
    ) {
        // The cast throws for any other payload. onFinished only ever enqueues a VcpPosition under
        // type 290.
        val positionTable: VcpPosition = message.data as VcpPosition
        val deploy: VoicePrintDeploy? = localRepo.queryVcpDeploys(1, 1, positionTable.uuid, 1)?.firstOrNull()
        val deployEnv: VegetationEnvTable? = localRepo.queryVcpEnvs(1, 1, listOf(deploy?.env_uuid ?: ""), 1)?.firstOrNull()
        if (deployEnv != null && deploy != null && !StringUtils.isEmpty(deploy.device_id)) {
            // 仅上传尚未上传的本地文件
            val fileList = ArrayList<String>()
            // sourceFiles is the list that is later rewritten with remote urls and serialized back
            // into addr_url.
            val sourceFiles = deployEnv.toMediaBeans()
            sourceFiles.forEach {
                if (!StringUtils.isEmpty(it.url) && !(it.url.startsWith("http"))) {
                    fileList.add(it.url)
                }
            }
            // An empty position_id is sent as null. submitDeployment treats the same empty value
            // as the signal to add rather than edit.
            val vcpPositionBean = VcpPositionBean(
                    positionId = if (!positionTable.position_id.isNullOrEmpty()) positionTable.position_id else null,
                    uuid = positionTable.uuid,
                    name = positionTable.name,
                    altitude = positionTable.altitude,
                    longitude = positionTable.longitude,
                    latitude = positionTable.latitude
            )

            // deploymentId follows the same rule: an empty local deploy_id is sent as null.
            val vcpDeployBean = VcpDeployBean(
                    deploymentId = if (!deploy.deploy_id.isNullOrEmpty()) deploy.deploy_id else null,
                    uuid = deploy.uuid,
                    devInstId = deploy.device_id,
                    devInstUuid = deploy.device_uuid,
                    instHeight = deploy.inst_height,
                    positionId = deploy.position_id,
                    positionUuid = deploy.position_uuid,
                    envId = deploy.env_id,
                    envUuid = deploy.env_uuid,
                    deployTime = deploy.deploy_time,
                    sampleMode = deploy.toSamplePlans(),
                    status = deploy.status
            )
            val deployEnvBean = VcpDeployEnvBean.toVcpDeployEnvBean(deployEnv)
            val uploadVcpDeployInfo = UploadVcpDeployInfoBean(vcpPositionBean, vcpDeployBean, deployEnvBean)
            // If every media url is already remote, fileList is empty, and the deployment is
            // submitted directly with the existing urls.
            if (sourceFiles.isNotEmpty() && fileList.isNotEmpty()) {
                // The callback returns the uploaded files as pairs of localPath and remotePath,
                // plus the list of files that failed.
                uploadMediaFiles(httpDataImpl, localDataImpl, message, fileList) { succesList, errorList ->
                    if (errorList.isNotEmpty()) {
                        // A single failed file drops the whole message. Nothing is submitted, and
                        // the local paths stay in the table.
                        discardMessage(message)
                    } else {
                        // 用上传后的地址替换本地路径
                        succesList.forEach { successFile ->
                            sourceFiles.forEach { media ->
                                if (media.url == successFile.localPath) {
                                    // Matching is by exact path string, so every media entry that
                                    // shares a path receives the same remote url.
                                    media.url = successFile.remotePath
                                }
                            }
                        }
                        // This sets addr_url only on the in-memory entity. submitDeployment writes
                        // addr_url to the table after a successful upload.
                        deployEnv.addr_url = JsonUtils.toJson(sourceFiles)
                        // The environment bean carries the rewritten list, so the body sent next
                        // holds remote urls instead of device paths.
                        deployEnvBean.addrUrl = sourceFiles.toMutableList()
                        submitDeployment(httpDataImpl, localDataImpl, message, uploadVcpDeployInfo, positionTable, deploy, deployEnv)
                    }
                }
            } else {
                submitDeployment(httpDataImpl, localDataImpl, message, uploadVcpDeployInfo, positionTable, deploy, deployEnv)
            }
        } else {
            // The position itself is serialized as the log payload, because no request body was
            // built.
            val vcpPositionBean = Gson().toJson(positionTable)
            // The reason text names the three ways this check can fail: no deployment, no
            // environment, or an empty device id.
            httpRepo.insertUploadLog(localDataImpl, "fmate/v4/inst/vcp/deployment/add", "缺少部署信息或者部署生境信息或者新增设备未上传", vcpPositionBean)
            discardMessage(message)
        }
    }

    /**
     * Sends the built body and, on success, copies the server results into the position,
     * deployment and environment tables. helpPos, helpDeploy and helpEnv are the records startSync
     * loaded, with helpEnv possibly holding new remote urls.
     */
    private fun submitDeployment(
        httpReq: HttpDataImpl, localReq: LocalDataImpl, msg: SyncUploadManager.UploadMessage,
        body: UploadVcpDeployInfoBean, helpPos: VcpPosition, helpDeploy: VoicePrintDeploy, helpEnv: VegetationEnvTable
    ) {
        // 没有 position_id 时新增，否则修改
        if (StringUtils.isEmpty(helpPos.position_id)) {
            val requestBody = Gson().toJson(body)
            // Add path: the server returns the new positionId, deploymentId and envId.
            localRepo.addVcpDeployInfo(postJson = requestBody)
                    .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<AddVcpDeployInfoResult>>() {
                        override fun onFailed(errorMsg: String?, errorCode: Int?) {
                            // The message is discarded before logging, so this message never
                            // retries the request.
                            discardMessage(msg)
                            val  requestBody1 = Gson().toJson(body)

                            httpRepo.insertUploadLog(localReq, "fmate/v4/inst/vcp/deployment/add", errorMsg
                                    ?: "失败", requestBody1)
                            Log.e(SyncUploadThread.TAG, "======uploadVcpDeployInfo====onFailed====" + errorMsg)
                        }

                        override fun onSuccess(result: BaseBean<AddVcpDeployInfoResult>) {
                            Log.e(getLogTag(), "======uploadVcpDeployInfo====onResult====" + result)
                            // Both ok() and a non-null data payload are required. Any other
                            // response is logged with the request body, and no table is changed.
                            if (result.ok() && result.data != null) {
                                val positionId: String? = result.data!!.positionId
                                val deploymentId: String? = result.data!!.deploymentId
                                val envId: String? = result.data!!.envId
                                // Re-reads the stored position by uuid, so its update_time can be
                                // compared with the copy that was sent.
                                val noSyncPos: VcpPosition? = localRepo.queryVcpPositions(1, 1, null, null, listOf(helpPos.uuid))?.firstOrNull()
                                // 本地记录在上传后又被修改时，sync 置为 1
                                var sync = 0
                                if (noSyncPos != null && noSyncPos.update_time != null && helpPos.update_time != null) {
                                    val oldUpdateTime: Date? = DateTimeUtils.parseDateTime(noSyncPos.update_time)
                                    val newUpdateTime: Date? = DateTimeUtils.parseDateTime(helpPos.update_time)
                                    // Example: the stored time is 10:05 and the sent time is
                                    // 10:00, so after() is true and sync becomes 1. Equal times,
                                    // or a date that fails to parse, leave sync at 0.
                                    if (oldUpdateTime != null && newUpdateTime != null
                                        && oldUpdateTime.after(newUpdateTime)
                                    ) {
                                        sync = 1
                                    }
                                }
                                val tenantId = UserCache.tenantId

                                // All three updates match on tenant_id and the record uuid in the
                                // id column, and all three write the same sync value. A null id
                                // from the server is written as an empty string, because escapeSql
                                // maps null to "".
                                localRepo.executeSql("UPDATE ${DbHelper.getInstance().getDao<Dao<VcpPosition, String>, VcpPosition>(VcpPosition::class.java).tableName} SET position_id='${escapeSql(positionId)}',sync='$sync' WHERE tenant_id='${escapeSql(tenantId)}' and  id = '${escapeSql(helpPos.uuid)}'")
                                localRepo.executeSql("UPDATE ${DbHelper.getInstance().getDao<Dao<VoicePrintDeploy, String>, VoicePrintDeploy>(VoicePrintDeploy::class.java).tableName} SET position_id='${escapeSql(positionId)}',env_id='${escapeSql(envId)}',deploy_id='${escapeSql(deploymentId)}',sync='$sync'  WHERE tenant_id='${escapeSql(tenantId)}' and  id = '${escapeSql(helpDeploy.uuid)}'")
                                // addr_url comes from the in-memory helpEnv. It holds remote urls
                                // after a media upload, or the loaded value when nothing was
                                // uploaded.
                                localRepo.executeSql("UPDATE ${DbHelper.getInstance().getDao<Dao<VegetationEnvTable, String>, VegetationEnvTable>(VegetationEnvTable::class.java).tableName} SET env_id='${escapeSql(envId)}',sync='$sync',addr_url='${escapeSql(helpEnv.addr_url)}'  WHERE tenant_id='${escapeSql(tenantId)}' and  id = '${escapeSql(helpEnv.uuid)}'")
                            } else {

                                val requestBody1 = Gson().toJson(body)
                                httpRepo.insertUploadLog(localReq, "fmate/v4/inst/vcp/deployment/add", result.toString(), requestBody1)
                            }
                            // Runs after both branches, so the message leaves the queue whatever
                            // the server answered.
                            discardMessage(msg)
                        }
                    })

        } else {
            val requestBody = Gson().toJson(body)
            // Edit path: the position already has a position_id, and the response carries no data.
            localRepo.postVcpPositionJson(postJson = requestBody)
                    .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                    .subscribe(object : ApiObserver<BaseBean<Void>>() {
                        override fun onFailed(errorMsg: String?, errorCode: Int?) {
                            discardMessage(msg)
                            val  requestBody1 = Gson().toJson(body)
                            httpRepo.insertUploadLog(localReq, "fmate/v4/inst/vcp/deployment/edit", errorMsg
                                    ?: "失败", requestBody1)
                            Log.e(SyncUploadThread.TAG, "======modifyVcpDeploy====onFailed====" + errorMsg)
                        }

                        override fun onSuccess(result: BaseBean<Void>) {
                            Log.e(SyncUploadThread.TAG, "======modifyVcpDeploy=  ==onResult====" + result)
                            Log.e(getLogTag(), "======uploadVcpDeployInfo====onResult====" + result)
                            // On edit, the ids are already stored, so only sync and addr_url are updated.
                            if (result.ok()) {
                                // The same stale-record check as the add path: a stored
                                // update_time later than the one sent sets sync to 1.
                                val noSyncPos: VcpPosition? = localRepo.queryVcpPositions(1, 1, null, null, listOf(helpPos.uuid))?.firstOrNull()
                                // 本地记录在上传后又被修改时，sync 置为 1
                                var sync = 0
                                if (noSyncPos != null && noSyncPos.update_time != null && helpPos.update_time != null) {
                                    val oldUpdateTime: Date? = DateTimeUtils.parseDateTime(noSyncPos.update_time)
                                    val newUpdateTime: Date? = DateTimeUtils.parseDateTime(helpPos.update_time)
                                    if (oldUpdateTime != null && newUpdateTime != null
                                        && oldUpdateTime.after(newUpdateTime)
                                    ) {
                                        sync = 1
                                    }
                                }
                                val tenantId = UserCache.tenantId
                                // Only sync changes here. The stored ids are left as they are.
                                localRepo.executeSql("UPDATE ${DbHelper.getInstance().getDao<Dao<VcpPosition, String>, VcpPosition>(VcpPosition::class.java).tableName} SET sync='$sync' WHERE tenant_id='${escapeSql(tenantId)}' and  id = '${escapeSql(helpPos.uuid)}'")
                                localRepo.executeSql("UPDATE ${DbHelper.getInstance().getDao<Dao<VoicePrintDeploy, String>, VoicePrintDeploy>(VoicePrintDeploy::class.java).tableName} SET sync='$sync'  WHERE tenant_id='${escapeSql(tenantId)}' and  id = '${escapeSql(helpDeploy.uuid)}'")
                                localRepo.executeSql("UPDATE ${DbHelper.getInstance().getDao<Dao<VegetationEnvTable, String>, VegetationEnvTable>(VegetationEnvTable::class.java).tableName} SET sync='$sync'  WHERE tenant_id='${escapeSql(tenantId)}' and  id = '${escapeSql(helpEnv.uuid)}'")
                                val envDao = DbHelper.getInstance().getDao<Dao<VegetationEnvTable, String>, VegetationEnvTable>(VegetationEnvTable::class.java)
                                // addr_url is bound through placeholders rather than spliced into
                                // the SQL, so it needs no escaping. The string templates turn a
                                // null tenantId into the text "null".
                                envDao.updateRaw("UPDATE ${envDao.tableName} SET addr_url=? WHERE tenant_id=? and id=?", helpEnv.addr_url, "$tenantId", "${helpEnv.uuid}")
                            } else {
                                val requestBody1 = Gson().toJson(body)
                                httpRepo.insertUploadLog(localReq, "fmate/v4/inst/vcp/deployment/edit", result.toString(), requestBody1)
                            }
                            // Discarded after either outcome, as on the add path.
                            discardMessage(msg)
                        }
                    })

        }

    }

    // 拼入 SQL 字符串字面量前转义单引号
    private fun escapeSql(value: Any?): String = (value?.toString() ?: "").replace("'", "''")

}
