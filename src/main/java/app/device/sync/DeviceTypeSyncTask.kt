/*
 * Downloads all device type records in one call and stores them as part of a first-run sync. Only
 * getInitCoreTask produces a task, prepareInit drops the DevType table beforehand, and the execute
 * methods release the permit on every outcome. A zero errorCode leads to saving and a success
 * notice; any other outcome reports failure and requeues the same syncBean.
 */
package app.device.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseListBean
import com.elranix.lib_base.data.bean.DevTypeBean
import com.elranix.lib_base.data.ormlite_db.table.DevType
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.DeviceRepo
import offline.task.SyncTask

/**
 * 设备分类
 */
class DeviceTypeSyncTask : BaseSyncTask() {

    override val taskId: String get() = "DeviceType"

    private val repo by lazy { DeviceRepo() }

    override fun getInitCoreTask(taskGroupId: String): SyncTask = SyncTask(
        taskId = "DeviceType",
        token = getUserId(),
        apiType = "DeviceType",
        order = System.currentTimeMillis(),
        groupTaskId = taskGroupId,
        des = "设备分类数据"
    )

    override fun getIncrementTask(taskGroupId: String): SyncTask? = null

    override fun getCoreTask(taskGroupId: String): SyncTask? = null

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Only the token is sent. The request has no page, size or time arguments, so each run
        // fetches the whole type list.
        repo.fetchDevTypeList(syncBean.token)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(
                object : ApiObserver<BaseListBean<DevTypeBean>>() {
                    override fun onSuccess(t: BaseListBean<DevTypeBean>) {
                        // The permit is handed back before the errorCode check, so it is freed
                        // even if saving the rows later throws.
                        semaphoreRelease()
                        if (0 == t.errorCode) {
                            handleFailedStop(syncBean)
                            repo.saveDeviceRecords(DevTypeBean.toDevTypeTables(t.data))
                            notifySyncState(syncBean, "DeviceType", true)
                        } else {
                            notifySyncState(syncBean, "DeviceType", false)
                            enqueueTask(syncBean)
                        }
                    }

                    override fun onFailed(message: String?, code: Int?) {
                        // Logs the failure message, then follows the same release, notify-false,
                        // requeue order as the non-zero errorCode branch.
                        Log.e(taskName, "syncDeviceTypeEvent $message")
                        semaphoreRelease()
                        notifySyncState(syncBean, "DeviceType", false)
                        enqueueTask(syncBean)
                    }

                }
            )
    }

    override fun prepareInit() {
        repo.dropTable(DevType::class.java)
    }

    override fun prepareIncrement() {

    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? = null
}
