/*
 * Downloads the patrol shift list in a single unpaged request and saves it locally. Only
 * getInitCoreTask produces a task, while getCoreTask and both increment getters return null, so
 * shifts are fetched only during an initial sync. PatrolShiftCallback releases the semaphore
 * first. It then either saves the list and reports success, or reports failure and enqueues the
 * task again.
 */
package app.sync.patrol

import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PatrolShiftBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.patrol.repo.PatrolShiftRepository
import offline.task.SyncTask

class PatrolShiftSync : BaseSyncTask() {
    private val repo by lazy { PatrolShiftRepository() }

    override val taskId: String get() {
        return "Patrol_Shift"
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask? {
        return SyncTask(
            getTaskId(),
            getUserId(),
            getTaskId(),
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "巡护任务班次数据"
        )
    }

    override fun prepareInit() {

    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun executeIncrementTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        // There is nothing to do for increments, so the permit is handed back at once.
        semaphoreRelease()
    }

    override fun prepareIncrement() {

    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        // Returning null here means shifts are never refreshed outside an initial run.
        return null
    }


    override fun executeCoreTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        repo.fetchShiftList()
            ?.compose(RxSchedulerUtil.applyIoIoTransformer())
            ?.subscribe(PatrolShiftCallback(semaphoreRelease, this, syncBean))
    }

    class PatrolShiftCallback(
        private val semaphoreRelease: () -> Unit,
        private val sync: PatrolShiftSync,
        private val syncBean: SyncTask
    ) :
        ApiObserver<BaseBean<List<PatrolShiftBean>>>() {

        override fun onFailed(
            failed: String?,
            failedCode: Int?
        ) {
            Log.e(sync.getTaskName(), "=====getPatrolShiftList====onFailed====$failed")
            // Same order as the form task: the permit first, then the re-enqueue, then the failure
            // state.
            semaphoreRelease()
            sync.enqueueTask(syncBean)
            sync.notifySyncState(syncBean, sync.getTaskId(), false)
        }

        override fun onSuccess(ret: BaseBean<List<PatrolShiftBean>>) {
            semaphoreRelease()
            if (ret.ok()) {
                sync.handleFailedStop(syncBean)
                // ret.data is passed to toTableList even when it is null, and the save finishes
                // before success is reported.
                sync.repo.saveItems(PatrolShiftBean.toTableList(ret.data))
                sync.notifySyncState(syncBean, sync.getTaskId(), true)
            } else {
                sync.notifySyncState(syncBean, sync.getTaskId(), false)
                sync.enqueueTask(syncBean)
            }
        }
    }
}
