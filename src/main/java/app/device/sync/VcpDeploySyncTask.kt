/*
 * Downloads voice-print deployment records from the server page by page and stores them locally
 * through DeviceRepo, as one task type run by the BaseSyncTask machinery. Only the core task path
 * does work; the increment hooks return null or just release the permit. getInitCoreTask builds a
 * first-run task, while getCoreTask builds one only after a sync time has been stored, and that
 * time comes from the first record of page 1 in executeCoreTask. Each fetch callback releases the
 * caller's semaphore once, then reports state, requeues on error or asks for the next page.
 */
package app.device.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VcpDeployBean
import com.elranix.lib_base.data.ormlite_db.table.DataSyncTime
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.DeviceRepo
import offline.task.SyncTask

/**
 * 声纹部署数据同步任务
 **/
class VcpDeploySyncTask : BaseSyncTask() {
    /**
     * The same string is used as both taskId and apiType in every SyncTask built here.
     */
    override val taskId: String get() {
        return "device_vcp_deploy"
    }

    /**
     * Created on the first getRepo call and reused by every later call on this instance.
     */
    private val repo20: DeviceRepo by lazy {
        DeviceRepo()
    }

    fun getRepo(): DeviceRepo {
        return repo20
    }

    /**
     * First-run task: current and syncTime are not passed, so they take SyncTask's defaults.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            taskId = getTaskId(),
            token = getUserId(),
            apiType = getTaskId(),
            order = System.currentTimeMillis() ,
            groupTaskId = taskGroupId,
            des = "声纹部署数据",
        )
    }

    /**
     * Null means this task adds no increment work to the group.
     */
    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun prepareInit() {
    }

    /**
     * Releases at once so the permit held for this slot is not kept by a task that does nothing.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    /**
     * The request passes only the page number and page size from syncBean; syncTime is not sent.
     */
    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        getRepo().fetchVcpDeployPage(syncBean.current, syncBean.pageSize)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<VcpDeployBean>>>() {

                // Network or API-level failure: the permit is freed first, failure is reported,
                // and the same SyncTask is queued again for retry.
                override fun onFailed(s: String?, integer: Int?) {
                    Log.e(getTaskName(), "downloadVcpDeploy $s")
                    semaphoreRelease()
                    notifySyncState(syncBean, getTaskId(), false)
                    enqueueTask(syncBean)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<VcpDeployBean>>) {
                    // Released before the body is checked, so the permit is returned on both the
                    // ok and the not-ok path.
                    semaphoreRelease()
                    if (t.ok()) {
                        handleFailedStop(syncBean)
                        // A missing data page counts as no next page, so the task is then reported
                        // as finished.
                        val hasNextPage = t.data?.hasNextPage() ?: false
                        // Only page 1 records a sync time: its first record's updateTime is saved
                        // under the VoicePrintDeploy key; an empty page or null time leaves the
                        // stored value unchanged.
                        if (syncBean.current == 1) {
                            val updateTime = t.data?.dataList?.firstOrNull()?.updateTime
                            if (updateTime != null) {
                                getRepo()
                                    .updateSyncTime(
                                        VoicePrintDeploy::class.java.simpleName,
                                        null,
                                        updateTime
                                    )
                            }
                        }
                        // Either the same SyncTask is started again for more pages or completion
                        // is reported.
                        if (hasNextPage) {
                            onTaskStart(syncBean)
                        } else {
                            notifySyncState(syncBean, getTaskId(), true)
                        }
                        // This page's records are stored after the next-page or completion call
                        // has already been made on this callback.
                        getRepo()
                            .saveVcpDeployEnvs(
                                VcpDeployBean.toVcpDeployTable(t.data?.dataList),
                                false
                            )

                    } else {
                        // A response arrived but t.ok() is false: handled like a failure, reported
                        // and requeued.
                        notifySyncState(syncBean, getTaskId(), false)
                        enqueueTask(syncBean)
                    }
                }
            })
    }

    override fun prepareIncrement() {
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    /**
     * Builds a follow-up run only when a non-empty sync time for VoicePrintDeploy exists,
     * restarting at page 1 with sendUi and failedStop off.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? {
        val repo = getRepo()
        val syncTime: DataSyncTime? = repo.getSyncTimeTable(VoicePrintDeploy::class.java.simpleName)
        if (syncTime != null && !StringUtils.isEmpty(syncTime.syncTime)) {
            return SyncTask(
                taskId = getTaskId(),
                token = getUserId(),
                apiType = getTaskId(),
                current = 1,
                syncTime = syncTime.syncTime,
                sendUi = false,
                order = System.currentTimeMillis() ,
                groupTaskId = taskGroupId,
                des = "声纹部署数据",
                failedStop = false
            )
        } else {
            // No stored sync time means no core task for this group.
            return null
        }
    }
}
