/*
 * Fetches the "Point" map layer tree in a single request and stores it, serialized to JSON, in
 * MapSettings under the key "Point". Only the initial core task exists, and incremental execution
 * just releases the semaphore. There is no paging. An ok response stores the list, clears the
 * failed state through handleFailedStopDefault and reports true. A failure or non-ok response
 * re-enqueues the task and reports false.
 */
package com.dravivia.module_map.provider

import android.util.Log
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.MapLayerRepository
import offline.task.SyncTask
import app.prefs.MapSettings
import app.sync.BaseSyncTask

class PointSyncProvider : BaseSyncTask() {

    override val taskId: String
        get() = "Point"

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? = null


    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            taskId = "Point", token = userId, apiType = "Point",
            order = System.currentTimeMillis(), groupTaskId = taskGroupId, des = "地图标记点类型"
        )
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // "Point" is used for the request here and is also passed to the callback as its
        // layerType.
        dataRepo.fetchLayerTree("Point")
            ?.compose(RxSchedulerUtil.applyIoIoTransformer())
            ?.subscribe(PointSyncCallback(semaphoreRelease, "Point", this, syncBean))
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun prepareInit() {

    }

    override fun prepareIncrement() {
    }

    /**
     * The callback takes any BaseSyncTask, because it only calls base hooks on the provider. The
     * state key passed to notifySyncState is the literal "Point", independent of layerType.
     */
    class PointSyncCallback(
        private val semaphoreRelease: () -> Unit,
        private val layerType: String,
        private val provider: BaseSyncTask,
        private val syncBean: SyncTask
    ) :
        ApiObserver<BaseBean<List<MapLayerTreeBean>>>() {
        override fun onFailed(s: String?, integer: Int?) {
            semaphoreRelease()
            Log.e(provider.taskName, "syncMapTypeEvent " + layerType + "" + s)
            provider.enqueueTask(syncBean)
            provider.notifySyncState(syncBean, "Point", false)
        }

        override fun onSuccess(t: BaseBean<List<MapLayerTreeBean>>) {
            semaphoreRelease()
            if (t.ok()) {
                // The stored JSON replaces the previous value for this layer type in a single
                // write.
                MapSettings.setDictJson(layerType, JsonUtils.toJson(t.data))
                provider.handleFailedStopDefault(syncBean)
                provider.notifySyncState(syncBean, "Point", true)
            } else {
                // Here the state is reported before the task is re-enqueued; the failure path does
                // the same two steps in the reverse order.
                provider.notifySyncState(syncBean, "Point", false)
                provider.enqueueTask(syncBean)
            }
        }
    }

    /**
     * Created lazily on the first executeCoreTask.
     */
    private val dataRepo by lazy { MapLayerRepository() }
}
