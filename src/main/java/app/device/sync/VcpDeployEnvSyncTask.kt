/*
 * Pulls voiceprint deployment habitat records page by page and verifies them into local storage,
 * keeping a sync time so later runs can start from it. getInitCoreTask builds a first-run task;
 * getCoreTask builds a later one only once a sync time is stored under VegetationEnvTable's simple
 * name. executeCoreTask sends the task's current page, page size and syncTime, and on page 1
 * records the first item's updateTime. It then either calls onTaskStart again for the next page or
 * reports success. Errors report failure and requeue the same task. prepareInit clears nothing, so
 * existing rows stay in place.
 */
package app.device.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VcpDeployEnvBean
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.DeviceRepo
import offline.task.SyncTask

/**
 * 声纹部署生境
 */
class VcpDeployEnvSyncTask : BaseSyncTask() {

    private val repo by lazy { DeviceRepo() }

    override val taskId: String get() = "device_vcp_deploy_env"

    override fun getInitCoreTask(taskGroupId: String): SyncTask = SyncTask(
        taskId = "device_vcp_deploy_env",
        token = getUserId(),
        apiType = "device_vcp_deploy_env",
        order = System.currentTimeMillis(),
        groupTaskId = taskGroupId,
        des = "声纹部署生境数据"
    )

    override fun getIncrementTask(taskGroupId: String): SyncTask? = null

    /**
     * Returns null when no sync time row exists or its syncTime is empty, so the first run comes
     * only from getInitCoreTask. Otherwise it starts again at page 1 from the stored time, with
     * sendUi and failedStop set to false.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? {
        val syncTimeTable = repo.getSyncTimeTable(VegetationEnvTable::class.java.simpleName)
        return when {
            syncTimeTable == null || StringUtils.isEmpty(syncTimeTable.syncTime) -> null
            else -> SyncTask(
                taskId = "device_vcp_deploy_env",
                token = getUserId(),
                apiType = "device_vcp_deploy_env",
                current = 1,
                syncTime = syncTimeTable.syncTime,
                sendUi = false,
                order = System.currentTimeMillis(),
                groupTaskId = taskGroupId,
                des = "声纹部署数据",
                failedStop = false
            )
        }
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        repo.fetchVcpEnvPage(syncBean.current, syncBean.pageSize, syncBean.syncTime)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(
                object : ApiObserver<BaseBean<RecordsPageBean<VcpDeployEnvBean>>>() {
                    override fun onSuccess(t: BaseBean<RecordsPageBean<VcpDeployEnvBean>>) {
                        semaphoreRelease()
                        if (t.ok()) {
                            handleFailedStop(syncBean)
                            // A missing data object counts as the last page.
                            val hasNext = t.data?.hasNextPage() ?: false
                            //首次请求,本地更新时间
                            if (syncBean.current == 1) {
                                // Only page 1 saves the sync time. If its first record has
                                // updateTime T, T is stored with a null second argument, and the
                                // next getCoreTask builds a task with syncTime T. An empty page or
                                // a null updateTime leaves the stored time as it was.
                                t.data?.dataList?.firstOrNull()?.updateTime?.let { updateTime ->
                                    repo.updateSyncTime(
                                        VegetationEnvTable::class.java.simpleName,
                                        null,
                                        updateTime
                                    )
                                }
                            }
                            // When more pages remain, the same syncBean is passed to onTaskStart
                            // and success is not reported yet; success is sent only with the last
                            // page.
                            if (hasNext) {
                                onTaskStart(syncBean)
                            } else {
                                notifySyncState(syncBean, "device_vcp_deploy_env", true)
                            }
                            // This page's records are passed to verifyVcpDeployItems with false
                            // only after the onTaskStart or notifySyncState call above.
                            repo.verifyVcpDeployItems(
                                VcpDeployEnvBean.toVcpDeployEnvTable(t.data?.dataList?.toMutableList()),
                                false
                            )
                        } else {
                            notifySyncState(syncBean, "device_vcp_deploy_env", false)
                            enqueueTask(syncBean)
                        }
                    }

                    override fun onFailed(message: String?, code: Int?) {
                        Log.e(taskName, "downloadVcpDeployEnv $message")
                        semaphoreRelease()
                        notifySyncState(syncBean, "device_vcp_deploy_env", false)
                        enqueueTask(syncBean)
                    }
                }
            )
    }

    override fun prepareInit() {

    }

    override fun prepareIncrement() {

    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? = null
}
