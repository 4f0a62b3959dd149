/*
 * Syncs device recycle log records from the server into the local DeviceRecycle store.
 * getInitCoreTask always builds a first-run task, while getCoreTask builds a later one only when a
 * stored sync time exists; increment tasks are never produced. executeCoreTask fetches the log,
 * releases the permit, and on an ok response saves the converted rows and reports success.
 * Otherwise it reports failure and requeues the same task. The non-ok branch of onSuccess and
 * onFailed end the same way, so a failed run is retried through the queue rather than here.
 */
package app.device.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DevInstRecycleLogBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.DevModel
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.DeviceRepo
import offline.task.SyncTask

/**
 * 设备回收日志
 */
class DeviceRecycleLogSyncTask : BaseSyncTask() {

    private val repo by lazy { DeviceRepo() }

    override val taskId: String get() = "device_recycle_log"

    /**
     * The init task carries no syncTime or current page, unlike the one getCoreTask builds; the
     * user id is sent as the token.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask = SyncTask(
        taskId = "device_recycle_log",
        token = getUserId(),
        apiType = "device_recycle_log",
        order = System.currentTimeMillis(),
        groupTaskId = taskGroupId,
        des = "设备回收日志数据"
    )

    override fun getIncrementTask(taskGroupId: String): SyncTask? = null

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        // A follow-up core task is built only when a sync-time record exists under DeviceRecycle's
        // simple name and StringUtils.isEmpty does not accept its syncTime. It then starts at page 1 from that
        // syncTime with isInit = false.
        val syncTimeTable = repo.getSyncTimeTable(DeviceRecycle::class.java.simpleName)
        return when {
            syncTimeTable == null || StringUtils.isEmpty(syncTimeTable.syncTime) -> null
            else -> SyncTask(
                taskId = "device_recycle_log",
                token = getUserId(),
                apiType = "device_recycle_log",
                current = 1,
                syncTime = syncTimeTable.syncTime,
                sendUi = false,
                order = System.currentTimeMillis(),
                groupTaskId = taskGroupId,
                des = "设备回收日志数据",
                failedStop = false
            )
        }
    }

    /**
     * No increment work exists for this type, so the callback is invoked at once to hand back the
     * permit.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Requests page 1 with size Int.MAX_VALUE, so the full log arrives as one page; the token
        // is passed as both token and bladeAuth.
        repo.fetchRecycleLogPage(
            pageNo = 1,
            size = Int.MAX_VALUE,
            token = syncBean.token,
            bladeAuth = syncBean.token
        ).compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(
                object : ApiObserver<BaseBean<RecordsPageBean<DevInstRecycleLogBean>>>() {
                    override fun onSuccess(t: BaseBean<RecordsPageBean<DevInstRecycleLogBean>>) {
                        // The permit is released before the response is checked, on both paths.
                        semaphoreRelease()
                        if (t.ok()) {
                            // handleFailedStop is only reached on an ok response, before the
                            // records are saved.
                            handleFailedStop(syncBean)
                            // t.data may be null, in which case null is passed on to
                            // toDeviceRecycleTable; the converted rows go to
                            // saveOrUpdateDeviceRecycles with false as its second argument.
                            repo.getLocalSource().saveOrUpdateDeviceRecycles(
                                DevInstRecycleLogBean.toDeviceRecycleTable(t.data?.dataList), false
                            )
                            notifySyncState(syncBean, "device_recycle_log", true)
                        } else {
                            notifySyncState(syncBean, "device_recycle_log", false)
                            enqueueTask(syncBean)
                        }
                    }

                    override fun onFailed(message: String?, code: Int?) {
                        // Transport or API errors reach here; the message is logged under taskName
                        // before the permit is released.
                        Log.e(taskName, "syncDeviceRecycleLogEvent $message")
                        semaphoreRelease()
                        notifySyncState(syncBean, "device_recycle_log", false)
                        enqueueTask(syncBean)
                    }
                }
            )
    }

    override fun prepareInit() {
        repo.dropTable(DevModel::class.java)
    }

    override fun prepareIncrement() {
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? = null
}
