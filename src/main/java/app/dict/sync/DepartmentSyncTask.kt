/*
 * Runs the department (organisation) list as a one-time initial sync. getInitCoreTask supplies the
 * single task, prepareInit empties the department table, and executeCoreTask fetches departments
 * for the task's token, passing the reply to DepartmentSyncCallback. The increment and core
 * getters return null, and executeIncrementTask only returns its permit, so this task does no
 * incremental work.
 */
package app.dict.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.CommonRepository
import offline.task.SyncTask

/*** 机构同步任务*/
class DepartmentSyncTask : BaseSyncTask() {

    val repo by lazy { CommonRepository() }
    override val taskId: String
        get() = "Department"

    override fun getInitCoreTask(groupId: String): SyncTask {
        // The token carries userId, which executeCoreTask sends as the fetch argument; order is
        // the creation time in milliseconds.
        return SyncTask(
            taskId = taskId,
            token = userId,
            apiType = taskId,
            order = System.currentTimeMillis(),
            groupTaskId = groupId,
            des = "机构数据"
        )
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // There is nothing to sync incrementally, so the permit is handed back immediately.
        semaphoreRelease.invoke()
    }

    override fun getIncrementTask(groupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(groupId: String): SyncTask? {
        return null
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        repo.fetchDepartments(syncBean.token)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(DepartmentSyncCallback(semaphoreRelease, this, syncBean))
    }

    override fun prepareInit() {
        repo.clearDepartmentTable()
    }

    override fun prepareIncrement() {}

    override fun getInitIncrementTask(groupId: String): SyncTask? {
        return null
    }

    private class DepartmentSyncCallback(
        private val semaphoreRelease: () -> Unit,
        private val task: DepartmentSyncTask,
        val syncTask: SyncTask
    ) : ApiObserver<BaseBean<List<DepartmentBean>>>() {
        /**
         * Each outcome releases the permit first. A failed request is logged and reported as
         * false, and the same task is queued again.
         */
        override fun onFailed(message: String?, code: Int?) {
            semaphoreRelease.invoke()
            Log.e(task.taskName, "syncDepartmentEvent $message")
            task.notifySyncState(syncTask, task.taskId, false)
            task.enqueueTask(syncTask)
        }

        override fun onSuccess(t: BaseBean<List<DepartmentBean>>) {
            semaphoreRelease.invoke()
            // Unlike the contact task, handleFailedStop runs before the departments are saved, so
            // it has already been called if saving throws. A reply whose ok() is false is reported
            // as false and re-queued.
            if (t.ok()) {
                //表示初始化成功 可以继续任务了
                task.handleFailedStop(syncTask)
                task.repo.saveDepartments(EntityConverter.toDepartmentTables(t.data))
                task.notifySyncState(syncTask, task.taskId, true)
            } else {
                task.notifySyncState(syncTask, task.taskId, false)
                task.enqueueTask(syncTask)
            }
        }
    }
}
