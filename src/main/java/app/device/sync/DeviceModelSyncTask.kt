/*
 * Downloads the full device model list in one request and stores it locally as a one-shot initial
 * sync. Only getInitCoreTask yields a task: the increment and follow-up core builders return null,
 * and prepareInit drops the DevModel table so the download refills it. executeCoreTask runs the
 * request through the IO transformer and calls semaphoreRelease once on each outcome. It then
 * either saves the rows and reports success, or reports failure and requeues the same task.
 */
package app.device.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseListBean
import com.elranix.lib_base.data.bean.DevModelBean
import com.elranix.lib_base.data.ormlite_db.table.DevModel
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.DeviceRepo
import offline.task.SyncTask

/**
 * 设备型号
 */
class DeviceModelSyncTask : BaseSyncTask() {

    override val taskId: String get() = "DeviceModel"

    private val repo by lazy { DeviceRepo() }

    /**
     * The user id doubles as the request token, and the current time in milliseconds serves as the
     * task's order value.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask = SyncTask(
        taskId = "DeviceModel",
        token = getUserId(),
        apiType = "DeviceModel",
        order = System.currentTimeMillis(),
        groupTaskId = taskGroupId,
        des = "设备型号数据"
    )

    override fun getIncrementTask(taskGroupId: String): SyncTask? = null

    override fun getCoreTask(taskGroupId: String): SyncTask? = null

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Page 1 with size Int.MAX_VALUE asks for every model in a single page, so no paging state
        // is kept between runs.
        repo.fetchDevModelList(
            pageNo = 1,
            size = Int.MAX_VALUE,
            token = syncBean.token,
            bladeAuth = syncBean.token
        ).compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(
                object : ApiObserver<BaseListBean<DevModelBean>>() {
                    override fun onSuccess(t: BaseListBean<DevModelBean>) {
                        semaphoreRelease()
                        // An errorCode of 0 marks success. Any other code is handled like a
                        // transport failure: the state is reported as false and the same syncBean
                        // is requeued.
                        if (0 == t.errorCode) {
                            handleFailedStop(syncBean)
                            repo.saveFormRecords(DevModelBean.toDevModeTables(t.data))
                            notifySyncState(syncBean, "DeviceModel", true)
                        } else {
                            notifySyncState(syncBean, "DeviceModel", false)
                            enqueueTask(syncBean)
                        }
                    }

                    override fun onFailed(message: String?, code: Int?) {
                        Log.e(taskName, "syncDevicemodellEvent $message")
                        semaphoreRelease()
                        notifySyncState(syncBean, "DeviceModel", false)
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
