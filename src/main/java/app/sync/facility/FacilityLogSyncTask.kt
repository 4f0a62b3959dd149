/*
 * Downloads facility maintenance log records page by page as one task in the sync framework, and
 * stores them through FacilityRepository. The init stage deletes form data and builds a core task
 * without a sync time. Later core tasks are built only when a sync time was saved for the
 * FacilityMaintainLog table. executeCoreTask fetches one page on the IO scheduler and releases the
 * semaphore on every outcome. It re-enqueues the task on failure; on success it records a sync
 * time from page 1, keeps paging while more pages remain, and saves the records. The increment
 * stage only releases its semaphore.
 */
package app.sync.facility

import android.util.Log
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FacilityLogBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.FacilityRepository
import app.sync.BaseSyncTask
import offline.task.SyncTask

class FacilityLogSyncTask : BaseSyncTask() {

    companion object {
        const val TASK_ID = "FacilityLog"
    }

    /**
     * Created lazily on first use; this one repository serves preparation, task building and
     * execution.
     */
    private val repo by lazy { FacilityRepository() }

    override val taskId: String get() = TASK_ID

    override fun prepareInit() {
        // Runs before the full download, clearing form data through the repository with the
        // argument 0.
        repo.deleteFormData(0)
    }

    override fun prepareIncrement() {

    }

    /**
     * Leaves current and syncTime at their SyncTask defaults; the current time in milliseconds
     * becomes the order value.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        val initCoreTask = SyncTask(
            taskId = TASK_ID,
            token = userId,
            apiType = TASK_ID,
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "界碑界桩日志数据"
        )
        return initCoreTask
    }

    /**
     * Returns null when the table has no sync-time row or its syncTime is null or empty, so this
     * task runs only after a time has been stored. It then starts at page 1 with sendUi off.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? {
        repo.getSyncTimeTable(FacilityMaintainLog::class.java.simpleName)?.let {
            if (!it.syncTime.isNullOrEmpty()) {
                return SyncTask(
                    taskId = TASK_ID,
                    token = userId,
                    apiType = TASK_ID,
                    current = 1,
                    order = System.currentTimeMillis(),
                    groupTaskId = taskGroupId,
                    des = "界碑界桩日志数据",
                    syncTime = it.syncTime,
                    sendUi = false
                )
            }
        }
        return null
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    /**
     * Releases at once so the caller waiting on the semaphore is not blocked, because this task
     * has no increment stage.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Paging and the time filter come from the bean, so a re-enqueued bean asks for the same
        // page again.
        repo.fetchFacilityLogs(syncBean.current, syncBean.pageSize, syncBean.syncTime).compose(RxSchedulers.applyIoIoTransformer()).subscribe(
            object : ApiObserver<BaseBean<RecordsPageBean<FacilityLogBean>>>() {
                // A transport failure logs the message, frees the slot, reports failure and queues
                // the same bean for a retry.
                override fun onFailed(message: String?, code: Int?) {
                    Log.e(taskName, "syncRecordEvent $message")
                    semaphoreRelease()
                    notifySyncState(syncBean, TASK_ID, false)
                    enqueueTask(syncBean)
                }

                override fun onSuccess(result: BaseBean<RecordsPageBean<FacilityLogBean>>) {
                    // The slot is released before the page is handled, whatever result.ok()
                    // returns.
                    semaphoreRelease()
                    if (result.ok()) {
                        handleFailedStop(syncBean)

                        val hasNext = result.data?.hasNextPage() ?: false

                        // Only page 1 moves the stored sync time. It takes the updateTime of the
                        // page's last record; a page with no records, or with a null updateTime,
                        // leaves it unchanged.
                        if (syncBean.current == 1) {
                            result.data?.dataList?.lastOrNull()?.updateTime?.let {
                                repo.updateSyncTime(FacilityMaintainLog::class.java.simpleName, null, it)
                            }
                        }

                        // Success is reported only when hasNextPage() is false or data is null;
                        // otherwise the bean goes back to onTaskStart for more.
                        if (hasNext) {
                            onTaskStart(syncBean)
                        } else {
                            notifySyncState(syncBean, TASK_ID, true)
                        }
                        // Records are converted and saved after the state is reported; a null
                        // conversion result skips saving.
                        FacilityLogBean.beanToFacilityLogEntity(result.data?.dataList)?.let {
                            repo.saveFormDataList(it, false)
                        }
                    } else {
                        // A reply that is not ok is handled like a transport failure, without a
                        // second release.
                        notifySyncState(syncBean, TASK_ID, false)
                        enqueueTask(syncBean)
                    }
                }
            }
        )
    }
}
