/*
 * Syncs the polygon layer tree once, as an init core task. getInitCoreTask builds a SyncTask keyed
 * "Polygon". executeCoreTask then fetches the tree for that key, and PolygonSyncCallback stores
 * the result as JSON in MapSettings. Each callback releases the semaphore permit first. It then
 * either clears the failed-stop state and reports success, or queues the same task again and
 * reports failure. The increment hooks build no tasks, and executeIncrementTask only releases its
 * permit.
 */
package com.dravivia.module_map.provider

import android.util.Log
import app.prefs.MapSettings
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.MapLayerRepository
import offline.task.SyncTask

class PolygonSyncProvider : BaseSyncTask() {
    /**
     * Builds the repository on first access through dataRepo, so the provider can be created
     * without it.
     */
    private val repoLazy: Lazy<MapLayerRepository> = lazy { MapLayerRepository() }
    override fun getCoreTask(taskGroupId: String): SyncTask? = null

    override fun executeCoreTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        val dictKey = "Polygon"
        // The same key selects what is fetched and names the MapSettings entry the result is
        // stored under.
        dataRepo.fetchLayerTree(dictKey)?.compose(RxSchedulerUtil.applyIoIoTransformer())
            ?.subscribe(PolygonSyncCallback(semaphoreRelease, dictKey, this, syncBean))
    }

    private class PolygonSyncCallback(
        private val semaphoreRelease: () -> Unit,
        private val dictKey: String,
        private val provider: PolygonSyncProvider,
        private val syncBean: SyncTask
    ) : ApiObserver<BaseBean<List<MapLayerTreeBean>>>() {
        /**
         * On a transport failure the permit is released, the error is logged, and the task is
         * queued for a retry before failure is reported.
         */
        override fun onFailed(message: String?, code: Int?) {
            semaphoreRelease()
            Log.e(provider.taskName, "syncMapTypeEvent $dictKey$message")
            provider.enqueueTask(syncBean)
            // 同步失败，通知上层
            provider.notifySyncState(
                syncBean,
                "Polygon",
                false
            )
        }

        override fun onSuccess(t: BaseBean<List<MapLayerTreeBean>>) {
            semaphoreRelease()
            // A delivered response that is not ok() is retried and reported just like a transport
            // failure.
            if (t.ok()) {
                val json = JsonUtils.toJson(t.data)
                MapSettings.setDictJson(dictKey, json)
                // Runs only after the JSON is stored, so success is never reported with nothing
                // saved.
                provider.handleFailedStop(syncBean)
                // 同步成功，通知上层
                provider.notifySyncState(
                    syncBean,
                    "Polygon",
                    true
                )
            } else {
                provider.enqueueTask(syncBean)
                // 同步失败，通知上层
                provider.notifySyncState(
                    syncBean,
                    "Polygon",
                    false
                )
            }
        }
    }

    override fun prepareInit() {
    }

    override fun prepareIncrement() {
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? = null

    /**
     * Sets order to the creation time in milliseconds and ties the task to the caller's task
     * group.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask? = SyncTask(
        "Polygon", userId,
        "Polygon",
        order = System.currentTimeMillis(),
        groupTaskId = taskGroupId,
        des = "地图标记多边形类型"
    )

    /**
     * Releases the permit at once so the scheduler is not held by a task that has no work.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? = null

    override val taskId: String get() {
        return "Polygon"
    }

    private val dataRepo: MapLayerRepository by repoLazy
}
