/*
 * Runs the contact list as a one-time initial sync. getInitCoreTask supplies the single task,
 * prepareInit empties the contact table, and executeCoreTask fetches contacts for the task's token
 * through CommonRepository, passing the reply to ContactSyncCallback. The increment and core
 * getters return null, and executeIncrementTask only hands back its permit, so this task does no
 * incremental work.
 */
package app.dict.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.ContactsBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.CommonRepository
import offline.task.SyncTask

/**
 * 联系人 数据 同步任务
 */
class ContactSyncTask : BaseSyncTask() {

    val repo by lazy { CommonRepository() }

    override val taskId: String
        get() = "Contact"

    override fun getInitCoreTask(groupId: String): SyncTask {
        // The token carries userId, which executeCoreTask later sends as the fetch argument; order
        // is the creation time in milliseconds.
        return SyncTask(
            taskId = taskId,
            token = userId,
            apiType = taskId,
            order = System.currentTimeMillis(),
            groupTaskId = groupId,
            des = "联系人数据"
        )
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // There is nothing to sync incrementally, so the permit is returned at once.
        semaphoreRelease.invoke()
    }

    override fun getIncrementTask(groupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(groupId: String): SyncTask? {
        return null
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        repo.fetchContacts(syncBean.token)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(ContactSyncCallback(semaphoreRelease, this, syncBean))
    }


    override fun prepareInit() {
        repo.clearContactTable()
    }

    override fun prepareIncrement() {}
    override fun getInitIncrementTask(groupId: String): SyncTask? {
        return null
    }

    /**
     * 更新联系人信息
     */
    private class ContactSyncCallback(
        private val semaphoreRelease: () -> Unit,
        private val task: ContactSyncTask,
        val syncTask: SyncTask
    ) : ApiObserver<BaseBean<List<ContactsBean>>>() {
        /**
         * Each outcome releases the permit first. A failed request is logged and reported as
         * false, and the same task is queued again for another try.
         */
        override fun onFailed(message: String?, code: Int?) {
            semaphoreRelease.invoke()
            Log.e(task.taskName, "syncContactsEvent $message")
            task.notifySyncState(syncTask, task.taskId, false)
            task.enqueueTask(syncTask)
        }

        /**
         * A reply whose ok() is false is handled like a failure and re-queued. On success the
         * contacts are saved before handleFailedStop runs and the state is reported as true.
         */
        override fun onSuccess(t: BaseBean<List<ContactsBean>>) {
            semaphoreRelease.invoke()
            if (t.ok()) {
                task.repo.saveContacts(EntityConverter.toContactsTables(t.data))
                //表示初始化成功 可以继续任务了
                task.handleFailedStop(syncTask)
                task.notifySyncState(syncTask, task.taskId, true)
            } else {
                task.notifySyncState(syncTask, task.taskId, false)
                task.enqueueTask(syncTask)
            }
        }
    }
}
