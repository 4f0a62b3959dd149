/*
 * Downloads species codes page by page through SpeciesRepository and stores them in local tables.
 * Only getInitCoreTask yields a task: getCoreTask and the increment hooks return null, and
 * executeIncrementTask just releases the semaphore at once. executeCoreTask requests the page
 * given by the task's current and pageSize, and releases the semaphore on every reply, failed or
 * not. A full page hands the same task back to onTaskStart, while a short page reports success. A
 * failed or non-ok reply reports false and re-enqueues the task. prepareInit registers the
 * collection tables.
 */
package com.lanlemex.species.provider

import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.SpeciesCodeBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.SpeciesRepository
import offline.task.SyncTask

class SpeciesCodeSyncHandler : BaseSyncTask() {

    /**
     * This is the only task the handler produces, and it carries a null sync time; executeCoreTask
     * reads its current and pageSize to pick the page.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            "speciesCode",
            userId,
            "speciesCode",
            0,
            0,
            null,
            false,
            System.currentTimeMillis(),
            taskGroupId,
            "物种编码",
            false
        )
    }

    private val speciesRepo: SpeciesRepository by lazy {
        SpeciesRepository()
    }

    override val taskId: String get() {
        return "speciesCode"
    }

    /**
     * No increment sync here: releasing at once keeps the caller's semaphore from being held.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease.invoke()
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    /**
     * Unlike the Collection handler, there is no resume from a stored sync time, so this handler
     * never supplies a core task.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? {
        return null
    }


    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // current and pageSize choose the page, and the task's token fills both remaining
        // arguments.
        speciesRepo.fetchSpeciesCodes(syncBean.current, syncBean.pageSize, syncBean.token, syncBean.token)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<List<SpeciesCodeBean>>>() {
                override fun onFailed(em: String?, code: Int?) {
                    Log.e(taskName, "syncSpeciesCodeEvent $em")
                    // Releasing here and at the start of onSuccess frees the semaphore on every
                    // outcome.
                    semaphoreRelease()
                    enqueueTask(syncBean)
                    notifySyncState(syncBean, "speciesCode", false)
                }

                override fun onSuccess(t: BaseBean<List<SpeciesCodeBean>>) {
                    semaphoreRelease()
                    if (t.ok()) {
                        handleFailedStop(syncBean)
                        Log.e(taskName, "=========downloadSpeciesInfo===========size=${t.data?.size}")
                        // With pageSize 100, a 100-item reply calls onTaskStart with this same
                        // task. A 40-item reply, or null data counted as 0, reports success
                        // instead. Either way, onTaskStart runs before the items below are saved.
                        if ((t.data?.size ?: 0) >= syncBean.pageSize) {
                            onTaskStart(syncBean)
                        } else {
                            notifySyncState(syncBean, "speciesCode", true)
                        }
                        // Every ok reply is written twice: as species items and, through
                        // saveCollectionItems, into the type table.
                        speciesRepo.saveSpeciesItems(
                            SpeciesCodeBean.toSpeciesCodeItemTable(t.data)
                        )
                        //同時更新本類型表內的數據
                        speciesRepo.saveCollectionItems(
                            SpeciesCodeBean.toSpeciesCodeTypeTable(t.data)
                        )
                    } else {
                        // A non-ok reply is handled like a network failure, so the state is false
                        // and the task goes back on the queue.
                        notifySyncState(syncBean, "speciesCode", false)
                        enqueueTask(syncBean)
                    }
                }
            })
    }

    override fun prepareInit() {
        speciesRepo.registerCollectionTables()
    }

    override fun prepareIncrement() {

    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

}
