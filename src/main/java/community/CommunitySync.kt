/*
 * Runs a full load of community data: the init core task built here is run by executeCoreTask,
 * which fetches communities on an IO scheduler, saves them through the lazily created repository
 * and reports the result. The increment executor only frees the semaphore, and the other task
 * getters return none. prepareInit empties the community table first.
 */
package community

import android.util.Log
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.CommunityRepository
import app.community.CommunityUiModel
import app.sync.BaseSyncTask
import offline.task.SyncTask

class CommunitySync : BaseSyncTask() {
    private val repository: CommunityRepository by lazy {
        CommunityRepository()
    }

    /**
     * The order value is the current time in milliseconds.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        // Only the leading values and the time, group and description are set; the rest keep their defaults
        return SyncTask(
            "Community",
            getUserId(),
            "Community",
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "社区数据"
        )
    }

    /**
     * Null here and in the next two getters means no task of that kind is supplied.
     */
    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun executeIncrementTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        // Frees the semaphore without doing any work.
        semaphoreRelease.invoke()
    }


    override fun executeCoreTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        // Both arguments are the task's token.
        repository.fetchCommunities(syncBean.token, syncBean.token)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object: ApiObserver<BaseBean<List<CommunityUiModel>>>(){
                override fun onSuccess(t: BaseBean<List<CommunityUiModel>>) {
                    // The release comes before the ok check, so it happens on both branches.
                    semaphoreRelease.invoke()
                    if (t.ok()) {
                        repository.saveCommunities(
                            EntityConverter.toCommunityTables(t.data)
                        )
                        // A saved result clears the failed-stop state and reports success; a
                        // not-ok response reports failure and queues the task again.
                        handleFailedStop(syncBean)
                        notifySyncState(syncBean,"Community", true)
                    } else {
                        notifySyncState(syncBean,"Community", false)
                        enqueueTask(syncBean)
                    }
                }

                // Request failures take the same path as a not-ok response.
                override fun onFailed(msg: String?, code: Int?) {
                    Log.e(getTaskName(), "syncCommunityEvent $msg")
                    semaphoreRelease.invoke()
                    notifySyncState(syncBean,"Community", false)
                    enqueueTask(syncBean)
                }
            })
    }

    override val taskId: String get() {
        return "Community"
    }

    override fun prepareInit() {
        // Emptying the table before a full load keeps old rows from remaining beside the newly
        // saved ones.
        repository.clearCommunityTable()
    }

    override fun prepareIncrement() {
    }

}
