/*
 * Syncs patrol form data page by page from the server into local tables. An init run drops the
 * DataForm table and starts a task with no sync time, while a later run builds a task only when a
 * stored sync time exists. executeCoreTask fetches one page and hands the result to a private
 * observer, which records the first page's update time, decides whether another page is needed,
 * saves forms and images, and on failure notifies and re-queues the task. No increment tasks are
 * produced.
 */
package app.sync.patrol

import android.text.TextUtils
import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.PatrolDataRepository
import offline.task.SyncTask

class PatrolFormSyncTask : BaseSyncTask() {
    override val taskId: String
        get() = "patrol_form"

    /**
     * The repository is built by the factory object on the first read of repo.
     */
    private val repoLazy: Lazy<PatrolDataRepository> = lazy(PatrolFormRepoFactory)
    private val repo: PatrolDataRepository
        get() = repoLazy.value

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? = null
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // With no increment work the permit is still handed back at once.
        semaphoreRelease()
    }
    override fun getIncrementTask(taskGroupId: String): SyncTask? = null

    override fun getInitCoreTask(taskGroupId: String): SyncTask =
        SyncTask(
            taskId = taskId,
            token = userId,
            apiType = "patrol_form",
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "巡护任务表单数据"
        )

    /**
     * Returns null when no sync-time row is stored or its syncTime is empty, so no core task
     * exists until a time has been recorded; otherwise the task restarts at page 1 from that time.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? =
        repo.getSyncTimeTable(DataForm::class.java.simpleName, "fmate/v4/patrol/form/list")?.let { syncTime ->
            if (!TextUtils.isEmpty(syncTime.syncTime)) {
                SyncTask(
                    taskId = taskId,
                    token = userId,
                    apiType = "patrol_form",
                    current = 1,
                    syncTime = syncTime.syncTime,
                    sendUi = false,
                    order = System.currentTimeMillis(),
                    groupTaskId = taskGroupId,
                    des = "巡护任务表单数据",
                    failedStop = false
                )
            } else null
        }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        repo.getForms(syncBean.current, syncBean.pageSize, syncBean.syncTime, syncBean.token, syncBean.token)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(PatrolFormSyncObserver(semaphoreRelease, this, syncBean))
    }

    override fun prepareInit() {
        // Dropping the table before an init run clears the previous form rows.
        repo.dropTable(DataForm::class.java)
    }

    override fun prepareIncrement() {
        // do nothing
    }

    private class PatrolFormSyncObserver(
        private val semaphoreRelease: () -> Unit,
        private val syncTask: PatrolFormSyncTask,
        private val syncBean: SyncTask
    ) : ApiObserver<BaseBean<PageBean<FormBean>>>() {
        override fun onFailed(message: String?, code: Int?) {
            Log.e(syncTask.taskName, "syncPatrolFormEvent $message")
            // The permit goes back before the failure is reported, the same as on success.
            semaphoreRelease()

            syncTask.notifySyncState(syncBean, taskId = "patrol_form", success = false)
            syncTask.enqueueTask(syncBean)
        }

        override fun onSuccess(response: BaseBean<PageBean<FormBean>>) {
           semaphoreRelease()

            if (response.ok()){
                syncTask.handleFailedStop(syncBean)
                // Only page 1 stores a sync time, taken from the first item's updateTime; an empty
                // page stores none.
                if (syncBean.current == 1) {
                    response.data?.dataList?.firstOrNull()?.updateTime?.let{ updateTime ->
                        syncTask.repo.updateSyncTime(DataForm::class.java.simpleName, "fmate/v4/patrol/form/list", updateTime)
                    }
                }

                val size = response.data?.dataList?.size?:0
                // A full page means more rows may remain: with a pageSize of 20, 20 rows start the
                // task again and 7 rows report success.
                if (size >= syncBean.pageSize) {
                    syncTask.onTaskStart(syncBean)
                } else {
                    syncTask.notifySyncState(syncBean, taskId = "patrol_form", success = true)
                }
                // Forms and images are saved for every ok page, whichever branch ran above.
                syncTask.repo.saveTaskItems(FormBean.toFormTables(response.data?.dataList, "mission"))
                syncTask.repo.saveSegments(EntityConverter.toImageTables(response.data?.dataList))
            }else{
                syncTask.notifySyncState(syncBean, taskId = "patrol_form", success = false)
                syncTask.enqueueTask(syncBean)
            }
        }
    }

    object PatrolFormRepoFactory: Function0<PatrolDataRepository> {
        override fun invoke(): PatrolDataRepository {
            return PatrolDataRepository()
        }
    }
}
