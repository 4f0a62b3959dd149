/*
 * Contract that each registered sync module implements for TaskScheduler. A module prepares its
 * state for a full or incremental run, hands out its first core and increment task for a group,
 * and executes tasks, calling the given callback when each one ends. Default methods let a handler
 * queue the next page of a task, mark a run as going on, and post an InitResult event to the UI.
 */
package offline.task

import org.greenrobot.eventbus.EventBus

/**
 * 基础数据同步任务处理者。
 * 全量（Init）与增量（Increment）流程的单个任务实现此接口。
 */
interface SyncTaskHandler {

    val taskId: String

    /**
     * 准备全量阶段数据。between init clear and task execute
     */
    fun prepareInit()

    /**
     * 准备增量阶段数据。
     */
    fun prepareIncrement()

    /**
     * TaskScheduler checks hasCoreTasks and hasIncrementTasks before calling the matching getter;
     * startInit uses getInitCoreTask, while the incremental run uses getCoreTask.
     */
    fun hasCoreTasks(): Boolean
    fun getCoreTask(taskGroupId: String): SyncTask?
    fun executeCoreTask(task: SyncTask, callback: () -> Unit)
    fun getInitCoreTask(taskGroupId: String): SyncTask?

    fun hasIncrementTasks(): Boolean
    fun getIncrementTask(taskGroupId: String): SyncTask?
    fun executeIncrementTask(task: SyncTask, callback: () -> Unit)
    fun getInitIncrementTask(taskGroupId: String): SyncTask?

    fun taskFinish(task: SyncTask, success: Boolean = true)

    /**
     * The copy advances current by one, so page 3 queues page 4. Attempts restarts at 1,
     * resultExtra is not carried over, and nothing is queued once the phase is None.
     */
    fun requeueCoreTask(curTask: SyncTask) {
        if (TaskScheduler.isStopped) return
        TaskScheduler.addCoreTask(SyncTask(
            taskId = curTask.taskId,
            token = curTask.token,
            apiType = curTask.apiType,
            current = curTask.current + 1,
            pageSize = curTask.pageSize,
            syncTime = curTask.syncTime,
            sendUi = curTask.sendUi,
            order = curTask.order,
            groupTaskId = curTask.groupTaskId,
            des = curTask.des,
            failedStop = curTask.failedStop
        ))
    }

    fun requeueIncrementTask(curTask: SyncTask) {
        if (TaskScheduler.isStopped) return
        TaskScheduler.addIncrementTask(SyncTask(
            taskId = curTask.taskId,
            token = curTask.token,
            apiType = curTask.apiType,
            current = curTask.current + 1,
            pageSize = curTask.pageSize,
            syncTime = curTask.syncTime,
            sendUi = curTask.sendUi,
            order = curTask.order,
            groupTaskId = curTask.groupTaskId,
            des = curTask.des,
            failedStop = curTask.failedStop
        ).also { it.resultExtra = curTask.resultExtra })
    }

    fun onTaskProgress(task: SyncTask, success: Boolean) {}

    fun isAvailable(): Boolean = true

    fun isReady(): Boolean = true

    /**
     * Called by the handlers after a successful page: a failedStop task that reports to the UI
     * marks the run as going on. The run itself (phase and queued core tasks) is left as it is.
     */
    fun handleFailedStop(task: SyncTask) {
        if (task.failedStop && task.sendUi) {
            TaskScheduler.setStopped(false)
        }
    }

    fun postSyncResult(bean: SyncTask, SyncResultVoType: String, success: Boolean) {
        if (bean.sendUi) {
            // Only successes are suppressed after the phase returns to None; failures for sendUi
            // tasks are still posted.
            if (success && TaskScheduler.isStopped) return
            EventBus.getDefault().post(InitResult(bean.groupTaskId, success, SyncResultVoType, bean.des))
        }
    }
}
