package app.sync

import com.elranix.lib_base.UserCache
import com.dravivia.base.repo.BaseRepository
import kotlinx.coroutines.MainScope
import offline.task.SyncTask
import offline.task.SyncTaskHandler
import offline.task.TaskScheduler

abstract class BaseSyncTask : SyncTaskHandler {

    /**
     * MainScope runs coroutines on the main dispatcher.
     */
    protected val scope = MainScope()

    private val repo: BaseRepository by lazy { BaseRepository() }

    /**
     * Empty until a caller assigns it.
     */
    var groupId = ""

    /**
     * Every handler is asked for both kinds of task; one that has none returns null from the
     * getter.
     */
    override fun hasCoreTasks(): Boolean {
        return true
    }

    override fun hasIncrementTasks(): Boolean {
        return true
    }

    override fun taskFinish(task: SyncTask, success: Boolean) {
        postSyncResult(task, taskId, success)
    }

    /**
     * Starts the next page of the task.
     */
    fun onTaskStart(task: SyncTask) {
        requeueCoreTask(task)
    }

    fun onTaskEnd(task: SyncTask) {
        taskFinish(task)
    }

    /**
     * The subclass's simple name, used as the log tag by subclasses.
     */
    val taskName: String get() = this.javaClass.simpleName

    @JvmName("taskNameOf")
    fun getTaskName(): String {
        return this.javaClass.simpleName;
    }

    val userId: String get() = UserCache.token

    @JvmName("userIdOf")
    fun getUserId(): String {
        return UserCache.token
    }

    /**
     * Same value as [taskId], for handlers that call it as a function.
     */
    @JvmName("taskIdOf")
    fun getTaskId(): String = taskId

    /**
     * Queues the same task again unchanged (same page) after a failure. Each attempt is counted
     * on the task; after [MAX_ATTEMPTS] the failure stop applies instead.
     */
    fun enqueueTask(task: SyncTask) {
        if (TaskScheduler.isStopped) return
        if (task.attempts >= MAX_ATTEMPTS) {
            handleFailedStop(task)
            return
        }
        task.attempts++
        TaskScheduler.addCoreTask(task)
    }

    fun notifySyncState(task: SyncTask, taskId: String, success: Boolean) {
        return postSyncResult(task, taskId, success)
    }

    fun handleFailedStopDefault(task: SyncTask) {
        handleFailedStop(task)
    }

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
