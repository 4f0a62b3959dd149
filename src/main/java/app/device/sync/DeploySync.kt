/*
 * Pulls infrared-camera deployment records from the server page by page and stores them locally
 * with their form records and camera rows. An init task runs after prepareInit wipes local data.
 * The first item of its first page supplies the updateTime saved as the sync time, and only after
 * that can getCoreTask build a repeat task. DeployCallback handles each page and either pages on,
 * reports success or requeues the task. The increment hooks do no work.
 */
package app.device.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.DeviceRepo
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import offline.task.SyncTask

class DeploySync : BaseSyncTask() {
    private val repo by lazy { DeviceRepo() }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            taskId = "Deploy",
            token = userId,
            apiType = "Deploy",
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "红外相机部署数据",
        )
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    /**
     * The increment path does nothing but release the semaphore, so the slot this call was given
     * is still freed.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    /**
     * Returns null while no non-empty sync time is stored under the DeployTable class name;
     * otherwise the task restarts at page 1 with that time.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? {
        val syncTime = repo.getSyncTimeTable(DeployTable::class.java.simpleName)
        if (syncTime == null || StringUtils.isEmpty(syncTime.syncTime)) return null
        return SyncTask(
            taskId = "Deploy",
            token = userId,
            apiType = "Deploy",
            current = 1,
            syncTime = syncTime.syncTime,
            sendUi = false,
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "红外相机部署数据",
            failedStop = false
        )
    }

    /**
     * The stored syncTime is sent as the name argument, and the user id held in token fills both
     * remaining arguments.
     */
    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        repo.fetchDeployPage(
            page = syncBean.current,
            size = syncBean.pageSize,
            name = syncBean.syncTime,
            syncBean.token,
            syncBean.token
        )
            .compose(RxSchedulerUtil.applyIoMainTransformer())
            .subscribe(DeployCallback(semaphoreRelease, this, syncBean))
    }

    override fun prepareInit() {
        repo.clearAllLocal()
    }

    override fun prepareIncrement() {
    }

    override val taskId: String
        get() = "Deploy"

    private class DeployCallback(
        private val semaphoreRelease: () -> Unit,
        private val sync: DeploySync,
        private val syncBean: SyncTask,
    ) :
        ApiObserver<BaseBean<PageBean<DeployBean>>>() {
        /**
         * Each callback releases the semaphore first, so every outcome frees it exactly once.
         */
        override fun onFailed(message: String?, errorCode: Int?) {
            Log.e(sync.taskName, "syncDepEvent $message")
            semaphoreRelease()
            sync.notifySyncState(syncBean, sync.taskId, false)
            sync.enqueueTask(syncBean)
        }

        override fun onSuccess(result: BaseBean<PageBean<DeployBean>>) {
            semaphoreRelease()
            if (result.ok()) {
                sync.handleFailedStop(syncBean)
                // Only page 1 records the sync time, taken from its first item; an empty first
                // page keeps the stored time.
                if (syncBean.current == 1) {
                    result.data?.dataList?.firstOrNull()?.updateTime?.let {
                        sync.repo.updateSyncTime(DeployTable::class.java.simpleName, null, it)
                    }
                }
                if (result.data?.getTotalCount() ?: 0 > 0) {
                    // Uses the page number the server echoes back. With pageSize 20 and a total of
                    // 45, page 2 gives 40 < 45 and the task is started again, while page 3 gives
                    // 60 and success is reported. A missing or zero total counts as finished.
                    if ((result.data?.current ?: 0) * syncBean.pageSize < result.data?.getTotalCount() ?: 0) {
                        sync.onTaskStart(syncBean)
                    } else {
                        sync.notifySyncState(syncBean, sync.taskId, true)
                    }
                } else {
                    sync.notifySyncState(syncBean, sync.taskId, true)
                }
                //保存部署到数据
                sync.repo.saveDeployRecords(DeployBean.toDeployTables(result.data?.dataList?.toMutableList()))
                //保存上传记录表数据
                val recordTypes = arrayListOf<FormRecord>()
                // The next page is requested before this one is saved. Each deployment adds its
                // FormRecord and DeployCamera rows, which are saved in two batches after the loop.
                val taskId = arrayListOf<DeployCamera>()
                result.data?.dataList?.forEach {
                    recordTypes.addAll(DeployBean.toRecordTables(it.recordList?.toMutableList(), it))
                    taskId.addAll(DeployBean.toDeployCameraEntity(it.deployList, it))
                }
                sync.repo.saveDeviceTypes(recordTypes)
                sync.repo.saveDeployCameras(taskId, true)
            } else {
                sync.notifySyncState(syncBean, sync.taskId, false)
                sync.enqueueTask(syncBean)
            }
        }

    }
}
