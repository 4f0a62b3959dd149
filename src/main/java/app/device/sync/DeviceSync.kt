/*
 * Pulls device instances from the server page by page into the local Device table. It follows the
 * same pattern as the deployment sync: an init task runs after prepareInit deletes local rows, and
 * a core task exists only once a sync time has been stored. A callback either pages on or requeues
 * the task. The increment hooks do no work.
 */
package app.device.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DevInstBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.DeviceRepo
import offline.task.SyncTask

class DeviceSync : BaseSyncTask() {
    private val repo by lazy { DeviceRepo() }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            taskId = "Device",
            token = userId,
            apiType = "Device",
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "设备数据",
        )
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        // Keyed by the Device class name; without a stored, non-empty time no core task is
        // created.
        val syncTime = repo.getSyncTimeTable(Device::class.java.simpleName)
        if (syncTime == null || StringUtils.isEmpty(syncTime.syncTime)) return null
        return SyncTask(
            taskId = "Device",
            token = userId,
            apiType = "Device",
            current = 1,
            syncTime = syncTime.syncTime,
            sendUi = false,
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "设备数据",
            failedStop = false
        )
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Only the page, the page size and the stored sync time (sent as uid) reach the request;
        // the token is not passed here.
        repo.fetchDevInstPage(page = syncBean.current, size = syncBean.pageSize, uid = syncBean.syncTime)
            .compose(RxSchedulerUtil.applyIoMainTransformer())
            .subscribe(DeviceCallback(semaphoreRelease, this, syncBean))
    }

    override fun prepareInit() {
        repo.deleteLocalById(0)
    }

    override fun prepareIncrement() {
    }

    override val taskId: String
        get() = "Device"

    private class DeviceCallback(
        private val semaphoreRelease: () -> Unit,
        private val sync: DeviceSync,
        private val syncBean: SyncTask,
    ) : ApiObserver<BaseBean<RecordsPageBean<DevInstBean>>>() {
        /**
         * Failures and non-ok responses both report failure and put the same task back in the
         * queue.
         */
        override fun onFailed(message: String?, errorCode: Int?) {
            Log.e(sync.taskName, "syncDeviceEvent $message")
            semaphoreRelease()
            sync.notifySyncState(syncBean, sync.taskId, false)
            sync.enqueueTask(syncBean)
        }

        override fun onSuccess(beans: BaseBean<RecordsPageBean<DevInstBean>>) {
            semaphoreRelease()
            if (beans.ok()) {
                sync.handleFailedStop(syncBean)
                // On page 1 the first item's updateTime becomes the new sync time; an empty page
                // leaves it as it was.
                if (syncBean.current == 1) {
                    beans.data?.dataList?.firstOrNull()?.updateTime?.let {
                        sync.repo.updateSyncTime(Device::class.java.simpleName, null, it)
                    }
                }
                // Paging here relies on the server's hasNextPage flag rather than a count; a null
                // page body counts as the last page.
                if (beans.data?.hasNextPage() == true) {
                    sync.onTaskStart(syncBean)
                } else {
                    sync.notifySyncState(syncBean, sync.taskId, true)
                }
                // A null list is saved as an empty list, after the next page has already been
                // requested.
                sync.repo.saveDeviceInstances(beans.data?.dataList.orEmpty().map { DevInstBean.toDeviceTable(it) }, false)
            } else {
                sync.notifySyncState(syncBean, sync.taskId, false)
                sync.enqueueTask(syncBean)
            }
        }

    }
}
