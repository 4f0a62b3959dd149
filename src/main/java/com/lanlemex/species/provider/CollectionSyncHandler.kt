package com.lanlemex.species.provider

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.SpeciesRepository
import offline.task.SyncTask

class CollectionSyncHandler:BaseSyncTask(){
    override val taskId: String get() {
        return "Collection"
    }

    /**
     * First-run task: it has no sync time and 0 where core tasks carry 1. Finishing it saves the
     * items and records a sync time, as core tasks do.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {
       return SyncTask("Collection",userId,"Collection",0,0,null,false,System.currentTimeMillis(),taskGroupId,"图鉴数据",false)
    }

    private val speciesRepo: SpeciesRepository by lazy {
        SpeciesRepository()
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease.invoke()
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    /**
     * Returns a task only when a sync-time row exists for SpeciesCollection and StringUtils.isEmpty rejects its
     * syncTime; otherwise there is nothing to resume from and null is returned.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? {
        val syncTable = speciesRepo.getSyncTimeTable(SpeciesCollection::class.java.simpleName)
        if (syncTable != null && !StringUtils.isEmpty(syncTable.syncTime)) {
            return SyncTask("Collection",userId,"Collection",1,0,syncTable.syncTime,false,System.currentTimeMillis(),taskGroupId,"图鉴数据",false)
        } else {
           return null
        }
    }

    /**
     * Both callbacks release the semaphore first, so the next queued task can run while this reply
     * is handled. A failed call or a non-ok reply reports failure and queues the same task again.
     */
    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        speciesRepo.fetchCollections(syncBean.syncTime, syncBean.token, syncBean.token)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<List<CollectionBean>>>() {
                override fun onFailed(em: String?, code: Int?) {
                    Log.e(taskName, "syncCollectionEvent $em")
                    semaphoreRelease()
                    notifySyncState(syncBean, "Collection",false)
                    enqueueTask(syncBean)
                }

                override fun onSuccess(t: BaseBean<List<CollectionBean>>) {
                    semaphoreRelease.invoke()
                    if (t.ok()) {
                        speciesRepo.saveEntities(CollectionBean.toCollectionTable(t.data))
                        // Both the first-run task (current 0) and core tasks (current 1) store a
                        // new sync time; an empty or null reply leaves the stored time unchanged.
                        if (syncBean.current == 0 || syncBean.current == 1) {
                            // 以首條數據的更新時間記錄同步時間
                            t.data?.firstOrNull()?.updateTime?.let {
                                speciesRepo.updateSyncTime(
                                    SpeciesCollection::class.java.simpleName,
                                    null,
                                    it
                                )
                            }
                        }
                        handleFailedStop(syncBean)
                        notifySyncState(syncBean, "Collection",true)
                    } else {
                        notifySyncState(syncBean, "Collection",false)
                        enqueueTask(syncBean)
                    }
                }
            })
    }

    override fun prepareInit() {
        speciesRepo.registerDefaultTable()
    }

    override fun prepareIncrement() {

    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }
}
