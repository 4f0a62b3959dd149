package app.sync

import com.elranix.lib_base.UserCache
import com.dravivia.base.repo.BaseRepository
import kotlinx.coroutines.MainScope
import offline.task.SyncTask
import offline.task.SyncTaskHandler

abstract class BaseSyncTask : SyncTaskHandler {

    /**
     * MainScope runs coroutines on the main dispatcher.
     */
    protected val scope = MainScope()

    protected val repo: BaseRepository by lazy { BaseRepository() }

    /**
     * Empty until a caller assigns it.
     */
    var groupId = ""

    /**
     * These overrides only delegate to the SyncTaskHandler defaults.
     */
    override fun hasCoreTasks(): Boolean {
        return super.hasCoreTasks()
    }

    override fun hasIncrementTasks(): Boolean {
        return super.hasIncrementTasks()
    }

    override fun taskFinish(task: SyncTask, isCore: Boolean) {
        super.taskFinish(task, isCore)
    }

    override fun onTaskStart(task: SyncTask) {
        super.onTaskStart(task)
    }

    override fun onTaskEnd(task: SyncTask) {
        super.onTaskEnd(task)
    }

    /**
     * The subclass's simple name, used as the log tag by subclasses.
     */
    fun getTaskName(): String {
        return this.javaClass.simpleName;
    }

    fun getUserId(): String {
        return UserCache.token
    }

    override fun enqueueTask(task: SyncTask) {
        super.enqueueTask(task)
    }

    override fun notifySyncState(task: SyncTask, taskType: String, isInit: Boolean) {
        return super.notifySyncState(task, taskType, isInit)
    }
}
