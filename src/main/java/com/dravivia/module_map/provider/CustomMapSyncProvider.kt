/*
 * Downloads custom map records page by page into the map-layer repository, and does this only as
 * an initial sync task. getInitCoreTask is the only getter here that returns a task, and
 * incremental execution just releases the semaphore. executeCoreTask requests one page using the
 * task's current and pageSize values, then passes the response to CustomMapSyncCallback. The
 * callback caches the rows and keeps calling onTaskStart for as long as pages come back full. On
 * failure or a non-ok response it reports false and puts the task back in the queue with
 * enqueueTask.
 */
package com.dravivia.module_map.provider

import android.util.Log
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CustomMapBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.ormlite_db.table.CustomMapSource
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.MapLayerRepository
import offline.task.SyncTask
import app.sync.BaseSyncTask

class CustomMapSyncProvider : BaseSyncTask() {

    override val taskId: String
        get() = "custom_map_source"

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? = null

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            taskId =  "custom_map_source",
            token = userId,
            apiType =  "custom_map_source",
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "自定义地图数据"
        )
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
       // The token, which getInitCoreTask sets to userId, is passed as both of the last two
       // arguments.
       dataRepo.fetchCustomMapPage(syncBean.current,syncBean.pageSize,syncBean.token,syncBean.token)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(CustomMapSyncCallback(semaphoreRelease,this, syncBean))
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun prepareInit() {
        // Runs before the initial sync, so the repository's item table is created before any page
        // is cached into it.
        dataRepo.createItemTable()
    }

    override fun prepareIncrement() {

    }

    class CustomMapSyncCallback(
        private val semaphoreRelease: () -> Unit,
        private val provider: CustomMapSyncProvider,
        private val syncBean: SyncTask
    ) :
        ApiObserver<BaseBean<PageBean<CustomMapBean>>>() {
        override fun onFailed(s: String?, integer: Int?) {
            Log.e(provider.taskName, "downloadCustomMap " + s );
            // The semaphore is released first on both callbacks, so the slot is freed whatever the
            // outcome.
            semaphoreRelease()
            provider.notifySyncState(syncBean,"custom_map_source",false)
            provider.enqueueTask(syncBean)
        }

        override fun onSuccess(t: BaseBean<PageBean<CustomMapBean>>) {
            semaphoreRelease()
            if (t.ok()) {
                // A null data or list counts as 0 rows, which ends paging and reports success.
                val size = t.data?.dataList?.size ?: 0
                provider.dataRepo.cacheLayerRecords(CustomMapBean.toCustomMapTable(t.data?.dataList))
                provider.handleFailedStopDefault(syncBean)
                // Only page 1 sets the sync mark, and it uses the updateTime of that page's first
                // record; later pages leave it alone.
                if(syncBean.current==1) {
                    t.data?.dataList?.firstOrNull()?.updateTime?.let {
                            provider.dataRepo.markSynced(CustomMapSource::class.java.simpleName, null, it)
                        }
                }
                // A full page means more records may follow, so fetch the next one
                if ( size>= syncBean.pageSize) {
                    provider.onTaskStart(syncBean)
                    return
                }
                provider.notifySyncState(syncBean,"custom_map_source",true)
            } else {
                provider.enqueueTask(syncBean)
                provider.notifySyncState(syncBean,"custom_map_source",false)
            }
        }

    }

    /**
     * Created on first use; the nested callback reaches it through provider.dataRepo.
     */
    private val dataRepo by lazy { MapLayerRepository() }

}
