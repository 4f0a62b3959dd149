/*
 * Downloads voice-print deployment point records from the server page by page and passes them to
 * DeviceRepo for local storage, as one task type in the BaseSyncTask flow. Only the core path does
 * work; increment hooks return null or release the permit. A first-run task comes from
 * getInitCoreTask; later runs come from getCoreTask, which needs the sync time that
 * executeCoreTask saves from page 1. Each request sends the task's syncTime, and every callback
 * frees the semaphore once before reporting, requeueing or starting the next page.
 */
package app.device.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VcpPositionBean
import com.elranix.lib_base.data.ormlite_db.table.DataSyncTime
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.DeviceRepo
import offline.task.SyncTask

/**
 * 声纹部署点数据同步任务
 **/
class VcpPositionSyncTask : BaseSyncTask() {
    /**
     * Serves as both taskId and apiType in each SyncTask built below.
     */
    override val taskId: String get() {
        return "device_vcp_position"
    }

    /**
     * Built lazily on first getRepo call and shared by all later calls on this instance.
     */
    private val repo21: DeviceRepo by lazy {
        DeviceRepo()
    }

    fun getRepo(): DeviceRepo {
        return repo21
    }

    /**
     * First-run task: current and syncTime are left to SyncTask's defaults.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            taskId = getTaskId(),
            token = getUserId(),
            apiType = getTaskId(),
            order = System.currentTimeMillis() ,
            groupTaskId = taskGroupId,
            des = "声纹部署点数据",
        )
    }

    /**
     * Null means this task supplies no increment work.
     */
    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun prepareInit() {
        // The returned value of existsLocalById(0) is discarded; only the call itself runs before
        // init.
        getRepo().existsLocalById(0)
    }

    /**
     * Frees the permit immediately since no increment fetch is made.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Sends syncBean's page, page size and syncTime; for a first-run task syncTime is whatever
        // SyncTask defaults to.
        getRepo().fetchVcpPositionPage(syncBean.current, syncBean.pageSize,syncBean.syncTime)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<VcpPositionBean>>>() {

                // On failure the permit is released, failure reported, and the same SyncTask
                // requeued for another try.
                override fun onFailed(s: String?, integer: Int?) {
                    Log.e(getTaskName(), "downloadVcpPosition $s")
                    semaphoreRelease()
                    notifySyncState(syncBean, getTaskId(), false)
                    enqueueTask(syncBean)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<VcpPositionBean>>) {
                    // Released up front so both the ok and not-ok branches return the permit.
                    semaphoreRelease()
                    if (t.ok()) {
                        handleFailedStop(syncBean)
                        // A null data page is treated as the last page, leading to a finished
                        // report.
                        val hasNextPage = t.data?.hasNextPage() ?: false
                        // Only on page 1 is the first record's updateTime stored as the
                        // VcpPosition sync time; an empty list or null time skips the update.
                        if (syncBean.current == 1) {
                            val updateTime = t.data?.dataList?.firstOrNull()?.updateTime
                            if (updateTime != null) {
                                getRepo()
                                    .updateSyncTime(
                                        VcpPosition::class.java.simpleName,
                                        null,
                                        updateTime
                                    )
                            }
                        }
                        // More pages restart the same SyncTask; otherwise success is reported.
                        if (hasNextPage) {
                            onTaskStart(syncBean)
                        } else {
                            notifySyncState(syncBean, getTaskId(), true)
                        }
                        // Converted rows of this page go to verifyVcpPositionItems with false,
                        // after the next-page or completion call was made.
                        getRepo().verifyVcpPositionItems(
                                VcpPositionBean.toVcpPositionTable(t.data?.dataList),
                                false
                            )

                    } else {
                        // The server answered but t.ok() is false: reported as failed and
                        // requeued.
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
     * Returns a task only when a non-empty VcpPosition sync time is stored, starting at page 1
     * with that time and sendUi and failedStop off.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? {
        val repo = getRepo()
        val syncTime: DataSyncTime? = repo.getSyncTimeTable(VcpPosition::class.java.simpleName)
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
                des = "声纹部署点数据",
                failedStop = false
            )
        } else {
            // Without a stored sync time there is no core task for this group.
            return null
        }
    }
}
