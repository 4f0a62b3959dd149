/*
 * Syncs the raster map list once, as an init core task keyed "MapRaster". executeCoreTask fetches
 * a raster page using the task's token. RasterSyncCallback persists the returned records as JSON
 * through MapLayerRepository. Each callback releases the permit first. On failure it reports
 * failure before queueing the task again, and on success it clears the failed-stop state and
 * reports success. The increment hooks do nothing.
 */
package com.dravivia.module_map.provider

import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.MapLayerRepository
import offline.task.SyncTask

class RasterSyncProvider : BaseSyncTask() {
    private val repoLazy: Lazy<MapLayerRepository> = lazy { MapLayerRepository() }
    override fun getCoreTask(taskGroupId: String): SyncTask? = null

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Passes the task's token as both arguments of fetchRasterPage.
        dataRepo.fetchRasterPage(syncBean.token, syncBean.token)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(RasterSyncCallback(semaphoreRelease, this, syncBean))
    }

    private class RasterSyncCallback(
        private val semaphoreRelease: () -> Unit,
        private val provider: RasterSyncProvider,
        private val syncBean: SyncTask
    ) : ApiObserver<BaseBean<RecordsPageBean<RasterBean>>>() {
        /**
         * Unlike the polygon provider, failure is reported first and the retry is queued
         * afterwards.
         */
        override fun onFailed(message: String?, code: Int?) {
            Log.e(provider.taskName, "syncMapRasterEvent $message")
            semaphoreRelease()
            // 同步失败，通知上层
            provider.notifySyncState(
                syncBean,
                "MapRaster",
                false
            )
            provider.enqueueTask(syncBean)
        }

        override fun onSuccess(t: BaseBean<RecordsPageBean<RasterBean>>) {
            semaphoreRelease()
            if (t.ok()) {
                // If the page or its list is null, the empty-string fallback is serialized instead
                // of a list, and that JSON is persisted.
                val data = JsonUtils.toJson(t.data?.dataList ?: "")
                provider.dataRepo.persistJson(data)
                // Runs only after persisting, so a success report always follows a write.
                provider.handleFailedStop(syncBean)
                // 同步成功，通知上层
                provider.notifySyncState(
                    syncBean,
                    "MapRaster",
                    true
                )
            } else {
                // 同步失败，通知上层
                provider.notifySyncState(
                    syncBean,
                    "MapRaster",
                    false
                )
                provider.enqueueTask(syncBean)
            }
        }
    }

    override fun prepareInit() {
    }

    override fun prepareIncrement() {
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? = null

    override fun getInitCoreTask(taskGroupId: String): SyncTask? = SyncTask(
        "MapRaster", userId,
        "MapRaster",
        order = System.currentTimeMillis(),
        groupTaskId = taskGroupId,
        des = "栅格地图"
    )

    /**
     * No increment sync exists for rasters, so the permit is released straight away.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? = null

    override val taskId: String get() {
        return "MapRaster"
    }

    private val dataRepo: MapLayerRepository by repoLazy
}
